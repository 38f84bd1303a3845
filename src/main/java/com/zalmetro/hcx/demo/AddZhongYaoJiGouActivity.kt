/*
 * Shows a form for one of four record types and returns the filled record to the caller as JSON.
 * initView reads the comma-separated "fromItem" extra to decide which fields must be filled in.
 * When "button_id" is 2002 it also fills the form from the "data" extra. The type picker in a
 * bottom sheet calls getOne through getFour, which relabel and show or hide a shared set of field
 * slots. titleType, which those steps set, picks the save branch: it checks the required fields,
 * copies the text into importantInstitutionsModel, puts it on the intent with Gson and finishes
 * with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.csdn.roundview.RoundTextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.ZhongYaoJiGouModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

/**
 * Implements View.OnClickListener so that one onClick handles the form's own views and also the
 * confirm and cancel buttons of the bottom sheet built in showTime.
 */
class AddZhongYaoJiGouActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {


    /**
     * Required-field flags, one per field slot rather than per record type. isOne guards
     * et_table_type, isTwo et_add_body_one, isThree et_select_one_time, isFour the start/end pair,
     * isFive et_add_body_two, isSix et_add_body_three, isSeven et_add_body_four and isEight
     * et_more_body. All start false and are set only in initView; the save branch reads them.
     */
    private var isOne = false
    private var isTwo = false
    private var isThree = false
    private var isFour = false
    private var isFive = false
    private var isSix = false
    private var isSeven = false
    private var isEight = false
    /**
     * Taken from the "button_id" extra, -1 when absent. The value 2002 prefills the form from
     * "data" and locks the type picker. The value is sent back unchanged in the result.
     */
    private var buttonId = -1
    /**
     * Both lateinit fields are assigned only in showTime. The dialog_tv_cancel and
     * dialog_tv_config clicks can only come from the dialog that showTime built, so both fields
     * are set before onClick uses them.
     */
    private lateinit var wv_year: WheelView
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * 所需要的model类
     */
    private var importantInstitutionsModel: ZhongYaoJiGouModel = ZhongYaoJiGouModel()
    /**
     * The four type labels shown in the picker. initView and onClick match the same literal
     * strings in their when blocks, so changing a label here means changing it in every such
     * block.
     */
    private val educationalBackgroundList = listOf("公司成就", "重大项目","合作项目", "重要会议")
    /**
     * Chooses both the layout and the save branch. initView sets it to the first label and it is
     * later replaced by the picker choice or by the prefilled model's type. A value that matches
     * none of the four labels makes save store only the type and no field text.
     */
    private var titleType = ""
    /**
     * Scratch list for the two dates of a time range, start first and end second. It is cleared at
     * the start of each save before being filled.
     */
    private var timeList:MutableList<String>  = arrayListOf()
    /**
     * Built with a string template, so a missing "fromItem" extra becomes the text "null". That
     * text matches no key in initView, so every flag stays false and no field is required.
     */
    private var formItem = ""


    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {}

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_add_zhongyaojigou, null)
    }

    /**
     * The order matters here. Listeners are attached first, then getOne sets the default layout,
     * then the flags are read from "fromItem", and only then does the edit-mode prefill run, which
     * may switch the layout again.
     */
    override fun initView() {
        findViewById<EditText>(R.id.et_select_one_time).setOnClickListener(this)
        findViewById<EditText>(R.id.et_table_type).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.tv_preserve).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_start_time).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_end_time).setOnClickListener(this)
        setTranslucentStatus(true)
        // The save button shows only when the "status" entry of SharedUtil.getOrderState() is 2.
        // Any other value, including the default -1, hides it, so the form cannot return a result
        // at all.
        when(SharedUtil.getOrderState().get("status", -1)){
            2 -> findViewById<RoundTextView>(R.id.tv_preserve).visibility = View.VISIBLE
            else -> findViewById<RoundTextView>(R.id.tv_preserve).visibility = View.GONE
        }
        // Default type and layout for a new record. The edit-mode block below may replace both.
        titleType = "公司成就"
        getOne()
        buttonId = intent.getIntExtra("button_id", -1)
        formItem = "${intent.getStringExtra("fromItem")}"
        // Each comma-separated key turns on one flag and shows its marker view; unknown keys are
        // ignored. For example "chengjimingcheng,chengjishijian" sets isTwo and isThree and shows
        // tv_two_bt and tv_three_bt. Several keys share a flag because the record types reuse the
        // same slot: chengjimingcheng, huiyimingcheng and xiangmumingcheng all guard
        // et_add_body_one.
        for(item in formItem.split(",")){
            when(item){
                "chengjimingcheng" -> {
                    isTwo = true
                    findViewById<TextView>(R.id.tv_two_bt).visibility = View.VISIBLE
                }
                "huiyimingcheng" -> {
                    isTwo = true
                    findViewById<TextView>(R.id.tv_two_bt).visibility = View.VISIBLE
                }
                "xiangmumingcheng" -> {
                    isTwo = true
                    findViewById<TextView>(R.id.tv_two_bt).visibility = View.VISIBLE
                }
                "chengjishijian" -> {
                    isThree = true
                    findViewById<TextView>(R.id.tv_three_bt).visibility = View.VISIBLE
                }
                "xiangmushijian" -> {
                    isFour = true
                    findViewById<TextView>(R.id.tv_four_bt).visibility = View.VISIBLE
                }
                "chengjididian" -> {
                    isFive = true
                    findViewById<TextView>(R.id.tv_five_bt).visibility = View.VISIBLE
                }
                "xiangmufafangdanwei" -> {
                    isFive = true
                    findViewById<TextView>(R.id.tv_five_bt).visibility = View.VISIBLE
                }
                "didian" -> {
                    isFive = true
                    findViewById<TextView>(R.id.tv_five_bt).visibility = View.VISIBLE
                }
                "chengjipingding" -> {
                    isSix = true
                    findViewById<TextView>(R.id.tv_six_bt).visibility = View.VISIBLE
                }
                "xiangmujibie" -> {
                    isSix = true
                    findViewById<TextView>(R.id.tv_six_bt).visibility = View.VISIBLE
                }
                "dijifuzeren" -> {
                    isSeven = true
                    findViewById<TextView>(R.id.tv_seven_bt).visibility = View.VISIBLE
                }
                "chengjipingdingbiaozhun" -> {
                    isEight = true
                    findViewById<TextView>(R.id.tv_eight_bt).visibility = View.VISIBLE
                }
                "xiangmujianjie" -> {
                    isEight = true
                    findViewById<TextView>(R.id.tv_eight_bt).visibility = View.VISIBLE
                }
                "zhongyaoxingmiaoshu" -> {
                    isEight = true
                    findViewById<TextView>(R.id.tv_eight_bt).visibility = View.VISIBLE
                }
                "xuanzebiaodanleixing" -> {
                    isOne = true
                    findViewById<TextView>(R.id.tv_one_bt).visibility = View.VISIBLE
                }
            }
        }
        // Edit mode: the record is rebuilt from the "data" extra and its own type decides both
        // titleType and the layout.
        if (buttonId == 2002) {
            importantInstitutionsModel =
                ZhongYaoJiGouModel.objectFromData(intent.getStringExtra("data"))
            titleType = importantInstitutionsModel.xuanzebiaodanleixing.toString()
            findViewById<EditText>(R.id.et_table_type).setText(importantInstitutionsModel.xuanzebiaodanleixing)
            // Each branch calls its layout method before filling the fields, because the slots
            // mean different things per type. et_add_body_two holds chengjididian for the first
            // type, xiangmufafangdanwei for the two project types and didian for the meeting type.
            // tv_more_num is set by hand because the TextWatcher that keeps it updated is attached
            // only after this block.
            when (importantInstitutionsModel.xuanzebiaodanleixing) {
                "公司成就" -> {
                    getOne()
                    findViewById<EditText>(R.id.et_add_body_one).setText(importantInstitutionsModel.chengjimingcheng)
                    findViewById<EditText>(R.id.et_add_body_two).setText(importantInstitutionsModel.chengjididian)
                    findViewById<EditText>(R.id.et_add_body_three).setText(importantInstitutionsModel.chengjipingding)
                    findViewById<EditText>(R.id.et_select_one_time).setText(importantInstitutionsModel.chengjishijian)
                    findViewById<EditText>(R.id.et_more_body).setText(importantInstitutionsModel.chengjipingdingbiaozhun)
                    findViewById<TextView>(R.id.tv_more_num).setText(importantInstitutionsModel.chengjipingdingbiaozhun.length.toString())
                }
                "重大项目" -> {
                    getTwo()
                    // getTwo and getThree do not set the label of the time-range row, so each
                    // caller sets it, both here and in the picker's confirm branch.
                    findViewById<TextView>(R.id.tv_select_time_name).setText("项目时间")
                    findViewById<EditText>(R.id.et_add_body_one).setText(importantInstitutionsModel.xiangmumingcheng)
                    findViewById<EditText>(R.id.et_add_body_two).setText(importantInstitutionsModel.xiangmufafangdanwei)
                    findViewById<EditText>(R.id.et_add_body_three).setText(importantInstitutionsModel.xiangmujibie)
                    findViewById<EditText>(R.id.et_add_body_four).setText(importantInstitutionsModel.dijifuzeren)
                    findViewById<EditText>(R.id.et_more_body).setText(importantInstitutionsModel.xiangmujianjie)
                    findViewById<TextView>(R.id.tv_more_num).setText(importantInstitutionsModel.xiangmujianjie.length.toString())
                    // xiangmushijian is read as a two-item list, index 0 for the start and index 1
                    // for the end, the same order in which save writes it.
                    var arrayList = importantInstitutionsModel.xiangmushijian
                    if (arrayList != null) {
                        findViewById<EditText>(R.id.tv_start_time).setText(arrayList.get(0))
                        findViewById<EditText>(R.id.tv_end_time).setText(arrayList.get(1))
                    }
                }
                "合作项目" -> {
                    getThree()
                    findViewById<TextView>(R.id.tv_select_time_name).setText("项目时间")
                    findViewById<EditText>(R.id.et_add_body_one).setText(importantInstitutionsModel.xiangmumingcheng)
                    findViewById<EditText>(R.id.et_add_body_two).setText(importantInstitutionsModel.xiangmufafangdanwei)
                    findViewById<EditText>(R.id.et_add_body_three).setText(importantInstitutionsModel.xiangmujibie)
                    findViewById<EditText>(R.id.et_add_body_four).setText(importantInstitutionsModel.dijifuzeren)
                    findViewById<EditText>(R.id.et_more_body).setText(importantInstitutionsModel.xiangmujianjie)
                    findViewById<TextView>(R.id.tv_more_num).setText(importantInstitutionsModel.xiangmujianjie.length.toString())
                    var arrayList = importantInstitutionsModel.xiangmushijian
                    if (arrayList != null) {
                        findViewById<EditText>(R.id.tv_start_time).setText(arrayList[0])
                        findViewById<EditText>(R.id.tv_end_time).setText(arrayList[1])
                    }
                }
                "重要会议" -> {
                    // The meeting type stores its time range in the same xiangmushijian field that
                    // the project types use.
                    getFour()
                    findViewById<TextView>(R.id.tv_select_time_name).setText("会议时间")
                    var arrayList = importantInstitutionsModel.xiangmushijian
                    if (arrayList != null) {
                        findViewById<EditText>(R.id.tv_start_time).setText(arrayList[0])
                        findViewById<EditText>(R.id.tv_end_time).setText(arrayList[1])
                    }
                    findViewById<EditText>(R.id.et_add_body_one).setText(importantInstitutionsModel.huiyimingcheng)
                    findViewById<EditText>(R.id.et_add_body_two).setText(importantInstitutionsModel.didian)
                    findViewById<EditText>(R.id.et_more_body).setText(importantInstitutionsModel.zhongyaoxingmiaoshu)
                    findViewById<TextView>(R.id.tv_more_num).setText(importantInstitutionsModel.zhongyaoxingmiaoshu.length.toString())
                }
            }
        }
        // Keeps tv_more_num equal to the character count of et_more_body, so typing "abc" shows
        // "3". The count includes spaces, while save stores the trimmed text.
        findViewById<EditText>(R.id.et_more_body).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_more_num).setText(s!!.length.toString())

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Dispatches on view id for the form's views and for the bottom-sheet buttons that showTime
     * registers with this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_tv_cancel -> // 取消
                bottomSheetDialog.dismiss()
            // Confirm in the type picker. It reads the wheel's current string, makes it the new
            // titleType and switches the layout. The text in the slots is not cleared, so anything
            // typed for the old type stays in the reused slots.
            R.id.dialog_tv_config -> {
                // 确定
                val selected: String = wv_year.getCurrentItem()
                titleType = selected
                when (selected) {
                    "公司成就" -> getOne()
                    "重大项目" -> {
                        findViewById<TextView>(R.id.tv_select_time_name).setText("项目时间")
                        getTwo()
                    }
                    "合作项目" -> {
                        findViewById<TextView>(R.id.tv_select_time_name).setText("项目时间")
                        getThree()
                    }
                    "重要会议" -> {
                        findViewById<TextView>(R.id.tv_select_time_name).setText("会议时间")
                        getFour()
                    }
                }
                findViewById<EditText>(R.id.et_table_type).setText(selected)
                bottomSheetDialog.dismiss()
            }
            // In edit mode the type cannot be changed; otherwise the picker opens at position 0
            // whatever type is selected now.
            R.id.et_table_type ->{
                if(buttonId!=2002){
                    showTime(educationalBackgroundList, 0, "选择表单类型")
                }else{
                    Tip.showTip(this, "类型不可修改")
                }

            }
            // Save. Each check that fails shows a tip and returns, leaving the activity open. The
            // type is written to the model before the per-type checks run, but field values are
            // copied only after every check in that branch passes.
            R.id.tv_preserve -> {
                if(isOne && TextUtils.isEmpty(findViewById<EditText>(R.id.et_table_type).text.toString().trim())){
                    Tip.showTip(this, "表单类型不可为空")
                    return
                }
                importantInstitutionsModel.xuanzebiaodanleixing = titleType
                // Emptied here so that dates from an earlier save that failed its checks are not
                // appended a second time.
                timeList.clear()
                when(titleType){
                    "公司成就" ->{
                        // Only the slots that the first type's layout shows are checked here.
                        // isFour and isSeven are ignored because getOne hides the range row and
                        // the fourth slot.
                        if(isTwo && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_one).text.toString().trim())){
                            Tip.showTip(this, "取得成绩名称或类别不可为空")
                            return
                        }
                        if(isThree && TextUtils.isEmpty(findViewById<EditText>(R.id.et_select_one_time).text.toString().trim())){
                            Tip.showTip(this, "取得成绩时间不可为空")
                            return
                        }
                        if(isFive && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_two).text.toString().trim())){
                            Tip.showTip(this, "取得成绩地点不可为空")
                            return
                        }
                        if(isSix && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_three).text.toString().trim())){
                            Tip.showTip(this, "成绩评定方式不可为空")
                            return
                        }
                        if(isEight && TextUtils.isEmpty(findViewById<EditText>(R.id.et_more_body).text.toString().trim())){
                            Tip.showTip(this, "成绩评定标准")
                            return
                        }
                        // Trimmed text is stored, so a field holding only spaces is saved as an
                        // empty string.
                        importantInstitutionsModel.chengjimingcheng =  findViewById<EditText>(R.id.et_add_body_one).text.toString().trim()
                        importantInstitutionsModel.chengjishijian =  findViewById<EditText>(R.id.et_select_one_time).text.toString().trim()
                        importantInstitutionsModel.chengjididian =  findViewById<EditText>(R.id.et_add_body_two).text.toString().trim()
                        importantInstitutionsModel.chengjipingding =  findViewById<EditText>(R.id.et_add_body_three).text.toString().trim()
                        importantInstitutionsModel.chengjipingdingbiaozhun =  findViewById<EditText>(R.id.et_more_body).text.toString().trim()
                    }
                    "重大项目" ->{
                        if(isTwo && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_one).text.toString().trim())){
                            Tip.showTip(this, "项目名称不可为空")
                            return
                        }
                        // When isFour is set, both ends of the range are required and each missing
                        // end shows the same message.
                        if(isFour){
                            if(TextUtils.isEmpty(findViewById<EditText>(R.id.tv_start_time).text.trim())){
                                Tip.showTip(this, "项目时间不可为空")
                                return
                            }
                            if(TextUtils.isEmpty(findViewById<EditText>(R.id.tv_end_time).text.trim())){
                                Tip.showTip(this, "项目时间不可为空")
                                return
                            }
                        }
                        if(isFive && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_two).text.trim())){
                            Tip.showTip(this, "项目发放单位")
                            return
                        }
                        if(isSix && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_three).text.trim())){
                            Tip.showTip(this, "项目级别")
                            return
                        }
                        if(isSeven && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_four).text.trim())){
                            Tip.showTip(this, "第几负责人")
                            return
                        }
                        if(isEight && TextUtils.isEmpty(findViewById<EditText>(R.id.et_more_body).text.toString().trim())){
                            Tip.showTip(this, "项目简介")
                            return
                        }
                        // The range is stored only when both ends have text. Otherwise
                        // xiangmushijian keeps whatever it held before, such as a range that came
                        // in with "data".
                        if(!TextUtils.isEmpty(findViewById<EditText>(R.id.tv_start_time).text.trim()) && !TextUtils.isEmpty(findViewById<EditText>(R.id.tv_end_time).text.trim())){
                            // Dates are stored untrimmed, unlike the other fields in this branch.
                            timeList.add(findViewById<EditText>(R.id.tv_start_time).text.toString())
                            timeList.add(findViewById<EditText>(R.id.tv_end_time).text.toString())
                            importantInstitutionsModel.xiangmushijian = timeList
                        }
                        importantInstitutionsModel.xiangmumingcheng =  findViewById<EditText>(R.id.et_add_body_one).text.toString().trim()
                        importantInstitutionsModel.xiangmufafangdanwei =  findViewById<EditText>(R.id.et_add_body_two).text.toString().trim()
                        importantInstitutionsModel.xiangmujibie =  findViewById<EditText>(R.id.et_add_body_three).text.toString().trim()
                        importantInstitutionsModel.dijifuzeren =  findViewById<EditText>(R.id.et_add_body_four).text.toString().trim()
                        importantInstitutionsModel.xiangmujianjie =  findViewById<EditText>(R.id.et_more_body).text.toString().trim()
                    }
                    "合作项目" ->{
                        // Same checks and copying as the branch above, because getThree shows the
                        // same slots and labels as getTwo.
                        if(isTwo && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_one).text.toString().trim())){
                            Tip.showTip(this, "项目名称不可为空")
                            return
                        }
                        if(isFour){
                            if(TextUtils.isEmpty(findViewById<EditText>(R.id.tv_start_time).text.trim())){
                                Tip.showTip(this, "项目时间不可为空")
                                return
                            }
                            if(TextUtils.isEmpty(findViewById<EditText>(R.id.tv_end_time).text.trim())){
                                Tip.showTip(this, "项目时间不可为空")
                                return
                            }
                        }
                        if(isFive && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_two).text.trim())){
                            Tip.showTip(this, "项目发放单位")
                            return
                        }
                        if(isSix && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_three).text.trim())){
                            Tip.showTip(this, "项目级别")
                            return
                        }
                        if(isSeven && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_four).text.trim())){
                            Tip.showTip(this, "第几负责人")
                            return
                        }
                        if(isEight && TextUtils.isEmpty(findViewById<EditText>(R.id.et_more_body).text.toString().trim())){
                            Tip.showTip(this, "项目简介")
                            return
                        }
                        timeList.clear()
                        if(!TextUtils.isEmpty(findViewById<EditText>(R.id.tv_start_time).text.trim()) &&
                            !TextUtils.isEmpty(findViewById<EditText>(R.id.tv_end_time).text.trim())){
                            timeList.add(findViewById<EditText>(R.id.tv_start_time).text.toString())
                            timeList.add(findViewById<EditText>(R.id.tv_end_time).text.toString())
                            importantInstitutionsModel.xiangmushijian = timeList
                        }
                        importantInstitutionsModel.xiangmumingcheng =  findViewById<EditText>(R.id.et_add_body_one).text.toString().trim()
                        importantInstitutionsModel.xiangmufafangdanwei =  findViewById<EditText>(R.id.et_add_body_two).text.toString().trim()
                        importantInstitutionsModel.xiangmujibie =  findViewById<EditText>(R.id.et_add_body_three).text.toString().trim()
                        importantInstitutionsModel.dijifuzeren =  findViewById<EditText>(R.id.et_add_body_four).text.toString().trim()
                        importantInstitutionsModel.xiangmujianjie =  findViewById<EditText>(R.id.et_more_body).text.toString().trim()
                    }
                    "重要会议" ->{
                        // The meeting type checks only slots one and two, the range and the
                        // description. getFour hides the third and fourth slots, so isSix and
                        // isSeven are not consulted.
                        if(isTwo && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_one).text.toString().trim())){
                            Tip.showTip(this, "会议名称不可为空")
                            return
                        }
                        timeList.clear()
                        if(isFour){
                            if(TextUtils.isEmpty(findViewById<EditText>(R.id.tv_start_time).text.trim())){
                                Tip.showTip(this, "项目时间不可为空")
                                return
                            }
                            if(TextUtils.isEmpty(findViewById<EditText>(R.id.tv_end_time).text.trim())){
                                Tip.showTip(this, "项目时间不可为空")
                                return
                            }
                        }
                        if(isFive && TextUtils.isEmpty(findViewById<EditText>(R.id.et_add_body_two).text.trim())){
                            Tip.showTip(this, "会议地点不可为空")
                            return
                        }
                        if(isEight && TextUtils.isEmpty(findViewById<EditText>(R.id.et_more_body).text.trim())){
                            Tip.showTip(this, "会议描述不可为空")
                            return
                        }
                        if(!TextUtils.isEmpty(findViewById<EditText>(R.id.tv_start_time).text.trim()) &&
                            !TextUtils.isEmpty(findViewById<EditText>(R.id.tv_end_time).text.trim())){
                            timeList.add(findViewById<EditText>(R.id.tv_start_time).text.toString())
                            timeList.add(findViewById<EditText>(R.id.tv_end_time).text.toString())
                            importantInstitutionsModel.xiangmushijian = timeList
                        }
                        importantInstitutionsModel.huiyimingcheng =  findViewById<EditText>(R.id.et_add_body_one).text.toString().trim()
                        importantInstitutionsModel.didian =  findViewById<EditText>(R.id.et_add_body_two).text.toString().trim()
                        importantInstitutionsModel.zhongyaoxingmiaoshu =  findViewById<EditText>(R.id.et_more_body).text.toString().trim()
                    }
                }
                // The result goes on the same intent that started this activity, so its incoming
                // extras such as "data", "fromItem" and "position" are returned together with
                // "content" and "button_id".
                intent.putExtra("content", Gson().toJson(importantInstitutionsModel))
                intent.putExtra("button_id", buttonId)

                LogUtils.debug("222", Gson().toJson(importantInstitutionsModel))
                if (buttonId == 20002) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // AppUtils.onYearMonthDay passes the chosen parts to the callback, and the template
            // joins them with dashes without zero padding, so month 5 and day 7 appear as "-5-7".
            R.id.et_select_one_time -> {
                AppUtils.onYearMonthDay(this){ year, month, dayOfMonth ->
                    findViewById<EditText>(R.id.et_select_one_time).setText("$year-$month-$dayOfMonth")
                }
            }
            // Start of the range used by the project and meeting types; it fills index 0 of
            // xiangmushijian on save.
            R.id.tv_start_time -> {
                AppUtils.onYearMonthDay(this@AddZhongYaoJiGouActivity){ year, month, dayOfMonth ->
                    findViewById<EditText>(R.id.tv_start_time).setText("$year-$month-$dayOfMonth")
                }
            }
            // End of the range; it fills index 1 of xiangmushijian on save.
            R.id.tv_end_time -> {
                AppUtils.onYearMonthDay(this@AddZhongYaoJiGouActivity){
                        year, month, dayOfMonth ->
                    findViewById<EditText>(R.id.tv_end_time).setText("$year-$month-$dayOfMonth")
                }
            }
        }
    }

    /**
     * Builds a new bottom sheet on each call and replaces the stored dialog and wheel. onClick
     * later reads wv_year and dismisses bottomSheetDialog, so those fields always refer to the
     * most recently shown sheet. defaultPosition is an index into dataList.
     */
    fun showTime(
        dataList: List<String>,
        defaultPosition: Int,
        title: String
    ) {
        // 创建BottomSheetDialog
        bottomSheetDialog = BottomSheetDialog(context, R.style.ActionSheetDialogStyle)
        // 载入布局
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
        wv_year = view.findViewById<View>(R.id.wv_year) as WheelView
        wv_year.setData(dataList)
        wv_year.setDefaultPosition(defaultPosition)
        // With cycling off, the wheel stops at the first and last labels instead of wrapping
        // around.
        wv_year.setCyclicEnabled(false)
        val btn_config = view.findViewById<TextView>(R.id.dialog_tv_config)
        val btn_cancel = view.findViewById<TextView>(R.id.dialog_tv_cancel)
        view.findViewById<TextView>(R.id.tv_dialog_title).text = title

        // 监听
        btn_config?.setOnClickListener(this)
        btn_cancel?.setOnClickListener(this)

        // 设置弹出视图
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    // 公司成就
    fun getOne(){
        // Layout for the first type: a single date row and three text slots, with the fourth slot
        // and the range row hidden. It also writes the type label into et_table_type.
        findViewById<LinearLayout>(R.id.ll_four).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_select_one_time).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_select_two_time).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_three).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_add_title_one).setText("取得成绩名称或类别")
        findViewById<TextView>(R.id.tv_add_title_two).setText("取得成绩地点")
        findViewById<TextView>(R.id.tv_add_title_three).setText("成绩评定方式")
        findViewById<TextView>(R.id.tv_more_title).setText("成绩评定标准及其他细节")
        findViewById<TextView>(R.id.tv_select_one_time_title).setText("取得成绩时间")
        findViewById<EditText>(R.id.et_table_type).setText("公司成就")
    }

    // 重大项目
    fun getTwo(){
        // Layout for the first project type: the range row and all four text slots are shown, and
        // the single date row is hidden.
        findViewById<LinearLayout>(R.id.ll_four).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_three).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_select_one_time).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_select_two_time).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_add_title_one).setText("项目名称")
        findViewById<TextView>(R.id.tv_add_title_two).setText("项目发放单位")
        findViewById<TextView>(R.id.tv_add_title_three).setText("项目级别")
        findViewById<TextView>(R.id.tv_add_title_four).setText("第几负责人")
        findViewById<TextView>(R.id.tv_more_title).setText("项目简介")
        findViewById<EditText>(R.id.et_table_type).setText("重大项目")
    }

    // 合作项目
    private fun getThree(){
        findViewById<EditText>(R.id.et_table_type).setText("合作项目")
        findViewById<LinearLayout>(R.id.ll_three).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_four).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_select_one_time).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_select_two_time).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_add_title_one).setText("项目名称")
        findViewById<TextView>(R.id.tv_add_title_two).setText("项目发放单位")
        findViewById<TextView>(R.id.tv_add_title_three).setText("项目级别")
        findViewById<TextView>(R.id.tv_add_title_four).setText("第几负责人")
        findViewById<TextView>(R.id.tv_more_title).setText("项目简介")
    }

    // 重要会议
    private fun getFour(){
        findViewById<EditText>(R.id.et_table_type).setText("重要会议")
        findViewById<LinearLayout>(R.id.ll_select_two_time).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_select_one_time).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_three).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_four).visibility = View.GONE
        findViewById<TextView>(R.id.tv_add_title_one).setText("会议名称")
        findViewById<TextView>(R.id.tv_add_title_two).setText("会议地点")
        findViewById<TextView>(R.id.tv_more_title).setText("重要性描述")
    }
}
