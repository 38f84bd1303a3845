/*
 * Lets the user set a new password by typing it twice, with an eye icon beside each field that
 * switches it between masked and visible text. Two text watchers keep a flag for whether each
 * field is non-empty, and the confirm button is selected only while both flags are true. On
 * confirm, the inputs are checked in order: new password present, its format via
 * AppUtils.isPasswordForm, confirmation present, then both equal. The stored user phone and the
 * password then go to the presenter. setPassWord and getErrorMsg both clear the loading indicator
 * that onClick shows before the request.
 */
package com.zalmetro.hcx.ui.login

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.AddPassWordPresenter
import com.zalmetro.hcx.mvp.view.AddPasswordView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_pass_word.*

class AddPassWordActivity : KTBaseActivity<AddPassWordPresenter>(), AddPasswordView, View.OnClickListener {


    //第一次输入密码标识
    private var isNewPaw: Boolean = false

    //第二次输入密码标识
    private var isAgainPsw: Boolean = false

    //新的密码可见标识
    private var isLookNewPsw: Boolean = false

    //再次确认密码可见标识
    private var isLookAgainPsw: Boolean = false

    // Passes this activity, which implements AddPasswordView, to the presenter.
    override fun createPresenter(): AddPassWordPresenter {
        return AddPassWordPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_pass_word, null)
    }

    override fun initView() {
        setTranslucentStatus(true)

        //添加点击事件
        tv_confirm_psw.setOnClickListener(this)
        img_look_new_psw.setOnClickListener(this)
        img_look_new_two_psw.setOnClickListener(this)


        et_new_psw.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // The flag tracks only whether the field is empty, and format and match are
                // checked on confirm; for example, deleting the last character makes the length 0,
                // so the flag turns false and the button is deselected.
                isNewPaw = s.length > 0

                // isSelected only changes how the button looks: clicks still reach onClick, which
                // repeats every check.
                tv_confirm_psw.isSelected = (isNewPaw && isAgainPsw)
            }

        })

        et_confirm_new_psw.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Mirrors the first watcher for the confirmation field, and both watchers write
                // the same button state.
                isAgainPsw = s.length > 0

                tv_confirm_psw.isSelected = (isNewPaw && isAgainPsw)
            }

        })
    }

    override fun getNewsData() {

    }

    override fun setPassWord(msgCode: MsgCode) {

        hideLoading()
        Tip.showTip(this, msgCode.msg)
        // Only code 200 closes the screen; any other code leaves the inputs in place so the user
        // can retry after reading the message.
        if (msgCode.code == 200){
            finish()
        }

    }

    override fun getErrorMsg(msg: String) {

        hideLoading()
        Tip.showTip(this, msg)
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.img_look_new_psw -> {

                // The flag and the icon's selected state are flipped together with inputType, so
                // the next tap reverses all three.
                if (isLookNewPsw) {
                    isLookNewPsw = false
                    img_look_new_psw.isSelected = false
                    et_new_psw.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    isLookNewPsw = true
                    img_look_new_psw.isSelected = true
                    et_new_psw.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
            }

            R.id.img_look_new_two_psw -> {

                if (isLookAgainPsw) {
                    isLookAgainPsw = false
                    img_look_new_two_psw.isSelected = false
                    et_confirm_new_psw.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    isLookAgainPsw = true
                    img_look_new_two_psw.isSelected = true
                    et_confirm_new_psw.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
            }

            R.id.tv_confirm_psw -> {

                // The keyboard is hidden before validation, so it closes even when a check fails
                // and returns early.
                hideInput()

                // The checks stop at the first failure, so each tap shows at most one tip.
                if (TextUtils.isEmpty(et_new_psw.text.toString())){
                    Tip.showTip(this,resources.getString(R.string.tip_psw_null))
                    return
                }

                if (!AppUtils.isPasswordForm(et_new_psw.text.toString())){
                    Tip.showTip(this,resources.getString(R.string.tip_pas_erro))
                    return
                }

                if (TextUtils.isEmpty(et_confirm_new_psw.text.toString())){
                    Tip.showTip(this,resources.getString(R.string.tip_psw_again_null))
                    return
                }

                // This is a plain string comparison, so a trailing space in only one field makes
                // the two differ.
                if (et_confirm_new_psw.text.toString() != et_new_psw.text.toString()){
                    Tip.showTip(this,resources.getString(R.string.tip_psw_buyizh))
                    return
                }

                var  map = HashMap<String, Any>()
                // The phone comes from shared storage, not from a field on this screen; if nothing
                // is stored under userPhone, the empty default is sent.
                map["mobilePhoe"] =  SharedUtil.getUserPhone().get("userPhone","")
                map["password"] = et_new_psw.text.toString()

                // Loading is cleared again in setPassWord or getErrorMsg.
                showLoading()
                presenter.setPassWordData(map)
            }
        }
    }

}
