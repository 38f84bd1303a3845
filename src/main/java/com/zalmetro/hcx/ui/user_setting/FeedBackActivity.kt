/*
 * Collects a feedback form of name, contact, email and description, plus one of two types, and
 * submits it through the presenter. The two type buttons act as a pair: each sets isType and swaps
 * both backgrounds so only one looks chosen. The submit button checks each field in turn, fills
 * the shared hashMap and shows a loading dialog. Both setAddOpinion and getErrorMsg close that
 * dialog.
 */
package com.zalmetro.hcx.ui.user_setting

import android.text.TextUtils
import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.AddOpinionPresenter
import com.zalmetro.hcx.mvp.view.AddOpinionView
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_feed_back.*

import java.util.HashMap

class FeedBackActivity : KTBaseActivity<AddOpinionPresenter>(), AddOpinionView,
    View.OnClickListener {
    override fun createPresenter(): AddOpinionPresenter = AddOpinionPresenter(this)

    override fun setContentLayoutView(): View = layoutInflater.inflate(R.layout.activity_feed_back, null)

    /**
     * Sent under the "type" key: 0 for btn_yinshang, which is also the default, and 1 for
     * btn_yijian.
     */
    private var isType: Int =0
    private var isYinShang: Boolean = true
    private var isYiJian: Boolean = false
    /**
     * Kept as a field, so a second submit overwrites the same five keys rather than building a new
     * map.
     */
    val hashMap= HashMap<String,Any>()

    override fun initView() {
        setTranslucentStatus(true)
        btn_yinshang.setOnClickListener(this)
        btn_yijian.setOnClickListener(this)
        feed_back_tijiao.setOnClickListener(this)
    }

    override fun getNewsData() {}

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_yijian -> {
                isType=1
                isYinShang=false
                isYiJian=true
                btn_yinshang.setBackgroundResource(R.drawable.home_btn_drawable)
                btn_yijian.setBackgroundResource(R.drawable.feedback_btn_drawable)
            }
            R.id.btn_yinshang -> {
                isYinShang=true
                isYiJian=false
                isType=0
                btn_yinshang.setBackgroundResource(R.drawable.feedback_btn_drawable)
                btn_yijian.setBackgroundResource(R.drawable.home_btn_drawable)
            }
            R.id.feed_back_tijiao -> {
                // Fields are checked in screen order, and the first empty one stops the submit
                // with its own tip. TextUtils.isEmpty treats only a zero-length string as empty,
                // so a field holding just spaces passes.
                if (TextUtils.isEmpty(feed_back_et_name.text.toString())){
                    Tip.showTip(this,"姓名不可为空")
                    return
                }
                if (TextUtils.isEmpty(feed_back_et_lianxi.text.toString())){
                    Tip.showTip(this,"联系方式不可为空")
                    return
                }
                if (TextUtils.isEmpty(feed_back_et_eml.text.toString())){
                    Tip.showTip(this,"邮箱不可为空")
                    return
                }
                if (TextUtils.isEmpty(feed_back_et_neirong.text.toString())){
                    Tip.showTip(this,"事件描述不可为空")
                    return
                }
                hashMap["type"] =isType
                hashMap["name"]=feed_back_et_name.text.toString()
                hashMap["phone"]=feed_back_et_lianxi.text.toString()
                hashMap["email"]=feed_back_et_eml.text.toString()
                hashMap["incident"]=feed_back_et_neirong.text.toString()
                // The dialog stays up until one of the presenter callbacks below closes it.
                showLoadingDialog()
                presenter.setAddOpinionData(hashMap)
            }
        }
    }

    override fun setAddOpinion(msgCode: MsgCode) {
        closeLoadingDialog()
        // Only code 200 closes the screen. Any other code closes the dialog and leaves the form as
        // typed.
        if (msgCode.code==200){ finish() }
    }
    override fun getErrorMsg(msg: String) {
        closeLoadingDialog()
        Tip.showTip(this,msg)
    }
}
