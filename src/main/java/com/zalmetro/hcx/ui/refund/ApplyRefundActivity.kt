/*
 * Lets the user request a refund for an order passed in as JSON under the "data" extra. initView
 * shows the order's picture and name, and getNewsData asks the presenter for two dictionaries by
 * key. One dictionary becomes RefundReasonBean rows in a bottom dialog where picking a reason sets
 * refundType; the other is matched against the order's first flow entry to show its amount and
 * currency label. Submitting sends the order number, refundType and the trimmed description, and a
 * 200 reply posts a "cancelApply" event and closes the screen.
 */
package com.zalmetro.hcx.ui.refund

import android.app.Dialog
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.RefundReasonAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.OrderDetailBean
import com.zalmetro.hcx.bean.refund.RefundReasonBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.OrderDetailModel
import com.zalmetro.hcx.mvp.presenter.ApplyRefundPresenter
import com.zalmetro.hcx.mvp.view.ApplyRefundView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.Tip

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_apply_refund.*

/**
 * 申请退款
 */
class ApplyRefundActivity : KTBaseActivity<ApplyRefundPresenter>(), ApplyRefundView, View.OnClickListener {
    // Created anew by each showReason call; the item listener and the close button dismiss it with
    // !!, so both require showReason to have run first.
    private var dialog: Dialog? = null
    // Parsed once in initView; the callbacks and the submit handler read it with !!, so they
    // require the "data" extra to have been present and parsed.
    private var orderDetailBeans: OrderDetailBean? = null
    private var refundReasonBeanList: ArrayList<RefundReasonBean> = arrayListOf()
    private val refundReasonAdapter = RefundReasonAdapter()
    // Holds the chosen reason's type as a string and stays empty until a reason is picked in the
    // dialog.
    private var refundType: String = ""

    override fun getCancelApplyRefund(msgCode: MsgCode) {
    }

    override fun getOrderDetail(orderDetailBean: OrderDetailModel) {
    }

    override fun createPresenter(): ApplyRefundPresenter {
        return ApplyRefundPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_apply_refund, null)
    }

    override fun initView() {

        setTranslucentStatus(true)
        choose_refund_tv.setOnClickListener(this)
        refund_liji_tv.setOnClickListener(this)
        if (intent != null) {
            val extras = intent.extras
            orderDetailBeans = OrderDetailBean.objectFromData(extras!!.getString("data"))
            ImageUtil.displayDIYNet(this, orderDetailBeans!!.data.grpSubProjectVo.project.projectPicture, order_img, 10)
            item_order_name_tv.text = orderDetailBeans!!.data.subProjectName
        }
        // Picking a reason copies its title into choose_refund_tv and its type into refundType,
        // clears sel on every row, then sets it on the chosen row, so exactly one row stays
        // marked. Example: three rows with position 1 chosen end as false, true, false. The dialog
        // is dismissed and the list redrawn whichever child view was clicked.
        refundReasonAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_select_img) {
                choose_refund_tv.text = refundReasonAdapter.getItem(position).title
                refundType = refundReasonAdapter.getItem(position).type.toString()
                var i = 0
                val size = refundReasonAdapter.data.size - 1
                if (size >= 0) {
                    do {
                        refundReasonAdapter.getItem(i).sel = false
                        i++
                    } while (i <= size)
                }
                refundReasonAdapter.getItem(position).sel = true
            }
            dialog!!.dismiss()
            refundReasonAdapter.notifyDataSetChanged()
        }
    }

    override fun getNewsData() {
        presenter.getApplyRefund("grp_order_refund_type")
        presenter.getCurrencyData("grp_currency_unit")
    }

    override fun getRefund(dictionariesBean: DictionariesBean) {
        // The do-while runs i from 1 to data.size and reads data[i - 1], so each dictionary entry
        // becomes one unselected row with dictLabel as title and dictValue as type; an empty list
        // skips the loop. Rows are appended to the existing refundReasonBeanList before it is
        // handed to the adapter.
        var i = 0
        val size = dictionariesBean.data.size - 1
        if (size >= 0) {
            do {
                i++
                refundReasonBeanList.add(RefundReasonBean(dictionariesBean.data[i - 1].dictLabel, dictionariesBean.data[i - 1].dictValue, false))
            } while (i <= size)
        }
        refundReasonAdapter.setList(refundReasonBeanList)
    }

    // Codes other than 200 get no response here. The "cancelApply" key is the same one
    // CancelOrderDetailActivity posts after deleting an order.
    override fun getApplyRefund(msgCode: MsgCode) {
        if (msgCode.code == 200) {
            Tip.showTip(this, "申请提交成功")
            LiveEventBus.get<Any>("cancelApply").post("cancelApply")
            finish()
        }
    }

    override fun getRefundReason(dictionariesBean: DictionariesBean) {
        // Price and currency both come from orderFlowVoList[0], so the order needs at least one
        // flow entry. The loop compares that entry's unit, as text, with each dictValue and writes
        // the matching dictLabel to tvCurrency; with several matches the last wins, and with none
        // the label is left as it was.
        order_tv_price.text = AppUtils.toPrice(orderDetailBeans!!.data.orderFlowVoList[0].costAmount.toDouble())
        var i = 0
        val size = dictionariesBean.data.size - 1
        if (size >= 0) {
            do {
                i++
                if (orderDetailBeans!!.data.orderFlowVoList[0].unit.toString() == dictionariesBean.data[i - 1].dictValue) {
                    tvCurrency.text = dictionariesBean.data[i - 1].dictLabel
                }
            } while (i <= size)
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.choose_refund_tv -> {
                showReason()
            }
            R.id.img_finish_dialog -> {
                dialog!!.dismiss()
            }
            R.id.refund_liji_tv -> {
                // The reason check reads the label text rather than refundType; both checks trim
                // before testing for emptiness and stop at the first failure.
                if (choose_refund_tv.text.toString().trim().isNullOrEmpty()) {
                    Tip.showTip(this, "请选择退款原因")
                    return
                }
                if (refund_miaoshu_et.text.toString().trim().isNullOrEmpty()) {
                    Tip.showTip(this, "请输入退款描述")
                    return
                }
                presenter.getApply(orderDetailBeans!!.data.orderNumber, refundType, refund_miaoshu_et.text.toString().trim())
            }
        }
    }


    fun showReason() {
        // Each call builds a fresh dialog but reuses the single refundReasonAdapter, so the row
        // selection carries over between openings.
        dialog = Dialog(this, R.style.DialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_choose_refund, null)
        dialog!!.setContentView(inflate)
        val window = dialog!!.window!!
        //设置Dialog从窗体底部弹出
        window.setGravity(android.view.Gravity.BOTTOM)
        val rv_refund = inflate.findViewById<RecyclerView>(R.id.rv_refund)
        inflate.findViewById<ImageView>(R.id.img_finish_dialog).setOnClickListener(this)
        rv_refund.adapter = refundReasonAdapter
        rv_refund.layoutManager = LinearLayoutManager(this)
        // -1 and -2 are the framework values for MATCH_PARENT and WRAP_CONTENT. The attributes set
        // next then fix the height at 40% of the display, for example 800 pixels on a
        // 2000-pixel-tall display, and the width at the full display width.
        window.setLayout(-1, -2)
        val wm = this.windowManager
        val d = wm.defaultDisplay
        val p = dialog!!.window!!.attributes
        p.height = (d.height * 0.4).toInt()
        p.width = (d.width * 1).toInt()
        //将属性设置给窗体
        dialog!!.window!!.attributes = p
        dialog!!.show()
    }
}
