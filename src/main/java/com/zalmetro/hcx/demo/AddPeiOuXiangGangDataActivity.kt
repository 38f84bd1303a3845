/*
 * Collects one record of eight fields, including a yes/no choice made with two images, checks the
 * fields the caller marks as required, and returns the record as JSON to the calling screen.
 * initView sets the save button's visibility, turns on the flags and markers from the fromItem
 * extra, prefills in edit mode, and then attaches a character counter to the text field that is
 * read into xianggangyongjiujumin. onClick keeps the two images mutually exclusive, and on save it
 * checks the flags and copies the views into zINvXiangGangModel before finishing.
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
import kotlinx.android.synthetic.main.activity_add_peiou_xianggang_data.*

class AddPeiOuXiangGangDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView ,View.OnClickListener{

    override fun getNewsData() {

    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }
    // These are the required flags. Each is set only in initView, when its key is in the fromItem
    // extra, and is read only by the save check in onClick.
    private var isName = false//姓名
    private var iscengyongming = false//曾用名
    private var ischushengdi  = false//出生地
    private var isshenfenzhenghao  = false//身份证号
    private var isshifousuixing  = false//是否随行
    private var isxianggangyongjiujumin  = false//香港永久居民
    private var isxianjuchengshi  = false//现居国家/城市
    private var iszhiye = false//职业

    // A value of 702 means edit mode: the form is prefilled from the data extra and the position
    // extra is sent back. Any other value, including the -1 default, means a new record.
    private var buttonId=-1
    private var zINvXiangGangModel=ZINvXiangGangModel()
    private  var formItem=""
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_peiou_xianggang_data,null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_zinv_save.setOnClickListener(this)
        img_shifousuixing_fou.setOnClickListener(this)
        img_shifousuixing_shi.setOnClickListener(this)
        // The save button shows only when the stored order status is 2. With any other status, or
        // the -1 default, the form cannot be saved.
        val state=SharedUtil.getOrderState()["status",-1]
        rtv_zinv_save.visibility=if (state==2){
            View.VISIBLE
        }else{
            View.GONE
        }
        buttonId=intent.getIntExtra("button_id",-1)
        formItem=intent.getStringExtra("fromItem").toString()
        // Each known key turns on one flag and its marker view. Unknown keys are ignored, and a
        // missing extra becomes the text null, which matches no key, so no field is required.
        for(item in formItem.split(",")){
            when(item){
                "shenfenzhenghao"->{//身份证号
                    isshenfenzhenghao=true
                    tv_sfzh_bt.visibility= View.VISIBLE
                }
                "chushengdi"->{//出生地
                    tv_chushengdi_bt.visibility= View.VISIBLE
                    ischushengdi=true
                }
                "xianjuchengshi"->{//现居城市
                    tv_xjgj_bt.visibility= View.VISIBLE
                    isxianjuchengshi=true
                }
                "xianggangyongjiujumin"->{//香港永久居民
                    tv_fuqin_beizhu_xianggang_bt.visibility= View.VISIBLE
                    isxianggangyongjiujumin=true
                }
                "shifousuixing"->{//是否随行
                    tv_shifousuixing_bt.visibility= View.VISIBLE
                    isshifousuixing=true
                }
                "zhiye"->{//职业
                    tv_zhiye_bt.visibility= View.VISIBLE
                    iszhiye=true
                }
                "cengyongming"->{//曾用名
                    iscengyongming=true
                    tv_cengyongming_bt.visibility= View.VISIBLE
                }
                "xingming"->{//姓名
                    isName=true
                    tv_name_bt.visibility= View.VISIBLE
                }
            }
        }
        if(buttonId==702){
            zINvXiangGangModel=ZINvXiangGangModel.objectFromData(intent.getStringExtra("data"))
            et_xingming_name.setText(zINvXiangGangModel.xingming)
            et_cengyongming_name.setText(zINvXiangGangModel.cengyongming)
            et_sfzh_name.setText(zINvXiangGangModel.shenfenzhenghao)
            et_chushengdi_name.setText(zINvXiangGangModel.chushengdi)
            et_xjgj_name.setText(zINvXiangGangModel.xianjuchengshi)
            et_zhiye_name.setText(zINvXiangGangModel.zhiye)
            // Only the exact values 是 and 否 select an image. Any other non-empty value, or an
            // empty one, leaves both images unselected, which counts as no answer on save.
            if (!TextUtils.isEmpty(zINvXiangGangModel.shifousuixing)){
                if (zINvXiangGangModel.shifousuixing=="是"){
                    img_shifousuixing_fou.isSelected=false
                    img_shifousuixing_shi.isSelected=true
                }else if(zINvXiangGangModel.shifousuixing=="否"){
                    img_shifousuixing_fou.isSelected=true
                    img_shifousuixing_shi.isSelected=false
                }
            }
            et_xingming_name.setText(zINvXiangGangModel.xingming)
            et_xingming_name.setText(zINvXiangGangModel.xingming)
            et_zinv_beizhu_xianggang_name.setText(zINvXiangGangModel.xianggangyongjiujumin)
            // The counter is set by hand here because the text watcher is attached only after this
            // prefill, so the setText just above does not update it. A prefilled value of 12
            // characters shows 12. An empty value leaves the counter as the layout defines it.
            if (!TextUtils.isEmpty(zINvXiangGangModel.xianggangyongjiujumin)){
                tv_zinv_beizhu_xianggang_num.setText(zINvXiangGangModel.xianggangyongjiujumin.length.toString())
            }
        }
        et_zinv_beizhu_xianggang_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // After the listener is attached, the counter always equals the current length of the
            // field, and a null Editable counts as 0.
            override fun afterTextChanged(s: Editable?) {
                tv_zinv_beizhu_xianggang_num.setText((s?.length ?: 0).toString())
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The two images act as a yes/no pair: selecting one always clears the other, so at
            // most one is selected at a time.
            R.id.img_shifousuixing_fou -> {
                img_shifousuixing_fou.isSelected=true
                img_shifousuixing_shi.isSelected=false
            }
            R.id.img_shifousuixing_shi -> {
                img_shifousuixing_fou.isSelected=false
                img_shifousuixing_shi.isSelected=true
            }
            R.id.rtv_zinv_save->{
                // The checks stop at the first failing required field and show a single tip. The
                // shenfenzhenghao field is judged by AppUtils.isIdCard rather than by emptiness
                // alone, so a filled but malformed number is also rejected.
                if (isName&&TextUtils.isEmpty(et_xingming_name.text.toString())){
                    Tip.showTip(this,"姓名不可为空")
                    return
                }else if(iscengyongming&&TextUtils.isEmpty(et_cengyongming_name.text.toString())){
                    Tip.showTip(this,"曾用名不可为空")
                    return
                }else if(isshenfenzhenghao&&!AppUtils.isIdCard(et_sfzh_name.text.toString())){
                    Tip.showTip(this,"身份证号不正确")
                    return
                }else if(ischushengdi&&TextUtils.isEmpty(et_chushengdi_name.text.toString())){
                    Tip.showTip(this,"出生地不可为空")
                    return
                }else if(isxianjuchengshi&&TextUtils.isEmpty(et_xjgj_name.text.toString())){
                    Tip.showTip(this,"现居国家/城市不可为空")
                    return
                }else if(iszhiye&&TextUtils.isEmpty(et_zhiye_name.text.toString())){
                    Tip.showTip(this,"职业不可为空")
                    return
                }else if(isshifousuixing&&!img_shifousuixing_fou.isSelected&&!img_shifousuixing_shi.isSelected){
                    Tip.showTip(this,"是否随性不可为空")
                    return
                }else if(isxianggangyongjiujumin&&TextUtils.isEmpty(et_zinv_beizhu_xianggang_name.text.toString())){
                    Tip.showTip(this,"备注不可为空")
                    return
                }
                // All fields are copied whether they are required or not, so blank optional fields
                // are saved as empty strings.
                zINvXiangGangModel.xingming=et_xingming_name.text.toString()
                zINvXiangGangModel.cengyongming=et_cengyongming_name.text.toString()
                zINvXiangGangModel.shenfenzhenghao=et_sfzh_name.text.toString()
                zINvXiangGangModel.chushengdi=et_chushengdi_name.text.toString()
                zINvXiangGangModel.xianjuchengshi=et_xjgj_name.text.toString()
                zINvXiangGangModel.zhiye=et_zhiye_name.text.toString()
                // Only a selected 否 yields 否; with neither image selected, which is allowed when
                // the field is not required, an empty value is saved.
                zINvXiangGangModel.shifousuixing=if (img_shifousuixing_fou.isSelected){
                    "否"
                }else if (img_shifousuixing_shi.isSelected){
                    "是"
                }else{
                    ""
                }
                // This field is filled from the text field that has the character counter.
                zINvXiangGangModel.xianggangyongjiujumin=et_zinv_beizhu_xianggang_name.text.toString()
                // The result extras go into the intent that started this screen, and that same
                // intent is returned with RESULT_OK, so the caller also gets back its own extras.
                intent.putExtra("content", Gson().toJson(zINvXiangGangModel))
                intent.putExtra("button_id",buttonId)
                if(buttonId==702){
                    // This reads the position extra and writes it back unchanged, or -1 if it was
                    // never given.
                    intent.putExtra("position", intent.getIntExtra("position",-1))
                }
                setResult(Activity.RESULT_OK,intent )
                finish()
            }
        }
    }
}
