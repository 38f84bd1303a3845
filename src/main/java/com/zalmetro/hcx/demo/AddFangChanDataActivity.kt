/*
 * Edits one property record of ten fields and returns it to the caller as JSON in the "content"
 * extra. initView marks required fields from the comma-separated "fromItem" extra, wires the date
 * picker and the yes/no image pair, and, when "button_id" is 3502, fills every field from the
 * "data" extra. The yes/no answer lives only in the selected state of img_four_shi and
 * img_four_fou, which onClick keeps exclusive and turns back into "是", "否" or "" on save. Saving
 * checks required fields in form order, copies all ten values into fangChanModel and finishes with
 * RESULT_OK; the save button shows only when the stored order status equals 2.
 */
package com.zalmetro.hcx.demo

import android.view.View

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.FangChanModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_fangchan_data.*

class AddFangChanDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
        View.OnClickListener {


    // One required flag per form row, in row order one to ten; each is set only when its token
    // appears in "fromItem" and is read only by the save checks.
    private var isName = false
    private var isZBF = false
    private var isThree = false
    private var isFour = false
    private var isFive = false
    private var isSix = false
    private var isSeven = false
    private var isEight = false
    private var isNine = false
    private var isTen = false

    // Sent back unchanged with the result; the value 3502 also makes initView prefill and makes
    // save echo the position extra.
    private var buttonId: Int = -1
    // Starts empty and is replaced by the parsed "data" JSON only for button_id 3502; each of its
    // ten shown fields is overwritten on save.
    private var fangChanModel: FangChanModel = FangChanModel()
    private var formItem: String = ""

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {


    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_fangchan_data, null)

    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_xszp_save.setOnClickListener(this)
        img_four_shi.setOnClickListener(this)
        img_four_fou.setOnClickListener(this)
        // Clicking the purchase-date field opens a date picker; see the et_three_body branch in
        // onClick.
        et_three_body.setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra yields the string "null", which matches no token below, leaving every
        // field optional.
        formItem = intent.getStringExtra("fromItem").toString()
        val state = SharedUtil.getOrderState()["status", -1]
        // With any status other than 2 the save button is hidden, so the save branch of onClick
        // cannot be reached.
        rtv_xszp_save.visibility = if (state != 2) View.GONE else View.VISIBLE
        // Matching is exact and case-sensitive: "chiyouren,daikuanyue" sets isName and isNine,
        // while unknown or repeated tokens are ignored.
        val items = formItem.split(",")
        items.forEach {
            when (it) {
                "chiyouren" -> {
                    isName = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "fangchandizhi" -> {
                    isZBF = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "goufangshijian" -> {
                    isThree = true
                    tv_three_bt.visibility = View.VISIBLE
                }
                "fangchanzheng" -> {
                    isFour = true
                    tv_four_bt.visibility = View.VISIBLE
                }
                "goumaijiage" -> {
                    isFive = true
                    tv_five_bt.visibility = View.VISIBLE
                }
                "murenshizhi" -> {
                    isSix = true
                    tv_six_bt.visibility = View.VISIBLE
                }
                "daikuanyinhang" -> {
                    isSeven = true
                    tv_seven_bt.visibility = View.VISIBLE
                }
                "daikuanjine" -> {
                    isEight = true
                    tv_eight_bt.visibility = View.VISIBLE
                }
                "daikuanyue" -> {
                    isNine = true
                    tv_nine_bt.visibility = View.VISIBLE
                }
                "huanqingshijian" -> {
                    isTen = true
                    tv_ten_bt.visibility = View.VISIBLE
                }
            }
        }
        // Only 3502 prefills; any other button_id, including the -1 used when the extra is absent,
        // starts from the empty model.
        if (buttonId == 3502) {
            fangChanModel =
                    FangChanModel.objectFromData(intent.getStringExtra("data"))
            et_one_body.setText(fangChanModel.chiyouren)
            et_two_body.setText(fangChanModel.fangchandizhi)
            et_three_body.setText(fangChanModel.goufangshijian)
            // Only "否" selects the "no" image and only "是" the "yes" image. Any other value,
            // including an empty or null one, leaves both unselected.
            val isFou = fangChanModel.fangchanzheng == "否"
            img_four_fou.isSelected = isFou
            img_four_shi.isSelected = fangChanModel.fangchanzheng == "是"
            et_five_body.setText(fangChanModel.goumaijiage)
            et_six_body.setText(fangChanModel.murenshizhi)
            et_seven_body.setText(fangChanModel.daikuanyinhang)
            et_eight_body.setText(fangChanModel.daikuanjine)
            et_nine_body.setText(fangChanModel.daikuanyue)
            et_ten_body.setText(fangChanModel.huanqingshijian)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_three_body -> {
                // The chosen date replaces the field as year, month and day joined with hyphens,
                // with no zero padding added here.
                AppUtils.onYearMonthDay(
                        this
                ) { year, month, day ->
                    et_three_body.setText(
                            "$year-$month-$day"
                    )
                }
            }
            // These two branches keep the pair exclusive, so at most one image is selected after
            // any click, and once one is chosen the pair cannot return to neither.
            R.id.img_four_fou -> {
                img_four_shi.isSelected = false
                img_four_fou.isSelected = true
            }
            R.id.img_four_shi -> {
                img_four_shi.isSelected = true
                img_four_fou.isSelected = false
            }
            R.id.rtv_xszp_save -> {
                // Each check passes the row label to AppUtils.isTextFieldEmpty and returns on the
                // first required row it reports empty, so later rows are not checked until that
                // one is filled.
                if (isName && AppUtils.isTextFieldEmpty(
                                this,
                                (et_one_body.text.toString()),
                                "持有人"
                        )
                ) return
                if (isZBF && AppUtils.isTextFieldEmpty(
                                this,
                                (et_two_body.text.toString()),
                                "房产地址"
                        )
                ) return
                if (isThree && AppUtils.isTextFieldEmpty(
                                this,
                                (et_three_body.text.toString()),
                                "购房时间"
                        )
                ) return
                // The yes/no row has no text, so its required check reads the two selection states
                // and shows its own tip instead.
                if (isFour && !img_four_shi.isSelected && !img_four_fou.isSelected) {
                    Tip.showTip(this, "请选择是否有房产证")
                    return
                }
                if (isFive && AppUtils.isTextFieldEmpty(
                                this,
                                (et_five_body.text.toString()),
                                "购买价格"
                        )
                ) return
                if (isSix && AppUtils.isTextFieldEmpty(
                                this,
                                (et_six_body.text.toString()),
                                "目前市值"
                        )
                ) return
                if (isSeven && AppUtils.isTextFieldEmpty(
                                this,
                                (et_seven_body.text.toString()),
                                "贷款银行"
                        )
                ) return
                if (isEight && AppUtils.isTextFieldEmpty(
                                this,
                                (et_eight_body.text.toString()),
                                "贷款金额"
                        )
                ) return
                if (isNine && AppUtils.isTextFieldEmpty(
                                this,
                                (et_nine_body.text.toString()),
                                "贷款余额"
                        )
                ) return
                if (isTen && AppUtils.isTextFieldEmpty(
                                this,
                                (et_ten_body.text.toString()),
                                "还清时间"
                        )
                ) return
                // All ten values are stored even when empty or optional, replacing whatever the
                // prefilled model held.
                fangChanModel.chiyouren = et_one_body.text.toString()
                fangChanModel.fangchandizhi = et_two_body.text.toString()
                fangChanModel.goufangshijian = et_three_body.text.toString()
                // If neither image is selected, this stores "". That can only reach here when the
                // field is not required, because the isFour check returns otherwise.
                fangChanModel.fangchanzheng = if (img_four_shi.isSelected) "是" else if (img_four_fou.isSelected) "否" else ""
                fangChanModel.goumaijiage = et_five_body.text.toString()
                fangChanModel.murenshizhi = et_six_body.text.toString()
                fangChanModel.daikuanyinhang = et_seven_body.text.toString()
                fangChanModel.daikuanjine = et_eight_body.text.toString()
                fangChanModel.daikuanyue = et_nine_body.text.toString()
                fangChanModel.huanqingshijian = et_ten_body.text.toString()
                // The result reuses the launching intent, so its incoming extras such as "data"
                // and "fromItem" go back too.
                intent.putExtra("content", Gson().toJson(fangChanModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 3502) {
                    // Echoes the received position, or -1 if it was absent, only in the 3502 case.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
