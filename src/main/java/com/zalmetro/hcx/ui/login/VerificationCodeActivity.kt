/*
 * Runs a phone-number and SMS-code login screen that talks to a presenter and gets results back
 * through the view callbacks. Typing in the phone and code fields and toggling the agreement icon
 * update three flags, and the login button only looks selected when all three are true. Tapping
 * the get-code label checks the number and requests a code; a successful reply starts a 60-second
 * countdown. A login reply with code 200 stores the token and fetches user data, which is saved
 * before the screen closes. Two tappable ranges in the tip text load agreement content and open
 * the first entry in a detail screen.
 */
package com.zalmetro.hcx.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.GetRegisterCodeBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.UserDataModel
import com.zalmetro.hcx.model.VerifcationCodeLoginModel
import com.zalmetro.hcx.mvp.presenter.VerificationCodePresenter
import com.zalmetro.hcx.mvp.view.VerificationCodeView
import com.zalmetro.hcx.network.ApiRetrofit
import com.zalmetro.hcx.ui.project_detail.OrderAgreementDetailActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.CounDownTimeUtils
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_verification_code.*

class VerificationCodeActivity : KTBaseActivity<VerificationCodePresenter>(), VerificationCodeView, View.OnClickListener {

    private var type = 0
    // Read from the launching intent's extras, stays 0 when the key is absent because
    // Bundle.getInt defaults to 0, and is sent with the login request.
    private var preRegisterSource = 0
    // These three flags only drive the login button's selected look; the login tap checks the
    // fields and agreement again on its own.
    private var isPhone = false
    private var isCode = false
    private var isAgree = false
    // Kept so that onDestroy can cancel it; a new timer replaces it each time a code is delivered.
    private var countDownTimerUtils: CounDownTimeUtils? = null

    override fun createPresenter(): VerificationCodePresenter {
        return VerificationCodePresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_verification_code, null)
    }

    override fun getNewsData() {

    }

    override fun initView() {
        setTranslucentStatus(true)




        intent?.let {
            var bundle = it.extras
            bundle?.let {
                // A missing key yields 0 here, and the same goes for type.
                preRegisterSource = it.getInt("preRegisterSource")
                type = it.getInt("type")
            }
        }

        LogUtils.debug("VerificationCodeActivity", preRegisterSource.toString() + "")

        get_code_tv.setOnClickListener(this)
        code_login_btn.setOnClickListener(this)
        user_xieyi_img.setOnClickListener(this)
        tv_psw_login.setOnClickListener(this)
        wx_login_img.setOnClickListener(this)
        user_demo_img.setOnClickListener(this)
        user_demo_img.setSelected(false)
        // Start state: demo mode off and the get-code label selected.
        get_code_tv.setSelected(true)

        // The demo row stays hidden only when the base server URL contains this host string; for
        // any other server it is shown.
        if (ApiRetrofit.getInstance().BASE_SERVER_URL.contains("www.production-host.example")) {
            ll_demo.setVisibility(View.GONE)
        } else {
            ll_demo.setVisibility(View.VISIBLE)
        }

        initAgreement()
        // 输入字符监听
        code_login_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text counts; the phone format is checked only when a button is
                // tapped.
                isPhone = s!!.length > 0
                code_login_btn.setSelected(isPhone && isCode && isAgree)
            }
        })

        msg_code_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isCode = s!!.length > 0
                code_login_btn.setSelected(isPhone && isCode && isAgree)
            }
        })
    }

    private fun initAgreement() {
        // The span offsets below index into the text already in tv_longin_tip, so that text must
        // be at least 22 characters long, or setSpan throws.
        var spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(tv_longin_tip.text.toString())

        // 文字点击效果
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The result arrives in setOrderAgreementModel, which opens a detail screen; the
                // second span does the same with argument 4.
                presenter.getOrderAgreementModel(3)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Tints the tappable text with the paint's link colour and drops the default
                // underline.
                ds.setColor(ds.linkColor)
                ds.setUnderlineText(false)
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.getOrderAgreementModel(4)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(ds.linkColor)
                ds.setUnderlineText(false)
            }
        }
        // Ends are exclusive, so characters 9–14 and 16–21 are tappable and character 15 between
        // them stays plain.
        spannableStringBuilder.setSpan(clickableSpan1, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(clickableSpan2, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 文字颜色
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#4EB7DD"))
        // Each range gets its own span instance, because a span object can be attached only once
        // per Spannable.
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#4EB7DD"))
        spannableStringBuilder.setSpan(colorSpan1, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan2, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置可点击
        tv_longin_tip.setMovementMethod(LinkMovementMethod.getInstance())
        tv_longin_tip.setText(spannableStringBuilder)
    }

    // On success the server message is shown, the loading view started by the get-code tap is
    // hidden, and a 60 × 1000 = 60000 ms countdown ticking every 1000 ms is attached to
    // get_code_tv.
    override fun getRegisterCode(getRegisterCodeBean: GetRegisterCodeBean) {
        Tip.showTip(this, getRegisterCodeBean.getMsg())
        hideLoading()
        countDownTimerUtils = CounDownTimeUtils(get_code_tv, (60 * 1000).toLong(), 1000L)
        countDownTimerUtils?.start()
    }

    // The timer is cancelled before super.onDestroy so its ticks stop updating get_code_tv once
    // the screen is gone.
    override fun onDestroy() {
        countDownTimerUtils?.cancel()
        countDownTimerUtils = null
        super.onDestroy()
    }

    override fun getVerificationCodeLogin(verifcationCodeLoginBean: VerifcationCodeLoginModel) {
        // Only code 200 counts as success; any other code just shows the server message.
        if (verifcationCodeLoginBean.getCode() == 200) {
            var tokenSp = SharedUtil.getUserToken()
            // The token is saved first, then user data is requested; that reply arrives in
            // getUserData.
            tokenSp.put("token", verifcationCodeLoginBean.getData().getAccess_token())
            presenter.getUserData()
        } else {
            Tip.showTip(this, verifcationCodeLoginBean.getMsg())
        }
    }

    override fun getErroMsg(msg: String) {
        // Hides the loading view that a get-code tap may have shown.
        hideLoading()
        Tip.showTip(this, msg)

    }

    override fun setOrderAgreementModel(orderAgreementModel: OrderAgreementModel) {
        run {
            // Only the first entry is used; an empty list does nothing.
            if (orderAgreementModel.getData().size > 0) {
                var bundle: Bundle = Bundle()
                bundle.putString("name", orderAgreementModel.getData().get(0).getName())
                bundle.putString("contents", orderAgreementModel.getData().get(0).getContents())
                JumpUtils.skip(this, OrderAgreementDetailActivity::class.java, false, bundle)
            }
        }
    }

    override fun getUserData(userDataModel: UserDataModel) {
        Tip.showTip(this, "登录成功")
        // 保存
        SharedUtil.getUserID().put("userId", userDataModel.getData().getUserId())
        SharedUtil.getUserPhone().put("userPhone", userDataModel.getData().getMobilePhone())
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.get_code_tv -> {
                // 发送验证码
                if (!isPhone) {
                    Tip.showTip(this, resources.getString(R.string.tip_phone_null))
                } else if (!AppUtils.isChinaPhoneLegal(code_login_phone.text.toString())) {
                    Tip.showTip(this, resources.getString(R.string.tip_phone_erro))
                } else {
                    // The loading view shown here is hidden again in getRegisterCode or
                    // getErroMsg.
                    showLoading()
                    var bodyMap: HashMap<String, Any> = HashMap()
                    bodyMap.put("mobilePhone", code_login_phone.text.toString())
                    presenter.getImgCode(bodyMap)
                }
            }
            // Re-checks the field contents directly, in order: empty phone, bad format, empty
            // code, then agreement; only the first failure is reported.
            R.id.code_login_btn -> {
                // 登录
                if (TextUtils.isEmpty(code_login_phone.text.toString())) {
                    Tip.showTip(this, resources.getString(R.string.tip_phone_null))
                } else if (!AppUtils.isChinaPhoneLegal(code_login_phone.text.toString())) {
                    Tip.showTip(this, resources.getString(R.string.tip_phone_erro))
                } else if (TextUtils.isEmpty(msg_code_et.text.toString())) {
                    Tip.showTip(this, resources.getString(R.string.tip_code_null))
                } else if (!isAgree) {
                    Tip.showTip(this, resources.getString(R.string.tip_xieyi))
                } else {
                    var bodyMap = HashMap<String, Any>()
                    bodyMap.put("mobilePhone", code_login_phone.text.toString())
                    bodyMap.put("phoneCode", msg_code_et.text.toString())
                    bodyMap.put("attr2", "2")
                    var channel = AppUtils.phoneName(this)
                    bodyMap.put("channel", channel)
                    bodyMap.put("preRegisterSource", preRegisterSource)
                    bodyMap.put("registration", 1)
                    // The demo toggle decides which endpoint name is passed to the presenter with
                    // the same body.
                    if (user_demo_img.isSelected()) {
                        presenter.getVerificationCodeLogin(bodyMap, "loginDemoAccount")
                    } else {
                        presenter.getVerificationCodeLogin(bodyMap, "loginAndRegister")
                    }

                }
            }
            R.id.user_xieyi_img -> {
                // Flips the agreement state and its icon, then recomputes the button look the same
                // way the text watchers do.
                if (isAgree) {
                    user_xieyi_img.setSelected(false)
                    isAgree = false
                } else {
                    user_xieyi_img.setSelected(true)
                    isAgree = true
                }
                code_login_btn.setSelected(isPhone && isCode && isAgree)
            }
            R.id.tv_psw_login -> {
                // 密码登录
                IntentUtils.activityJump(this, PassWordLoginActivity().javaClass)
                finish()
            }
            R.id.wx_login_img -> {
                // 微信登录
                Tip.showTip(this, "微信登录")
            }
            // Only flips the icon; its state is read when the login button is tapped.
            R.id.user_demo_img -> //演示
                user_demo_img.setSelected(!user_demo_img.isSelected())
        }
    }
}
