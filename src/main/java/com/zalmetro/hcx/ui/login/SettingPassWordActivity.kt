/*
 * Runs a change-password screen. Three watchers track whether the old, new and confirm fields are
 * non-empty and set the confirm button's selected state from all three. Tapping confirm validates
 * the fields in order, builds a map of the three passwords and sends it through the presenter.
 * Each eye icon toggles its own flag and swaps the matching field between masked and visible
 * password input. On a 200 reply, setUpDataPSW clears the stored token, user id and phone and
 * opens PassWordLoginActivity; getErrorMsg hides loading and shows the message.
 */
package com.zalmetro.hcx.ui.login

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.SettingPassWordPresenter
import com.zalmetro.hcx.mvp.view.SettingPasswordView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

class SettingPassWordActivity:KTBaseActivity<SettingPassWordPresenter>(),SettingPasswordView,View.OnClickListener{
    override fun createPresenter(): SettingPassWordPresenter {
        return SettingPassWordPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_setting_pass_word,null)
    }

    /**
     * No data is fetched on load; this screen sends a request only when confirm is tapped.
     */
    override fun getNewsData() {
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<TextView>(R.id.tv_confirm_psw).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_look_old_psw).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_look_new_psw).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_look_new_two_psw).setOnClickListener(this)
        findViewById<EditText>(R.id.et_old_psw).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isOldPaw = s.length>0
                // isSelected only shows that all three fields have text. It does not check that
                // new and confirm match, and onClick handles taps whether it is set or not.
                findViewById<TextView>(R.id.tv_confirm_psw).isSelected=isNewPaw&&isAgainPsw&&isOldPaw

            }

        })
        findViewById<EditText>(R.id.et_new_psw).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isNewPaw = s.length>0
                findViewById<TextView>(R.id.tv_confirm_psw).isSelected=isNewPaw&&isAgainPsw&&isOldPaw

            }

        })
        findViewById<EditText>(R.id.et_confirm_new_psw).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isAgainPsw = s.length>0
                findViewById<TextView>(R.id.tv_confirm_psw).isSelected=isNewPaw&&isAgainPsw&&isOldPaw

            }

        })
    }
    /**
     * Non-empty flags for the new, confirm and old fields, written only by their text watchers.
     */
    private var isNewPaw:Boolean=false
    private var isAgainPsw:Boolean=false
    private var isOldPaw:Boolean=false
    override fun onClick(v: View?) {
        when(v?.id){
            // hideInput is called before any check, so it runs even when validation fails.
            R.id.tv_confirm_psw->{
                hideInput()
                if (findViewById<EditText>(R.id.et_old_psw).text.isEmpty()){
                    Tip.showTip(this,resources.getString(R.string.tip_oldpsw_null))
                    return
                }
                if (findViewById<EditText>(R.id.et_new_psw).text.isEmpty()){
                    Tip.showTip(this,resources.getString(R.string.tip_psw_null))
                    return
                }
                // isPasswordForm is applied only to the new password. The confirm field is
                // compared with it afterwards, so a malformed new password is reported before any
                // mismatch.
                if (!AppUtils.isPasswordForm(findViewById<EditText>(R.id.et_new_psw).text.toString())){
                    Tip.showTip(this,resources.getString(R.string.tip_pas_erro))
                    return
                }
                if (findViewById<EditText>(R.id.et_confirm_new_psw).text.isEmpty()){
                    Tip.showTip(this,resources.getString(R.string.tip_psw_again_null))
                   return
                }
                // Exact string comparison: a new password "abc123" with confirm "abc124" shows
                // tip_psw_buyizh and sends nothing.
                if (findViewById<EditText>(R.id.et_confirm_new_psw).text.toString()!=findViewById<EditText>(R.id.et_new_psw).text.toString()){
                    Tip.showTip(this,resources.getString(R.string.tip_psw_buyizh))
                    return
                }
                val map=HashMap<String,Any>()
                map.put("oldPassword",findViewById<EditText>(R.id.et_old_psw).text.toString())
                map.put("newPassword",findViewById<EditText>(R.id.et_new_psw).text.toString())
                map.put("confirmPassword",findViewById<EditText>(R.id.et_confirm_new_psw).text.toString())
                // Loading starts only after every check passes; setUpDataPSW or getErrorMsg hides
                // it.
                showLoading()
                presenter.setUpDataPassWordData(map)
            }
            // Each eye icon has its own flag, so the three fields are shown or hidden
            // independently, and the icon's selected state follows the flag.
            R.id.img_look_old_psw->{
                if (isLookOldPsw){
                    isLookOldPsw=false
                    findViewById<ImageView>(R.id.img_look_old_psw).isSelected=false
                    // TYPE_CLASS_TEXT combined with the password variation masks the characters;
                    // the VISIBLE_PASSWORD variation in the else branch shows them.
                    findViewById<EditText>(R.id.et_old_psw).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                }else{
                    isLookOldPsw=true
                    findViewById<ImageView>(R.id.img_look_old_psw).isSelected=true
                    findViewById<EditText>(R.id.et_old_psw).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
            }
            R.id.img_look_new_psw->{
                if (isLookNewPsw){
                    isLookNewPsw=false
                    findViewById<ImageView>(R.id.img_look_new_psw).isSelected=false
                    findViewById<EditText>(R.id.et_new_psw).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                }else{
                    isLookNewPsw=true
                    findViewById<ImageView>(R.id.img_look_new_psw).isSelected=true
                    findViewById<EditText>(R.id.et_new_psw).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
            }
            R.id.img_look_new_two_psw->{
                if (isLookAgainPsw){
                    isLookAgainPsw=false
                    findViewById<ImageView>(R.id.img_look_new_two_psw).isSelected=false
                    findViewById<EditText>(R.id.et_confirm_new_psw).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                }else{
                    isLookAgainPsw=true
                    findViewById<ImageView>(R.id.img_look_new_two_psw).isSelected=true
                    findViewById<EditText>(R.id.et_confirm_new_psw).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
            }
        }
    }
    /**
     * These flags start false, so the first tap on each eye switches its field to visible input.
     */
    private var isLookOldPsw:Boolean=false
    private var isLookNewPsw:Boolean=false
    private var isLookAgainPsw:Boolean=false

    /**
     * The server message is shown for every reply. Only code 200 clears the stores and moves to
     * the login screen; otherwise the user stays on this form.
     */
    override fun setUpDataPSW(msgCode: MsgCode) {
        hideLoading()
        Tip.showTip(this,msgCode.msg)
        if (msgCode.code==200){
            // All three stores are cleared before the login screen opens, so no saved token, id or
            // phone survives the change.
            SharedUtil.getUserToken().ClearAllShared()
            SharedUtil.getUserID().ClearAllShared()
            SharedUtil.getUserPhone().ClearAllShared()
            IntentUtils.skip(this,PassWordLoginActivity::class.java,true,null)
        }
    }

    override fun getErrorMsg(msg: String) {
        hideLoading()
        Tip.showTip(this,msg)
    }
}
