/*
 * Shows a personal-information form, fills it from stored data and saves it back through
 * XiangBiaoPresenter. newInstance packs a menu id, a task id and a comma-separated list of
 * required field keys into the arguments. initView reads them, wires the click handlers and asks
 * the presenter for the stored data. The presenter answers in getXinBiaoGeModel, which marks the
 * required fields and fills the inputs. Two fields use a bottom-sheet wheel picker that shares
 * isSelectType, bottomSheetDialog and wv_year with onClick. Saving validates the input, copies it
 * into XinxiTwoModel inside EB1AModel.DataBean and sends it as JSON, and
 * getSaveDetailTabDataCommonPc reports the result.
 */
package com.zalmetro.hcx.demo.xiangbiao

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.csdn.roundview.RoundTextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.XinBiaoGeModel
import com.zalmetro.hcx.model.XinxiTwoModel
import com.zalmetro.hcx.mvp.presenter.XiangBiaoPresenter
import com.zalmetro.hcx.mvp.view.XiangBiaoView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.BaseParser
import com.zalmetro.hcx.utils.FormJiBenXinXiUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

/**
 * One onClick serves both the form views and the bottom-sheet buttons, and it dispatches by view
 * id.
 */
class TestOneFragment : KTBaseFragment<XiangBiaoPresenter>(), XiangBiaoView, View.OnClickListener {

    /**
     * Outer save payload; the same instance is reused and its tabCatalogueId, writerTaskId and
     * objectData are overwritten on every save.
     */
    private var personalInformationModel = EB1AModel.DataBean()
    /**
     * Holds exactly one element, eB1APersonalInformationModel, after each save, because it is
     * cleared and refilled before serialization.
     */
    private var personalInformationList: MutableList<Any> = mutableListOf()
    private var eB1APersonalInformationModel: XinxiTwoModel = XinxiTwoModel()
    /**
     * Assigned only in showTime, so the cancel and confirm branches of onClick can only run after
     * a picker has been opened.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var wv_year: WheelView
    /**
     * 0 means no picker, 1 means marital status and 2 means education; it is set just before
     * showTime and read when confirm is tapped.
     */
    private var isSelectType: Int = 0

    //表格ID
    private var detailFormMenuId: Int = -1

    /**
     * Stays -1 only when arguments is null, because Bundle.getInt returns 0 for a missing key.
     */
    private var writerTaskId: Int = -1

    companion object {

        //表格ID
        private const val MENU_ID = "detailFormMenuId"

        private const val TASK_ID = "writerTaskId"


        /**
         * Under this key the caller passes required field keys, such as "xingming,shoujihao",
         * matching the keys used in handleJiBenXinXiPreserve and getEditTextByField.
         */
        private const val FORM_ITEM = "formItem"

        fun newInstance(
            detailFormMenuId: Int,
            writerTaskId: Int,
            formItem: String
        ): TestOneFragment {
            val fragment = TestOneFragment()
            val bundle = Bundle()
            bundle.putInt(MENU_ID, detailFormMenuId)
            bundle.putInt(TASK_ID, writerTaskId)
            bundle.putString(FORM_ITEM, formItem)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * With the empty default, split(",") yields a single "" that matches no key, so no field is
     * required.
     */
    private var formItem = ""

    /**
     * The list order is the wheel order, so showTime's defaultPosition 0 preselects the first
     * entry.
     */
    private val maritalStatusList: List<String> = listOf("单身", "已婚", "离异", "丧偶")

    private val educationalBackgroundList: List<String> =
        listOf("博士后", "博士", "硕士", "本科", "专科", "高中及以下")


    /**
     * Arguments are read before the presenter request, so the request carries the passed ids, or
     * "-1" for both when there are no arguments.
     */
    override fun initView(root: View) {
        view!!.findViewById<RoundTextView>(R.id.tv_preserve).setOnClickListener(this)
        view!!.findViewById<EditText>(R.id.tv_select_passport).setOnClickListener(this)
        view!!.findViewById<EditText>(R.id.tv_marital_situation).setOnClickListener(this)
        view!!.findViewById<EditText>(R.id.tv_the_highest_educational_level)
            .setOnClickListener(this)

        // 获取传递过来的数据
        val args = arguments
        if (args != null) {
            detailFormMenuId = args.getInt(MENU_ID)
            writerTaskId = args.getInt(TASK_ID)
            formItem = args.getString(FORM_ITEM, "")
        }

        // The result arrives asynchronously in getXinBiaoGeModel, or in getErrorMsg on failure.
        presenter.setDetailFormDetailData(detailFormMenuId.toString(), writerTaskId.toString())
    }

    override fun getLayout(): Int {
        return R.layout.fragment_personal_information
    }

    override fun createPresenter(): XiangBiaoPresenter {
        return XiangBiaoPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_preserve -> {
                handleJiBenXinXiPreserve()
            }
            //有效期
            R.id.tv_select_passport -> {

                // The picked date is written as "year-month-day" straight from the callback
                // values, without further formatting here.
                AppUtils.onYearMonthDay(activity) { year, month, day ->
                    view!!.findViewById<EditText>(R.id.tv_select_passport).setText("$year-$month-$day")
                }


            }
            //婚姻状况
            R.id.tv_marital_situation -> {
                isSelectType = 1
                showTime(maritalStatusList, 0, "婚姻状况")
            }
            //最高学历
            R.id.tv_the_highest_educational_level -> {
                isSelectType = 2
                showTime(educationalBackgroundList, 0, "最高学历")
            }
            R.id.dialog_tv_cancel -> {
                bottomSheetDialog.dismiss()
            }
            // Copies the wheel's current item into the field chosen by isSelectType; any other
            // value only closes the sheet.
            R.id.dialog_tv_config -> {

                when (isSelectType) {
                    1 -> {
                        view!!.findViewById<EditText>(R.id.tv_marital_situation)
                            .setText(wv_year.getCurrentItem<CharSequence>())
                    }
                    2 -> {
                        view!!.findViewById<EditText>(R.id.tv_the_highest_educational_level)
                            .setText(wv_year.getCurrentItem<CharSequence>())
                    }
                }
                bottomSheetDialog.dismiss()

            }
        }
    }

    /**
     * Order matters: required checks, then format checks, then model copy, then send. Any failed
     * check returns before anything is sent.
     */
    private fun handleJiBenXinXiPreserve() {
        personalInformationModel.tabCatalogueId = detailFormMenuId
        personalInformationModel.writerTaskId = writerTaskId.toString()
        // 对用户填写的数据进行非空验证
        val fieldMap = mapOf(
            "shoujihao" to { view!!.findViewById<EditText>(R.id.et_phone).text.toString() },
            "huzhaohao" to { view!!.findViewById<EditText>(R.id.et_passport_number).text.toString() },
            "shenfenzhenghao" to { view!!.findViewById<EditText>(R.id.et_id_number).text.toString() },
            "chushengdi" to { view!!.findViewById<EditText>(R.id.et_id_chushengdi).text.toString() },
            "huzhaoyouxiaoqi" to { view!!.findViewById<EditText>(R.id.tv_select_passport).text.toString() },
            "zuigaoxueli" to { view!!.findViewById<EditText>(R.id.tv_the_highest_educational_level).text.toString() },
            "dianziyouxiang" to { view!!.findViewById<EditText>(R.id.et_e_mail).text.toString() },
            "cengyongming" to { view!!.findViewById<EditText>(R.id.et_former_name).text.toString() },
            "xingming" to { view!!.findViewById<EditText>(R.id.et_user_name).text.toString() },
            "zhiyegangwei" to { view!!.findViewById<EditText>(R.id.et_occupation).text.toString() },
            "hunyinqingkuang" to { view!!.findViewById<EditText>(R.id.tv_marital_situation).text.toString() },
            "juzhudizhitongxindizhi" to { view!!.findViewById<EditText>(R.id.et_residential_address).text.toString() }
        )

        // For formItem "xingming,shoujihao" this checks the name and then the phone; unknown keys
        // are skipped by continue, and the first empty field stops the whole save.
        for (field in formItem.split(",")) {
            val fieldValue = fieldMap[field]?.invoke() ?: continue
            if (AppUtils.isTextFieldEmpty(activity, fieldValue, getFieldName(field))) return
        }

        // The format checks run only on non-empty trimmed text, so blank optional fields pass,
        // while the saved value below keeps the untrimmed text.
        val phoneStr = view!!.findViewById<EditText>(R.id.et_phone).text
        if (!TextUtils.isEmpty(phoneStr.trim().toString()) && !AppUtils.isChinaPhoneLegal(phoneStr.trim().toString())) {
            Tip.showTip(context, "手机号格式不正确")
            return
        }

        val idCardNumber = view!!.findViewById<EditText>(R.id.et_id_number).text
        if (!TextUtils.isEmpty(idCardNumber.trim().toString()) && !AppUtils.isIdCard(idCardNumber.trim().toString())) {
            Tip.showTip(context, "身份证号格式不正确")
            return
        }

        val emailStr = view!!.findViewById<EditText>(R.id.et_e_mail).text
        if (!TextUtils.isEmpty(emailStr.trim().toString()) && !AppUtils.checkEmail(emailStr.trim().toString())) {
            Tip.showTip(context, "电子邮箱格式不正确")
            return
        }

        // 设置个人信息模型的属性值
        with(eB1APersonalInformationModel) {
            xingming = view!!.findViewById<EditText>(R.id.et_user_name).text.toString()
            cengyongming = view!!.findViewById<EditText>(R.id.et_former_name).text.toString()
            shoujihao = view!!.findViewById<EditText>(R.id.et_phone).text.toString()
            shenfenzhenghao = view!!.findViewById<EditText>(R.id.et_id_number).text.toString()
            chushengdi = view!!.findViewById<EditText>(R.id.et_id_chushengdi).text.toString()
            hunyinqingkuang = view!!.findViewById<EditText>(R.id.tv_marital_situation).text.toString()
            zuigaoxueli =
                view!!.findViewById<EditText>(R.id.tv_the_highest_educational_level).text.toString()
            zhiyegangwei = view!!.findViewById<EditText>(R.id.et_occupation).text.toString()
            huzhaohao = view!!.findViewById<EditText>(R.id.et_passport_number).text.toString()
            huzhaoyouxiaoqi =
                view!!.findViewById<EditText>(R.id.tv_select_passport).text.toString()
            dianziyouxiang = view!!.findViewById<EditText>(R.id.et_e_mail).text.toString()
            juzhudizhitongxindizhi =
                view!!.findViewById<EditText>(R.id.et_residential_address).text.toString()
        }

        // The clear-then-add keeps objectData a one-element list even after repeated saves.
        if (personalInformationList.isNotEmpty()) {
            personalInformationList.clear()
        }
        personalInformationList.add(eB1APersonalInformationModel)
        personalInformationModel.objectData = personalInformationList

        // The whole DataBean, including tabCatalogueId and writerTaskId, is serialized as the
        // request body.
        val jsonParams =
            Gson().toJson(personalInformationModel)
        presenter.setSaveDetailTabDataCommonPc(jsonParams)

        LogUtils.debug("vvv", Gson().toJson(personalInformationModel))
    }

    /**
     * Turns a field key into the label used in the empty-field tip; an unknown key gives "".
     */
    private fun getFieldName(field: String): String {
        val fieldMap = mapOf(
            "xingming" to "姓名",
            "cengyongming" to "曾用名",
            "shoujihao" to "手机号",
            "shenfenzhenghao" to "身份证号",
            "hunyinqingkuang" to "婚姻情况",
            "zuigaoxueli" to "最高学历",
            "zhiyegangwei" to "职业岗位",
            "huzhaohao" to "护照号",
            "huzhaoyouxiaoqi" to "护照有效期",
            "dianziyouxiang" to "电子邮箱",
            "chushengdi" to "出生地",
            "juzhudizhitongxindizhi" to "居住地址"
        )

        return fieldMap[field] ?: ""
    }


    /**
     * Only code 200 shows its message; other codes produce no feedback here.
     */
    override fun getSaveDetailTabDataCommonPc(msgCode: MsgCode) {
        if (msgCode.code == 200) {
            Tip.showTip(activity, msgCode.msg)
        }
    }

    /**
     * The required-field markers are applied before the data check, so they show even when no
     * saved data exists.
     */
    override fun getXinBiaoGeModel(xinBiaoGeModel: XinBiaoGeModel) {

        LogUtils.debug("bbb", formItem)

        FormJiBenXinXiUtils.showJibenxinxiFields(
            formItem, ::getEditTextByField
        )

        // When the saved map is empty, the inputs are left as they are.
        if (xinBiaoGeModel.data.tabDataJsonObject.size > 0) {
            // The generic map is serialized and parsed again to turn it into a typed
            // XinxiTwoModel.
            val tabDataJsonObject = BaseParser<XinxiTwoModel>().parseJson(
                Gson().toJson(xinBiaoGeModel.data.tabDataJsonObject),
                XinxiTwoModel::class.java
            )
            // Gender, age and birth date are display-only TextViews shown through ll_one;
            // handleJiBenXinXiPreserve never reads them back, so they are not sent on save.
            if (!tabDataJsonObject.xingbie.isNullOrEmpty()) {
                view!!.findViewById<LinearLayout>(R.id.ll_one).visibility = View.VISIBLE
            } else {
                view!!.findViewById<LinearLayout>(R.id.ll_one).visibility = View.GONE
            }
            view!!.findViewById<EditText>(R.id.et_user_name).setText(tabDataJsonObject.xingming)
            view!!.findViewById<EditText>(R.id.et_former_name).setText(tabDataJsonObject.cengyongming)
            view!!.findViewById<EditText>(R.id.et_phone).setText(tabDataJsonObject.shoujihao)
            view!!.findViewById<EditText>(R.id.et_id_number)
                .setText(tabDataJsonObject.shenfenzhenghao)
            view!!.findViewById<TextView>(R.id.tv_xingbie).setText(tabDataJsonObject.xingbie)
            view!!.findViewById<TextView>(R.id.tv_nianling).setText(tabDataJsonObject.nianling)
            view!!.findViewById<TextView>(R.id.tv_chushengnianyue)
                .setText(tabDataJsonObject.chushengnianyue)


            view!!.findViewById<EditText>(R.id.et_id_chushengdi)
                .setText(tabDataJsonObject.chushengdi)
            view!!.findViewById<EditText>(R.id.tv_marital_situation)
                .setText(tabDataJsonObject.hunyinqingkuang)
            view!!.findViewById<EditText>(R.id.tv_the_highest_educational_level)
                .setText(tabDataJsonObject.zuigaoxueli)
            view!!.findViewById<EditText>(R.id.et_occupation)
                .setText(tabDataJsonObject.zhiyegangwei)

            view!!.findViewById<EditText>(R.id.et_passport_number)
                .setText(tabDataJsonObject.huzhaohao)
            view!!.findViewById<EditText>(R.id.tv_select_passport)
                .setText(tabDataJsonObject.huzhaoyouxiaoqi)
            view!!.findViewById<EditText>(R.id.et_e_mail)
                .setText(tabDataJsonObject.dianziyouxiang)
            view!!.findViewById<EditText>(R.id.et_residential_address)
                .setText(tabDataJsonObject.juzhudizhitongxindizhi)


        }
    }

    /**
     * Maps a field key to the layout view with the matching _bt id, which FormJiBenXinXiUtils uses
     * for required-field marking. It returns null for unknown keys or when the fragment has no
     * view.
     */
    private fun getEditTextByField(field: String): View? {
        return when (field) {
            "shoujihao" -> view?.findViewById(R.id.tv_shoujihao_bt)
            "huzhaohao" -> view?.findViewById(R.id.tv_huzhaohao_bt)
            "shenfenzhenghao" -> view?.findViewById(R.id.tv_shenfenzhenghao_bt)
            "chushengdi" -> view?.findViewById(R.id.tv_chushengdi_bt)
            "huzhaoyouxiaoqi" -> view?.findViewById(R.id.tv_huzhaoyouxiaoqi_bt)
            "zuigaoxueli" -> view?.findViewById(R.id.tv_zuigaoxueli_bt)
            "dianziyouxiang" -> view?.findViewById(R.id.tv_dianziyouxiang_bt)
            "cengyongming" -> view?.findViewById(R.id.tv_cengyongming_bt)
            "xingming" -> view?.findViewById(R.id.tv_xingming_bt)
            "zhiyegangwei" -> view?.findViewById(R.id.tv_zhiyegangwei_bt)
            "hunyinqingkuang" -> view?.findViewById(R.id.tv_hunyinzhuangkuang_bt)
            "juzhudizhitongxindizhi" -> view?.findViewById(R.id.tv_juzhudizhi_bt)
            else -> null
        }
    }

    /**
     * Presenter failures are shown to the user as a tip.
     */
    override fun getErrorMsg(msg: String) {
        Tip.showTip(activity, msg)
    }

    /**
     * Each call builds a new dialog and wheel and replaces the shared references, so confirm
     * always reads the most recently opened wheel. Cycling is off, so the list stops at both ends.
     */
    fun showTime(dataList: List<String>, defaultPosition: Int, title: String) {

        bottomSheetDialog = BottomSheetDialog(context!!, R.style.ActionSheetDialogStyle)
        val bottomView: View =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)

        wv_year = bottomView.findViewById(R.id.wv_year)
        wv_year.setData(dataList)
        wv_year.setDefaultPosition(defaultPosition)
        wv_year.setCyclicEnabled(false)

        val tv_config = bottomView.findViewById<TextView>(R.id.dialog_tv_config)
        val tv_cancel = bottomView.findViewById<TextView>(R.id.dialog_tv_cancel)
        val tvDialogTitle = bottomView.findViewById<TextView>(R.id.tv_dialog_title)
        // Both buttons route back to onClick through this fragment as the listener, where the
        // dialog_tv_config and dialog_tv_cancel branches handle them.
        tv_config?.setOnClickListener(this)
        tv_cancel?.setOnClickListener(this)

        tvDialogTitle.text = title
        bottomSheetDialog.setContentView(bottomView)
        bottomSheetDialog.show()
    }
}
