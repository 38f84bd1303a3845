/*
 * Shows a form for one household property entry and sends it back to the caller as JSON. initView
 * reads the launch extras. A comma-separated "fromItem" list chooses which fields must be filled,
 * and button_id 3602 means an existing entry arrives in "data" and is loaded into the views.
 * onClick keeps each yes/no image pair exclusive and fills the purchase-date field from a date
 * picker. On save it checks the required fields in a fixed order, copies every view into the model
 * and returns it with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.JiaTingFangChanModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_jiatingfangchan_data.*

/**
 * 家庭房产
 * */
class AddJiaTingFangChanDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    //点击Button
    private var buttonId = -1
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_jiatingfangchan_data, null)
    }

    // Left empty because all data for this screen arrives through the launch intent in initView.
    override fun getNewsData() {
    }

    // Required-field flags are set in initView from the fromItem list and read only when saving.
    // All start false, so a field the list does not name may be left blank.
    private var isName = false
    private var isZBF = false
    private var isThree = false
    private var isFour = false
    private var isFive = false
    private var isSeven = false
    private var isEight = false
    private var isSix = false
    // Starts empty for a new entry and is replaced by the parsed "data" extra when editing, so on
    // save the parsed object is updated in place rather than rebuilt.
    private var jiaTingFangChanModel: JiaTingFangChanModel = JiaTingFangChanModel()
    private var formItem = ""

    override fun initView() {
        setTranslucentStatus(true)
        rtv_xszp_save.setOnClickListener(this)
        img_seven_shi.setOnClickListener(this)
        img_seven_fou.setOnClickListener(this)
        img_eight_shi.setOnClickListener(this)
        img_eight_fou.setOnClickListener(this)
        et_three_body.setOnClickListener(this)
        // Reads -1 when the extra is absent, which counts as adding a new entry, since only 3602
        // takes the edit path.
        buttonId = intent.getIntExtra("button_id", -1)
        //判断是否可编辑
        formItem = "${intent.getStringExtra("fromItem")}"
        // The save button appears only when the stored order status is 2. With any other value, or
        // the default -1, the form is shown but nothing in this screen sets a result.
        val orderState = SharedUtil.getOrderState()
        val currentState = orderState.get("status", -1)
        rtv_xszp_save.visibility = if (currentState == 2) View.VISIBLE else View.GONE
        // A missing fromItem extra becomes the text "null" through the string template, which
        // matches no key, so no field is required. Unknown keys are ignored, and each listed key
        // sets its flag and shows that row's marker view.
        formItem.let {
            formItem.split(",").forEach { item ->
                when (item) {
                    "fangzhumingzi" -> {
                        isZBF = true
                        tv_two_bt.visibility = View.VISIBLE
                    }
                    "goumaijiage" -> {
                        isFive = true
                        tv_five_bt.visibility = View.VISIBLE
                    }
                    "diyaidaikuan" -> {
                        isSeven = true
                        tv_seven_bt.visibility = View.VISIBLE
                    }
                    "goufangshijian" -> {
                        isFour = true
                        tv_four_bt.visibility = View.VISIBLE
                    }
                    "mianji" -> {
                        isThree = true
                        tv_three_bt.visibility = View.VISIBLE
                    }
                    "fangchanshuoluedizhi" -> {
                        isName = true
                        tv_one_bt.visibility = View.VISIBLE
                    }
                    "daikuanjieqing" -> {
                        isEight = true
                        tv_eight_bt.visibility = View.VISIBLE
                    }
                    "fangchanxianzhi" -> {
                        isSix = true
                        tv_six_bt.visibility = View.VISIBLE
                    }
                }
            }
        }
        // 3602 marks editing an existing entry, so the views are filled from the "data" JSON
        // before the user changes anything.
        if (buttonId == 3602) {
            jiaTingFangChanModel = JiaTingFangChanModel.objectFromData(intent.getStringExtra("data"))
            et_one_body.setText(jiaTingFangChanModel.fangchanshuoluedizhi)
            et_two_body.setText(jiaTingFangChanModel.fangzhumingzi)
            et_three_body.setText(jiaTingFangChanModel.goufangshijian)
            et_four_body.setText(jiaTingFangChanModel.mianji)
            et_five_body.setText(jiaTingFangChanModel.goumaijiage)
            et_six_body.setText(jiaTingFangChanModel.fangchanxianzhi)
            // Only the exact value "否" selects the "no" image and only "是" the "yes" image. Any
            // other value, including null or empty, leaves both of the pair unselected.
            val isNoSeven = jiaTingFangChanModel.diyaidaikuan == "否"
            img_seven_fou.isSelected = isNoSeven
            img_seven_shi.isSelected = jiaTingFangChanModel.diyaidaikuan == "是"

            val isNoEight = jiaTingFangChanModel.daikuanjieqing == "否"
            img_eight_fou.isSelected = isNoEight
            img_eight_shi.isSelected = jiaTingFangChanModel.daikuanjieqing == "是"
        }

    }


    // One handler serves every view registered in initView, and any other id falls through to the
    // empty else branch.
    override fun onClick(v: View) {
        when (v.id) {
            // Selecting one image of a pair deselects the other, so at most one is selected and
            // save can map the pair to a single "是" or "否".
            R.id.img_seven_fou -> {
                img_seven_shi.isSelected = false
                img_seven_fou.isSelected = true
            }
            R.id.img_seven_shi -> {
                img_seven_shi.isSelected = true
                img_seven_fou.isSelected = false
            }
            R.id.img_eight_fou -> {
                img_eight_shi.isSelected = false
                img_eight_fou.isSelected = true
            }
            R.id.img_eight_shi -> {
                img_eight_shi.isSelected = true
                img_eight_fou.isSelected = false
            }
            R.id.et_three_body -> {
                // The picked date is written without padding as year-month-day, so 2021, 3, 5
                // becomes "2021-3-5". The numbers are used exactly as the callback delivers them.
                AppUtils.onYearMonthDay(
                    this
                ) { year: Int, month: Int, day: Int ->
                    et_three_body.setText(
                        "$year-$month-$day"
                    )
                }
            }
            R.id.rtv_xszp_save -> {
                // Checks run in a fixed order, and save stops at the first one that fails, so
                // nothing is returned until every required field passes.
                if (isName) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            et_one_body.text.toString(),
                            "坐落地址"
                        )
                    ) {
                        return
                    }
                }
                if (isZBF) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            et_two_body.text.toString(),
                            "房产名字"
                        )
                    ) {
                        return
                    }
                }
                if (isThree) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            et_three_body.text.toString(),
                            "购房时间"
                        )
                    ) {
                        return
                    }
                }
                if (isFour) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            et_four_body.text.toString(),
                            "面积"
                        )
                    ) {
                        return
                    }
                }
                if (isFive) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            et_five_body.text.toString(),
                            "购买价格"
                        )
                    ) {
                        return
                    }
                }
                if (isSix) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            et_six_body.text.toString(),
                            "房产现值"
                        )
                    ) {
                        return
                    }
                }
                if (isSeven) {
                    // For the yes/no pairs, only having neither image selected fails, and which
                    // one is chosen does not matter.
                    if (!img_seven_shi.isSelected && !img_seven_fou.isSelected) {
                        Tip.showTip(this, "请选择是否抵押贷款")
                        return
                    }
                }
                if (isEight) {
                    if (!img_eight_fou.isSelected && !img_eight_shi.isSelected) {
                        Tip.showTip(this, "请选择贷款是否结清")
                        return
                    }
                }
                // Every field is copied whether it is required or not, so optional fields left
                // blank are saved as empty strings.
                jiaTingFangChanModel.fangchanshuoluedizhi = et_one_body.text.toString()
                jiaTingFangChanModel.fangzhumingzi = et_two_body.text.toString()
                jiaTingFangChanModel.goufangshijian = et_three_body.text.toString()
                jiaTingFangChanModel.mianji = et_four_body.text.toString()
                jiaTingFangChanModel.goumaijiage = et_five_body.text.toString()
                jiaTingFangChanModel.fangchanxianzhi = et_six_body.text.toString()
                // Maps the pair to "是", to "否", or to "" when neither is selected; "" can only get
                // past validation when the question is not required.
                jiaTingFangChanModel.diyaidaikuan = if (img_seven_shi.isSelected) "是" else if (img_seven_fou.isSelected) "否" else ""
                jiaTingFangChanModel.daikuanjieqing = if (img_eight_shi.isSelected) "是" else if (img_eight_fou.isSelected) "否" else ""

                // The launching intent itself is reused as the result, so its original extras,
                // such as "data" and "fromItem", go back along with "content".
                val dataJiaTingFangChan = intent
                dataJiaTingFangChan.putExtra("content", Gson().toJson(jiaTingFangChanModel))
                dataJiaTingFangChan.putExtra("button_id", buttonId)
                // Only an edit returns a position. It is read from the launch extras, with -1 when
                // absent, so the caller gets back the index it passed in.
                if (buttonId == 3602) {
                    //更新操作
                    val position = intent.getIntExtra("position", -1)
                    dataJiaTingFangChan.putExtra("position", position)
                }
                setResult(Activity.RESULT_OK, dataJiaTingFangChan)
                finish()
            }
            else -> {
            }
        }
    }


}
