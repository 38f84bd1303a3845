/*
 * Collects one record of six form fields, checks only the fields the caller marks as required, and
 * sends the record back to the calling screen as JSON. initView reads the launch extras, shows the
 * save button, sets the required flags and, in edit mode, prefills the views. onClick then checks
 * the fields against those flags, copies the views into ziNvModel and finishes with a result.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.ZiNvModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_peiou_data.*

class AddPeiOuDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView ,View.OnClickListener{

    override fun getNewsData() {

    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    // These are the required flags, one per field. Each is set only in initView, when its key is
    // in the fromItem extra, and is read only by the save check in onClick.
    private var isCHRQ = false
    private var isChuShengDi = false
    private var isHZH = false
    private var isHZYXQ = false
    private var isName = false
    private var isYuYan = false

    // A value of 602 means edit mode: the form is prefilled from the data extra and the position
    // extra is sent back. Any other value, including the -1 default, means a new record.
    private var buttonId=-1
    private var ziNvModel=ZiNvModel()
    private  var formItem=""
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_peiou_data,null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_zinv_save.setOnClickListener(this)
        tv_zinvriqi.setOnClickListener(this)
        tv_hzyxq.setOnClickListener(this)


        buttonId=intent.getIntExtra("button_id",-1)
        // If the extra is missing, toString turns it into the text null, which matches none of the
        // keys below, so no field becomes required.
        formItem=intent.getStringExtra("fromItem").toString()

        // The save button shows only when the stored order status is 2. With any other status, or
        // the -1 default, the form can be viewed but not saved.
        val state=SharedUtil.getOrderState()["status",-1]

        rtv_zinv_save.visibility=if (state==2){
            View.VISIBLE
        }else{
            View.GONE
        }

        // Each comma-separated key turns on one flag and its marker. Unknown keys are ignored and
        // repeated keys do no harm. For example, fromItem "xingming,yuyan" makes only the name and
        // language fields required.
        for(item in formItem.split(",")){
            when(item){
                "chushengriqi"->{//出生日期
                    isCHRQ=true
                    tv_zinvriqi_bt.visibility= View.VISIBLE
                }
                "huzhaohao"->{//护照号
                    isHZH=true
                    tv_huzhaohao_bt.visibility= View.VISIBLE
                }
                "chushengdi"->{//出生地
                    isChuShengDi=true
                    tv_chushengdi_bt.visibility= View.VISIBLE
                }
                "huzhaoyouxiaoqi"->{//护照有效期
                    isHZYXQ=true
                    tv_hzyxq_bt.visibility= View.VISIBLE
                }
                "yuyan"->{//语言
                    isYuYan=true
                    tv_yuyan_bt.visibility= View.VISIBLE
                }
                "xingming"->{
                    isName=true
                    tv_name_bt.visibility= View.VISIBLE
                }
            }
        }
        if(buttonId==602){
            ziNvModel=ZiNvModel.objectFromData(intent.getStringExtra("data"))
            et_xingming_name.setText(ziNvModel.xingming)

            et_yuyan_name.setText(ziNvModel.yuyan)
            tv_zinvriqi.setText(ziNvModel.chushengriqi)
            et_chushengdi_name.setText(ziNvModel.chushengdi)
            et_huzhaohao_name.setText(ziNvModel.huzhaohao)
            tv_hzyxq.setText(ziNvModel.huzhaoyouxiaoqi)
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.rtv_zinv_save->{
                // The checks stop at the first required field that is empty and show one tip for
                // it. Fields without a flag may be left empty.
                if (isName&&TextUtils.isEmpty(et_xingming_name.text.toString())){
                    Tip.showTip(this,"姓名不可为空")
                    return
                }else if(isYuYan&&TextUtils.isEmpty(et_yuyan_name.text.toString())){
                    Tip.showTip(this,"语言不可为空")
                    return
                }else if(isCHRQ&&TextUtils.isEmpty(tv_zinvriqi.text.toString())){
                    Tip.showTip(this,"出生日期不可为空")
                    return
                }else if(isChuShengDi&&TextUtils.isEmpty(et_chushengdi_name.text.toString())){
                    Tip.showTip(this,"出生地不可为空")
                    return
                }else if(isHZH&&TextUtils.isEmpty(et_huzhaohao_name.text.toString())){
                    Tip.showTip(this,"护照号不可为空")
                    return
                }else if(isHZYXQ&&TextUtils.isEmpty(tv_hzyxq.text.toString())){
                    Tip.showTip(this,"护照有效期不可为空")
                    return
                }
                // All six fields are copied whether they are required or not, so a blank optional
                // field is saved as an empty string.
                ziNvModel.xingming=et_xingming_name.text.toString()
                ziNvModel.yuyan=et_yuyan_name.text.toString()
                ziNvModel.chushengriqi=tv_zinvriqi.text.toString()
                ziNvModel.chushengdi=et_chushengdi_name.text.toString()
                ziNvModel.huzhaohao=et_huzhaohao_name.text.toString()
                ziNvModel.huzhaoyouxiaoqi=tv_hzyxq.text.toString()
                // The result extras go into the intent that started this screen, and that same
                // intent is returned, so the caller also gets back its own extras.
                intent.putExtra("content", Gson().toJson(ziNvModel))
                intent.putExtra("button_id",buttonId)
                if (buttonId==602){
                    // This reads the position extra and writes it back unchanged, or -1 if it was
                    // never given.
                    intent.putExtra("position",intent .getIntExtra("position",-1))
                }
                setResult(Activity.RESULT_OK,intent )
                finish()
            }
            R.id.tv_hzyxq->{
                // The three picked values are joined with hyphens as received, with no padding
                // added. A callback of 2020, 7, 4 shows 2020-7-4.
                AppUtils.onYearMonthDay(this){p, p1, p2 ->
                    tv_hzyxq.setText("$p-$p1-$p2")
                }
            }
            R.id.tv_zinvriqi->{
                AppUtils.onYearMonthDay(this){p, p1, p2 ->
                    tv_zinvriqi.setText("$p-$p1-$p2")
                }
            }
        }
    }
}
