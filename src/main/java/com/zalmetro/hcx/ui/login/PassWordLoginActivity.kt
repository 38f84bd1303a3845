/*
 * Runs a password login screen. Three text watchers and an agreement toggle keep four flags that
 * only change the login button's background; the click handler checks every field again before it
 * builds the request map. A captcha image is requested from the presenter when data loads and when
 * the image is tapped, and the response sets both the bitmap and the uuid that the next login
 * request carries. Login results come back through getPassWordLogin, which stores the access token
 * on success, and through getErrorMsg, which hides the loading indicator and shows the message.
 * The agreement text gets two clickable, coloured spans that open AgreementActivity with different
 * titles.
 */
package com.zalmetro.hcx.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.ImgCodeBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.VerifcationCodeLoginModel
import com.zalmetro.hcx.mvp.presenter.PassWordLoginPresenter
import com.zalmetro.hcx.mvp.view.PassWordLoginView
import com.zalmetro.hcx.ui.agreement.AgreementActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Base64Utils
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

class PassWordLoginActivity :KTBaseActivity<PassWordLoginPresenter>(),PassWordLoginView,View.OnClickListener{
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_pass_word_login,null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<ImageView>(R.id.img_code).setOnClickListener(this)
        hideName()
        findViewById<EditText>(R.id.et_login_phone).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Fires on every edit, deletions included, so clearing the field sets isPhone back to
            // false and the button returns to the dimmed drawable.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isPhone = s.length > 0
                // The same four-flag check is repeated in each watcher and in the agreement
                // toggle, so a change to this rule must be made in all four places.
                if (isPhone&&isPsw&&isImgCode&&isImgClick){
                    findViewById<TextView>(R.id.tv_loging).background=resources.getDrawable(R.drawable.drawable_home_btn_409eff)
                }else{
                    findViewById<TextView>(R.id.tv_loging).background=resources.getDrawable(R.drawable.drawable_home_btn_63409eff)
                }
            }
        })
        findViewById<EditText>(R.id.et_login_password).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isPsw = s.length > 0
                if (isPhone&&isPsw&&isImgCode&&isImgClick){
                    findViewById<TextView>(R.id.tv_loging).background=resources.getDrawable(R.drawable.drawable_home_btn_409eff)
                }else{
                    findViewById<TextView>(R.id.tv_loging).background=resources.getDrawable(R.drawable.drawable_home_btn_63409eff)
                }
            }
        });
        findViewById<EditText>(R.id.register_imgcode).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isImgCode = s.length>0
                if (isPhone&&isPsw&&isImgCode&&isImgClick){
                    findViewById<TextView>(R.id.tv_loging).background=resources.getDrawable(R.drawable.drawable_home_btn_409eff)
                }else{
                    findViewById<TextView>(R.id.tv_loging).background=resources.getDrawable(R.drawable.drawable_home_btn_63409eff)
                }
            }

        })
        findViewById<ImageView>(R.id.user_xieyi_img).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_loging).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_code_login).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_forget_psw).setOnClickListener(this)
        initAgreement()
    }

    override fun createPresenter(): PassWordLoginPresenter {
       return PassWordLoginPresenter(this)
    }

    /**
     * Shows the loading indicator before the request; getImgNumber or getErrorMsg hides it again.
     */
    override fun getNewsData() {
       showLoading()
       presenter.getImgCode()
    }

    /**
     * These flags record whether each field is non-empty. They only pick the login button's
     * background and never block a click.
     */
    private var isPhone:Boolean=false
    private var isPsw:Boolean=false
    private var isImgCode:Boolean=false
    /**
     * Captcha id from the last successful getImgNumber. It stays null until one arrives and is
     * replaced each time a new image loads.
     */
    private var uuid:String?=null
    /**
     * Agreement checkbox state, toggled by user_xieyi_img and required by the login click.
     */
    private var isImgClick:Boolean=false
    override fun onClick(v: View?) {
        when(v?.id){
            // Checks run in order and stop at the first failure with a tip. For example, a filled
            // phone that fails isChinaPhoneLegal shows tip_phone_erro without the password ever
            // being looked at.
            R.id.tv_loging->{
                if (findViewById<EditText>(R.id.et_login_phone).text.isEmpty()){
                    Tip.showTip(this,resources.getString(R.string.tip_phone_null))
                    return
                }
                if (!AppUtils.isChinaPhoneLegal(findViewById<EditText>(R.id.et_login_phone).text.toString())){
                    Tip.showTip(this,resources.getString(R.string.tip_phone_erro))
                    return
                }
                if (findViewById<EditText>(R.id.et_login_password).text.isEmpty()){
                    Tip.showTip(this,resources.getString(R.string.tip_psw_null))
                    return
                }
                if (findViewById<EditText>(R.id.register_imgcode).text.isEmpty()){
                    Tip.showTip(this,"验证码不可为空")
                    return
                }
                if (!isImgClick){
                    Tip.showTip(this,resources.getString(R.string.tip_xieyi))
                    return
                }
                // Loading is shown only after all checks pass, so an early return never leaves the
                // indicator up.
                showLoading()
                val parmas=HashMap<String,Any>()
                parmas.put("mobilePhone",findViewById<EditText>(R.id.et_login_phone).text.toString());
                parmas.put("password",findViewById<EditText>(R.id.et_login_password).text.toString());
                parmas.put("code",findViewById<EditText>(R.id.register_imgcode).text.toString());
                // If no captcha has loaded yet, uuid is null and toString() puts the text "null"
                // into the map.
                parmas.put("uuid",uuid.toString());
                parmas.put("attr2",2.toString());
                val  channel= AppUtils.phoneName(this)
                parmas.put("channel", channel)
                presenter.getPassWordLogin(parmas)
            }
            R.id.tv_code_login->{
                IntentUtils.activityJumpBundle(this,
                    VerificationCodeActivity::class.java,"type","1")
                // The current screen is finished after switching, so back does not return to it.
                finish()
            }
            R.id.tv_forget_psw->{
                IntentUtils.activityJump(this, ForgetPasswordActivity::class.java)
                finish()
            }
            // Requests a fresh captcha; the old uuid stays in use until the response replaces it.
            R.id.img_code->{
                showLoading()
                presenter.getImgCode()
            }
            // Flips both the stored flag and the view's selected state, then re-evaluates the
            // button background the same way the watchers do.
            R.id.user_xieyi_img->{
                if (isImgClick){
                    findViewById<ImageView>(R.id.user_xieyi_img).isSelected=false
                    isImgClick=false
                }else{
                    findViewById<ImageView>(R.id.user_xieyi_img).isSelected=true
                    isImgClick=true
                }
                if (isPhone&&isPsw&&isImgCode&&isImgClick){
                    findViewById<TextView>(R.id.tv_loging).background=resources.getDrawable(R.drawable.drawable_home_btn_409eff)
                }else{
                    findViewById<TextView>(R.id.tv_loging).background=resources.getDrawable(R.drawable.drawable_home_btn_63409eff)
                }
            }
        }

    }


    private fun initAgreement(){
        val builder= SpannableStringBuilder()
        builder.append(findViewById<TextView>(R.id.tv_longin_tip).text.toString())
        val clickableSpan1= object : ClickableSpan(){
            override fun onClick(widget: View) {
                val bundle=Bundle()
                bundle.putString("title","用户协议")
                IntentUtils.skip(
                    this@PassWordLoginActivity,
                    AgreementActivity::class.java,false,bundle)
            }
            // Takes the paint's link colour and drops the underline a ClickableSpan draws by
            // default.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }

        }
        val clickableSpan2= object : ClickableSpan(){
            override fun onClick(widget: View) {
                val bundle=Bundle()
                bundle.putString("title","隐私协议")
                IntentUtils.skip(
                    this@PassWordLoginActivity,
                    AgreementActivity::class.java,false,bundle)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        // Offsets index into the text of tv_longin_tip, so characters 9 to 14 and 16 to 21 (end
        // exclusive) become links. The text must be at least 22 characters or setSpan throws, and
        // rewording it means moving these numbers.
        builder.setSpan(clickableSpan1, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置点击的开始位置及结束位置
        builder.setSpan(clickableSpan2, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置点击的开始位置及结束位置
        val colorSpan1= ForegroundColorSpan(Color.parseColor("#4EB7DD"))
        val colorSpan2= ForegroundColorSpan(Color.parseColor("#4EB7DD"))
        builder.setSpan(colorSpan1, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置颜色的开始位置及结束位置
        builder.setSpan(colorSpan2, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置颜色的开始位置及结束位置
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans are
        // only coloured.
        findViewById<TextView>(R.id.tv_longin_tip).movementMethod = LinkMovementMethod.getInstance()//开始响应点击事件
        findViewById<TextView>(R.id.tv_longin_tip).text = builder//设置文字
    }

    /**
     * Only code 200 updates the image and uuid. Any other code just hides the loading indicator,
     * leaving the previous captcha and uuid in place.
     */
    override fun getImgNumber(imgCodeBean: ImgCodeBean) {
        hideLoading()
        when(imgCodeBean.code){
            200->{
                // The img field is decoded by Base64Utils into the shown bitmap, and the uuid from
                // the same response is kept for the next login request.
                findViewById<ImageView>(R.id.img_code).setImageBitmap(Base64Utils.Base64(imgCodeBean.data.img))
                uuid=imgCodeBean.data.uuid
            }
        }
    }

    /**
     * The server message is shown whatever the code. Only 200 stores the access token and closes
     * the screen; otherwise the user stays here to retry.
     */
    override fun getPassWordLogin(passWordLoginBean: VerifcationCodeLoginModel) {
        hideLoading()
        Tip.showTip(this,passWordLoginBean.msg)
        when(passWordLoginBean.code){
            200->{
                SharedUtil.getUserToken().put("token",passWordLoginBean.data.access_token)
                finish()
            }
        }
    }

    /**
     * Hides the loading indicator shown before either request and shows the message.
     */
    override fun getErrorMsg(msg: String) {
        hideLoading()
        Tip.showTip(this,msg)
    }
}
