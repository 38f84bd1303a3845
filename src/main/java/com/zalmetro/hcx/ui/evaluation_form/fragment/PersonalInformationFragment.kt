/*
 * Shows a personal-information form, fills it from a JSON string passed in the fragment arguments,
 * and saves it through the presenter. initView reads the arguments, attaches this fragment as the
 * click listener, and fills the EditTexts and the family list. Choice fields open one shared
 * bottom-sheet wheel. isSelectType records which field opened it, so the confirm click knows where
 * to write the result. Family rows are added or edited in AddSpousesAndChildrenActivity and merged
 * back in onActivityResult. The save click validates the fields, builds a GeRenXinXiModel, wraps
 * it with the tab and task ids, serializes it with Gson and hands it to the presenter, whose
 * callbacks show the reply as a tip.
 */
package com.zalmetro.hcx.ui.evaluation_form.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.csdn.roundview.RoundTextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.SpousesAndChildrenListAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.GeRenXinXiModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddSpousesAndChildrenActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.BaseParser
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

/**
 * The fragment is the single View.OnClickListener for the form fields and for the dialog buttons,
 * so every clickable id must be routed in onClick.
 */
class PersonalInformationFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(),
    EB1ATaskTableDetailView, View.OnClickListener  {
    private val TAG = "PersonalInformationFragment"
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Assigned by showTime and read by the confirm branch of onClick, so the confirm button can
     * only act after showTime has run. It serves every picker, not just years.
     */
    private lateinit var wv_year: WheelView
    /**
     * Picker selector: 1 is marital status, 2 is education, 3 is the visa answer, 4 is the
     * consistency answer and 5 is the visa year. Any other value, including the initial 0, makes
     * confirm only dismiss the dialog.
     */
    private var isSelectType=0
    /**
     * Order matters because the pickers open at index 0, so the yes/no wheel starts on 是.
     * Confirming that choice shows the visa-year row.
     */
    private val selectList= listOf("是","否")
    private val maritalStatusList= listOf("单身","已婚","离异")
    private val educationalBackgroundList= listOf("博士后","博士","硕士","本科","专科","高中及以下")
    /**
     * Created on first use in initView. Its data list supplies jiarenqingkuang on save and the row
     * positions used in onActivityResult.
     */
    private val spousesAndChildrenListAdapter: SpousesAndChildrenListAdapter by lazy {
        SpousesAndChildrenListAdapter()
    }
    /**
     * Shared by the add and edit launches; the two are told apart by the button_id extra that the
     * result echoes back.
     */
    private val REQUEST_CODE_ADD_ITEM = 1001

    override fun getLayout(): Int {
        return R.layout.fragment_personal_information
    }

    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }


    /**
     * Kept for the life of the fragment. Each save calls clear on its objectData, sets the ids and
     * assigns objectData again.
     */
    var personalInformationModel:EB1AModel.DataBean= EB1AModel.DataBean()
    /**
     * Replaced with a fresh instance at the start of every save, so optional fields left blank do
     * not keep values from an earlier save.
     */
    var eB1APersonalInformationModel: GeRenXinXiModel = GeRenXinXiModel()
    /**
     * Each save appends the newly built model here and then assigns this list as objectData.
     */
    var personalInformationList: MutableList<Any> =
       ArrayList()

    /**
     * Read from the arguments in initView. It is copied into personalInformationModel on save, and
     * writerTaskId is sent as a string.
     */
    private var tabCatalogueId=0

    private var writerTaskId=0

    private var isType=0

    // 在 Fragment 根布局中查找控件
    private fun <T : View> findViewById(id: Int): T = view!!.findViewById(id)

    override fun initView(root: View) {
        findViewById<EditText>(R.id.tv_select_passport).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_marital_situation).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_the_highest_educational_level).setOnClickListener(this)
        findViewById<EditText>(R.id.et_do_you_have_us_visa).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_is_the_situation_consistent).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_select_visa_year).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_add_spouses_and_children).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.tv_preserve).setOnClickListener(this)

        // A missing or null JSON string leaves the form empty. The three ints use arguments!!, so
        // a Bundle must be present, which newInstance provides; a missing int key reads as 0.
        val   data=arguments?.getString(ARG_MODE)

        tabCatalogueId=arguments!!.getInt(tabId)

        writerTaskId=arguments!!.getInt(TaskId)

        isType=arguments!!.getInt(typeID)

        findViewById<RecyclerView>(R.id.rv_spouse_and_children).layoutManager=LinearLayoutManager(context)

        findViewById<RecyclerView>(R.id.rv_spouse_and_children).adapter=spousesAndChildrenListAdapter



        // Prefill runs only when a JSON string was passed. A null parse result skips every field
        // and leaves the family list unchanged.
        data?.let {
            val baseParser = BaseParser<GeRenXinXiModel>()

          var objectData=baseParser.parseJson(it ,GeRenXinXiModel::class.java)

            objectData?.let {
                findViewById<EditText>(R.id.et_user_name).setText(objectData.xingming)
                findViewById<EditText>(R.id.et_former_name).setText(objectData.zengyongming)
                findViewById<EditText>(R.id.et_phone).setText(objectData.shoujihao)
                findViewById<EditText>(R.id.et_id_number).setText(objectData.shenfenzhenghao)
                findViewById<EditText>(R.id.tv_marital_situation).setText(objectData.hunyinqingkuang)
                findViewById<EditText>(R.id.tv_the_highest_educational_level).setText(objectData.zuigaoxueli)
                findViewById<EditText>(R.id.et_graduation_school).setText(objectData.biyexuexiao)
                findViewById<EditText>(R.id.et_occupation).setText(objectData.zhiye)
                findViewById<EditText>(R.id.et_company).setText(objectData.gongsi)
                findViewById<EditText>(R.id.et_passport_number).setText(objectData.huzhaohao)
                findViewById<EditText>(R.id.tv_select_passport).setText(objectData.huzhaoyouxiaoqi)
                findViewById<EditText>(R.id.et_e_mail).setText(objectData.dianziyouxiang)
                findViewById<EditText>(R.id.et_do_you_have_us_visa).setText(objectData.shifouyoumeiqian)
                // The visa-year row is shown only when the stored answer equals 是 exactly. Any
                // other value, including null or empty, hides it.
                if (objectData.shifouyoumeiqian=="是") {
                    findViewById<LinearLayout>(R.id.ll_visa_year).visibility=View.VISIBLE
                }else{
                    findViewById<LinearLayout>(R.id.ll_visa_year).visibility=View.GONE
                }
                findViewById<EditText>(R.id.tv_select_visa_year).setText(objectData.meiqiannianfen)
                findViewById<EditText>(R.id.tv_is_the_situation_consistent).setText(objectData.meiqianshifouyizhi)
                findViewById<EditText>(R.id.et_residential_address).setText(objectData.juzhudizhi)

                // Replaces the adapter's rows with the family entries from the parsed model.
                spousesAndChildrenListAdapter.setList(objectData.jiarenqingkuang)
            }

        }


        // Editing a row launches AddSpousesAndChildrenActivity with button_id 1002, the row
        // position and the row as Gson JSON. For example, tapping the third row sends position 2,
        // which onActivityResult uses to update that row.
        spousesAndChildrenListAdapter.setOnItemClickListener { adapter, view, position ->

            val intent = Intent(activity, AddSpousesAndChildrenActivity::class.java)

            intent.putExtra("button_id", 1002)
            intent.putExtra("position",position)
            intent.putExtra("data", Gson().toJson(spousesAndChildrenListAdapter.data[position]))

            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }


    }

    override fun getNewsData() {

    }

    companion object {

        private const val tabId = "tab1"

        private const val TaskId = "tab2"

        private const val typeID = "type"


        private const val ARG_MODE = "mode"

        /**
         * Sets the argument keys that initView reads back; ARG_MODE carries the JSON used for
         * prefill.
         */
        fun newInstance(dataModel: String,tabCatalogueId:Int,writerTaskId:Int,type:Int) =
            PersonalInformationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MODE, dataModel)
                    putInt(tabId, tabCatalogueId)
                    putInt(TaskId, writerTaskId)
                    putInt(typeID, type)
                }
            }
    }

    /**
     * Builds a new BottomSheetDialog on every call and replaces both bottomSheetDialog and
     * wv_year. defaultPosition is an index into dataList. The confirm and cancel buttons call back
     * into onClick.
     */
    fun  showTime(dataList: List<String>,defaultPosition:Int,title:String){
        bottomSheetDialog = BottomSheetDialog(context!!,  R.style.ActionSheetDialogStyle)
        val bottomView = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_layout, null)
        wv_year = bottomView.findViewById(R.id.wv_year)
        wv_year.setData(dataList)
        wv_year.defaultPosition = defaultPosition
        wv_year.setCyclicEnabled(false)
        val tvSure = bottomView.findViewById<TextView>(R.id.dialog_tv_config)
        val tvCancel = bottomView.findViewById<TextView>(R.id.dialog_tv_cancel)
        bottomView.findViewById<TextView>(R.id.tv_dialog_title).setText(title)
        tvSure?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)

        bottomSheetDialog.setContentView(bottomView)
        bottomSheetDialog.show()

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_select_visa_year -> {
                isSelectType=5
                // The wheel lists the years 1900 through 2099. The start index is whatever
                // findIndexByYear returns for a fixed year string in a second list built with the
                // same bounds.
                val generateYearList: MutableList<String> = AppUtils.generateYearList(1900, 2099)
                showTime(generateYearList, AppUtils.findIndexByYear(AppUtils.generateYearList(1900, 2099),"2024"), "美国签证年份")

            }
            R.id.et_do_you_have_us_visa->{
                isSelectType=3
                showTime(selectList,0,"是否有美国签证")
            }
            R.id.tv_is_the_situation_consistent->{
                isSelectType=4
                showTime(selectList,0,"美国签证是否与真实情况一致")
            }
            R.id.tv_marital_situation->{
                isSelectType=1
                showTime(maritalStatusList,0,"婚姻状况")
            }
            R.id.tv_the_highest_educational_level->{
                isSelectType=2
                showTime(educationalBackgroundList,0,"最高学历")
            }
            // Copies the wheel's current item into the field chosen by isSelectType, then
            // dismisses the dialog. The wheel only offers items from the list passed to showTime,
            // so typed values cannot reach these fields this way.
            R.id.dialog_tv_config -> {
                when(isSelectType){
                    1->{
                        findViewById<EditText>(R.id.tv_marital_situation).setText(wv_year.getCurrentItem<CharSequence>())
                    }
                    2->{
                        findViewById<EditText>(R.id.tv_the_highest_educational_level).setText(wv_year.getCurrentItem<CharSequence>())
                    }
                    3->{
                        findViewById<EditText>(R.id.et_do_you_have_us_visa).setText(wv_year.getCurrentItem<CharSequence>())
                        // selectList offers only 是 or 否, so hiding on 否 and showing otherwise
                        // matches the prefill rule. Hiding the row does not clear the visa-year
                        // text.
                        if ( findViewById<EditText>(R.id.et_do_you_have_us_visa).text.toString()=="否") {
                            findViewById<LinearLayout>(R.id.ll_visa_year).visibility=View.GONE

                        }else{
                            findViewById<LinearLayout>(R.id.ll_visa_year).visibility=View.VISIBLE
                        }
                    }
                    4->{
                        findViewById<EditText>(R.id.tv_is_the_situation_consistent).setText(wv_year.getCurrentItem<CharSequence>())
                    }
                    5->{
                        findViewById<EditText>(R.id.tv_select_visa_year).setText(wv_year.getCurrentItem<CharSequence>())
                    }
                }
                bottomSheetDialog.dismiss()
            }
            R.id.dialog_tv_cancel -> {
                bottomSheetDialog.dismiss()
            }
            // Adding a row sends button_id 1001 with no row data. The returned row is appended in
            // onActivityResult.
            R.id.img_add_spouses_and_children -> {
               val intent = Intent(activity, AddSpousesAndChildrenActivity::class.java)

                intent.putExtra("button_id", 1001)

                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }
            R.id.tv_select_passport -> {

                // The picked values are joined with hyphens as given, with no zero padding, so a
                // month of 9 is written as "9".
                AppUtils.onYearMonthDay(activity){ year,month,dayOfMonth->

                    findViewById<EditText>(R.id.tv_select_passport).setText("$year-$month-$dayOfMonth")
                }

            }

            // Checks run in order: name, phone, ID number, school, address, education, school
            // again, marital status and email. The first failure shows a tip and returns. By then
            // objectData is already cleared and eB1APersonalInformationModel already replaced, but
            // nothing has been sent.
            R.id.tv_preserve->{
                personalInformationModel.objectData?.clear()
                eB1APersonalInformationModel = GeRenXinXiModel()

                // Despite its name, this holds the name field.
                val phone = findViewById<EditText>(R.id.et_user_name).text

                if (TextUtils.isEmpty(phone.trim())){
                    Tip.showTip(context,"姓名不可为空")
                    return
                }

                val phones = findViewById<EditText>(R.id.et_phone).text

                // Phone, ID number and email use AppUtils validators, so an empty value passes or
                // fails according to those validators.
                if (!AppUtils.isChinaPhoneLegal(phones.trim().toString())){
                    Tip.showTip(context,"手机号格式不正确")
                    return
                }

                val id_number = findViewById<EditText>(R.id.et_id_number).text

                if (!AppUtils.isIdCard(id_number.trim().toString())){
                    Tip.showTip(context,"身份证号格式不正确")
                    return
                }
                val graduation_school = findViewById<EditText>(R.id.et_graduation_school).text

                if (TextUtils.isEmpty(graduation_school.trim())){
                    Tip.showTip(context,"毕业学校不可为空")
                    return
                }

                val residential_address = findViewById<EditText>(R.id.et_residential_address).text

                if (TextUtils.isEmpty(residential_address.trim())){
                    Tip.showTip(context,"居住地址不可为空")
                    return
                }


                val the_highest_educational_level = findViewById<EditText>(R.id.tv_the_highest_educational_level).text


                if (TextUtils.isEmpty(the_highest_educational_level.trim())){
                    Tip.showTip(context,"最高学历不可为空")
                    return
                }
                val graduation_schools = findViewById<EditText>(R.id.et_graduation_school).text
                if (TextUtils.isEmpty(graduation_schools.toString())){
                    Tip.showTip(context,"毕业学校不可为空")
                    return
                }

                val marital_situation = findViewById<EditText>(R.id.tv_marital_situation).text

                if (TextUtils.isEmpty(marital_situation.toString().trim())){
                    Tip.showTip(context,"婚姻状态不可为空")
                    return
                }


                val email = findViewById<EditText>(R.id.et_e_mail).text

                if (!AppUtils.checkEmail(email.trim().toString())){
                    Tip.showTip(context,"电子邮箱格式不正确")
                    return
                }

                // The visa year is required and stored only when the visa answer is exactly 是.
                // Otherwise meiqiannianfen stays unset on the fresh model, even if the field still
                // holds text.
                if (findViewById<EditText>(R.id.et_do_you_have_us_visa).text.toString()  =="是"){

                    val select_visa_year = findViewById<EditText>(R.id.tv_select_visa_year).text
                    if (TextUtils.isEmpty(select_visa_year.trim())){
                        Tip.showTip(context,"签证年份不可为空")
                        return
                    }
                eB1APersonalInformationModel.meiqiannianfen=findViewById<EditText>(R.id.tv_select_visa_year).text.trim().toString()
                }

                personalInformationModel.tabCatalogueId=tabCatalogueId

                personalInformationModel.writerTaskId=writerTaskId.toString()

                // Occupation, company, passport number, former name, passport expiry and the
                // family list are stored only when non-empty. The remaining fields are always
                // stored.
                val zhiye = findViewById<EditText>(R.id.et_occupation).text

                if (!TextUtils.isEmpty(zhiye.trim().toString())) {
                    eB1APersonalInformationModel.zhiye=findViewById<EditText>(R.id.et_occupation).text.trim().toString()
                }

                val gongsi = findViewById<EditText>(R.id.et_company).text

                if (!TextUtils.isEmpty(gongsi.trim().toString())) {
                    eB1APersonalInformationModel.gongsi=findViewById<EditText>(R.id.et_company).text.trim().toString()
                }

                eB1APersonalInformationModel.xingming=findViewById<EditText>(R.id.et_user_name).text.trim().toString()


                val passport_number = findViewById<EditText>(R.id.et_passport_number).text


                if (!passport_number.trim().toString().isBlank()) {
                    eB1APersonalInformationModel.huzhaohao=findViewById<EditText>(R.id.et_passport_number).text.trim().toString()
                }

                eB1APersonalInformationModel.shoujihao=findViewById<EditText>(R.id.et_phone).text.trim().toString()

                eB1APersonalInformationModel.juzhudizhi=findViewById<EditText>(R.id.et_residential_address).text.trim().toString()

                eB1APersonalInformationModel.biyexuexiao=findViewById<EditText>(R.id.et_graduation_school).text.trim().toString()
                eB1APersonalInformationModel.zuigaoxueli=findViewById<EditText>(R.id.tv_the_highest_educational_level).text.trim().toString()

                eB1APersonalInformationModel.hunyinqingkuang=findViewById<EditText>(R.id.tv_marital_situation).text.trim().toString()

                eB1APersonalInformationModel.shenfenzhenghao=findViewById<EditText>(R.id.et_id_number).text.trim().toString()

                // These two answers are stored untrimmed and may be empty, since no check covers
                // them.
                eB1APersonalInformationModel.shifouyoumeiqian=findViewById<EditText>(R.id.et_do_you_have_us_visa).text.toString()
                eB1APersonalInformationModel.meiqianshifouyizhi=findViewById<EditText>(R.id.tv_is_the_situation_consistent).text.toString()




                val zengyongming = findViewById<EditText>(R.id.et_former_name).text

                // The former name is tested and stored without trimming, so whitespace-only text
                // is kept as typed.
                if (!TextUtils.isEmpty(zengyongming.toString())) {
                    eB1APersonalInformationModel.zengyongming=findViewById<EditText>(R.id.et_former_name).text.toString()

                }
                val b = AppUtils.checkEmail(findViewById<EditText>(R.id.et_e_mail).text.trim().toString())
                if (b) {
                    eB1APersonalInformationModel.dianziyouxiang=findViewById<EditText>(R.id.et_e_mail).text.trim().toString()
                }

                val huzhaoyouxiaoqi = findViewById<EditText>(R.id.tv_select_passport).text

                if (!TextUtils.isEmpty(huzhaoyouxiaoqi.trim().toString())) {
                    eB1APersonalInformationModel.huzhaoyouxiaoqi=findViewById<EditText>(R.id.tv_select_passport).text.trim().toString()

                }

                // With no family rows, jiarenqingkuang keeps the fresh model's default value.
                if (spousesAndChildrenListAdapter.data.size>0) {
                    eB1APersonalInformationModel.jiarenqingkuang=spousesAndChildrenListAdapter.data
                }
                // The model is appended, wrapped in personalInformationModel with the ids,
                // serialized and passed to the presenter. The reply arrives in
                // saveDetailTabDataApp or getErrorMsg.
                personalInformationList.add(eB1APersonalInformationModel)


                personalInformationModel.objectData=personalInformationList
                LogUtils.debug("vvv", Gson().toJson(personalInformationModel))
             var s=Gson().toJson(personalInformationModel)

                presenter.setSaveDetailTabDataApp(s)

            }

            else -> {
            }
        }
    }
    /**
     * Acts only on RESULT_OK with a non-null Intent for REQUEST_CODE_ADD_ITEM. The "content" extra
     * is parsed into a JiarenqingkuangBean. Any button_id other than 1001 or 1002 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK && data != null) {
            // 获取 AddSpousesAndChildrenActivity 返回的数据
            val result = data.getStringExtra("content")
            val button_id = data.getIntExtra("button_id",-1)

            when(button_id){
                1001->{
                    val jiarenqingkuangBean = GeRenXinXiModel.JiarenqingkuangBean.objectFromData(result)
                    spousesAndChildrenListAdapter.addData(jiarenqingkuangBean)

                    // Notifies the adapter that the new row at the last index was inserted.
                    spousesAndChildrenListAdapter.notifyItemInserted(spousesAndChildrenListAdapter.data.size - 1)
                    LogUtils.debug("111",Gson().toJson(spousesAndChildrenListAdapter.data))
                }
                1002->{
                    val jiarenqingkuangBean = GeRenXinXiModel.JiarenqingkuangBean.objectFromData(result)

                    // An edit copies only four fields into the existing row and leaves its other
                    // fields as they were. A position of -1 or one past the end is ignored; with 3
                    // rows, position 3 changes nothing.
                    val position = data.getIntExtra("position",-1)

                    if (position != -1 && position < spousesAndChildrenListAdapter.data.size) {

                        spousesAndChildrenListAdapter.data[position].chengyuanguanxi=jiarenqingkuangBean.chengyuanguanxi
                        spousesAndChildrenListAdapter.data[position].xingming=jiarenqingkuangBean.xingming
                        spousesAndChildrenListAdapter.data[position].shenfenzhenghao=jiarenqingkuangBean.shenfenzhenghao
                        spousesAndChildrenListAdapter.data[position].chushegndi=jiarenqingkuangBean.chushegndi
                        spousesAndChildrenListAdapter.notifyItemChanged(data.getIntExtra("position",-1))

                    }

                    LogUtils.debug("111",Gson().toJson(spousesAndChildrenListAdapter.data))
                }
            }

        }
    }

    /**
     * Required by EB1ATaskTableDetailView; this fragment takes no action on it.
     */
    override fun saveData(msgCode: MsgCode) {
    }

    /**
     * Shows the message from the save response as a tip.
     */
    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(context,msgCode.msg)

    }

    /**
     * Presenter errors are shown as a tip, and the form keeps its contents.
     */
    override fun getErrorMsg(msg: String) {
        Tip.showTip(context,msg)
    }

    /**
     * Required by the view interface; the detail model is not used here.
     */
    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {
    }
}
