/*
 * Collects one company record of eight fields and returns it as JSON to the screen that started
 * it. The launching intent gives "button_id", where 4102 means edit and fills the fields from the
 * "data" JSON. It also gives "fromItem", a comma-separated list of keys that decides which fields
 * must be filled before saving. The second field is filled through AppUtils.onYearMonthDay, the
 * fifth shows a live character count, and the eighth is a pair of images that act as one two-way
 * choice. On save, every field is copied into the model, which goes into the launching intent
 * before the screen finishes with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.GongSIOuZhouModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_gongsiouzhou_data.*

class AddGongSiOuZhouDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {


    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_gongsiouzhou_data, null)
    }

    // Required flags, set from fromItem in initView and read only by the save checks; a false flag
    // lets its field be left empty.
    private var isSeven: Boolean = false
    private var isEight: Boolean = false
    private var isSix: Boolean = false
    private var isFive: Boolean = false
    private var isName: Boolean = false
    private var isZBF: Boolean = false
    private var isThree: Boolean = false
    private var isFour: Boolean = false
    private var buttonId = -1
    // Blank until edit mode replaces it; save overwrites all eight of its fields.
    private var gongSIOuZhouModel: GongSIOuZhouModel = GongSIOuZhouModel()
    private var fromItem: String = ""
    override fun initView() {
        setTranslucentStatus(true)
        rtv_xszp_save.setOnClickListener(this)
        img_eight_fou.setOnClickListener(this)
        img_eight_shi.setOnClickListener(this)
        // The second field is filled from a tap handled in onClick rather than only by typing.
        et_two_body.setOnClickListener(this)

        // The save button is visible only when the stored order status equals 2, so otherwise no
        // result can be returned.
        val orderState = SharedUtil.getOrderState().get("status", -1)
        rtv_xszp_save.visibility = if (orderState == 2) View.VISIBLE else View.GONE

        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra turns into the text "null", which matches no key below and leaves every
        // field optional.
        fromItem = intent.getStringExtra("fromItem").toString()

        // Each known key sets one flag and shows that field's marker. Here "gongsimingcheng" marks
        // the first field, and unknown keys are ignored.
        fromItem.split(",").forEach {
            when (it) {
                "gongsimingcheng" -> {
                    isName = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "gongsigonglishijian" -> {
                    isZBF = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "gongsidizhi" -> {
                    isThree = true
                    tv_three_bt.visibility = View.VISIBLE
                }
                "youbian" -> {
                    isFour = true
                    tv_four_bt.visibility = View.VISIBLE
                }
                "jingyingfanwei" -> {
                    isFive = true
                    tv_five_bt.visibility = View.VISIBLE
                }
                "shenfen" -> {
                    isSix = true
                    tv_six_bt.visibility = View.VISIBLE
                }
                "gongzi" -> {
                    isSeven = true
                    tv_seven_bt.visibility = View.VISIBLE
                }
                "fenghongshouru" -> {
                    isEight = true
                    tv_eight_bt.visibility = View.VISIBLE
                }
            }
        }

        if (buttonId == 4102) {
            // The object saved later starts from this parsed record, so save updates the passed-in
            // record instead of building a new one.
            gongSIOuZhouModel = GongSIOuZhouModel.objectFromData(intent.getStringExtra("data"))
            et_one_body.setText(gongSIOuZhouModel.gongsimingcheng)
            et_two_body.setText(gongSIOuZhouModel.gongsigonglishijian)
            et_three_body.setText(gongSIOuZhouModel.gongsidizhi)
            et_four_body.setText(gongSIOuZhouModel.youbian)
            et_five_body.setText(gongSIOuZhouModel.jingyingfanwei)
            et_six_body.setText(gongSIOuZhouModel.shenfen)
            et_seven_body.setText(gongSIOuZhouModel.gongzi)
            // Each image is selected only by its own stored value. Any other value, including an
            // empty one, selects neither.
            img_eight_fou.isSelected = gongSIOuZhouModel.fenghongshouru == "否"
            img_eight_shi.isSelected = gongSIOuZhouModel.fenghongshouru == "是"
            // The count is set by hand because the watcher below is added only after this prefill,
            // so these setText calls never reach it.
            tv_five_num.setText(gongSIOuZhouModel.jingyingfanwei.length.toString())
        }

        // Keeps the counter equal to the current length of the fifth field after each edit; for
        // example, typing a tenth character shows 10.
        et_five_body.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tv_five_num.setText(s.length.toString())
            }

        })
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_xszp_save -> {
                // Checks run in field order and return at the first failure, so later fields are
                // not checked in that tap.
                if (isName && AppUtils.isTextFieldEmpty(
                        this,
                        et_one_body.text.toString(),
                        "公司名称"
                    )
                ) {
                    return
                }
                if (isZBF && AppUtils.isTextFieldEmpty(
                        this,
                        et_two_body.text.toString(),
                        "公司成立时间"
                    )
                ) {
                    return
                }
                if (isThree && AppUtils.isTextFieldEmpty(
                        this,
                        et_three_body.text.toString(),
                        "公司地址"
                    )
                ) {
                    return
                }
                if (isFour && AppUtils.isTextFieldEmpty(
                        this,
                        et_four_body.text.toString(),
                        "邮编"
                    )
                ) {
                    return
                }
                if (isFive && AppUtils.isTextFieldEmpty(
                        this,
                        et_five_body.text.toString(),
                        "经营范围"
                    )
                ) {
                    return
                }
                if (isSix && AppUtils.isTextFieldEmpty(
                        this,
                        et_six_body.text.toString(),
                        "身份"
                    )
                ) {
                    return
                }
                if (isSeven && AppUtils.isTextFieldEmpty(
                        this,
                        et_seven_body.text.toString(),
                        "工资"
                    )
                ) {
                    return
                }
                // A required eighth field passes as soon as either image is selected.
                if (isEight && !img_eight_fou.isSelected && !img_eight_shi.isSelected) {
                    Tip.showTip(this, "请选择是否有分红")
                    return
                }
                // Every field is copied, required or not, so an optional empty field is saved as
                // an empty string.
                gongSIOuZhouModel.gongsimingcheng = et_one_body.text.toString()
                gongSIOuZhouModel.gongsigonglishijian = et_two_body.text.toString()
                gongSIOuZhouModel.gongsidizhi = et_three_body.text.toString()
                gongSIOuZhouModel.youbian = et_four_body.text.toString()
                gongSIOuZhouModel.jingyingfanwei = et_five_body.text.toString()
                gongSIOuZhouModel.shenfen = et_six_body.text.toString()
                gongSIOuZhouModel.gongzi = et_seven_body.text.toString()
                // When the field is not required and neither button is selected, this saves "".
                gongSIOuZhouModel.fenghongshouru =
                    if (img_eight_fou.isSelected) "否" else if (img_eight_shi.isSelected) "是" else ""
                // The result goes into the intent that started this screen, so all the caller's
                // extras, position included, come back with it.
                intent.putExtra("content", Gson().toJson(gongSIOuZhouModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 4102) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.et_two_body -> {
                // The callback's values are joined with "-" and no zero padding, so year 2021,
                // month 3 and day 7 give "2021-3-7".
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    et_two_body.setText(year.toString() + "-" + month + "-" + day)
                }
            }
            // Selecting one image clears the other, so taps never leave both selected and the save
            // step sees at most one choice.
            R.id.img_eight_fou -> {
                img_eight_fou.isSelected = true
                img_eight_shi.isSelected = false
            }
            R.id.img_eight_shi -> {
                img_eight_fou.isSelected = false
                img_eight_shi.isSelected = true
            }
        }
    }

    override fun getNewsData() {
    }

}
