/*
 * Screen for entering or editing one record of holder name, currency, bank name, balance and a
 * start and end date, which it hands back to the caller as JSON. initView reads the launch extras:
 * a comma-separated key list picks which fields must be filled, and button_id 3802 selects edit
 * mode, which prefills the fields from a JSON data extra. Tapping the currency field opens a
 * bottom-sheet wheel built by showTime, and that sheet's confirm and cancel buttons route back
 * into onClick. Saving checks the required fields in order, writes the inputs into the model and
 * puts the result on the launching intent before finishing.
 */
package com.zalmetro.hcx.demo

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.DingQiCunKuanModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_dingqicunkuan_data.*

class AddDingQICunKuanDataActivity() : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    private lateinit var bottomSheetDialog: BottomSheetDialog
    // Set from the button_id extra; 3802 means edit mode, and any other value, including the
    // default -1, creates a new entry.
    private var buttonId: Int = -1
    // Starts empty for a new entry and is replaced by the parsed data extra in edit mode; saving
    // writes every field into it.
    private var huoQiCunKuanModel: DingQiCunKuanModel = DingQiCunKuanModel()
    private var formItem: String = ""
    // Required-field flags set from the fromItem keys; each one turns on one check when saving.
    private var isName: Boolean = false
    private var isGuanXi: Boolean = false
    private var isShenFenZhengHao: Boolean = false
    private var isChuShengDi: Boolean = false
    private var isFive: Boolean = false
    // Filled once in initView from the stored currency dictionary; the wheel shows these entries.
    private val currencyList: MutableList<String> = mutableListOf()

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_dingqicunkuan_data, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        et_two_body.setOnClickListener(this)
        rtv_huoqicunkuan_save.setOnClickListener(this)

        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        val orderStateShare = SharedUtil.getOrderState()
        val orderStatus = orderStateShare.get("status", -1)
        // The save button is shown only when the stored order status is 2; a missing value reads
        // as -1 and hides it.
        rtv_huoqicunkuan_save.visibility = if (orderStatus == 2) View.VISIBLE else View.GONE
        val currencyJson =
            SharedUtil.getCurrencySymbols().get("currencySymbols", "").toString()
        // Each dictionary entry adds its remark text, in order, as one currency choice.
        val dictionariesBean = DictionariesBean.objectFromData(currencyJson)
        val data = dictionariesBean.data
        for (datum in data) {
            val remark: String = datum.remark
            currencyList.add(remark)
        }

        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the text "null", which matches none of the keys below, so no
        // field becomes required.
        formItem = intent.getStringExtra("fromItem").toString()
        val split = formItem.split(",")
        split.forEach {
            // Keys map to fields by the check they enable: yinhangmingcheng requires the third
            // field, chiyourenxingming the first, bizhong the second, yue the fourth and
            // qishidaodaoshijian both dates; unknown keys are ignored.
            when (it) {
                "yinhangmingcheng" -> {
                    isShenFenZhengHao = true
                    tv_three_bt.visibility = View.VISIBLE
                }
                "chiyourenxingming" -> {
                    isName = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "bizhong" -> {
                    isGuanXi = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "yue" -> {
                    isChuShengDi = true
                    tv_four_bt.visibility = View.VISIBLE
                }
                "qishidaodaoshijian" -> {
                    isFive = true
                    tv_five_bt.visibility = View.VISIBLE
                }
                else -> {

                }
            }
        }
        if (buttonId == 3802) {
            val toJson =
                DingQiCunKuanModel.objectFromData(intent.getStringExtra("data"))
            huoQiCunKuanModel = toJson
            et_one_body.setText(huoQiCunKuanModel.chiyourenxingming)
            et_two_body.setText(huoQiCunKuanModel.bizhong)
            et_three_body.setText(huoQiCunKuanModel.yinhangmingcheng)
            et_four_body.setText(huoQiCunKuanModel.yue)
            val qishidaodaoshijian = huoQiCunKuanModel.qishidaodaoshijian
            // Dates are filled only when the stored list holds at least two items; the first two
            // are taken as start and end and any further items are ignored.
            if (qishidaodaoshijian != null && qishidaodaoshijian.size > 1) {
                tv_start_time.setText(qishidaodaoshijian.get(0))
                tv_end_time.setText(qishidaodaoshijian.get(1))
            }
        }
    }

    @SuppressLint("NewApi")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_two_body -> {
                // Opens the currency wheel at the first entry; the chosen value comes back through
                // the dialog_tv_config branch.
                showTime(currencyList, 0, "币种")
            }
            R.id.tv_start_time -> {
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    tv_start_time.setText("${year}-${month}-${day}")
                }
            }
            R.id.tv_end_time -> {
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    tv_end_time.setText("${year}-${month}-${day}")
                }
            }
            R.id.rtv_huoqicunkuan_save -> {
                // The checks run in this order, and the first required field that fails stops the
                // save, since a true result returns at once.
                if (isName) {
                    if (AppUtils.isTextFieldEmpty(this, et_one_body.text.toString(), "持有人")) return
                }
                if (isGuanXi) {
                    if (AppUtils.isTextFieldEmpty(this, et_two_body.text.toString(), "币种")) return
                }
                if (isShenFenZhengHao) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            et_three_body.text.toString(),
                            "银行名称"
                        )
                    ) return
                }
                if (isChuShengDi) {
                    if (AppUtils.isTextFieldEmpty(this, et_four_body.text.toString(), "余额")) return
                }
                if (isFive) {
                    // When dates are required, both must be set; one message covers a missing
                    // start or a missing end.
                    if (TextUtils.isEmpty(tv_start_time.text.toString()) || TextUtils.isEmpty(
                            tv_end_time.text.toString()
                        )
                    ) {
                        Tip.showTip(this, "时间不能为空")
                        return
                    }
                }
                // Both dates are stored even when they are not required, so the list may hold
                // empty strings.
                timeList.add(tv_start_time.text.toString())
                timeList.add(tv_end_time.text.toString())
                huoQiCunKuanModel!!.chiyourenxingming = et_one_body.text.toString()
                huoQiCunKuanModel!!.bizhong = et_two_body.text.toString()
                huoQiCunKuanModel!!.yinhangmingcheng = et_three_body.text.toString()
                huoQiCunKuanModel!!.yue = et_four_body.text.toString()
                huoQiCunKuanModel!!.qishidaodaoshijian = timeList
                // The launching intent is reused as the result, so its original extras travel back
                // together with content.
                intent.putExtra("content", Gson().toJson(huoQiCunKuanModel))

                intent.putExtra("button_id", buttonId)
                // In edit mode the incoming position extra is written back onto the result
                // unchanged.
                if (buttonId == 3802) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
            R.id.dialog_tv_config -> {
                // Reachable only after showTime, which creates wv_year and the dialog and attaches
                // this listener; the wheel's current item becomes the currency text.
                et_two_body.setText(wv_year.getCurrentItem<CharSequence>())
                bottomSheetDialog.dismiss()
            }
            R.id.dialog_tv_cancel -> {
                bottomSheetDialog.dismiss()
            }
        }
    }

    // Receives the start and end dates on save and then becomes the model's date list.
    private var timeList: MutableList<String> = mutableListOf()

    private lateinit var wv_year: WheelView

    @SuppressLint("InflateParams")
    fun showTime(
        dataList: List<String>, defaultPosition: Int, title: String
    ) {
        // Each call builds a new dialog and wheel, replacing the references the confirm and cancel
        // branches use.
        bottomSheetDialog = BottomSheetDialog(getContext(), R.style.ActionSheetDialogStyle)
        val contentView: View = LayoutInflater.from(getContext()).inflate(
            R.layout.bottom_sheet_layout, null
        )
        wv_year = contentView.findViewById(R.id.wv_year)
        wv_year.setData(dataList)
        wv_year.setDefaultPosition(defaultPosition)
        // Cyclic scrolling is off, so the wheel stops at the first and last currency.
        wv_year.setCyclicEnabled(false)
        val dialogTvConfig = contentView.findViewById<TextView>(R.id.dialog_tv_config)
        val dialogTvCancel = contentView.findViewById<TextView>(R.id.dialog_tv_cancel)
        val tvDialogTitle = contentView.findViewById<TextView>(R.id.tv_dialog_title)
        tvDialogTitle.text = title
        // Confirm and cancel share the activity's onClick, which tells them apart by view id.
        dialogTvConfig?.setOnClickListener(this)
        dialogTvCancel?.setOnClickListener(this)
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.show()
    }


}
