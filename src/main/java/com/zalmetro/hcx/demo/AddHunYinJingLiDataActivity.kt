/*
 * Edits one previous-marriage record that holds a nested list of children shown in a RecyclerView.
 * initView reads the "fromItem" keys to decide which of seven fields are required, and for
 * button_id 3302 it loads the record from "data" into the form and the child list. Adding a child
 * or tapping a child row opens AddHaiZiDataActivity with button_id 101 or 102, and
 * onActivityResult then appends a row or patches one from the returned "content". Save checks the
 * required fields in screen order, copies the form and the adapter data into the model, and
 * returns the model as JSON with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.HaiZiAdapter
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.HunYinJingLiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_hunyinjingli_data.*

class AddHunYinJingLiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {


    // Each flag below is set by one key in "fromItem" and makes the matching field required on
    // save. isZBF covers the start and end period, and isSix and isSeven cover the two image
    // pairs.
    private var isName = false
    private var isZBF = false
    private var isThree = false
    private var isFour = false
    private var isFive = false
    private var isSix = false
    private var isSeven = false
    override fun createPresenter() = KtNullPresenter(this)
    override fun getNewsData() {
    }

    override fun setContentLayoutView(): View = layoutInflater.inflate(R.layout.activity_add_hunyinjingli_data,null)

    // 3302 means editing an existing record; any other value keeps the empty HunYinJingLiModel
    // created below.
    private var buttonId = -1
    private var hunYinJingLiModel = HunYinJingLiModel()
    private var formItem=""

    override fun initView() {
        setTranslucentStatus(true)
        rtv_xszp_save.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        img_six_shi.setOnClickListener(this)
        img_six_fou.setOnClickListener(this)
        img_seven_shi.setOnClickListener(this)
        img_seven_fou.setOnClickListener(this)
        et_three_body.setOnClickListener(this)
        tv_add_haizi.setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        formItem = intent.getStringExtra("fromItem").toString()
        rv_haizi.layoutManager = LinearLayoutManager(this)
        // First use of the lazy adapter creates it here, and every later listener and result
        // handler works on this same instance.
        rv_haizi.adapter = haiZiAdapter
        val orderState = SharedUtil.getOrderState()
        val status = orderState["status", -1]
        // The save button only shows when the stored order status is 2.
        rtv_xszp_save.visibility = if (status == 2) View.VISIBLE else View.GONE
        // Unknown keys are ignored, and a key that appears twice only sets the same flag again.
        formItem.split(",").forEach {
            when (it) {
                "qianrenxingming" -> {
                    isName = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "hunyincunxushijian" -> {
                    isZBF = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "chushengriqi" -> {
                    isThree = true
                    tv_three_bt.visibility = View.VISIBLE
                }
                "chushengdi" -> {
                    isFour = true
                    tv_four_bt.visibility = View.VISIBLE
                }
                "xiangxizhuzhi" -> {
                    isFive = true
                    tv_five_bt.visibility = View.VISIBLE
                }
                "qianrenhunyin" -> {
                    isSix = true
                    tv_six_bt.visibility = View.VISIBLE
                }
                "hunyinhaizi" -> {
                    isSeven = true
                    tv_seven_bt.visibility = View.VISIBLE
                }
            }
        }
        // 3302: edit an existing entry passed in "data"
        if (buttonId == 3302) {
            hunYinJingLiModel = HunYinJingLiModel.objectFromData(intent.getStringExtra("data"))
            et_one_body.setText(hunYinJingLiModel.qianrenxingming)
            // The period is read as a start and end pair, and only when the list holds at least two
            // items.
            if (hunYinJingLiModel.hunyincunxushijian != null && hunYinJingLiModel.hunyincunxushijian.size > 1) {
                tv_start_time.setText(hunYinJingLiModel.hunyincunxushijian[0])
                tv_end_time.setText(hunYinJingLiModel.hunyincunxushijian[1])
            }
            et_three_body.setText(hunYinJingLiModel.chushengriqi)
            et_four_body.setText(hunYinJingLiModel.chushengdi)
            et_five_body.setText(hunYinJingLiModel.xiangxizhuzhi)
            // Each option is selected only by its own exact value. Any other value, including
            // null or empty, selects neither side.
            img_six_fou.isSelected = hunYinJingLiModel.qianrenhunyin == "否"
            img_six_shi.isSelected = hunYinJingLiModel.qianrenhunyin == "婚"
            img_seven_fou.isSelected = hunYinJingLiModel.hunyinhaizi == "否"
            img_seven_shi.isSelected = hunYinJingLiModel.hunyinhaizi == "是"
            // Hands the record's child list to the adapter; from here on adapter.data is what gets
            // edited and saved back.
            haiZiAdapter.setList(hunYinJingLiModel.list)
        }
        // Tapping a child row opens the child editor in edit mode with the row's position and its
        // JSON; the reply comes to onActivityResult under the same request code.
        haiZiAdapter.setOnItemClickListener { adapter, view, position ->
            startActivityForResult(Intent(this, AddHaiZiDataActivity::class.java).apply {
                putExtra("button_id", 102)
                putExtra("position", position)
                // Passes the same key list on; the child screen scans it for its own two child
                // keys.
                putExtra("fromItem",formItem)
                putExtra(
                    "data",
                    Gson().toJson(haiZiAdapter.data[position])
                )
            }, REQUEST_CODE_ADD_ITEM)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_haizi -> {
                // Add mode sends no "data" or "position", so the child screen starts from an empty
                // ListBean.
                startActivityForResult(Intent(this, AddHaiZiDataActivity::class.java).apply {
                    putExtra("button_id", 101)
                    putExtra("fromItem",formItem)

                }, REQUEST_CODE_ADD_ITEM)
            }
            R.id.rtv_xszp_save -> {
                // The checks run in screen order and the first failure returns, so each tap shows
                // at most one message.
                if (isName && AppUtils.isTextFieldEmpty(
                        this@AddHunYinJingLiDataActivity,
                        et_one_body.text.toString(),
                        "前任姓名"
                    )
                )
                    return
                // Both ends of the period must be filled; a single empty end is enough to block
                // saving.
                if (isZBF && (TextUtils.isEmpty(tv_start_time.text.toString()) || TextUtils.isEmpty(
                        tv_end_time.text.toString()
                    ))
                ) {
                    Tip.showTip(this@AddHunYinJingLiDataActivity, "婚姻存续时间不能为空")
                    return
                }
                if (isThree && AppUtils.isTextFieldEmpty(
                        this@AddHunYinJingLiDataActivity,
                        et_three_body.text.toString(),
                        "出生日期"
                    )
                )
                    return
                if (isFour && AppUtils.isTextFieldEmpty(
                        this@AddHunYinJingLiDataActivity,
                        et_four_body.text.toString(),
                        "出生地"
                    )
                )
                    return
                if (isFive && AppUtils.isTextFieldEmpty(
                        this@AddHunYinJingLiDataActivity,
                        et_five_body.text.toString(),
                        "现详细住址"
                    )
                )
                    return
                if (isSix && img_six_fou.isSelected.not() && img_six_shi.isSelected.not()) {
                    Tip.showTip(this@AddHunYinJingLiDataActivity, "请选择现任婚姻情况")
                    return
                }
                if (isSeven && img_seven_fou.isSelected.not() && img_seven_shi.isSelected.not()) {
                    Tip.showTip(this@AddHunYinJingLiDataActivity, "请选择是否有孩子")
                    return
                }
                // Start first, then end, matching initView, which reads index 0 as the start and
                // index 1 as the end.
                timeList.add(tv_start_time.text.toString())
                timeList.add(tv_end_time.text.toString())
                hunYinJingLiModel?.qianrenxingming = et_one_body.text.toString()
                hunYinJingLiModel?.hunyincunxushijian = timeList
                hunYinJingLiModel?.chushengriqi = et_three_body.text.toString()
                hunYinJingLiModel?.chushengdi = et_four_body.text.toString()
                hunYinJingLiModel?.xiangxizhuzhi = et_five_body.text.toString()
                // Unlike the child screen, an unselected pair here is stored as an empty string
                // rather than a default side.
                hunYinJingLiModel?.qianrenhunyin =
                    if (img_six_fou.isSelected) "否" else if (img_six_shi.isSelected) "婚" else ""
                hunYinJingLiModel?.hunyinhaizi =
                    if (img_seven_fou.isSelected) "否" else if (img_seven_shi.isSelected) "是" else ""
                // The children held by the adapter, including any added or edited on this screen,
                // become the record's list.
                hunYinJingLiModel?.list = haiZiAdapter.data
                // The caller's own intent is reused as the result, so its original extras travel
                // back alongside "content".
                intent.putExtra("content", Gson().toJson(hunYinJingLiModel))
                intent.putExtra("button_id", buttonId)
                // Echoes the position the caller sent, so the caller can find the row to replace.
                if (buttonId == 3302) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // Each date picker writes "year-month-day" built straight from the numbers
            // onYearMonthDay passes, with no zero padding.
            R.id.tv_start_time -> {
                AppUtils.onYearMonthDay(this@AddHunYinJingLiDataActivity) { year, month, day ->
                    tv_start_time.setText("$year-$month-$day")
                }
            }
            R.id.tv_end_time -> {
                AppUtils.onYearMonthDay(this@AddHunYinJingLiDataActivity) { year, month, day ->
                    tv_end_time.setText("$year-$month-$day")
                }
            }
            // The birth-date field opens the same date picker on click, like the two period
            // fields.
            R.id.et_three_body -> {
                AppUtils.onYearMonthDay(this@AddHunYinJingLiDataActivity) { year, month, day ->
                    et_three_body.setText("$year-$month-$day")
                }
            }
            // Each image pair behaves as a radio pair: selecting one side always clears the other.
            R.id.img_six_fou -> {
                img_six_shi.isSelected = false
                img_six_fou.isSelected = true
            }
            R.id.img_six_shi -> {
                img_six_shi.isSelected = true
                img_six_fou.isSelected = false
            }
            R.id.img_seven_fou -> {
                img_seven_shi.isSelected = false
                img_seven_fou.isSelected = true
            }
            R.id.img_seven_shi -> {
                img_seven_shi.isSelected = true
                img_seven_fou.isSelected = false
            }
        }
    }

    // One request code serves both add and edit launches; the button_id in the reply tells them
    // apart.
    private val REQUEST_CODE_ADD_ITEM = 1001
    private val haiZiAdapter by lazy {
        HaiZiAdapter()
    }

    // Filled on save with the start and end dates and then assigned as the model's period list.
    private var timeList: MutableList<String> = mutableListOf()


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled replies, or replies with no intent, are ignored, so the child list stays as it
        // was.
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("content")
            // 101: child added, 102: existing child edited
            when (data.getIntExtra("button_id", -1)) {
                // New child: appended to the end of the adapter list and the whole list is
                // redrawn.
                101 -> {
                    val shouJiPuModel: HunYinJingLiModel.ListBean = HunYinJingLiModel.ListBean.objectFromData(content)
                    haiZiAdapter.addData(shouJiPuModel)
                    haiZiAdapter.notifyDataSetChanged()
                }
                // Only the two child fields are copied onto the existing row object, so the row
                // keeps any other fields it had, and only that position is redrawn.
                102 -> {
                    val shouJiPuModel: HunYinJingLiModel.ListBean = HunYinJingLiModel.ListBean.objectFromData(content)
                    // This is the position the child screen echoed back from the intent this
                    // screen sent when the row was tapped.
                    val position = data.getIntExtra("position", -1)
                    haiZiAdapter.data[position].list_haizixingming =
                        shouJiPuModel.list_haizixingming
                    haiZiAdapter.data[position].list_haizifuyang =
                        shouJiPuModel.list_haizifuyang
                    haiZiAdapter.notifyItemChanged(position)
                }

            }

        }
    }

}
