/*
 * Collects six text fields into a HuoJiangJingLiXiangGangModel and returns it as JSON to the
 * caller. initView reads the launch extras: the comma-separated "fromItem" keys set which fields
 * are required, and a button_id of 1902 fills every field from the "data" JSON. A date picker
 * fills tv_hjsj, and a TextWatcher keeps a live character count for the beizhu field. Saving
 * validates the required fields in order, copies all six into the model and finishes with
 * RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.csdn.roundview.RoundTextView
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.HuoJiangJingLiXiangGangModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil

class AddHJJJXiangGangDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    /**
     * Read from "button_id", or -1 when absent, and sent back unchanged in the result.
     */
    private var buttonId: Int = -1
    private var formItem = ""


    /**
     * Replaced by the decoded "data" extra when buttonId is 1902; otherwise a blank model is
     * filled on save.
     */
    private var huoJiangJingLiXiangGangModel = HuoJiangJingLiXiangGangModel()

    private var isName:Boolean = false
    private var isZBF:Boolean = false
    private var isHJSJ:Boolean = false
    private var isFive:Boolean = false
    private var isSix:Boolean = false
    /**
     * Each flag is set only when its key appears in "fromItem"; unset flags skip that field's
     * check on save.
     */
    private var isPJBZ:Boolean = false

    override fun getNewsData() {
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return (layoutInflater.inflate(R.layout.activity_add_hjjl_xg_data, null))
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<EditText>(R.id.tv_hjsj).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.rtv_xszp_save).setOnClickListener(this)

        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the string "null", which matches no key below, so nothing is
        // required.
        formItem = intent.getStringExtra("fromItem").toString()
        // The save button is visible only when the stored order status is 2; the default of -1
        // hides it.
        val orderStatus = SharedUtil.getOrderState().get("status", -1)
        findViewById<RoundTextView>(R.id.rtv_xszp_save).visibility =
            if (orderStatus == 2) View.VISIBLE else View.GONE

        // Matching is exact and split does not trim, so "beizhu,huojiangshijian" sets isPJBZ and
        // isHJSJ, but " beizhu" with a leading space is ignored.
        formItem.split(",").forEach { item ->
            when (item) {

                "huojiangmingcheng" -> {
                    isName = true
                    findViewById<TextView>(R.id.tv_jxmc_bt).visibility = View.VISIBLE
                }
                "jiangxiangjibie" -> {
                    isZBF = true
                    findViewById<TextView>(R.id.tv_zbf_bt).visibility = View.VISIBLE
                }
                "huojiangshijian" -> {
                    isHJSJ = true
                    findViewById<TextView>(R.id.tv_hjsj_bt).visibility = View.VISIBLE
                }

                "jiangxiangbanfajigou" -> {
                    isFive = true
                    findViewById<TextView>(R.id.tv_four_bt).visibility = View.VISIBLE
                }
                "jiangxiangsuoheyexingye" -> {
                    isSix = true
                    findViewById<TextView>(R.id.tv_five_bt).visibility = View.VISIBLE
                }
                "beizhu" -> {
                    isPJBZ = true
                    findViewById<TextView>(R.id.tv_pjbz_bt).visibility = View.VISIBLE
                }
            }
        }



        if (buttonId == 1902) {
            huoJiangJingLiXiangGangModel = HuoJiangJingLiXiangGangModel.objectFromData(
                intent.getStringExtra("data")
            )
            findViewById<EditText>(R.id.et_jxmc_name).setText(huoJiangJingLiXiangGangModel.huojiangmingcheng)
            findViewById<EditText>(R.id.et_zbf_name).setText(huoJiangJingLiXiangGangModel.jiangxiangjibie)
            findViewById<EditText>(R.id.tv_hjsj).setText(huoJiangJingLiXiangGangModel.huojiangshijian)
            findViewById<EditText>(R.id.et_four_name).setText(huoJiangJingLiXiangGangModel.jiangxiangbanfajigou)
            findViewById<EditText>(R.id.et_five_name).setText(huoJiangJingLiXiangGangModel.jiangxiangsuoheyexingye)
            findViewById<EditText>(R.id.et_beizhu_pjbz_name).setText(huoJiangJingLiXiangGangModel.beizhu)
            // The counter is set by hand because the TextWatcher is attached only below, after
            // this setText; a null or empty beizhu leaves the counter as the layout defines it.
            if (!TextUtils.isEmpty(huoJiangJingLiXiangGangModel.beizhu)) {
                findViewById<TextView>(R.id.tv_beizhu_pjbz_num).setText(huoJiangJingLiXiangGangModel.beizhu.length.toString())
            }

        }

        findViewById<EditText>(R.id.et_beizhu_pjbz_name).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, typed or pasted, so the counter always shows the current
                // length; "abc" shows 3.
                findViewById<TextView>(R.id.tv_beizhu_pjbz_num).setText(s!!.length.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_hjsj -> {
                // The callback joins the three values with "-" and no zero padding; if it supplies
                // 2023, 5 and 7 the field reads "2023-5-7".
                AppUtils.onYearMonthDay(this,
                    { year, month, day ->
                        findViewById<EditText>(R.id.tv_hjsj).setText(year.toString() + "-" + month + "-" + day)
                    })
            }

            R.id.rtv_xszp_save -> {
                // Checks run in field order and return at the first empty required field, leaving
                // later fields unchecked until the next tap.
                if (isName &&AppUtils.isTextFieldEmpty(this,findViewById<EditText>(R.id.et_jxmc_name).text.toString(),"获奖名称"))return
                if (isZBF &&AppUtils.isTextFieldEmpty(this,findViewById<EditText>(R.id.et_zbf_name).text.toString(),"奖项级别"))return
                if (isHJSJ &&AppUtils.isTextFieldEmpty(this,findViewById<EditText>(R.id.tv_hjsj).text.toString(),"获奖时间"))return
                if (isFive &&AppUtils.isTextFieldEmpty(this,findViewById<EditText>(R.id.et_four_name).text.toString(),"颁发机构"))return
                if (isSix &&AppUtils.isTextFieldEmpty(this,findViewById<EditText>(R.id.et_five_name).text.toString(),"所属行业"))return
                if (isPJBZ &&AppUtils.isTextFieldEmpty(this,findViewById<EditText>(R.id.et_beizhu_pjbz_name).text.toString(),"备注"))return




                // All six fields are copied whether required or not, so optional blanks come back
                // as empty strings.
                huoJiangJingLiXiangGangModel.huojiangmingcheng =
                    findViewById<EditText>(R.id.et_jxmc_name).text.toString()
                huoJiangJingLiXiangGangModel.jiangxiangjibie =
                    findViewById<EditText>(R.id.et_zbf_name).text.toString()
                huoJiangJingLiXiangGangModel.huojiangshijian =
                    findViewById<EditText>(R.id.tv_hjsj).text.toString()
                huoJiangJingLiXiangGangModel.jiangxiangbanfajigou =
                    findViewById<EditText>(R.id.et_four_name).text.toString()
                huoJiangJingLiXiangGangModel.jiangxiangsuoheyexingye =
                    findViewById<EditText>(R.id.et_five_name).text.toString()
                huoJiangJingLiXiangGangModel.beizhu =
                    findViewById<EditText>(R.id.et_beizhu_pjbz_name).text.toString()

                // The launching intent is reused as the result, so its original extras travel back
                // together with "content" and "button_id".
                intent.putExtra("content", Gson().toJson(huoJiangJingLiXiangGangModel))
                intent.putExtra("button_id", buttonId)
                // For id 1902 the caller's "position" extra is written back, or -1 if none was
                // given.
                if (buttonId == 1902) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
    }

}
