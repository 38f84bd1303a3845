/*
 * Resets a forgotten password: the user enters a phone number, requests a verification code, then
 * types the code and a new password twice. Four text watchers record whether each field is
 * non-empty and mark the confirm button selected only when all four are. The get-code button
 * validates the phone number and asks the presenter for a code. On a reply, getRegisterCode starts
 * a countdown on that button and keeps it in timer so that onDestroy can cancel it. The confirm
 * button validates every field and sends the reset. On a 200 result, the stored token and phone
 * are cleared and PassWordLoginActivity is opened.
 */
package com.zalmetro.hcx.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.GetRegisterCodeBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.ForgetPassWordPresenter
import com.zalmetro.hcx.mvp.view.ForgetPasswordView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.CounDownTimeUtils
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_forgete_password.*

class ForgetPasswordActivity : KTBaseActivity<ForgetPassWordPresenter>(),ForgetPasswordView,View.OnClickListener {

    //手机号标识
    private var isPhone: Boolean = false
    //验证码标识
    private var isMsgCode: Boolean = false

    //新密码标识
    private var isNewPsw: Boolean = false
    //再次确认密码标识
    private var isAgainPsw: Boolean = false
    // This is null until the first code reply arrives, and each later reply replaces it.
    private var timer: CounDownTimeUtils? = null


    override fun createPresenter(): ForgetPassWordPresenter {
        return ForgetPassWordPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_forgete_password,null)
    }

    override fun initView() {

        setTranslucentStatus(true)

        // The get-code button starts selected, while tv_confirm stays unselected until all four
        // fields have text.
        get_code_tv.isSelected = true

        tv_confirm.setOnClickListener(this)
        get_code_tv.setOnClickListener(this)

        et_forget_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                isPhone = s.length > 0

                // All four watchers use the same combined condition, so the last field to change
                // decides the state; for example, with phone, code and new password filled but the
                // confirmation empty, the button stays unselected.
                tv_confirm.isSelected = (isPhone && isMsgCode && isNewPsw && isAgainPsw)
            }

        })
        et_msg_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                isMsgCode = s.length > 0

                tv_confirm.isSelected = (isPhone && isMsgCode && isNewPsw && isAgainPsw)
            }

        })
        et_psw_new.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                isNewPsw = s.length > 0

                tv_confirm.isSelected = (isPhone && isMsgCode && isNewPsw && isAgainPsw)
            }

        })
        et_psw_again.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                isAgainPsw = s.length > 0

                tv_confirm.isSelected = (isPhone && isMsgCode && isNewPsw && isAgainPsw)
            }

        })

    }

    override fun getNewsData() {

    }

    override fun onClick(v: View?) {

        // This runs on every click before the id is checked, so the keyboard closes even when
        // validation fails.
        hideInput()

        when(v?.id){
            R.id.get_code_tv ->{

                // isPhone only means the field is non-empty; the format check comes next.
                if (!isPhone){
                    Tip.showTip(this,resources.getString(R.string.tip_phone_null))
                    return
                }

                // A non-empty but badly formed number stops here, before any request is made.
                if (!AppUtils.isChinaPhoneLegal(et_forget_phone.text.toString())){
                    Tip.showTip(this,resources.getString(R.string.tip_phone_erro))
                    return
                }

                // Loading is cleared in getRegisterCode or getErroMsg.
                showLoading()
                var map = HashMap<String, Any>()
                map["mobilePhone"] = et_forget_phone.text.toString()
                presenter.getImgCode(map)

            }
            R.id.tv_confirm ->{

                if (!isPhone){
                    Tip.showTip(this,resources.getString(R.string.tip_phone_null))
                    return
                }

                if (!AppUtils.isChinaPhoneLegal(et_forget_phone.text.toString())){
                    Tip.showTip(this,resources.getString(R.string.tip_phone_erro))
                    return
                }

                // The code is only checked for presence; no format or length check is made on it.
                if (!isMsgCode){
                    Tip.showTip(this,resources.getString(R.string.tip_code_null))
                    return
                }

                if (!isNewPsw){
                    Tip.showTip(this,resources.getString(R.string.tip_psw_null))
                    return
                }

                if (!AppUtils.isPasswordForm(et_psw_new.text.toString())){
                    Tip.showTip(this,resources.getString(R.string.tip_pas_erro))
                    return
                }

                if (!isAgainPsw){
                    Tip.showTip(this,resources.getString(R.string.tip_psw_again_null))
                    return
                }

                // Once this passes, both fields hold identical text, so newPassword and
                // confirmPassword below carry equal values whichever field each one reads.
                if (et_psw_new.text.toString() != et_psw_again.text.toString()){
                    Tip.showTip(this,resources.getString(R.string.tip_psw_buyizh))
                    return
                }

                //修改新密码

                var  map = HashMap<String, Any>()
                // These keys are the names the presenter receives, so renaming one changes the
                // request it builds.
                map["mobilePhone"] =  et_forget_phone.text.toString()
                map["phoneCode"] =  et_msg_code.text.toString()// 手机验证码
                map["newPassword"] =  et_psw_again.text.toString() //再次输入密码
                map["confirmPassword"] = et_psw_new.text.toString()//第一次输入密码

                presenter.setNewPassWordData(map)
            }
        }


    }

    //获取验证码数据返回
    override fun getRegisterCode(getRegisterCodeBean: GetRegisterCodeBean) {

        // The countdown starts only in this callback, not when the request is sent, so a request
        // that ends in getErroMsg leaves the button free to tap again.
        hideLoading()
        Tip.showTip(this,getRegisterCodeBean.msg)

        // A new timer is created on each reply and overwrites the field.
        timer = CounDownTimeUtils(get_code_tv,60000,1000)
        timer?.start()

    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so it stops driving get_code_tv once the
        // screen is gone, and clearing the field drops the reference.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun getErroMsg(msg: String) {

        hideLoading()
        Tip.showTip(this,msg)
    }

    //设置新的密码
    override fun setNewPassWord(msgCode: MsgCode) {
        hideLoading()
        Tip.showTip(this,msgCode.msg)

        // On 200, the token and phone stores are both cleared before the login screen opens, so no
        // stored session remains from before the reset.
        if (msgCode.code == 200)    {
            SharedUtil.getUserToken().ClearAllShared()
            SharedUtil.getUserPhone().ClearAllShared()
            IntentUtils.skip(this,PassWordLoginActivity::class.java,true,null)
        }
    }



}
