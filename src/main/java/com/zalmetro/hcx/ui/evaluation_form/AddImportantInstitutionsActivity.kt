/*
 * An Android screen for adding or editing a single entry of one of four form types: company
 * achievement, major project, cooperation project and important meeting. initView wires the click
 * listeners and opens on the type-1 layout. When started with button_id 8002, it parses an
 * ImportantInstitutionsModel from the "data" extra and fills the fields for that entry's type.
 * onClick picks the type through a bottom-sheet wheel built by showTime, fills dates through
 * AppUtils pickers, and on save copies the fields into the model, serializes it with Gson and
 * returns it as the activity result. titleType is the shared state that chooses both the layout
 * shown by getOne through getFour and which model fields the save reads and writes.
 */
package com.zalmetro.hcx.ui.evaluation_form

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.ImportantInstitutionsModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_important_institutions.*

class AddImportantInstitutionsActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    // Holds the "button_id" extra, or -1 when the caller gave none. 8002 is treated as editing an
    // existing entry: the type is locked and the caller's "position" is sent back. The value is
    // always echoed back in the result.
    private var buttonId = -1
    // Assigned only inside showTime, so the dialog's confirm and cancel clicks in onClick rely on
    // showTime having run first.
    private lateinit var bottomSheetDialog: BottomSheetDialog
    // The wheel inside the current bottom sheet, replaced on every showTime call. It is read on
    // confirm to learn the chosen type name.
    private lateinit var wv_year: WheelView
    // Starts empty for a new entry and is replaced by the parsed one in edit mode. Save only
    // overwrites the fields of the current type, so fields of other types keep whatever they held.
    private var importantInstitutionsModel = ImportantInstitutionsModel()
    // Form type 1 to 4, matching the listed type names. It is 0 only until initView sets it to 1,
    // and it is later changed by the wheel confirm or by the loaded entry.
    private var titleType = 0

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    // 表单类型：公司成就 1、重大项目 2、合作项目 3、重要会议 4
    private val educationalBackgroundList = listOf("公司成就", "重大项目", "合作项目","重要会议")
    // Inflated with no parent, so layout params on the root view come only from how the base class
    // attaches it.
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_important_institutions,null)
    }
    override fun getNewsData() {
    }

    override fun initView() {
        et_select_one_time.setOnClickListener(this)
        et_table_type.setOnClickListener(this)
        tv_preserve.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        setTranslucentStatus(true)
        Intent()
            // A new entry defaults to type 1. getOne also writes that type's name into
            // et_table_type, so the type field is never empty when the screen opens.
            titleType = 1
            getOne()
        // Edit mode is detected only by the exact value 8002; any other value, including the
        // default -1, means a new entry.
        buttonId = intent.getIntExtra("button_id", -1)
        if (buttonId== 8002){
            // Rebuilds the entry passed in by the caller as a string in the "data" extra.
            importantInstitutionsModel = ImportantInstitutionsModel.objectFromData(intent.getStringExtra("data"))
            // toInt throws NumberFormatException if biaodanleixing is not a number, so edit mode
            // requires a numeric type string.
            titleType = importantInstitutionsModel.biaodanleixing.toInt()
            // Only "1" to "4" match. For any other value, the layout set by the earlier getOne
            // call stays on screen while titleType holds the unmatched number.
            when(importantInstitutionsModel.biaodanleixing){
                "1",
                -> {
                    getOne()
                    et_add_body_one.setText(importantInstitutionsModel.chengjimingcheng)
                    et_add_body_two.setText(importantInstitutionsModel.chengjididian)
                    et_add_body_three.setText(importantInstitutionsModel.chengjipingdingfangshi)
                    et_more_body.setText(importantInstitutionsModel.chengjipingdingxijie)
                    et_select_one_time.setText(importantInstitutionsModel.chengjishijian)
                    // The character counter is set by hand because the TextWatcher that keeps it
                    // in sync is only attached after this prefill. For example, a 120-character
                    // detail shows 120/500.
                    tv_more_num.text = "${importantInstitutionsModel.chengjipingdingxijie.length}/500"
                }
                "2",
                -> {
                    // getTwo does not label the time row, so each branch that uses the start/end
                    // row sets tv_select_time_name itself right after.
                    getTwo()
                    tv_select_time_name.setText("项目时间")
                    et_add_body_one.setText(importantInstitutionsModel.xiangmumingcheng)
                    et_add_body_two.setText(importantInstitutionsModel.xiangmufafangdanwei)
                    et_add_body_three.setText(importantInstitutionsModel.xiangmujibie)
                    et_add_body_four.setText(importantInstitutionsModel.dijifuzeren)
                    et_more_body.setText(importantInstitutionsModel.xiangmujianjie)
                    tv_more_num.text = "${importantInstitutionsModel.xiangmujianjie.length}/500"
                    if (importantInstitutionsModel.xiangmushijian!=null&&importantInstitutionsModel.xiangmushijian.size>1){
                        // xiangmushijian is read as [start, end], and only when the list holds at
                        // least two entries.
                        tv_start_time.setText(importantInstitutionsModel.xiangmushijian[0])
                        tv_end_time.setText(importantInstitutionsModel.xiangmushijian[1])
                    }


                }
                "3",
                -> {
                    // Cooperation projects reuse exactly the major-project fields, including
                    // xiangmushijian, and differ only in the type name shown.
                    getThree()
                    tv_select_time_name.setText("项目时间")
                    et_add_body_one.setText(importantInstitutionsModel.xiangmumingcheng)
                    et_add_body_two.setText(importantInstitutionsModel.xiangmufafangdanwei)
                    et_add_body_three.setText(importantInstitutionsModel.xiangmujibie)
                    et_add_body_four.setText(importantInstitutionsModel.dijifuzeren)
                    et_more_body.setText(importantInstitutionsModel.xiangmujianjie)
                    tv_more_num.text = "${importantInstitutionsModel.xiangmujianjie.length}/500"
                    if (importantInstitutionsModel.xiangmushijian!=null&&importantInstitutionsModel.xiangmushijian.size>1){
                        tv_start_time.setText(importantInstitutionsModel.xiangmushijian[0])
                        tv_end_time.setText(importantInstitutionsModel.xiangmushijian[1])
                    }
                }
                "4",
                -> {
                    // Meetings use the start/end row with huiyishijian, and only fields one and
                    // two plus the description, since getFour hides rows three and four.
                    getFour()
                    tv_select_time_name.setText("会议时间")
                    if (importantInstitutionsModel.huiyishijian!=null&&importantInstitutionsModel.huiyishijian.size>1) {
                        tv_start_time.setText(importantInstitutionsModel.huiyishijian[0])
                        tv_end_time.setText(importantInstitutionsModel.huiyishijian[1])
                    }
                    et_add_body_one.setText(importantInstitutionsModel.huiyimingcheng)
                    et_add_body_two.setText(importantInstitutionsModel.huiyididian)
                    et_more_body.setText(importantInstitutionsModel.zhongyaoxingmiaoshu)
                    tv_more_num.text = "${importantInstitutionsModel.zhongyaoxingmiaoshu.length}/500"
                }
            }
        }




        // Attached after the prefill so the setText calls above do not run it. From here on, every
        // edit rewrites the counter. The 500 is only shown text, and this code does not cap the
        // length.
        et_more_body.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_more_num.text = "${s!!.length}/500"
            }
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }
            override fun afterTextChanged(edt: Editable?) {}
        })
    }

    // A single listener serves both the activity's own views and the buttons inside the bottom
    // sheet that showTime builds.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_table_type -> {
                // In edit mode the type cannot change, because each type stores its data in
                // different model fields and the loaded entry already carries its type.
                if (buttonId!=8002)  {
                    showTime(educationalBackgroundList, 0, "选择表单类型")
                }else{
                    Tip.showTip(this, "类型不可修改")
                }
            }
            //选择一个时间
            R.id.et_select_one_time -> {
                // The picked date is written as year, month and day joined by hyphens, exactly as
                // the callback supplies them. The same format is used for the start and end rows
                // below.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    et_select_one_time.setText("$year-$month-$day")
                }
            }
            // Only reachable after showTime has assigned bottomSheetDialog.
            R.id.dialog_tv_cancel -> bottomSheetDialog.dismiss()
//                开始时间
            R.id.tv_start_time -> {
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    tv_start_time.setText("$year-$month-$day")
                }
            }
//                结束时间
            R.id.tv_end_time -> {
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    tv_end_time.setText("$year-$month-$day")
                }
            }
            R.id.tv_preserve -> {
                if (et_table_type.text.toString().trim()==""){
                    Tip.showTip(this,"表单类型不可为空")
                }
                // Stored as a string, for example titleType 3 becomes "3", which is the same form
                // initView reads back through toInt and its when branches.
                importantInstitutionsModel.biaodanleixing = "${titleType}"
                when(titleType){
                    1->{
                        // Only the first field is required for each type. Every other field may be
                        // saved empty.
                        if (et_add_body_one.text.toString().trim()==""){
                            Tip.showTip(this,"取得成绩名称或类别不可为空")
                            return
                        }
                        importantInstitutionsModel.chengjimingcheng = et_add_body_one.text.toString().trim()
                        // Taken from the single-date row that only type 1 shows, and saved empty
                        // if no date was picked.
                        importantInstitutionsModel.chengjishijian = et_select_one_time.text.toString().trim()
                        importantInstitutionsModel.chengjididian = et_add_body_two.text.toString().trim()
                        importantInstitutionsModel.chengjipingdingfangshi = et_add_body_three.text.toString().trim()
                        importantInstitutionsModel.chengjipingdingxijie = et_more_body.text.toString().trim()


                    }
                    2->{

                        if (et_add_body_one.text.toString().trim()==""){
                            Tip.showTip(this,"项目名称不可为空")
                            return
                        }
                        // timeList is one list reused across saves and assigned to the model by
                        // reference, so it is cleared first. Dates must be given in pairs: both
                        // filled store [start, end]; one filled shows the incomplete-time tip and
                        // returns without a result; both empty leave xiangmushijian as it was,
                        // which in edit mode is the loaded value.
                        timeList.clear()
                        if (!TextUtils.isEmpty(tv_start_time.text.trim()) && !TextUtils.isEmpty(tv_end_time.text.trim())) {
                            timeList.add(tv_start_time.text.toString())
                            timeList.add(tv_end_time.text.toString())
                            importantInstitutionsModel.xiangmushijian = timeList
                        }else if ( !TextUtils.isEmpty(tv_start_time.text.trim()) ){
                            Tip.showTip(this,"时间不完整")
                            return
                        }else if (!TextUtils.isEmpty(tv_end_time.text.trim())){
                            Tip.showTip(this,"时间不完整")
                            return
                        }
                        importantInstitutionsModel.xiangmumingcheng = et_add_body_one.text.toString().trim()
                        importantInstitutionsModel.xiangmufafangdanwei = et_add_body_two.text.toString().trim()
                        importantInstitutionsModel.xiangmujibie = et_add_body_three.text.toString().trim()
                        importantInstitutionsModel.dijifuzeren = et_add_body_four.text.toString().trim()
                        importantInstitutionsModel.xiangmujianjie = et_more_body.text.toString().trim()
                    }
                    // Same checks and fields as type 2, so a change to one branch usually needs
                    // the same change here.
                    3->{
                        if (et_add_body_one.text.toString().trim()==""){
                            Tip.showTip(this,"项目名称不可为空")
                            return
                        }
                        timeList.clear()
                        if (!TextUtils.isEmpty(tv_start_time.text.trim()) && !TextUtils.isEmpty(tv_end_time.text.trim())) {
                            timeList.add(tv_start_time.text.toString())
                            timeList.add(tv_end_time.text.toString())
                            importantInstitutionsModel.xiangmushijian = timeList
                        }else if (!TextUtils.isEmpty(tv_start_time.text.trim()) ){
                            Tip.showTip(this,"时间不完整")
                            return
                        }else if (!TextUtils.isEmpty(tv_end_time.text.trim())){
                            Tip.showTip(this,"时间不完整")
                            return
                        }
                        importantInstitutionsModel.xiangmumingcheng = et_add_body_one.text.toString().trim()
                        importantInstitutionsModel.xiangmufafangdanwei = et_add_body_two.text.toString().trim()
                        importantInstitutionsModel.xiangmujibie = et_add_body_three.text.toString().trim()
                        importantInstitutionsModel.dijifuzeren = et_add_body_four.text.toString().trim()
                        importantInstitutionsModel.xiangmujianjie = et_more_body.text.toString().trim()
                    }
                    // Same pairing rule as the project types, but the dates go to huiyishijian,
                    // and there are no fields three or four to save.
                    4->{
                        if (et_add_body_one.text.toString().trim()==""){
                            Tip.showTip(this,"会议名称不可为空")
                            return
                        }
                        timeList.clear()
                        if (!TextUtils.isEmpty(tv_start_time.text.trim()) && !TextUtils.isEmpty(tv_end_time.text.trim())) {
                            timeList.add(tv_start_time.text.toString())
                            timeList.add(tv_end_time.text.toString())
                            importantInstitutionsModel.huiyishijian = timeList
                        }else if (!TextUtils.isEmpty(tv_start_time.text.trim()) ){
                            Tip.showTip(this,"时间不完整")
                            return
                        }else if (!TextUtils.isEmpty(tv_end_time.text.trim())){
                            Tip.showTip(this,"时间不完整")
                            return
                        }
                        importantInstitutionsModel.huiyimingcheng = et_add_body_one.text.toString().trim()
                        importantInstitutionsModel.huiyididian = et_add_body_two.text.toString().trim()
                        importantInstitutionsModel.zhongyaoxingmiaoshu = et_more_body.text.toString().trim()
                    }
                }
                // The extras are added to the intent that started this activity, and that same
                // intent is returned. The result therefore also carries whatever extras the caller
                // sent, such as "data".
                intent.putExtra("content", Gson().toJson(importantInstitutionsModel))
                intent.putExtra("button_id", buttonId)
                LogUtils.debug("222", Gson().toJson(importantInstitutionsModel))
                if (buttonId==8002){
                    // Reads the caller's "position" and writes it back, giving -1 if none was
                    // sent, so the caller can tell which entry was edited.
                    intent.putExtra("position", intent.getIntExtra("position",-1))
                }
                // The result is set before finish so the caller receives RESULT_OK together with
                // the filled intent.
                setResult(RESULT_OK, intent)
                finish()
            }

            R.id.dialog_tv_config -> {
                // The cast holds because showTime is only called here with the list of type-name
                // strings.
                val currentItem = wv_year.currentItem as String
                when (currentItem) {
                    "公司成就" -> {
                        titleType = 1
                        getOne()
                    }
                    "重大项目" -> {
                        titleType = 2
                        findViewById<TextView>(R.id.tv_select_time_name).setText("项目时间")
                        getTwo()
                    }
                    "合作项目" -> {
                        findViewById<TextView>(R.id.tv_select_time_name).setText("项目时间")
                        titleType = 3
                        getThree()
                    }
                    "重要会议" -> {
                        findViewById<TextView>(R.id.tv_select_time_name).setText("会议时间")
                        titleType = 4
                        getFour()
                    }
                }
                // The chosen name is written to et_table_type again here, after the matching getX
                // call has already written it.
                et_table_type.setText(currentItem)
                bottomSheetDialog.dismiss()
            }
        }
    }

    // Builds a new dialog and wheel on every call, replacing the previous ones in the lateinit
    // fields. Cyclic scrolling is off, so the list stops at its ends. Both buttons route back to
    // onClick by view id.
    fun showTime(dataList: List<String>, defaultPosition: Int, title: String) {
        bottomSheetDialog = BottomSheetDialog(context, R.style.ActionSheetDialogStyle)
        val contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
        wv_year = contentView.findViewById<View>(R.id.wv_year) as WheelView
        wv_year.setData(dataList)
        wv_year.setDefaultPosition(defaultPosition)
        wv_year.setCyclicEnabled(false)
        val dialog_tv_config = contentView.findViewById<TextView>(R.id.dialog_tv_config)
        val dialog_tv_cancel = contentView.findViewById<TextView>(R.id.dialog_tv_cancel)
        contentView.findViewById<TextView>(R.id.tv_dialog_title).setText(title)
        dialog_tv_config?.setOnClickListener(this)
        dialog_tv_cancel?.setOnClickListener(this)
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.show()
    }

    // Shared by all three date-range branches of the save and handed to the model by reference, so
    // it is not a fresh list per save.
    private var timeList = mutableListOf<String>()

    // Type-1 layout: shows the single-date row and field three, and hides field four and the
    // start/end row. Each getX call sets the visibility of all four rows, so switching types in
    // any order leaves a consistent layout.
    fun getOne() {
        findViewById<LinearLayout>(R.id.ll_four).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_select_one_time).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.ll_select_two_time).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_three).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_add_title_one).setText("取得成绩名称或类别")
        findViewById<TextView>(R.id.tv_add_title_two).setText("取得成绩地点")
        findViewById<TextView>(R.id.tv_add_title_three).setText("成绩评定方式")
        findViewById<TextView>(R.id.tv_more_title).setText("成绩评定标准及其他细节")
        findViewById<TextView>(R.id.tv_select_one_time_title).setText("取得成绩时间")
        findViewById<EditText>(R.id.et_table_type).setText("公司成就")

    }

    // Shows fields three and four and the start/end row. It does not label the time row; callers
    // set tv_select_time_name to the project label.
    fun getTwo() {
        findViewById<LinearLayout>(R.id.ll_four).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_three).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_select_one_time).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.ll_select_two_time).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_add_title_one).setText("项目名称")
        findViewById<TextView>(R.id.tv_add_title_two).setText("项目发放单位")
        findViewById<TextView>(R.id.tv_add_title_three).setText("项目级别")
        findViewById<TextView>(R.id.tv_add_title_four).setText("第几负责人")
        findViewById<TextView>(R.id.tv_more_title).setText("项目简介")

        findViewById<EditText>(R.id.et_table_type).setText("重大项目")

    }

    // Same layout and labels as getTwo; only the type name written to et_table_type differs.
    private fun getThree() {
        findViewById<EditText>(R.id.et_table_type).setText("合作项目")
        findViewById<LinearLayout>(R.id.ll_three).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_four).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_select_one_time).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.ll_select_two_time).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_add_title_one).setText("项目名称")
        findViewById<TextView>(R.id.tv_add_title_two).setText("项目发放单位")
        findViewById<TextView>(R.id.tv_add_title_three).setText("项目级别")
        findViewById<TextView>(R.id.tv_add_title_four).setText("第几负责人")
        findViewById<TextView>(R.id.tv_more_title).setText("项目简介")
    }

    // Hides rows three and four. Their labels are not reset, so they keep the previous type's text
    // while hidden.
    private fun getFour() {
        findViewById<EditText>(R.id.et_table_type).setText("重要会议")
        findViewById<RelativeLayout>(R.id.ll_select_two_time).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_select_one_time).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_three).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_four).visibility =View.GONE
        findViewById<TextView>(R.id.tv_add_title_one).setText("会议名称")
        findViewById<TextView>(R.id.tv_add_title_two).setText("会议地点")
        findViewById<TextView>(R.id.tv_more_title).setText("会议描述")

    }



}
