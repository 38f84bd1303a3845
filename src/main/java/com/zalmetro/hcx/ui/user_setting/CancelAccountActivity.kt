/*
 * Lets a signed-in user cancel their account once they have ticked an agreement box, and can open
 * that agreement's text. Clicks go to the presenter, which answers through setCancellation or
 * setOrderAgreementModel. The local isSel flag, kept in step with the checkbox image's selected
 * state, decides whether the cancellation request is sent or a tip is shown instead.
 */
package com.zalmetro.hcx.ui.user_setting

import android.os.Bundle
import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.mvp.presenter.CancelAccountPresenter
import com.zalmetro.hcx.mvp.view.CancelAccountView
import com.zalmetro.hcx.ui.project_detail.OrderAgreementDetailActivity
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_cancel_account.*

class CancelAccountActivity  : KTBaseActivity<CancelAccountPresenter>(), CancelAccountView,
    View.OnClickListener {
    // Tracks whether the agreement box is ticked. It starts false, so the box must be ticked on
    // each fresh screen before tv_cancellation sends anything.
    private var isSel=false
    override fun createPresenter(): CancelAccountPresenter =
        CancelAccountPresenter(this)

    override fun setContentLayoutView(): View =
        layoutInflater.inflate(R.layout.activity_cancel_account, null)

    override fun initView() {
        setTranslucentStatus(true)
        img_cancellation_sel.setOnClickListener(this)
        tv_cancellation.setOnClickListener(this)
        tv_cancellation_agreement.setOnClickListener(this)

    }

    override fun getNewsData() {}
    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_cancellation_agreement -> {
                // Asks for agreement type 6. The reply arrives in setOrderAgreementModel, which
                // opens the detail screen.
                presenter.getOrderAgreementModel(6)
            }
            R.id.img_cancellation_sel -> {
                // Each tap flips isSel and the image's selected state together, so the two never
                // disagree.
                if (isSel){
                    img_cancellation_sel.isSelected=false
                    isSel=false
                }else{
                    img_cancellation_sel.isSelected=true
                    isSel=true
                }
            }
            R.id.tv_cancellation -> {
                if (isSel){
                    presenter.setCancellation()
                }else{
                    Tip.showTip(this, "请先同意《用户注销协议》") }
            }
        }
    }

    // On code 200 the stored token and phone values are cleared before finish, so both are empty
    // once this screen closes.
    override fun setCancellation(msgCode: MsgCode) {
        if (msgCode.code==200){
            Tip.showTip(this, msgCode.msg)
            SharedUtil.getUserToken().ClearAllShared()
            SharedUtil.getUserPhone().ClearAllShared()
            finish()
        }
    }
    override fun getErrorMsg(msg: String) {}
    override fun setOrderAgreementModel(orderAgreementModel: OrderAgreementModel) {
        // Only the first entry of data is used. An empty list opens nothing.
        if (orderAgreementModel.data.isNotEmpty()) {
            val bundle=Bundle()
            bundle.putString("name",orderAgreementModel.data[0].name)
            bundle.putString("contents", orderAgreementModel.data[0].contents)
            JumpUtils.skip(this, OrderAgreementDetailActivity::class.java,false,bundle)
        }
    }
}
