/*
 * Checkout screen: initView fills a cost list with the numbers 1 to 5 as rows, wires the close and
 * pay buttons, then builds the leave-confirmation dialog. The dialog is the shared state: the
 * close icon, the back key and onDestroy all read it, so initBaseDialog must run inside initView
 * before any of them can fire. Paying, from the button or the dialog's right choice, opens
 * OrderPaySuccessActivity, while the left choice opens CancelPaymentActivity.
 */
package com.zalmetro.hcx.ui.project_detail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.PayCostDetailAdapter
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.ui.order.new_order.OrderPaySuccessActivity
import com.zalmetro.hcx.utils.BaseDialog
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_cashier.*

class CashierActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    private val payCostDetailAdapter: PayCostDetailAdapter by lazy { PayCostDetailAdapter() }
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    // Set only by initBaseDialog; reading it before that throws
    // UninitializedPropertyAccessException.
    private lateinit var baseDialog: BaseDialog

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_cashier, null)
    }

    private var stringList: MutableList<Int> = ArrayList()
    override fun initView() {
        // 隐藏标题
       hideTitle()
        //设置状态栏透明
        setTranslucentStatus(true)
        // Pushes the header down by the status bar height, because the status bar is translucent
        // and lies over the content.
        fl_heard.setPadding(0, getStatusBarHeight(), 0, 0)
        for (i in 1..5) {
            stringList.add(i)
        }
        rv_cost_data.adapter = payCostDetailAdapter
        rv_cost_data.layoutManager = LinearLayoutManager(this)
        payCostDetailAdapter.setList(stringList)
        img_finish.setOnClickListener(this)
        rtv_pay_order.setOnClickListener(this)
        initBaseDialog()
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_finish -> {
                // The check keeps a second tap from calling show on a dialog that is already on
                // screen.
                if (!baseDialog.isShowing) {
                    baseDialog.show()
                }
            }
            R.id.rtv_pay_order -> {
                Tip.showTip(this, "支付")
                JumpUtils.skip(this, OrderPaySuccessActivity::class.java, true, null)
            }
        }
    }

    private fun initBaseDialog() {
        baseDialog =
            BaseDialog(this, "确认要离开收银台", "离开后可以前往个人订单待支付选项继续付款", "取消支付", "确认支付", 0)
        baseDialog.setCancel(false)
        baseDialog.setOnClickLeftListener(object : BaseDialog.OnClickLeftListener {
            override fun onLeftClick() {
                baseDialog.dismiss()
                JumpUtils.skip(this@CashierActivity, CancelPaymentActivity::class.java, true, null)
            }
        })
        baseDialog.setOnClickRightListener(object : BaseDialog.OnClickRightListener {
            override fun onRightClick() {
                Tip.showTip(this@CashierActivity, "开始支付")
                JumpUtils.skip(this@CashierActivity, OrderPaySuccessActivity::class.java, true, null)
                baseDialog.dismiss()
            }
        })
    }

    // Back never calls super, so the key alone does not close this screen; each press toggles the
    // dialog instead.
    override fun onBackPressed() {
        if (baseDialog.isShowing) {
            baseDialog.dismiss()
        } else {
            baseDialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        if (baseDialog.isShowing) {
            baseDialog.dismiss()
        }
    }

}
