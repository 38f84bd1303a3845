/*
 * Edits a single list entry through a form with a category text field, a date field and a yes/no
 * image pair, and hands the entry back to the calling screen as JSON. initView reads the launching
 * intent first: the "fromItem" keys decide which fields are required and show their markers, and a
 * button_id of 2102 pre-fills the form from the "data" extra. onClick then checks the required
 * fields, copies the form into the model, and writes the JSON and button_id back into the same
 * intent. It returns that intent with RESULT_OK and finishes.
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
import com.zalmetro.hcx.model.QianZhengLiShiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

class AddYiMinLeiBieDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun createPresenter() = KtNullPresenter(this)
    override fun setContentLayoutView(): View = layoutInflater.inflate(R.layout.activity_add_yiminleibie_data, null)
    override fun getNewsData() {
    }

    /**
     * Each flag is set only when its key appears in "fromItem", and a true flag makes the save
     * branch reject the matching empty field.
     */
    private var isOne = false
    private var isTwo = false
    private var isThree = false


    /**
     * Only 2102 means editing an existing entry; -1 (extra absent) or any other value builds a new
     * entry from the blank model.
     */
    private var buttonId: Int = -1

    /**
     * In edit mode this is replaced by the parsed "data" extra, so any model fields this form
     * never touches go back to the caller unchanged.
     */
    private var qianZhengLiShiModel: QianZhengLiShiModel.ListBean = QianZhengLiShiModel.ListBean()

    override fun initView() {
        setTranslucentStatus(true)
        //是/否
        findViewById<ImageView>(R.id.img_three_fou).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_three_shi).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.rtv_jiatingchengyuan_save).setOnClickListener(this)
        //日期
        findViewById<EditText>(R.id.tv_hjsj).setOnClickListener(this)
        // Unless this stored value is 2, the save button is hidden, and the screen then has no
        // path that calls setResult.
        val s = SharedUtil.getOrderState()["status", -1]
        findViewById<RoundTextView>(R.id.rtv_jiatingchengyuan_save).visibility = if (s == 2) View.VISIBLE else View.GONE
        buttonId = intent.getIntExtra("button_id", -1)
        // If the extra is missing, toString yields the text "null", which matches no key, so no
        // field becomes required and the !! below cannot fail.
        formItem = intent.getStringExtra("fromItem").toString()
        // Required fields are passed as a comma-separated list of keys
        formItem!!.split(",").forEach {
            when (it) {
                "list_yiminleibie" -> {
                    isOne = true
                    findViewById<TextView>(R.id.tv_one_bt).visibility = View.VISIBLE;
                }
                "list_shenqingshijian" -> {
                    isTwo = true
                    findViewById<TextView>(R.id.tv_two_bt).visibility = View.VISIBLE;
                }
                "list_shenqingjieguo" -> {
                    isThree = true
                    findViewById<TextView>(R.id.tv_three_bt).visibility = View.VISIBLE;
                }
            }
        }
        // Pre-fill happens after the required markers are shown, so edit mode does not change
        // which fields are mandatory.
        if (buttonId == 2102) {
            qianZhengLiShiModel = QianZhengLiShiModel.ListBean.objectFromData(intent.getStringExtra("data"));
            findViewById<EditText>(R.id.et_xingming_name).setText(qianZhengLiShiModel.list_yiminleibie);
            findViewById<EditText>(R.id.tv_hjsj).setText(qianZhengLiShiModel.list_shenqingshijian);
            if (!TextUtils.isEmpty(qianZhengLiShiModel.list_shenqingjieguo)) {
                // Only an exact "通过" selects the yes image, and any other non-empty text selects
                // the no image. When the text is empty, both stay unselected.
                val boolean = qianZhengLiShiModel.list_shenqingjieguo == "通过";
                findViewById<ImageView>(R.id.img_three_shi).isSelected = boolean;
                findViewById<ImageView>(R.id.img_three_fou).isSelected = !boolean;
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_jiatingchengyuan_save -> {//保存
                // Checks run in form order and return at the first missing required field, after
                // showing that field's label with Tip.
                if (isOne &&
                    TextUtils.isEmpty(findViewById<EditText>(R.id.et_xingming_name).text.toString())
                ) {
                    Tip.showTip(this, "移民类别");
                    return;
                }
                if (isTwo &&
                    TextUtils.isEmpty(findViewById<EditText>(R.id.tv_hjsj).text.toString())
                ) {
                    Tip.showTip(this, "申请时间");
                    return;
                }
                if (isThree &&
                    !findViewById<ImageView>(R.id.img_three_shi).isSelected && !findViewById<ImageView>(
                        R.id.img_three_fou
                    ).isSelected
                ) {
                    Tip.showTip(this, "申请结果");
                    return;
                }
                qianZhengLiShiModel.list_yiminleibie = findViewById<EditText>(R.id.et_xingming_name).text.toString()
                qianZhengLiShiModel.list_shenqingshijian = findViewById<EditText>(R.id.tv_hjsj).text.toString()
                // If neither image is selected, which is only possible when the result is
                // optional, "不通过" is stored.
                qianZhengLiShiModel.list_shenqingjieguo =
                    if (findViewById<ImageView>(R.id.img_three_shi).isSelected) "通过" else "不通过"
                qianZhengLiShiModel.listType = "list1";
                // The result goes into the intent that started this activity, so every extra it
                // arrived with is also returned to the caller.
                intent.putExtra("content", Gson().toJson(qianZhengLiShiModel));
                intent.putExtra("button_id", buttonId);
                if (buttonId == 2102) {
                    intent.putExtra("position", intent.getIntExtra("position", -1));
                }
                setResult(RESULT_OK, intent);
                finish();
            }
            R.id.img_three_fou -> {
                findViewById<ImageView>(R.id.img_three_fou).isSelected = true
                findViewById<ImageView>(R.id.img_three_shi).isSelected = false
            }
            R.id.img_three_shi -> {
                findViewById<ImageView>(R.id.img_three_shi).isSelected = true
                findViewById<ImageView>(R.id.img_three_fou).isSelected = false
            }
            R.id.tv_hjsj -> { //选择日期
                // The picked values are joined with hyphens exactly as the callback delivers them,
                // with no padding added.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_hjsj).setText("$year-$month-$day")
                }
            }
        }
    }

    /**
     * Filled only in initView and read there once to set the required flags.
     */
    private var formItem: String? = ""

}
