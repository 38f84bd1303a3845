/*
 * Collects one LiCaiModel record through a form and returns it to the caller as JSON. initView
 * reads which fields are required from the comma-separated "fromItem" extra and shows their
 * markers. It also loads currency options from the stored dictionary, and when button_id is 3902
 * it fills the form from the JSON in the "data" extra. A single onClick handles every tap: date
 * pickers for the two time fields, a bottom-sheet wheel for the currency field, and the save
 * button. Save checks required fields, writes the form into liCaiModel and finishes with
 * RESULT_OK. The dialog buttons work only after showTime has run, since it sets the lateinit
 * dialog and wheel they use.
 */
package com.zalmetro.hcx.demo

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.csdn.roundview.RoundTextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.LiCaiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

/**
 * The activity is the click listener for the form views and for the dialog buttons, so onClick
 * dispatches purely by view id.
 */
class AddLiCaiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {

    /**
     * Taken from the "button_id" extra, or -1 if it is absent; 3902 turns on pre-filling and
     * echoing "position" back in the result.
     */
    private var buttonId=-1
    /**
     * In the 3902 case this is replaced by the parsed incoming record, so save overwrites the six
     * form fields on that same object before serialising it.
     */
    private var liCaiModel=LiCaiModel()

    //是否必传项
    private var isName=false
    /**
     * Each flag is set only when its key appears in fromItem: isGuanXi guards et_two_body,
     * isShenFenZhengHao et_three_body, isChuShengDi et_four_body, isFive both time fields, isSix
     * et_six_body.
     */
    private var isGuanXi=false
    private var isShenFenZhengHao=false
    private var isChuShengDi=false
    private var isFive=false
    private var isSix=false

    /**
     * Assigned in showTime; tapping dialog_tv_config or dialog_tv_cancel relies on it having been
     * set there first.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    private lateinit var wv_year: WheelView

    private var formItem: String = ""   //动态表单中的选了的条目，用，隔开

    //币种
    private val currencyList: MutableList<String> = ArrayList()

    //起始到达时间
    private var timeList: MutableList<String> = ArrayList()

    override fun getNewsData() {
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_licai_data, null, false)
    }

    override fun initView() {
        setTranslucentStatus(true)
        val etTwoBody: EditText = findViewById(R.id.et_two_body)
        etTwoBody.setOnClickListener(this)
        findViewById<RoundTextView>(R.id.rtv_huoqicunkuan_save).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_start_time).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_end_time).setOnClickListener(this)
        // The save button is shown only when the stored order status is exactly 2; the default of
        // -1 for a missing value hides it, so the form cannot be submitted.
        val s = SharedUtil.getOrderState().get("status", -1)
        if (s == 2) {
            findViewById<RoundTextView>(R.id.rtv_huoqicunkuan_save).visibility = View.VISIBLE
        } else {
            findViewById<RoundTextView>(R.id.rtv_huoqicunkuan_save).visibility = View.GONE
        }
           // Each entry of the parsed currency dictionary becomes one wheel option in showTime.
           val dictionariesBean = DictionariesBean.objectFromData(
               SharedUtil.getCurrencySymbols().get("currencySymbols", "").toString()
           )
        for (data in dictionariesBean.data) {
            currencyList.add(data.remark)
        }
        buttonId=intent.getIntExtra("button_id",-1)
        // The extra key is "fromItem". A missing extra becomes the text "null" through toString,
        // which matches no key, so no field is marked required.
        formItem= intent.getStringExtra("fromItem").toString()
        // 按表单中的必填条目显示必填标记
        for (field in formItem.split(",")) {
            // Unknown keys are ignored and a repeated key just sets the same flag again. For
            // example, "bizhong,touzijine" sets isGuanXi and isChuShengDi and shows tv_two_bt and
            // tv_four_bt.
            when(field){
                "chiyourenxingming"->{
                    isName=true
                    findViewById<TextView>(R.id.tv_one_bt).visibility=View.VISIBLE
                }
                "bizhong"->{
                    isGuanXi=true
                    findViewById<TextView>(R.id.tv_two_bt).visibility=View.VISIBLE

                }
                "jinrongjigoumingcheng"->{
                    isShenFenZhengHao=true
                    findViewById<TextView>(R.id.tv_three_bt).visibility=View.VISIBLE

                }
                "touzijine"->{
                    isChuShengDi=true
                    findViewById<TextView>(R.id.tv_four_bt).visibility=View.VISIBLE

                }
                "qishidaodaoshijian"->{
                    isFive=true
                    findViewById<TextView>(R.id.tv_five_bt).visibility=View.VISIBLE
                }
                "shizhi"->{
                    isSix=true
                    findViewById<TextView>(R.id.tv_six_bt).visibility=View.VISIBLE

                }
            }
        }
        // For 3902 the record arrives as JSON in "data", and each form field is filled from it.
        if (buttonId==3902){
            liCaiModel= LiCaiModel.objectFromData(intent.getStringExtra("data"))
            val etOneBody: EditText = findViewById(R.id.et_one_body)
            etOneBody.setText(liCaiModel.chiyourenxingming)
            val etTwoBody: EditText = findViewById(R.id.et_two_body)
            etTwoBody.setText(liCaiModel.bizhong)
            val etThreeBody: EditText = findViewById(R.id.et_three_body)
            etThreeBody.setText(liCaiModel.jinrongjigoumingcheng)
            val etFourBody: EditText = findViewById(R.id.et_four_body)
            etFourBody.setText(liCaiModel.touzijine)
            val qishidaodaoshijian = liCaiModel.qishidaodaoshijian
            // Both time fields are filled only if the list has at least two entries; a null or
            // shorter list leaves them blank.
            if (qishidaodaoshijian!=null&&qishidaodaoshijian.size>1){
                findViewById<EditText>(R.id.tv_start_time).setText(liCaiModel.qishidaodaoshijian[0])
                findViewById<EditText>(R.id.tv_end_time).setText(liCaiModel.qishidaodaoshijian[1])
            }
            val etSixBody: EditText = findViewById(R.id.et_six_body)
            etSixBody.setText(liCaiModel.shizhi)

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_two_body->{//选择币种
                // The currency field is not typed into; tapping it opens the wheel at index 0, and
                // dialog_tv_config copies the chosen item back.
                showTime(currencyList, 0, "币种")

            }

            R.id.tv_start_time->{
                // The picked values are joined unpadded as year-month-day into the start field.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    val tvStartTime: EditText = findViewById(R.id.tv_start_time)
                    tvStartTime.setText("$year-$month-$day")
                }
            }
            R.id.tv_end_time->{
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    val tvEndTime: EditText = findViewById(R.id.tv_end_time)
                    tvEndTime.setText("$year-$month-$day")
                }
            }


            R.id.rtv_huoqicunkuan_save->{
                // Checks run in field order. The first empty required field shows its message
                // through AppUtils and the return aborts the save, so nothing is returned.
                if (isName) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            findViewById<EditText>(R.id.et_one_body).text.toString(),
                            "持有人"
                        )
                    ) {
                        return
                    }
                }
                if (isGuanXi) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            findViewById<EditText>(R.id.et_two_body).text.toString(),
                            "币种"
                        )
                    ) {
                        return
                    }
                }
                if (isShenFenZhengHao) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            findViewById<EditText>(R.id.et_three_body).text.toString(),
                            "金融机构名称"
                        )
                    ) {
                        return
                    }
                }
                if (isChuShengDi) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            findViewById<EditText>(R.id.et_four_body).text.toString(),
                            "投资金额"
                        )
                    ) {
                        return
                    }
                }
                // Either time field being empty fails this check, and it shows its own tip rather
                // than going through AppUtils.
                if (isFive) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.tv_start_time).text.toString())
                        ||TextUtils.isEmpty(findViewById<EditText>(R.id.tv_end_time).text.toString())){
                        Tip.showTip(this,"时间不能为空")
                        return}

                }
                if (isSix) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            findViewById<EditText>(R.id.et_six_body).text.toString(),
                            "市值"
                        )
                    ) {
                        return
                    }
                }
                // The start time is added before the end time so the pair keeps the order the
                // pre-fill expects.
                timeList.add(findViewById<EditText>(R.id.tv_start_time).text.toString())
                timeList.add(findViewById<EditText>(R.id.tv_end_time).text.toString())

                    liCaiModel.chiyourenxingming=findViewById<EditText>(R.id.et_one_body).text.toString()
                    liCaiModel.bizhong=findViewById<EditText>(R.id.et_two_body).text.toString()
                    liCaiModel.jinrongjigoumingcheng=findViewById<EditText>(R.id.et_three_body).text.toString()
                    liCaiModel.touzijine=findViewById<EditText>(R.id.et_four_body).text.toString()
                    liCaiModel.qishidaodaoshijian=timeList
                    liCaiModel.shizhi=findViewById<EditText>(R.id.et_six_body).text.toString()
                    // The launching intent is reused as the result, so its original extras go back
                    // along with "content" and "button_id".
                    intent.putExtra("content",Gson().toJson(liCaiModel))
                intent.putExtra("button_id",buttonId)
                if (buttonId==3902){
                    // The incoming position is written back unchanged, or -1 if it was absent, so
                    // the caller can tell which record was edited.
                    val position = intent.getIntExtra("position", -1)
                    intent.putExtra("position",position)
                }
                setResult(RESULT_OK,intent)
                finish()
            }

            R.id.dialog_tv_config -> {
                val etTwoBody: EditText = findViewById(R.id.et_two_body)
                // The wheel's currently selected item becomes the currency text.
                etTwoBody.setText(wv_year.getCurrentItem<CharSequence>())
                bottomSheetDialog.dismiss()
            }

            R.id.dialog_tv_cancel -> {
                bottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * 选择弹窗dialog
     */
    fun showTime(dataList: List<String?>, defaultPosition: Int,title:String) {
        // Each call builds a new dialog and wheel and replaces the references that onClick reads.
        bottomSheetDialog =
            BottomSheetDialog(context, R.style.ActionSheetDialogStyle)
        val layout = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
        wv_year = layout.findViewById(R.id.wv_year)
        wv_year.setData(dataList)
        wv_year.setDefaultPosition(defaultPosition)
        wv_year.setCyclicEnabled(false) // 是否循环滚动
        val dialog_tv_config=layout.findViewById<TextView>(R.id.dialog_tv_config)
        val dialog_tv_cancel=layout.findViewById<TextView>(R.id.dialog_tv_cancel)
        val dialogTitle=layout.findViewById<TextView>(R.id.tv_dialog_title)
        dialogTitle.text=title
        // These buttons route back into this activity's onClick, where their ids select the
        // confirm or cancel branch.
        dialog_tv_config?.setOnClickListener(this)
        dialog_tv_cancel?.setOnClickListener(this)
        bottomSheetDialog.setContentView(layout)
        bottomSheetDialog.show()
    }
}
