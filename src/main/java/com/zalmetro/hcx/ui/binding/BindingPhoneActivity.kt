/*
 * Lets the user enter a phone number and a message code, and checks both before acting. Two text
 * watchers keep the isPhone and isCode flags in step with the fields, and these decide whether the
 * confirm view is shown as selected. The confirm click and the get-code click run the same phone
 * checks first. A valid get-code click starts a 60-second countdown on the get-code label, and
 * onDestroy cancels it.
 */
package com.zalmetro.hcx.ui.binding

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.CounDownTimeUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_binding_phone.*

class BindingPhoneActivity : KTBaseActivity<KtNullPresenter>(), KtNullView ,View.OnClickListener{
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_binding_phone, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        tv_confirm.setOnClickListener(this)
        get_code_tv.setOnClickListener(this)
        // Each watcher sets only its own flag, then recomputes the selection from both. For
        // example, a typed phone with an empty code field leaves tv_confirm unselected until the
        // code field also gets text.
        et_binding_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The flag follows whether the field is non-empty right now, so clearing the field
                // sets it back to false.
                isPhone = s!!.isNotEmpty()
                tv_confirm.isSelected = isPhone && isCode
            }
        })
        msg_code_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isCode = s!!.isNotEmpty()
                tv_confirm.isSelected = isPhone && isCode
            }
        })
    }

    override fun getNewsData() {

    }

    // Both flags start false to match the empty fields at launch, and only the text watchers
    // change them.
    private var isPhone = false//判断电话
    private var isCode = false//判断验证码
    // Keeps the countdown started by the last valid get-code click so that onDestroy can cancel
    // it.
    private var counDown: CounDownTimeUtils? = null
    override fun onClick(v: View?) {
        // The keyboard is hidden before any check runs, so a validation tip is not hidden behind
        // it.
        hideInput()
        when (v?.id) {
            R.id.tv_confirm -> {
                // The checks stop at the first failure, so only one tip is shown. A selected
                // tv_confirm does not block clicks, so emptiness is tested again here.
                if (TextUtils.isEmpty(et_binding_phone.text.toString())) {
                    Tip.showTip(this, resources.getString(R.string.tip_phone_null))
                    return
                }
                if (!AppUtils.isChinaPhoneLegal(et_binding_phone.text.toString())) {
                    Tip.showTip(this, resources.getString(R.string.tip_phone_erro))
                    return
                }
                if (TextUtils.isEmpty(msg_code_et.text.toString())) {
                    Tip.showTip(this, resources.getString(R.string.tip_code_null))
                    return
                }

                Tip.showTip(this,"绑定手机号")

            }
            R.id.get_code_tv -> {
                if (TextUtils.isEmpty(et_binding_phone.text.toString())) {
                    Tip.showTip(this, resources.getString(R.string.tip_phone_null))
                    return
                }
                if (!AppUtils.isChinaPhoneLegal(et_binding_phone.text.toString())) {
                    Tip.showTip(this, resources.getString(R.string.tip_phone_erro))
                    return
                }
                // 60000 ms in total with a 1000 ms interval gives 60 ticks shown on get_code_tv.
                counDown = CounDownTimeUtils(get_code_tv, 60000, 1000)
                counDown?.start()
            }
        }


    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so that no more ticks reach get_code_tv
        // once the screen is being torn down.
        counDown?.cancel()
        counDown = null
        super.onDestroy()
    }
}
