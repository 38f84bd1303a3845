/*
 * Edits one ZiNvModel record through six text fields and returns it as JSON in the activity
 * result. initView reads the launching intent: a comma-separated "fromItem" list marks which
 * fields are required and shows their markers, "button_id" 402 prefills the form from the JSON in
 * "data", and a stored order status decides whether the save button appears. onClick then checks
 * the required fields in a fixed order, copies every field into the model and finishes with
 * RESULT_OK. The two date fields are filled from a year-month-day picker.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.csdn.roundview.RoundTextView
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.ZiNvModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

class AddZiNvDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    /**
     * Each flag is set from the fromItem list in initView and read in onClick. When a flag is
     * false, that field may be saved empty.
     */
    private var isName:Boolean=false//姓名
    private var isYuYan:Boolean=false//语言
    private var isCHRQ:Boolean=false//出生日期
    private var isChuShengDi:Boolean=false//出生地
    private var isHZH:Boolean=false//护照号
    private var isHZYXQ:Boolean=false//护照有效期
    /**
     * Stays -1 when the intent has no button_id. Only 402 triggers the prefill and the position
     * echo.
     */
    private var buttonId = -1
    /**
     * Starts blank for a new entry and is replaced by the parsed intent data when editing. onClick
     * overwrites its six fields before serializing it.
     */
    private var ziNvModel = ZiNvModel()
    private var formItem: String = ""

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_zinv_data, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<RoundTextView>(R.id.rtv_zinv_save).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_zinvriqi).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_hzyxq).setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // toString() turns a missing extra into the text "null", which matches no case below, so
        // no field becomes required.
        formItem = intent.getStringExtra("fromItem").toString()
        val status = SharedUtil.getOrderState().get("status", -1)
        // Save is shown only when status equals 2. Any other value, such as -1, hides it, so no
        // result can be returned from this screen.
        findViewById<RoundTextView>(R.id.rtv_zinv_save).visibility = if (status != 2) View.GONE else View.VISIBLE

        // Example: "xingming,huzhaohao" makes only those two fields required. Unknown tokens are
        // ignored, and duplicates repeat the same assignment.
        val split = formItem.split(",")
        for (s in split){
            when(s){
                "xingming"->{
                    isName=true
                    findViewById<TextView>(R.id.tv_name_bt).visibility=View.VISIBLE
                }
                "yuyan"->{
                    isYuYan=true
                    findViewById<TextView>(R.id.tv_yuyan_bt).visibility=View.VISIBLE
                }
                "chushengriqi"->{
                    isCHRQ=true
                    findViewById<TextView>(R.id.tv_zinvriqi_bt).visibility=View.VISIBLE
                }
                "chushengdi"->{
                    isChuShengDi=true
                    findViewById<TextView>(R.id.tv_chushengdi_bt).visibility=View.VISIBLE
                }
                "huzhaohao"->{
                    isHZH=true
                    findViewById<TextView>(R.id.tv_huzhaohao_bt).visibility=View.VISIBLE
                }
                "huzhaoyouxiaoqi"->{
                    isHZYXQ=true
                    findViewById<TextView>(R.id.tv_hzyxq_bt).visibility=View.VISIBLE
                }
            }
        }

        if (buttonId == 402) {
            // Editing path: the existing record arrives as JSON under "data", and each field is
            // shown from it.
            ziNvModel = ZiNvModel.objectFromData(intent.getStringExtra("data"))
            findViewById<EditText>(R.id.et_xingming_name).setText(ziNvModel.xingming)
            findViewById<EditText>(R.id.et_yuyan_name).setText(ziNvModel.yuyan)
            findViewById<EditText>(R.id.tv_zinvriqi).setText(ziNvModel.chushengriqi)
            findViewById<EditText>(R.id.et_chushengdi_name).setText(ziNvModel.chushengdi)
            findViewById<EditText>(R.id.et_huzhaohao_name).setText(ziNvModel.huzhaohao)
            findViewById<EditText>(R.id.tv_hzyxq).setText(ziNvModel.huzhaoyouxiaoqi)
        }
    }

    override fun getNewsData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_zinv_save -> {
                // The checks run in this order and stop at the first empty required field, so one
                // tap shows one tip. Only emptiness is tested, so whitespace passes.
                if (isName&&TextUtils.isEmpty(findViewById<EditText>(R.id.et_xingming_name).text.toString())) {
                    Tip.showTip(this, "姓名不可为空")
                    return
                }
                if (isYuYan&&TextUtils.isEmpty(findViewById<EditText>(R.id.et_yuyan_name).text.toString())) {
                    Tip.showTip(this, "语言不可为空")
                    return
                }
                if (isCHRQ&&TextUtils.isEmpty(findViewById<EditText>(R.id.tv_zinvriqi).text.toString())) {
                    Tip.showTip(this, "出生日期不可为空")
                    return
                }

                if (isChuShengDi&&TextUtils.isEmpty(findViewById<EditText>(R.id.et_chushengdi_name).text.toString())) {
                    Tip.showTip(this, "出生地不可为空")
                    return
                }
                if (isHZH&&TextUtils.isEmpty(findViewById<EditText>(R.id.et_huzhaohao_name).text.toString())) {
                    Tip.showTip(this, "护照号不可为空")
                    return
                }
                if (isHZYXQ&&TextUtils.isEmpty(findViewById<EditText>(R.id.tv_hzyxq).text.toString())) {
                    Tip.showTip(this, "护照有效期不可为空")
                    return
                }
                // All six fields are copied, including optional ones left blank, which are stored
                // as empty strings.
                ziNvModel.xingming = findViewById<EditText>(R.id.et_xingming_name).text.toString()
                ziNvModel.yuyan = findViewById<EditText>(R.id.et_yuyan_name).text.toString()
                ziNvModel.chushengriqi = findViewById<EditText>(R.id.tv_zinvriqi).text.toString()
                ziNvModel.chushengdi = findViewById<EditText>(R.id.et_chushengdi_name).text.toString()
                ziNvModel.huzhaohao = findViewById<EditText>(R.id.et_huzhaohao_name).text.toString()
                ziNvModel.huzhaoyouxiaoqi = findViewById<EditText>(R.id.tv_hzyxq).text.toString()
                // The launching intent is reused as the result, so its original extras, such as
                // data and fromItem, travel back alongside content.
                intent.putExtra("content", Gson().toJson(ziNvModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 402) {
                    // Re-puts the position received at launch. It is already in the reused intent,
                    // so this only adds -1 when it was missing.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.tv_zinvriqi -> {
                // Month and day are joined without zero padding, e.g. 2020-3-5, using whatever
                // numbers AppUtils passes.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_zinvriqi).setText("$year-$month-$day")
                }
            }
            R.id.tv_hzyxq -> {
                // Uses the same picker and the same unpadded format for the second date field.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_hzyxq).setText("$year-$month-$day")
                }
            }
        }
    }
}
