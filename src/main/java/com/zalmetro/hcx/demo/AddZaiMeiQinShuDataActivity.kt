/*
 * Collects one relative's entry (name, relationship, phone and address) and returns it as JSON to
 * the calling activity. initView marks required fields from the comma-separated fromItem extra.
 * When button_id is 2402, it also fills the four text fields from the JSON data extra. On save,
 * required fields are checked in order, then the model is overwritten from the fields and set as
 * the result on the launching intent.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.view.View

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.ZaiMeiQinShuModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_zaimeiqinshu_data.*

/**
 * describe:新增海外亲属
 */
class AddZaiMeiQinShuDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {


    // These flags are set only by matching keys in fromItem, and unknown keys are ignored. A
    // missing extra becomes the text "null", which sets none of them.
    private var isName = false//姓名是否必填
    private var isZBF = false//关系是否必填
    private var isThree = false//手机号是否必填
    private var isFour = false//详细地址是否必填

    private var buttonId = -1
    private var formItem = ""

    private var zaiMeiQinShuModel = ZaiMeiQinShuModel()

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_zaimeiqinshu_data, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_xszp_save.setOnClickListener(this)

        // Saving is possible only when the stored status is 2. A missing status reads as -1 and
        // hides the button.
        var orderState = SharedUtil.getOrderState().get("status", -1)
        rtv_xszp_save.visibility = if (orderState != 2) View.GONE else View.VISIBLE

        buttonId = intent.getIntExtra("button_id", -1)
        formItem = intent.getStringExtra("fromItem").toString()//传进来的必填项
        for (item in formItem.split(",")) {
            when (item) {
                "qinshuxingming" -> {
                    isName = true
                    tv_jxmc_bt.visibility = View.VISIBLE
                }

                "qinshuguanxi" -> {
                    isZBF = true
                    tv_two_bt.visibility = View.VISIBLE
                }

                "shoujihao" -> {
                    isThree = true
                    tv_three_bt.visibility = View.VISIBLE
                }

                "xiangxidizhi" -> {
                    isFour = true
                    tv_four_bt.visibility = View.VISIBLE
                }
            }
        }

        // Prefill happens only for button_id 2402. Any other id starts from an empty model.
        if (buttonId == 2402) {
            zaiMeiQinShuModel = ZaiMeiQinShuModel.objectFromData(intent.getStringExtra("data"))
            et_jxmc_name.setText(zaiMeiQinShuModel.qinshuxingming)
            et_two_name.setText(zaiMeiQinShuModel.qinshuguanxi)
            et_three_name.setText(zaiMeiQinShuModel.shoujihao)
            et_four_name.setText(zaiMeiQinShuModel.xiangxidizhi)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_xszp_save -> {
                // The first failing check returns without saving. For the three text checks this
                // code shows no tip itself and only passes the field label to
                // AppUtils.isTextFieldEmpty, while the phone check shows its own tip.
                when {
                    isName && AppUtils.isTextFieldEmpty(this, et_jxmc_name.text.toString(), "亲属姓名") -> {//保存时亲属姓名是否为空
                        return
                    }
                    isZBF && AppUtils.isTextFieldEmpty(this, et_two_name.text.toString(), "亲属关系") -> {//保存时亲属关系是否为空
                        return
                    }
                    // The phone is validated with AppUtils.isChinaPhoneLegal only when it is
                    // required. An optional phone is saved as typed, even if it is empty.
                    isThree && !AppUtils.isChinaPhoneLegal(et_three_name.text.toString()) -> {
                        Tip.showTip(this, "电话号码不规范")
                        return
                    }
                    isFour && AppUtils.isTextFieldEmpty(this, et_four_name.text.toString(), "详细地址") -> {//保存时详细地址是否为空
                        return
                    }
                }
                zaiMeiQinShuModel.qinshuxingming = et_jxmc_name.text.toString()
                zaiMeiQinShuModel.qinshuguanxi = et_two_name.text.toString()
                zaiMeiQinShuModel.shoujihao = et_three_name.text.toString()
                zaiMeiQinShuModel.xiangxidizhi = et_four_name.text.toString()

                // Reuses the launching intent, so its incoming extras go back along with content
                // and button_id. Position is written back only for 2402, as -1 if it was missing.
                intent.putExtra("content", Gson().toJson(zaiMeiQinShuModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 2402) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    }
}
