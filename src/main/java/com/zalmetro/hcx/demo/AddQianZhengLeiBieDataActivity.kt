/*
 * Edits one visa-history row (visa category, application date, pass or fail result, decision date,
 * cities stayed in) and returns it to the caller as JSON. initView creates an empty ListBean, or
 * parses the "data" extra when button_id is 2202. It then marks the fields named in "fromItem" as
 * required. onClick handles two jobs: it toggles the two result images as a mutually exclusive
 * pair and opens date pickers, and on save it validates the fields, fills the bean, and returns it
 * with RESULT_OK on the launching intent.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.QianZhengLiShiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_qianzhengleibie_data.*

/**
 * 描述:     用于签证历史编辑
 */
class AddQianZhengLeiBieDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {

    // Required-field flags for the five inputs in screen order, set from "fromItem"; a false flag
    // lets that field stay empty.
    private var isOne = false
    private var isTwo = false
    private var isThree = false
    private var isFour = false
    private var isFive = false
    // Returned as JSON on save; in edit mode it is the parsed bean, so any fields this screen does
    // not set keep their parsed values.
    private lateinit var qianZhengLiShiModel: QianZhengLiShiModel.ListBean

    //确定要显示的字段
    private var formItem: String = ""

    //传过来的按钮Id
    private var buttonId: Int = -1

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_add_qianzhengleibie_data, null)
    }

    override fun getNewsData() {

    }

    override fun initView() {
        qianZhengLiShiModel = QianZhengLiShiModel.ListBean()
        setTranslucentStatus(true)
        rtv_jiatingchengyuan_save.setOnClickListener(this)
        tv_hjsj.setOnClickListener(this)
        img_three_fou.setOnClickListener(this)
        img_three_shi.setOnClickListener(this)
        tv_four_sj.setOnClickListener(this)
        var anInt = SharedUtil.getOrderState().get("status", -1)
        // Save is shown only when the stored order status equals 2.
        rtv_jiatingchengyuan_save.visibility = if (anInt == 2) View.VISIBLE else View.GONE
        //用于标识是新建还是编辑
        buttonId = intent.getIntExtra("button_id", -1)
        if (buttonId == 2202) {
            val bean: QianZhengLiShiModel.ListBean =
                QianZhengLiShiModel.ListBean.objectFromData(getIntent().getStringExtra("data"))
            this.qianZhengLiShiModel = bean
            et_xingming_name.setText(qianZhengLiShiModel.list_qianzhengleibie)
            tv_hjsj.setText(qianZhengLiShiModel.list_shenqingshijian)
            // An empty stored result leaves both images unselected; any value other than "通过"
            // selects the "fou" image.
            if (!TextUtils.isEmpty(qianZhengLiShiModel.list_shenqingjieguo)) {
                val equals = qianZhengLiShiModel.list_shenqingjieguo == "通过"
                img_three_shi.isSelected = equals
                img_three_fou.isSelected = !equals
            }
            tv_four_sj.setText(qianZhengLiShiModel.list_tongguojvqianriqi)
            et_five_name.setText(qianZhengLiShiModel.list_douliuchengshi)
        }
        //确定标题前面的必填星号
        formItem = intent.getStringExtra("fromItem").toString()
        val split = formItem.split(",")
        // For example, "list_shenqingjieguo,list_douliuchengshi" requires a selected result and a
        // city; other entries are ignored.
        for (infoModel in split) {
            when (infoModel) {
                "list_qianzhengleibie" -> {
                    isOne = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "list_shenqingshijian" -> {
                    isTwo = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "list_shenqingjieguo" -> {
                    isThree = true
                    tv_three_bt.visibility = View.VISIBLE
                }
                "list_tongguojvqianriqi" -> {
                    isFour = true
                    tv_four_bt.visibility = View.VISIBLE
                }
                "list_douliuchengshi" -> {
                    isFive = true
                    tv_five_bt.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_jiatingchengyuan_save -> {
                //签证类别
                if (isOne && TextUtils.isEmpty(et_xingming_name.text.toString())) {
                    Tip.showTip(this, "签证类别不可为空")
                    return
                }
                //申请时间
                if (isTwo && TextUtils.isEmpty(tv_hjsj.text.toString())) {
                    Tip.showTip(this, "申请时间不可为空")
                    return
                }
                //申请结果
                if (isThree && !img_three_shi.isSelected && !img_three_fou.isSelected) {
                    Tip.showTip(this, "申请结果不可为空")
                    return
                }
                //通过或拒绝时间
                if (isFour && TextUtils.isEmpty(tv_four_sj.text.toString())) {
                    Tip.showTip(this, "通过或拒绝时间不可为空")
                    return
                }
                //逗留城市
                if (isFive && TextUtils.isEmpty(et_five_name.text.toString())) {
                    Tip.showTip(this, "逗留城市不可为空")
                    return
                }
                qianZhengLiShiModel.list_qianzhengleibie = et_xingming_name.text.toString()
                qianZhengLiShiModel.list_shenqingshijian = tv_hjsj.text.toString()
                // Only the "shi" selection maps to "通过"; both "fou" and no selection are stored as
                // "不通过".
                qianZhengLiShiModel.list_shenqingjieguo =
                    if (img_three_shi.isSelected) "通过" else "不通过"
                qianZhengLiShiModel.list_tongguojvqianriqi = tv_four_sj.text.toString()
                qianZhengLiShiModel.list_douliuchengshi = et_five_name.text.toString()
                // Every row saved here is tagged "list2".
                qianZhengLiShiModel.listType = "list2"
                // The incoming intent doubles as the result intent and keeps its original extras.
                intent.putExtra("content", Gson().toJson(qianZhengLiShiModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 2202) {
                    // The position is read back from the same intent; if it was missing, -1 is
                    // written.
                    val intExtra = intent.getIntExtra("position", -1)
                    intent.putExtra("position", intExtra)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // Selecting one result image always clears the other, so at most one is selected.
            R.id.img_three_fou -> {
                img_three_fou.isSelected = true
                img_three_shi.isSelected = false
            }
            R.id.img_three_shi -> {
                img_three_fou.isSelected = false
                img_three_shi.isSelected = true
            }
            R.id.tv_hjsj -> {
                // Dates are written as year-month-day with no zero padding.
                AppUtils.onYearMonthDay(this) { year: Int, month: Int, day: Int ->
                    tv_hjsj.setText("$year-$month-$day")
                }
            }
            R.id.tv_four_sj -> {
                AppUtils.onYearMonthDay(this) { year: Int, month: Int, day: Int ->
                    tv_four_sj.setText("$year-$month-$day")
                }
            }
        }
    }

}
