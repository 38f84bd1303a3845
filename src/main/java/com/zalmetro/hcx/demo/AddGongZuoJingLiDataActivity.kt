/*
 * Edits one work-experience entry and hands it back to the caller as JSON. initView reads the
 * launching intent: "fromItem" names the required fields, and each one it names sets a flag and
 * shows that field's indicator. A "button_id" of 3002 loads an existing entry from "data" into the
 * inputs, and a stored order status decides whether the save button is shown. On save, onClick
 * checks only the flagged fields in screen order, copies every input into the model and returns it
 * with result code -1 before finishing. The two date inputs are filled through a picker.
 */
package com.zalmetro.hcx.demo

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
import com.zalmetro.hcx.model.GongZuoJingLiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

class AddGongZuoJingLiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener{

    /**
     * Read from "button_id". 3002 selects edit mode, and the same value is sent back so the caller
     * can tell a new entry from an edited one.
     */
    private var buttonId = -1
    private var gongZuoJingLiModel: GongZuoJingLiModel = GongZuoJingLiModel()
    /**
     * Comma-separated keys of the fields that must be filled before saving.
     */
    private var formItem: String = ""
    /**
     * Receives the start and then the end time on save and becomes the model's time list.
     */
    private var timeList: MutableList<String> = ArrayList()
    /**
     * One required-field flag per input, in screen order. All start false, so with no matching
     * keys nothing is required.
     */
    private var isName:Boolean = false
    private var isZBF:Boolean = false
    private var isThree:Boolean = false
    private var isFour:Boolean = false
    private var isFive:Boolean = false
    private var isSix:Boolean = false

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_gongzuojingli_data, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<RoundTextView>(R.id.rtv_xszp_save).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_start_time).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_end_time).setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // If the extra is absent, toString yields the text "null". That matches no key below, so
        // every field stays optional.
        formItem = intent.getStringExtra("fromItem").toString()
        var status = SharedUtil.getOrderState().get("status", -1);
        // Only status 2 shows the save button. Otherwise the save branch in onClick can't be
        // reached from this screen.
        if (status == 2){
            findViewById<RoundTextView>(R.id.rtv_xszp_save).visibility = View.VISIBLE
        }else{
            findViewById<RoundTextView>(R.id.rtv_xszp_save).visibility = View.GONE
        }

        // Keys are matched exactly, without trimming, and unknown keys are ignored.
        // "gongzuojigou,xinchou" sets isName and isFour. With "gongzuojigou, xinchou", the second
        // key " xinchou" is unmatched.
        val split = formItem.split(",")
        for (value in split){
            when(value){
                "gongzuojigou"->{//工作机构
                    isName = true
                    findViewById<TextView>(R.id.tv_one_bt).visibility = View.VISIBLE
                }
                "zaizhishijian"->{//在职时间
                    isZBF = true
                    findViewById<TextView>(R.id.tv_two_bt).visibility = View.VISIBLE
                }
                "danrenzhiwu"->{//担任职务
                    isThree = true
                    findViewById<TextView>(R.id.tv_three_bt).visibility = View.VISIBLE
                }
                "xinchou"->{//薪酬
                    isFour = true
                    findViewById<TextView>(R.id.tv_four_bt).visibility = View.VISIBLE
                }
                "gongzuodizhi"->{//工作地址
                    isFive = true
                    findViewById<TextView>(R.id.tv_five_bt).visibility = View.VISIBLE
                }
                "zhizeshuoming"->{//职责说明
                    isSix = true
                    findViewById<TextView>(R.id.tv_six_bt).visibility = View.VISIBLE
                }
            }
        }
        if (buttonId == 3002){
            // Replaces the default model, so the object returned on save is this loaded one with
            // its inputs written over it.
            this!!.gongZuoJingLiModel = GongZuoJingLiModel.objectFromData(intent.getStringExtra("data"))
            findViewById<EditText>(R.id.et_one_body).setText(gongZuoJingLiModel!!.gongzuojigou)
            // Both time inputs are filled only when the list holds at least two entries. A null or
            // shorter list leaves them empty.
            if (gongZuoJingLiModel!!.zaizhishijian != null && gongZuoJingLiModel!!.zaizhishijian.size > 1){
                //在职时间
                findViewById<EditText>(R.id.tv_start_time).setText(this.gongZuoJingLiModel!!.zaizhishijian[0])
                findViewById<EditText>(R.id.tv_end_time).setText(this.gongZuoJingLiModel!!.zaizhishijian[1])
            }

            //担任职务
            findViewById<EditText>(R.id.et_three_body).setText(this.gongZuoJingLiModel!!.danrenzhiwu)

            //薪酬
            findViewById<EditText>(R.id.et_four_body).setText(this.gongZuoJingLiModel!!.xinchou)
            //工作地址
            findViewById<EditText>(R.id.et_five_body).setText(this.gongZuoJingLiModel!!.gongzuodizhi)
            //职责说明
            findViewById<EditText>(R.id.et_six_body).setText(this.gongZuoJingLiModel!!.zhizeshuoming)
        }
    }

    /**
     * Nothing is fetched here; all data arrives through the intent.
     */
    override fun getNewsData() {

    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.rtv_xszp_save->{
                // Checks run in screen order and stop at the first missing required field, so one
                // tap reports at most one problem.
                if (isName){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_one_body).text.toString(),"单位"))return
                }
                if (isZBF){
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.tv_start_time).text.toString()) || TextUtils.isEmpty(findViewById<EditText>(R.id.tv_end_time).text.toString())){
                        Tip.showTip(this,"在职时间不能为空")
                        return
                    }
                }
                if (isThree){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_three_body).text.toString(),"担任职务"))return
                }
                if (isFour){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_four_body).text.toString(),"薪酬"))return
                }
                if (isFive){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_five_body).text.toString(),"工作地址"))return
                }
                if (isSix){
                    if(AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_six_body).text.toString(),"职责说明"))return
                }

                // Both times are always added, even when blank and optional, so the saved list has
                // two entries that may be empty strings.
                timeList.add(findViewById<EditText>(R.id.tv_start_time).text.toString())
                timeList.add(findViewById<EditText>(R.id.tv_end_time).text.toString())
                //赋值
                gongZuoJingLiModel!!.gongzuojigou = findViewById<EditText>(R.id.et_one_body).text.toString()
                gongZuoJingLiModel!!.zaizhishijian = timeList
                gongZuoJingLiModel!!.xinchou = findViewById<EditText>(R.id.et_four_body).text.toString()
                gongZuoJingLiModel!!.danrenzhiwu = findViewById<EditText>(R.id.et_three_body).text.toString()
                gongZuoJingLiModel!!.gongzuodizhi = findViewById<EditText>(R.id.et_five_body).text.toString()
                gongZuoJingLiModel!!.zhizeshuoming = findViewById<EditText>(R.id.et_six_body).text.toString()

                // The launching intent is reused, so extras it already carried, such as "data" and
                // "position", go back with the result.
                intent.putExtra("content", Gson().toJson(gongZuoJingLiModel))
                intent.putExtra("button_id", buttonId)

                if (buttonId == 3002)
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                // -1 is Activity.RESULT_OK.
                setResult(-1, intent)
                finish()
            }
            R.id.tv_start_time->{
                // The picked parts are joined with dashes and no zero padding.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_start_time).setText("$year-$month-$day")
                }
            }
            R.id.tv_end_time ->{
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_end_time).setText("$year-$month-$day")
                }
            }
        }
    }
}
