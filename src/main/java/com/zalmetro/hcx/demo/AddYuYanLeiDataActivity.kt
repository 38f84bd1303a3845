/*
 * Collects one language-ability entry (language name, native-language choice, speaking level,
 * writing level and remark) and returns it as JSON to the calling activity. initView reads the
 * comma-separated required-field list from the intent and shows the matching markers. When
 * button_id is 202, it also fills the form from a JSON "data" extra. Each choice is a pair of
 * image views that onClick toggles, so that at most one of each pair is selected. On save,
 * required fields are checked in a fixed order, then the form is copied into yuYanNengLiModel and
 * set as the result with button_id echoed back.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.YuYanNengLiModel
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_yuyanlei_data.*

/**
 * describe:增加语言能力
 */
class AddYuYanLeiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {

    // Required flags start false and are set only by matching keys in the fromItem extra. The save
    // branch of onClick reads them to decide which empty fields block saving.
    private var isXieZuo = false//写作水平是否必填
    private var isKouYu = false//口语水平是否必填
    private var isYuyan = false//语言是否必填
    private var isChengJi = false//是否要备注
    private var isMuyu = false//是否填写母语内容
    // Copied from the button_id extra and returned unchanged. The value 202 turns on prefilling
    // from the data extra and writing back the position extra.
    private var buttonId = -1

    // Replaced by the model parsed from the data extra in the 202 case, otherwise it starts empty.
    // Save overwrites its five fields either way.
    private var yuYanNengLiModel = YuYanNengLiModel()//语言信息实体类

    private var formItem = ""

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_yuyanlei_data, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        img_muyu_fou.setOnClickListener(this)
        img_muyu_shi.setOnClickListener(this)
        img_kouyu_fou.setOnClickListener(this)
        img_kouyu_shi.setOnClickListener(this)
        img_shuxie_fou.setOnClickListener(this)
        img_shuxie_shi.setOnClickListener(this)

        rtv_yuyannengli_save.setOnClickListener(this)//保存

        // The save button is shown only when the stored status equals 2. A missing status reads as
        // the default -1 and hides it, so the form cannot return anything then.
        var orderState = SharedUtil.getOrderState().get("status", -1)
        rtv_yuyannengli_save.visibility = if (orderState != 2) View.GONE else View.VISIBLE

        buttonId = intent.getIntExtra("button_id", -1)
        // If the extra is absent, calling toString on null yields the text "null". That matches no
        // key below, so no field becomes required.
        formItem = intent.getStringExtra("fromItem").toString()//传进来的必填项

        // Each comma-separated key turns on one required flag and its marker view. Unknown keys
        // are ignored and a repeated key just sets the same flag again. For example, "yuyan,kouyu"
        // requires the language name and a speaking level.
        for (item in formItem.split(",")) {
            when (item) {
                "shuxie" -> {
                    isXieZuo = true
                    tv_shuxie_bt.visibility = View.VISIBLE
                }
                "kouyu" -> {
                    isKouYu = true
                    tv_kouyu_bt.visibility = View.VISIBLE
                }
                "yuyan" -> {
                    isYuyan = true
                    tv_yuyan_bt.visibility = View.VISIBLE
                }
                "chengji" -> {
                    isChengJi = true
                    tv_chengji_bt.visibility = View.VISIBLE
                }
                "shifoumuyu" -> {
                    isMuyu = true
                    tv_muyu_bt.visibility = View.VISIBLE
                }
            }
        }

        // Each stored text value selects the matching image of its pair. A null value, or any
        // value other than the two known strings, leaves both images of that pair unselected.
        if (buttonId == 202) {
            yuYanNengLiModel = YuYanNengLiModel.objectFromData(intent.getStringExtra("data"))
            et_yuyan_name.setText(yuYanNengLiModel.yuyan)
            if (yuYanNengLiModel.shifoumuyu != null) {
                when (yuYanNengLiModel.shifoumuyu) {
                    "是" -> {
                        img_muyu_shi.isSelected = true
                        img_muyu_fou.isSelected = false
                    }
                    "否" -> {
                        img_muyu_shi.isSelected = false
                        img_muyu_fou.isSelected = true
                    }
                }
            }
            if (yuYanNengLiModel.kouyu != null) {
                when (yuYanNengLiModel.kouyu) {
                    "良好" -> {
                        img_kouyu_shi.isSelected = true
                        img_kouyu_fou.isSelected = false
                    }
                    "熟练" -> {
                        img_kouyu_shi.isSelected = false
                        img_kouyu_fou.isSelected = true
                    }
                }
            }
            if (yuYanNengLiModel.shuxie != null) {
                when (yuYanNengLiModel.shuxie) {
                    "良好" -> {
                        img_shuxie_shi.isSelected = true
                        img_shuxie_fou.isSelected = false
                    }
                    "熟练" -> {
                        img_shuxie_shi.isSelected = false
                        img_shuxie_fou.isSelected = true
                    }
                }
            }
            if (yuYanNengLiModel.chengji != null) {
                et_beizhu_name.setText(yuYanNengLiModel.chengji)
                // The counter is set here by hand because the watcher below is attached only after
                // this prefill, so it does not see this setText.
                tv_beizhu_num.text = et_beizhu_name.text.length.toString()
            }
        }

        //监听备注输入字数
        et_beizhu_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Shows the live character count of the remark, so 12 typed characters display as
                // "12".
                tv_beizhu_num.text = s!!.length.toString()
            }

            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    // Each image pair acts like a two-option radio group: tapping one selects it and clears its
    // partner. Both start unselected unless prefilled, and once a choice is made it can be
    // switched but not cleared.
    override fun onClick(v: View) {
        when (v.id) {

            R.id.img_muyu_fou -> {
                img_muyu_fou.isSelected = true
                img_muyu_shi.isSelected = false
            }

            R.id.img_muyu_shi -> {
                img_muyu_fou.isSelected = false
                img_muyu_shi.isSelected = true
            }
            R.id.img_kouyu_fou -> {
                img_kouyu_fou.isSelected = true
                img_kouyu_shi.isSelected = false
            }

            R.id.img_kouyu_shi -> {
                img_kouyu_shi.isSelected = true
                img_kouyu_fou.isSelected = false
            }

            R.id.img_shuxie_fou -> {
                img_shuxie_fou.isSelected = true
                img_shuxie_shi.isSelected = false
            }


            R.id.img_shuxie_shi -> {
                img_shuxie_fou.isSelected = false
                img_shuxie_shi.isSelected = true
            }

            R.id.rtv_yuyannengli_save -> {
                // Only the first failing check shows a tip and returns. The order is language,
                // native language, speaking, writing, then remark, so if both the language and the
                // remark are missing, only the language tip appears.
                when {

                    isYuyan && TextUtils.isEmpty(et_yuyan_name.text.toString()) -> {//保存时检查语言是否为空
                        Tip.showTip(this, "语言不可为空")
                        return
                    }

                    isMuyu && !img_muyu_fou.isSelected && !img_muyu_shi.isSelected -> {//保存时检查是否为母语
                        Tip.showTip(this, "请选择是否为母语")
                        return
                    }

                    isKouYu && !img_kouyu_fou.isSelected && !img_kouyu_shi.isSelected -> {//保存时检查是否选择口语水平
                        Tip.showTip(this, "请选择口语水平")
                        return
                    }

                    isXieZuo && !img_shuxie_shi.isSelected && !img_shuxie_fou.isSelected -> {//保存时检查是否选择写作水平
                        Tip.showTip(this, "请选择写作水平")
                        return
                    }
                    isChengJi && TextUtils.isEmpty(et_beizhu_name.text.toString()) -> {//保存时检查备注是否为空
                        Tip.showTip(this, "备注不可为空")
                        return
                    }
                }

                yuYanNengLiModel.yuyan = et_yuyan_name.text.toString()
                // If neither option is selected, which is allowed when this field is not required,
                // the else branch stores "".
                yuYanNengLiModel.shifoumuyu = if (img_muyu_fou.isSelected) "否" else if (img_muyu_shi.isSelected) "是" else ""
                // Each of these two lines stores "熟练" unless its shi image is selected, so an
                // unchosen level is saved the same as a selected fou image.
                yuYanNengLiModel.kouyu = if (img_kouyu_shi.isSelected) "良好" else "熟练"
                yuYanNengLiModel.shuxie = if (img_shuxie_shi.isSelected) "良好" else "熟练"
                yuYanNengLiModel.chengji = et_beizhu_name.text.toString()

                // The result reuses the launching intent, so its incoming extras, such as data and
                // fromItem, go back along with content and button_id.
                intent.putExtra("content", Gson().toJson(yuYanNengLiModel))
                intent.putExtra("button_id", buttonId)
                // Only in the 202 case is the position extra written back, as -1 if none was
                // passed in.
                if (buttonId == 202) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

}
