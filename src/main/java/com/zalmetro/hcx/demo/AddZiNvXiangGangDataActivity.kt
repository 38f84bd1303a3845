/*
 * Collects one record of form data in a single screen and returns it to the caller as JSON. The
 * extra "fromItem" is a comma-separated list of keys that turns on a required marker and a
 * matching boolean flag for each known field; the save click validates only the flagged fields and
 * stops at the first failure. When "button_id" is 502 the form is first filled from the JSON in
 * "data". Two image pairs behave as yes/no radio choices through their selected state, which save
 * reads back as "是", "否" or an empty string. On success the model is serialized into the
 * activity's own intent and returned with RESULT_OK.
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
import com.zalmetro.hcx.model.ZINvXiangGangModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_zinv_xianggang_data.*

class AddZiNvXiangGangDataActivity: KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    // Left empty, so this screen loads nothing on its own; all input comes from the launching
    // intent.
    override fun getNewsData() {
    }

    // Required-field flags. All start false and are set only by matching keys in "fromItem", so a
    // field whose key is absent is never checked on save.
    private var isName = false
    private var iscengyongming = false
    private var ischushengdi = false
    private var isjiudushijian = false
    private var isshenfenzhenghao = false
    private var isshifousuixing = false
    private var isxianggangshangxue = false
    private var isxianggangyongjiujumin = false
    private var isxianjuchengshi = false
    private var isxuexiaomingcheng = false
    private var iszhiye = false

    // Holds the caller's mode from "button_id"; -1 when the extra is missing, and it is echoed
    // back unchanged in the result.
    private var buttonId:Int = -1

    // A new empty model unless edit mode replaces it with the parsed "data". Save overwrites every
    // field it writes, so a fresh model ends up holding only what was on screen.
    private var zINvXiangGangModel:ZINvXiangGangModel = ZINvXiangGangModel()
    private var formItem:String = ""
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_zinv_xianggang_data, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        tv_jiudushijian.setOnClickListener(this)
        rtv_zinv_save.setOnClickListener(this)
        img_shifousuixing_fou.setOnClickListener(this)
        img_shifousuixing_shi.setOnClickListener(this)
        img_shifoushangxue_fou.setOnClickListener(this)
        img_shifoushangxue_shi.setOnClickListener(this)

        // The save button is shown only when the stored order status equals 2; a missing status
        // reads as -1 and hides it, so no result can be returned.
        var orderStateStatus = SharedUtil.getOrderState().get("status", -1)
        rtv_zinv_save.visibility = if(orderStateStatus != 2) View.GONE else View.VISIBLE


        buttonId=intent.getIntExtra("button_id", -1)
       // Appending "" turns a missing extra into the text "null", which matches no key, so no
       // field becomes required. For example, "xingming,zhiye" marks only the name and zhiye
       // fields; unknown or blank pieces are ignored.
       formItem= intent.getStringExtra("fromItem")+""
       for (s in formItem.split(",")) {
           when(s){
               "shenfenzhenghao" ->{
                   isshenfenzhenghao = true
                   tv_sfzh_bt.visibility = View.VISIBLE
               }
               "chushengdi" ->{
                   tv_chushengdi_bt.visibility = View.VISIBLE
                   ischushengdi = true
               }
               "jiudushijian" ->{
                   tv_jiudushijian_bt.visibility = View.VISIBLE
                   isjiudushijian = true
               }
               "xianjuchengshi" ->{
                   tv_xjgj_bt.visibility = View.VISIBLE
                   isxianjuchengshi = true
               }
               "xianggangyongjiujumin" ->{
                   tv_fuqin_beizhu_xianggang_bt.visibility = View.VISIBLE
                   isxianggangyongjiujumin = true
               }
               "shifousuixing" ->{
                   tv_shifousuixing_bt.visibility = View.VISIBLE
                   isshifousuixing = true
               }
               "zhiye" ->{
                   tv_zhiye_bt.visibility = View.VISIBLE
                   iszhiye = true
               }
               "cengyongming" ->{
                   iscengyongming = true
                   tv_cengyongming_bt.visibility = View.VISIBLE
               }
               "xingming" ->{
                   isName = true
                   tv_name_bt.visibility = View.VISIBLE
               }
               "xianggangshangxue" ->{
                   tv_shifoushangxue_bt.visibility = View.VISIBLE
                   isxianggangshangxue = true
               }
               "xuexiaomingcheng" ->{
                   tv_xuexiaomingcheng_bt.visibility = View.VISIBLE
                   isxuexiaomingcheng = true
               }
           }
       }

            // 502 is the edit case: the form is filled from the JSON in the "data" extra, and the
            // remark counter is preset only here.
            if (buttonId == 502){
            // Whatever this returns becomes the model that save later fills and sends back, so it
            // replaces the fresh one from the field declaration.
            zINvXiangGangModel = ZINvXiangGangModel.objectFromData(intent.getStringExtra("data"))
            et_xingming_name.setText(zINvXiangGangModel.xingming)
            et_cengyongming_name.setText(zINvXiangGangModel.cengyongming)
            et_sfzh_name.setText(zINvXiangGangModel.shenfenzhenghao)
            et_chushengdi_name.setText(zINvXiangGangModel.chushengdi)
            et_xjgj_name.setText(zINvXiangGangModel.xianjuchengshi)
            et_zhiye_name.setText(zINvXiangGangModel.zhiye)
            // Only the exact values "是" or "否" preselect an image; any other non-empty text leaves
            // both unselected, just as an empty value does.
            if (!TextUtils.isEmpty(zINvXiangGangModel.shifousuixing)){
                if (zINvXiangGangModel.shifousuixing.equals("是")){
                    img_shifousuixing_fou.isSelected = false
                    img_shifousuixing_shi.isSelected = true
                } else if (zINvXiangGangModel.shifousuixing.equals("否")){
                    img_shifousuixing_fou.isSelected = true
                    img_shifousuixing_shi.isSelected = false
                }
            }
            if (!TextUtils.isEmpty(zINvXiangGangModel.xianggangshangxue)){
                if (zINvXiangGangModel.xianggangshangxue.equals("是")){
                    img_shifoushangxue_fou.isSelected = false
                    img_shifoushangxue_shi.isSelected = true
                } else if (zINvXiangGangModel.xianggangshangxue.equals("否")){
                    img_shifoushangxue_fou.isSelected = true
                    img_shifoushangxue_shi.isSelected = false
                }
            }
            et_xuexiaomingcheng_name.setText(zINvXiangGangModel.xuexiaomingcheng)
            tv_jiudushijian.setText(zINvXiangGangModel.jiudushijian)
            et_zinv_beizhu_xianggang_name.setText(zINvXiangGangModel.xianggangyongjiujumin)
                // The counter is set by hand here because the watcher below is attached only after
                // setText has run, so it never sees this initial text. When the value is empty the
                // counter keeps its layout default.
                if (!TextUtils.isEmpty(zINvXiangGangModel.xianggangyongjiujumin))
                tv_zinv_beizhu_xianggang_num.text = zINvXiangGangModel.xianggangyongjiujumin.length.toString()
        }
            // Keeps the counter equal to the current text length on every edit, e.g. typing a
            // fifth character shows "5".
            et_zinv_beizhu_xianggang_name.addTextChangedListener(object : TextWatcher{
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tv_zinv_beizhu_xianggang_num.text = "${s?.length}"
                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
            })
            tv_zinv_beizhu_xianggang_num

    }

    // Each image pair acts as one radio group: tapping one side selects it and clears the other,
    // and save reads only these selected states.
    override fun onClick(v: View) {
        when(v.id){
            R.id.img_shifousuixing_fou ->{
                img_shifousuixing_fou.isSelected = true
                img_shifousuixing_shi.isSelected = false
            }
            R.id.img_shifousuixing_shi ->{
                img_shifousuixing_fou.isSelected = false
                img_shifousuixing_shi.isSelected = true
            }
            R.id.img_shifoushangxue_fou ->{
                img_shifoushangxue_fou.isSelected = true
                img_shifoushangxue_shi.isSelected = false
            }
            R.id.img_shifoushangxue_shi ->{
                img_shifoushangxue_shi.isSelected = true
                img_shifoushangxue_fou.isSelected = false
            }
            R.id.rtv_zinv_save ->{
                // Checks run in this fixed order and the first failure shows its tip and returns,
                // so the user sees one message at a time. A field is checked only when its flag is
                // set.
                if (isName && TextUtils.isEmpty(et_xingming_name.text.toString())) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "姓名不可为空")
                    return
                }else if (iscengyongming && TextUtils.isEmpty(et_cengyongming_name.text.toString())) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "曾用名不可为空")
                    return
                }else if (isshenfenzhenghao && !AppUtils.isIdCard(et_sfzh_name.text.toString())) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "身份证号不正确")
                    return
                }else if (ischushengdi && TextUtils.isEmpty(et_chushengdi_name.text.toString())) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "出生地不可为空")
                    return
                }else if (isxianjuchengshi && TextUtils.isEmpty(et_xjgj_name.text.toString())) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "现居国家/城市不可为空")
                    return
                }else if (iszhiye && TextUtils.isEmpty(et_zhiye_name.text.toString())) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "职业不可为空")
                    return
                }else if (isshifousuixing && !img_shifousuixing_fou.isSelected && !img_shifousuixing_shi.isSelected) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "是否随性不可为空")
                    return
                }else if (isxianggangshangxue && !img_shifoushangxue_fou.isSelected && !img_shifoushangxue_shi.isSelected) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "是否上学不可为空")
                    return
                }else if (isxuexiaomingcheng && TextUtils.isEmpty(et_xuexiaomingcheng_name.text.toString())) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "学校名称不可为空")
                    return
                }else if (isjiudushijian && TextUtils.isEmpty(tv_jiudushijian.text.toString())) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "就读时间不可为空")
                    return
                }else if (isxianggangyongjiujumin && TextUtils.isEmpty(et_zinv_beizhu_xianggang_name.text.toString())) {
                    Tip.showTip(this@AddZiNvXiangGangDataActivity, "备注不可为空")
                    return
                }else{
                    // Every field is copied whether or not it was required, so optional fields
                    // left blank are saved as empty strings.
                    zINvXiangGangModel.xingming = et_xingming_name.text.toString()
                    zINvXiangGangModel.cengyongming = et_cengyongming_name.text.toString()
                    zINvXiangGangModel.shenfenzhenghao = et_sfzh_name.text.toString()
                    zINvXiangGangModel.chushengdi = et_chushengdi_name.text.toString()
                    zINvXiangGangModel.xianjuchengshi = et_xjgj_name.text.toString()
                    zINvXiangGangModel.zhiye = et_zhiye_name.text.toString()
                    // An unanswered, optional pair is saved as an empty value.
                    zINvXiangGangModel.shifousuixing= if(img_shifousuixing_fou.isSelected) "否" else if(img_shifousuixing_shi.isSelected) "是" else ""
                    zINvXiangGangModel.xianggangshangxue= if(img_shifoushangxue_fou.isSelected) "否" else if(img_shifoushangxue_shi.isSelected) "是" else ""
                    zINvXiangGangModel.xuexiaomingcheng = et_xuexiaomingcheng_name.text.toString()
                    zINvXiangGangModel.jiudushijian = tv_jiudushijian.text.toString()
                    zINvXiangGangModel.xianggangyongjiujumin= et_zinv_beizhu_xianggang_name.text.toString()

                    // The result reuses the intent that started this activity, so its incoming
                    // extras, such as "data" and "fromItem", go back to the caller together with
                    // "content".
                    intent.putExtra("content", Gson().toJson(zINvXiangGangModel))
                    intent.putExtra("button_id", buttonId)
                    if (buttonId==502)
                    // In edit mode this writes back the "position" the caller sent, so the caller
                    // can tell which entry to replace; it becomes -1 if the caller sent none.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            R.id.tv_jiudushijian ->{
                // The picked date is written as year-month-day with no zero padding, so year 2020,
                // month 3, day 5 show as "2020-3-5". That text is checked when this field is
                // required and saved as is.
                AppUtils.onYearMonthDay(this@AddZiNvXiangGangDataActivity){year, month, day ->
                    tv_jiudushijian.setText(year.toString()+"-"+ month+"-"+day)
                }
            }
        }
    }

}
