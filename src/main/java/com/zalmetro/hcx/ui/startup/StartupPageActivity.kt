/*
 * Shows a splash screen that counts down three seconds and then opens AppVerActivity, unless the
 * skip button does so first. getNewsData asks the presenter for a promotional image, which comes
 * back through getImg and is kept so a tap on it can report the image id and jump to the target it
 * names. The timer is cancelled on manual skip and in onDestroy, so its finish callback cannot
 * open the next screen a second time or after teardown.
 */
package com.zalmetro.hcx.ui.startup

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import com.zalmetro.hcx.AppVerActivity
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.home.StartupPageBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.StartupPagePresenter
import com.zalmetro.hcx.mvp.view.StartupPageView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_startup_page.*

class StartupPageActivity : KTBaseActivity<StartupPagePresenter>(), StartupPageView, View.OnClickListener {

    // Stays null until getImg runs. A tap on img_page is ignored until the image data arrives
    // with data present.
    private var startupPageBeans: StartupPageBean? = null
    private var timer: CountDownTimer? = null

    override fun createPresenter(): StartupPagePresenter {
        return StartupPagePresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_startup_page, null)
    }

    override fun initView() {
        hideTitle()
        countDownTimer()
        setShowDialog(false)
        setTranslucentStatus(true)
        img_page.setOnClickListener(this)
        btn_jump.setOnClickListener {
            // Cancelled first so onFinish does not launch AppVerActivity again after this manual
            // jump.
            timer?.cancel()
            JumpUtils.skip(this, AppVerActivity::class.java, true, null)
        }
    }

    override fun getNewsData() {
        // Falls back to 0 when no usage time is stored; the value is only logged here.
        val appTime = SharedUtil.getUsageTime().get("appTime", 0L) as Long
        LogUtils.debug("StartupPageActivity", "使用时长Log:$appTime")
        AppUtils.isUerLogin()
        presenter.getImg()
    }

    fun countDownTimer() {
        var num: Int = 3
        // With num at 3 the timer runs 3000 ms with a tick every 1000 ms; the post-decrement shows
        // the current count and then lowers it, so the label starts at 3 and drops by one per
        // tick.
        timer = object : CountDownTimer(num * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                btn_jump.text = "${num--}跳过"
            }

            override fun onFinish() {
                JumpUtils.skip(this@StartupPageActivity, AppVerActivity::class.java, true, null)
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun getImg(startupPageBean: StartupPageBean) {
        // The bean is stored even when data is null, and then later taps on the image do nothing.
        if (startupPageBean.data != null) {
            ImageUtil.display(this, startupPageBean.data.url, img_page)
        }
        startupPageBeans = startupPageBean
    }

    override fun getUserTime(msgCode: MsgCode) {
        SharedUtil.getUsageTime().ClearAllShared()
    }

    override fun getLog(msgCode: MsgCode) {

    }

    override fun getErrorMsg(msg: String) {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_page -> {
                // Both the data and a non-empty skipId are required; the click is reported through
                // getNum with the image id before the jump.
                if (startupPageBeans?.data != null && !TextUtils.isEmpty(startupPageBeans!!.data.skipId)) {
                    presenter.getNum(startupPageBeans!!.data.id)
                    JumpUtils.BaseJump(this, startupPageBeans!!.data.skipType, startupPageBeans!!.data.skipId, true)
                }
            }
        }
    }
}
