/*
 * Edits one employment-history entry with eleven fields and returns it to the caller as JSON,
 * following the same flow as the work-experience form. initView reads "fromItem" to flag the
 * required fields and show their indicators. When "button_id" is 3102, it loads an existing entry
 * from "data", and it shows the save button only for order status 2. The tax question is a pair of
 * image toggles whose selected states form one yes/no choice, and onClick keeps them exclusive. On
 * save, the flagged fields are checked in order, all inputs are copied into the model, and the
 * model goes back with result code -1 before the screen finishes.
 */
package com.zalmetro.hcx.demo

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.csdn.roundview.RoundTextView
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.GongZuolvLiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

class AddGongZuoLvLiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener{

    /**
     * 3102 marks edit mode. The value is returned so the caller can tell a new entry from an
     * edited one.
     */
    private var buttonId = -1
    private var gongZuolvLiModel: GongZuolvLiModel = GongZuolvLiModel()
    private var formItem: String = ""
    /**
     * Receives the start and end time, in that order, when save is tapped, and becomes the model's
     * time list.
     */
    private var timeList: MutableList<String> = ArrayList()
    /**
     * One flag per field in screen order, isName for the first through isEleven for the last. A
     * flag is set only when its key appears in "fromItem".
     */
    private var isName:Boolean = false
    private var isZBF:Boolean = false
    private var isThree:Boolean = false
    private var isFour:Boolean = false
    private var isFive:Boolean = false
    private var isSix:Boolean = false
    private var isSeven:Boolean = false
    private var isEight:Boolean = false
    private var isNine:Boolean = false
    private var isTen:Boolean = false
    private var isEleven:Boolean = false

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_gongzuolvli_data, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<RoundTextView>(R.id.rtv_xszp_save).setOnClickListener(this)
        // Tapping a date input opens a picker through onClick.
        findViewById<EditText>(R.id.tv_start_time).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_end_time).setOnClickListener(this)
        // The two images are the yes and no answers to the tax question. Tapping either one runs
        // the toggle branches at the end of onClick.
        findViewById<ImageView>(R.id.img_nine_shi).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_nine_fou).setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the text "null", which matches no key, so no field becomes
        // required.
        formItem = intent.getStringExtra("fromItem").toString()
        var status = SharedUtil.getOrderState().get("status", -1);
        // Without status 2 the save button is gone, and the save branch can't run from this
        // screen.
        if (status == 2){
            findViewById<RoundTextView>(R.id.rtv_xszp_save).visibility = View.VISIBLE
        }else{
            findViewById<RoundTextView>(R.id.rtv_xszp_save).visibility = View.GONE
        }
        // Keys must match exactly; a key with surrounding spaces or a different case counts as
        // unknown and is skipped. For example, "zhiwei,shifoujiaoshui" sets isFour and isNine and
        // shows tv_four_bt and tv_nine_bt.
        val split = formItem.split(",")
        for (value in split){
            when(value){
                "danweiquancheng"->{//单位全称
                    isName = true
                    findViewById<TextView>(R.id.tv_one_bt).visibility = View.VISIBLE
                }
                "renzhishijian"->{//任职时间
                    isZBF = true
                    findViewById<TextView>(R.id.tv_two_bt).visibility = View.VISIBLE
                }
                "suoshuhangye"->{//所属行业
                    isThree = true
                    findViewById<TextView>(R.id.tv_three_bt).visibility = View.VISIBLE
                }
                "zhiwei"->{//职位
                    isFour = true
                    findViewById<TextView>(R.id.tv_four_bt).visibility = View.VISIBLE
                }
                "zhizemiaoshu"->{//职责描述
                    isFive = true
                    findViewById<TextView>(R.id.tv_five_bt).visibility = View.VISIBLE
                }
                "guyuanrenshu"->{//雇员人数
                    isSix = true
                    findViewById<TextView>(R.id.tv_six_bt).visibility = View.VISIBLE
                }
                "guanlirenshu"->{
                    isSeven = true
                    findViewById<TextView>(R.id.tv_seven_bt).visibility = View.VISIBLE
                }
                "benrenyuexin"->{
                    isEight = true
                    findViewById<TextView>(R.id.tv_eight_bt).visibility = View.VISIBLE
                }
                "shifoujiaoshui"->{
                    isNine = true
                    findViewById<TextView>(R.id.tv_nine_bt).visibility = View.VISIBLE
                }
                "benrensuzhangufen"->{
                    isTen = true
                    findViewById<TextView>(R.id.tv_ten_bt).visibility = View.VISIBLE
                }
                "yinianyingyee"->{
                    isEleven = true
                    findViewById<TextView>(R.id.tv_eleven_bt).visibility = View.VISIBLE
                }
            }
        }
        if (buttonId == 3102){
            // From here on, the loaded object is the one that is changed and returned on save.
            this!!.gongZuolvLiModel = GongZuolvLiModel.objectFromData(intent.getStringExtra("data"))
            //单位全称
            findViewById<EditText>(R.id.et_one_body).setText(this.gongZuolvLiModel!!.danweiquancheng)
            // The start and end times are copied only when at least two entries exist. Otherwise
            // both inputs stay empty.
            if (gongZuolvLiModel!!.renzhishijian != null && gongZuolvLiModel!!.renzhishijian.size > 1){
                findViewById<EditText>(R.id.tv_start_time).setText(this.gongZuolvLiModel!!.renzhishijian[0])
                findViewById<EditText>(R.id.tv_end_time).setText(this.gongZuolvLiModel!!.renzhishijian[1])
            }
            //所属行业
            findViewById<EditText>(R.id.et_three_body).setText(this.gongZuolvLiModel!!.suoshuhangye)
            //职位
            findViewById<EditText>(R.id.et_four_body).setText(this.gongZuolvLiModel!!.zhiwei)
            //职责描述
            findViewById<EditText>(R.id.et_five_body).setText(this.gongZuolvLiModel!!.zhizemiaoshu)
            //公司雇员人数
            findViewById<EditText>(R.id.et_six_body).setText(this.gongZuolvLiModel!!.guyuanrenshu)
            //本人管理人数
            findViewById<EditText>(R.id.et_seven_body).setText(this.gongZuolvLiModel!!.guanlirenshu)
            //本人月薪
            findViewById<EditText>(R.id.et_eight_body).setText(this.gongZuolvLiModel!!.benrenyuexin)
            //是否交税
            findViewById<ImageView>(R.id.img_nine_shi).isSelected = gongZuolvLiModel!!.shifoujiaoshui == "是"
            // Each image is selected only by its own exact text; any other stored value, null or
            // empty included, leaves both unselected.
            findViewById<ImageView>(R.id.img_nine_fou).isSelected = gongZuolvLiModel!!.shifoujiaoshui == "否"
            //本人所占股份
            findViewById<EditText>(R.id.et_ten_body).setText(this.gongZuolvLiModel!!.benrensuzhangufen)
            //公司过去一年营业额
            findViewById<EditText>(R.id.et_eleven_body).setText(this.gongZuolvLiModel!!.yinianyingyee)
        }
    }

    /**
     * Nothing is fetched here; all data comes in through the intent.
     */
    override fun getNewsData() {}

    override fun onClick(v: View) {
        when(v.id){
            R.id.rtv_xszp_save->{
                // Validation stops at the first missing required field, so only one tip appears
                // per tap. Later fields are not checked until that one is filled.
                if (isName){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_one_body).text.toString(),"单位"))return
                }
                // Both ends of the period are needed, so either one being empty fails the check.
                if (isZBF){
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.tv_start_time).text.toString()) || TextUtils.isEmpty(findViewById<EditText>(R.id.tv_end_time).text.toString())){
                        Tip.showTip(this,"任职时间不能为空")
                        return
                    }
                }
                if (isThree){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_three_body).text.toString(),"公司所属行业"))return
                }
                if (isFour){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_four_body).text.toString(),"职位"))return
                }
                if (isFive){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_five_body).text.toString(),"职责描述"))return
                }
                if (isSix){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_six_body).text.toString(),"公司雇员人数"))return
                }
                if (isSeven){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_seven_body).text.toString(),"本人管理人数"))return
                }
                if (isEight){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_eight_body).text.toString(),"本人月薪"))return
                }
                // The tax question has no text, so it is checked through the images' selected
                // states. It passes when either image is selected.
                if (isNine){
                    if(!findViewById<ImageView>(R.id.img_nine_fou).isSelected && !findViewById<ImageView>(R.id.img_nine_shi).isSelected){
                        Tip.showTip(this,"请选择是否交税")
                        return
                    }
                }
                if (isTen){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_ten_body).text.toString(),"本人所占股份"))return
                }
                if (isEleven){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_eleven_body).text.toString(),"公司过去一年营业额"))return
                }

                // Both times are added on every save, even when blank and optional, which gives a
                // two-entry list.
                timeList.add(findViewById<EditText>(R.id.tv_start_time).text.toString())
                timeList.add(findViewById<EditText>(R.id.tv_end_time).text.toString())
                //赋值
                gongZuolvLiModel!!.danweiquancheng = findViewById<EditText>(R.id.et_one_body).text.toString()
                gongZuolvLiModel!!.suoshuhangye = findViewById<EditText>(R.id.et_three_body).text.toString()
                gongZuolvLiModel!!.renzhishijian = timeList
                gongZuolvLiModel!!.zhiwei = findViewById<EditText>(R.id.et_four_body).text.toString()
                gongZuolvLiModel!!.zhizemiaoshu = findViewById<EditText>(R.id.et_five_body).text.toString()
                gongZuolvLiModel!!.guyuanrenshu = findViewById<EditText>(R.id.et_six_body).text.toString()
                gongZuolvLiModel!!.guanlirenshu = findViewById<EditText>(R.id.et_seven_body).text.toString()
                gongZuolvLiModel!!.benrenyuexin = findViewById<EditText>(R.id.et_eight_body).text.toString()
                // The value is 否 only when no is selected. With neither selected, which passes
                // only if this field is optional, an empty value is saved.
                gongZuolvLiModel!!.shifoujiaoshui = if (findViewById<ImageView>(R.id.img_nine_fou).isSelected) "否" else if (findViewById<ImageView>(R.id.img_nine_shi).isSelected) "是" else ""
                gongZuolvLiModel!!.benrensuzhangufen = findViewById<EditText>(R.id.et_ten_body).text.toString()
                gongZuolvLiModel!!.yinianyingyee = findViewById<EditText>(R.id.et_eleven_body).text.toString()

                // Reuses the launching intent, so the extras it already carried, including "data",
                // return alongside "content".
                intent.putExtra("content", Gson().toJson(gongZuolvLiModel))
                intent.putExtra("button_id", buttonId)

                if (buttonId == 3102)
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                // -1 equals Activity.RESULT_OK.
                setResult(-1, intent)
                finish()
            }
            R.id.tv_start_time->{
                // The date is written as year, month and day joined by dashes, without zero
                // padding.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_start_time).setText("$year-$month-$day")
                }
            }
            R.id.tv_end_time ->{
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_end_time).setText("$year-$month-$day")
                }
            }
            // Selecting one answer clears the other, so at most one is selected at a time. Nothing
            // in this screen clears both once one has been picked.
            R.id.img_nine_shi->{
                findViewById<ImageView>(R.id.img_nine_shi).isSelected = true
                findViewById<ImageView>(R.id.img_nine_fou).isSelected = false
            }
            R.id.img_nine_fou->{
                findViewById<ImageView>(R.id.img_nine_shi).isSelected = false
                findViewById<ImageView>(R.id.img_nine_fou).isSelected = true
            }
        }
    }
}
