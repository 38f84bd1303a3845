/*
 * Edits one XiongDiJieMeiModel record in a form and hands it back to the calling activity as a
 * result. initView reads the comma-separated "fromItem" extra to pick the required fields, setting
 * the matching is* flags and showing their marker views. When "button_id" is 802 it also fills the
 * form from the "data" extra. The marital-status field opens a bottom-sheet wheel built by
 * showTime, whose confirm and cancel buttons come back through onClick. On save, onClick checks
 * the required fields in a fixed order, copies every field into the model and returns the
 * launching intent, carrying the model as Gson JSON, with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.csdn.roundview.RoundTextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.XiongDiJieMeiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

class AddXiongDiJieMeiXiangGangDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    /**
     * Each is* flag is set only in initView when its key appears in "fromItem"; onClick reads it
     * at save time to decide whether an empty field blocks the save.
     */
    private var isName: Boolean = false
    private var iscengyongming: Boolean = false
    private var ischushengdi: Boolean = false
    private var isshenfenzhenghao: Boolean = false
    /**
     * Set by the "hunyinqingkuang" key and guards the marital-status field,
     * tv_hunyinqingkuangoouzhou.
     */
    private var isshifousuixing: Boolean = false
    /**
     * Set by the "xianggangyongjiujumin" key and guards the remark field
     * et_zinv_beizhu_xianggang_name.
     */
    private var isxianggangyongjiujumin: Boolean = false
    private var isxianjuchengshi: Boolean = false
    private var iszhiye: Boolean = false
    /**
     * Both lateinit fields are assigned only in showTime. The dialog_tv_config and
     * dialog_tv_cancel clicks reach them only after the sheet has been shown, so they are
     * initialised by then.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var wv_year: WheelView
    /**
     * 802 marks edit mode, where the form is prefilled and "position" is echoed back. Any other
     * value, including the -1 default, starts from an empty model.
     */
    private var buttonId = -1
    /**
     * Replaced by the parsed "data" extra in edit mode. Otherwise it starts empty and its fields
     * are overwritten on save.
     */
    private var xiongDiJieMeiModel = XiongDiJieMeiModel()
    private var formItem = ""
    /**
     * Wheel entries for the marital-status picker; showTime preselects index 0.
     */
    private val maritalStatusList = listOf("单身", "已婚", "离异", "丧偶")

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    @SuppressLint("InflateParams")
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_xiongdijiemei_xianggang_data, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<RoundTextView>(R.id.rtv_zinv_save).run {
            setOnClickListener(this@AddXiongDiJieMeiXiangGangDataActivity)
        }
        // The save button stays visible only when the stored order "status" equals 2. With any
        // other value, or the -1 default, the form can be viewed but not submitted.
        val status = SharedUtil.getOrderState().get("status", -1)
        findViewById<RoundTextView>(R.id.rtv_zinv_save).run {
            visibility = if (status == 2) View.VISIBLE else View.GONE
        }
        findViewById<EditText>(R.id.tv_hunyinqingkuangoouzhou).run {
            setOnClickListener(this@AddXiongDiJieMeiXiangGangDataActivity)
        }
        // The watcher is registered before the edit-mode prefill, so the setText in that branch
        // also runs afterTextChanged and updates the counter.
        findViewById<EditText>(R.id.et_zinv_beizhu_xianggang_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows the character count of the remark field; an empty or null Editable shows
                // "0".
                findViewById<TextView>(R.id.tv_zinv_beizhu_xianggang_num).text = (s?.length ?: 0).toString()
            }
        })
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the string "null", which matches no key below, so no field is
        // then required.
        formItem = intent.getStringExtra("fromItem").toString()
        // Keys are matched exactly, so a key with surrounding spaces, e.g. "xingming, zhiye",
        // leaves " zhiye" unmatched. Unknown keys are ignored and duplicates only set the same
        // flag again.
        val fntList =  formItem.split(",")
        for (item in fntList){
            when(item){
                "xingming" -> {
                    isName = true
                    findViewById<TextView>(R.id.tv_name_bt).run {
                        visibility = View.VISIBLE
                    }
                }
                "xianggangyongjiujumin" -> {
                    isxianggangyongjiujumin = true
                    findViewById<TextView>(R.id.tv_fuqin_beizhu_xianggang_bt).run {
                        visibility = View.VISIBLE
                    }
                }
                "cengyongming" -> {
                    iscengyongming = true
                    findViewById<TextView>(R.id.tv_cengyongming_bt).run {
                        visibility = View.VISIBLE
                    }
                }
                "shenfenzhenghao" -> {
                    isshenfenzhenghao = true
                    findViewById<TextView>(R.id.tv_sfzh_bt).run {
                        visibility = View.VISIBLE
                    }
                }
                "chushengdi" -> {
                    ischushengdi = true
                    findViewById<TextView>(R.id.tv_chushengdi_bt).run {
                        visibility = View.VISIBLE
                    }
                }
                "xianjuchengshi" -> {
                    isxianjuchengshi = true
                    findViewById<TextView>(R.id.tv_xjgj_bt).run {
                        visibility = View.VISIBLE
                    }
                }
                "zhiye" -> {
                    iszhiye = true
                    findViewById<TextView>(R.id.tv_zhiye_bt).run {
                        visibility = View.VISIBLE
                    }
                }
                "hunyinqingkuang" -> {
                    isshifousuixing = true
                    findViewById<TextView>(R.id.tv_hunyinqingkuangoouzhou_bt).run {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
        when {
            buttonId == 802 -> {
                // The model is replaced by what XiongDiJieMeiModel.objectFromData builds from the
                // "data" extra. Its fields then fill the matching inputs, including the
                // marital-status text.
                xiongDiJieMeiModel = XiongDiJieMeiModel.objectFromData(intent.getStringExtra("data"))
                findViewById<EditText>(R.id.et_xingming_name).run {
                    setText(xiongDiJieMeiModel.xingming)
                }
                findViewById<EditText>(R.id.et_cengyongming_name).run {
                    setText(xiongDiJieMeiModel.cengyongming)
                }
                findViewById<EditText>(R.id.et_sfzh_name).run {
                    setText(xiongDiJieMeiModel.shenfenzhenghao)
                }
                findViewById<EditText>(R.id.et_chushengdi_name).run {
                    setText(xiongDiJieMeiModel.chushengdi)
                }
                findViewById<EditText>(R.id.et_xjgj_name).run {
                    setText(xiongDiJieMeiModel.xianjuchengshi)
                }
                findViewById<EditText>(R.id.et_zhiye_name).run {
                    setText(xiongDiJieMeiModel.zhiye)
                }
                findViewById<EditText>(R.id.tv_hunyinqingkuangoouzhou).run {
                    setText(xiongDiJieMeiModel.hunyinqingkuang)
                }
                findViewById<EditText>(R.id.et_zinv_beizhu_xianggang_name).run {
                    setText(xiongDiJieMeiModel.xianggangyongjiujumin)
                }
                // The counter is also written here for non-empty text. A text watcher keeps it
                // updated while typing.
                if (!TextUtils.isEmpty(xiongDiJieMeiModel.xianggangyongjiujumin)){
                    findViewById<TextView>(R.id.tv_zinv_beizhu_xianggang_num).setText(xiongDiJieMeiModel.xianggangyongjiujumin.length.toString())
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            //婚姻状况
            R.id.tv_hunyinqingkuangoouzhou -> showTime(maritalStatusList, 0, "婚姻状况")
            R.id.dialog_tv_config -> {
                // The wheel's selection is written as-is into the marital-status field, so the
                // field holds one of the maritalStatusList strings.
                val numberOfItems: CharSequence = wv_year.getCurrentItem()
                findViewById<EditText>(R.id.tv_hunyinqingkuangoouzhou).run {
                    setText(numberOfItems)
                }
                bottomSheetDialog.dismiss()
            }

            R.id.dialog_tv_cancel -> bottomSheetDialog.dismiss()
            R.id.rtv_zinv_save -> {
                // The checks run in a fixed order, and the first failure shows a tip and returns.
                // The model is left untouched and the activity stays open, so only one message
                // appears per tap.
                if (isName&&TextUtils.isEmpty(findViewById<EditText>(R.id.et_xingming_name).text.toString())){
                    Tip.showTip(this,"姓名不可为空")
                    return
                }
                if (iscengyongming&&TextUtils.isEmpty(findViewById<EditText>(R.id.et_cengyongming_name).text.toString())){
                    Tip.showTip(this,"曾用名不可为空")
                    return
                }
                // Unlike the other checks, this one rejects any text AppUtils.isIdCard refuses,
                // not just empty text. It applies only when the field is required, so an optional
                // ID field may hold anything.
                if (isshenfenzhenghao&&!AppUtils.isIdCard(findViewById<EditText>(R.id.et_sfzh_name).text.toString())){
                    Tip.showTip(this,"身份证号不正确")
                    return
                }
                if (ischushengdi&&TextUtils.isEmpty(findViewById<EditText>(R.id.et_chushengdi_name).text.toString())){
                    Tip.showTip(this,"出生地不可为空")
                    return
                }
                if (isxianjuchengshi&&TextUtils.isEmpty(findViewById<EditText>(R.id.et_xjgj_name).text.toString())){
                    Tip.showTip(this,"现居国家/城市不可为空")
                    return
                }
                if (iszhiye&&TextUtils.isEmpty(findViewById<EditText>(R.id.et_zhiye_name).text.toString())){
                    Tip.showTip(this,"职业不可为空")
                    return
                }
                if (isshifousuixing&&TextUtils.isEmpty(findViewById<EditText>(R.id.tv_hunyinqingkuangoouzhou).text.toString())){
                    Tip.showTip(this,"婚姻情况不可为空")
                    return
                }
                if (isxianggangyongjiujumin&&TextUtils.isEmpty(findViewById<EditText>(R.id.et_zinv_beizhu_xianggang_name).text.toString())){
                    Tip.showTip(this,"备注不可为空")
                    return
                }
                // Every field is copied whether it was required or not, so optional fields carry
                // whatever text they hold, possibly empty.
                xiongDiJieMeiModel.xingming = findViewById<EditText>(R.id.et_xingming_name).text.toString()
                xiongDiJieMeiModel.cengyongming = findViewById<EditText>(R.id.et_cengyongming_name).text.toString()
                xiongDiJieMeiModel.shenfenzhenghao = findViewById<EditText>(R.id.et_sfzh_name).text.toString()
                xiongDiJieMeiModel.chushengdi = findViewById<EditText>(R.id.et_chushengdi_name).text.toString()
                xiongDiJieMeiModel.xianjuchengshi = findViewById<EditText>(R.id.et_xjgj_name).text.toString()
                xiongDiJieMeiModel.zhiye = findViewById<EditText>(R.id.et_zhiye_name).text.toString()
                xiongDiJieMeiModel.hunyinqingkuang = findViewById<EditText>(R.id.tv_hunyinqingkuangoouzhou).text.toString()
                xiongDiJieMeiModel.xianggangyongjiujumin = findViewById<EditText>(R.id.et_zinv_beizhu_xianggang_name).text.toString()
                // The launching intent is reused as the result, so any extras it came in with,
                // such as "data" and "fromItem", go back to the caller alongside "content".
                intent.putExtra("content", Gson().toJson(xiongDiJieMeiModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 802) {
                    // Copies the incoming "position" back onto the same intent, or -1 if it was
                    // absent, so the caller can tell which entry was edited.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
    /**
     * Builds a fresh dialog and wheel on every call, replacing the previous ones. Confirm and
     * cancel are handled by this activity's onClick. The dataList and title apply only to the
     * sheet just shown.
     */
    fun showTime(dataList: List<String>, defaultPosition: Int, title: String) {
        bottomSheetDialog = BottomSheetDialog(context, R.style.ActionSheetDialogStyle)
        val bottomSheetWV = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
        wv_year = bottomSheetWV.findViewById(R.id.wv_year)
        wv_year.run {
            setData(dataList)
            // The default position must be a valid index into dataList; the only caller passes 0.
            setDefaultPosition(defaultPosition) // 选中项
            setCyclicEnabled(false)
        }
        val bottomDialogTvConfig = bottomSheetWV.findViewById<TextView>(R.id.dialog_tv_config)
        val bottomDialogTvCancel = bottomSheetWV.findViewById<TextView>(R.id.dialog_tv_cancel)
        val tvDialogTitle = bottomSheetWV.findViewById<TextView>(R.id.tv_dialog_title)
        tvDialogTitle.text = title
        // The safe calls leave a button without a listener if bottom_sheet_layout lacks it, while
        // the title view is dereferenced directly.
        bottomDialogTvConfig?.setOnClickListener(this)
        bottomDialogTvCancel?.setOnClickListener(this)
        bottomSheetDialog.setContentView(bottomSheetWV)
        bottomSheetDialog.show()
    }
    override fun getNewsData() {
    }
}
