/*
 * Edits one profile field chosen by the integer "type" extra. initView sets the title and prompt
 * for that field, and a "data" extra can replace the prompt. The submit button sends a single-key
 * map to the presenter. Email and phone values are checked first and rejected with a tip before
 * any request is made. The presenter answers through setUserData or getErrorMsg, which both close
 * the loading dialog opened on submit, and the screen closes only when the reply code is 200.
 */
package com.zalmetro.hcx.ui.user

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.ChangeUserDataPresenter
import com.zalmetro.hcx.mvp.view.ChangeUserDataView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_change_user_data.*

class ChangeUserDataActivity : KTBaseActivity<ChangeUserDataPresenter>(), ChangeUserDataView, View.OnClickListener {

    // Read once in initView. It stays 0 when the extras are absent, and any value outside 1 to 5
    // leaves the title unset and makes submit send an empty map.
    private var type: Int = 0//1昵称，2国家，3街道，4邮箱，5联系电话
    private var hintData: String = ""

    override fun createPresenter() = ChangeUserDataPresenter(this)

    override fun setContentLayoutView(): View = layoutInflater.inflate(R.layout.activity_change_user_data, null)

    override fun initView() {
        setTranslucentStatus(true)
        intent.extras?.let {
            type = it.getInt("type")
            when (it.getInt("type")) {
                1 -> {
                    updata_et.hint = "请输入昵称"
                    setTvTitle("修改昵称")
                }
                2 -> {
                    updata_et.hint = "请输入国家"
                    setTvTitle("修改国家")
                }
                3 -> {
                    updata_et.hint = "请输入街道"
                    setTvTitle("修改街道")
                }
                4 -> {
                    updata_et.hint = "请输入邮箱"
                    setTvTitle("修改邮箱")
                }
                5 -> {
                    updata_et.hint = "请输入联系电话"
                    setTvTitle("修改联系电话")
                }
            }
            // A missing or null "data" extra reads as the text "null" (getString's default), so
            // that literal is compared below. In that case the type-specific prompt hint stays.
            hintData = it.getString("data", "null")
            if (hintData != "null") {
                updata_et.hint = hintData
            }
        }
        img_clear.visibility = View.GONE
        img_clear.setOnClickListener(this)
        rtvUpData.setOnClickListener(this)

        updata_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The clear icon is visible only while the field holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length == 0) {
                    img_clear.visibility = View.GONE
                } else {
                    img_clear.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Setting empty text fires onTextChanged, which hides the clear icon again.
            R.id.img_clear -> updata_et.setText("")
            R.id.rtvUpData -> {

                val param = HashMap<String, Any>()
                // Each type maps to its own request key. Only the email and phone branches
                // validate, and they return before the loading dialog is shown, so no request is
                // made and no dialog is left open.
                when (type) {
                    1 -> {
                        param["nickName"] = updata_et.text.toString()
                    }
                    2 -> {
                        param["country"] = updata_et.text.toString()
                    }
                    3 -> {
                        param["address"] = updata_et.text.toString()
                    }
                    4 -> {
                        if (!AppUtils.checkEmail(updata_et.text.toString())) {
                            Tip.showTip(this@ChangeUserDataActivity, "邮箱式错误")
                            return
                        } else {
                            param["email"] = updata_et.text.toString()

                        }
                    }
                    5 -> {
                        if (!AppUtils.isChinaPhoneLegal(updata_et.text.toString())) {
                            Tip.showTip(this@ChangeUserDataActivity, "号格式错误")
                            return
                        } else {
                            param["phonenumber"] = updata_et.text.toString()
                        }
                    }
                }

                // The dialog shown here is closed by whichever callback the presenter returns,
                // setUserData or getErrorMsg.
                showLoadingDialog()
                presenter.setPassWordData(param)
            }
        }
    }

    override fun setUserData(msgCode: MsgCode) {
        closeLoadingDialog()
        Tip.showTip(this, msgCode.msg)
        // The server message is shown whatever the code. Any code other than 200 keeps the screen
        // open for another attempt.
        if (msgCode.code == 200) {
            finish()
        }
    }

    override fun getErrorMsg(msg: String) {
        closeLoadingDialog()
        Tip.showTip(this, msg)
    }


}
