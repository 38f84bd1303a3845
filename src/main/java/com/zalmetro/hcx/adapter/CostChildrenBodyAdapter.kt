/*
 * Binds child cost rows into the same itrm_cost_body layout as the project-level cost adapter, but
 * multiplies each amount by a child count before showing it. setCurrencyName supplies both the
 * currency symbol and that count, and convert reads them at bind time, so it should be called
 * before rows are bound. The remark label and the truncated receiving-unit link open one lazily
 * created Dialog through costDialog, which is reused and refilled on each call.
 */
package com.zalmetro.hcx.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.project.ProjectMoneyDetailBean
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Arith
import com.zalmetro.hcx.utils.ConvertUtils

class CostChildrenBodyAdapter : BaseQuickAdapter<ProjectMoneyDetailBean.DataBean.ChildListBean, BaseViewHolder>(R.layout.itrm_cost_body) {
    /**
     * Created on the first costDialog call with that call's context and reused afterwards.
     */
    private var dialog: Dialog? = null
    /**
     * Multiplier applied through Arith.mul to every displayed non-zero amount; it stays 0 until
     * setCurrencyName is called.
     */
    private var childrenNum: Int = 0
    private var currencySymbol: String = ""

    /**
     * Sets the symbol and the child count together; rows already on screen keep their old amounts
     * until they are bound again.
     */
    fun setCurrencyName(currencySymbol: String, childrenNum: Int) {
        this.currencySymbol = currencySymbol
        this.childrenNum = childrenNum
    }

    override fun convert(holder: BaseViewHolder, item: ProjectMoneyDetailBean.DataBean.ChildListBean) {
        holder.setText(R.id.tvItemTime, item.payTimeDes)   //支付时间
        holder.setText(R.id.tvCostTime, item.costName)
        val view = holder.getView<TextView>(R.id.tvItemRemark)
        // Recycled holders can carry a listener and color from an earlier row, so the empty case
        // clears the listener and both branches set the color.
        if (TextUtils.isEmpty(item.remark)) {
            holder.setText(R.id.tvItemRemark, "-")   //费用说明
            view.setOnClickListener(null)
            holder.setTextColor(R.id.tvItemRemark, context.resources.getColor(R.color.color_333333))
        } else {
            holder.setTextColor(R.id.tvItemRemark, context.resources.getColor(R.color.color_4EB7DD))
            holder.setText(R.id.tvItemRemark, "查看说明")
            // Captures this row's item, so a tap shows that row's remark after it passes through
            // AppUtils.getTextNumber.
            view.setOnClickListener(View.OnClickListener {
                val editText = AppUtils.getTextNumber(item.remark)
                costDialog(context, editText)
            })
        }
        if (TextUtils.isEmpty(item.chargingMechanismName)) {
            holder.setText(R.id.tvChargingMechanismName, "-") //收款单位
        } else {
            // Names over 16 characters become 11 characters plus "..." plus two link characters,
            // so the clickable span at 14–16 covers exactly those last two characters.
            if (item.chargingMechanismName.length > 16) {
                val substring = item.chargingMechanismName.substring(0, 11)
                val substring2: String = substring + "..." + "查看"
                //创建一个 SpannableStringBuilder对象
                val sb = SpannableStringBuilder()
                sb.append(substring2)
                //设置字体颜色
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        costDialog(context, item.chargingMechanismName)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                }, 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(ForegroundColorSpan(Color.parseColor("#0074E7")), 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Needed for the ClickableSpan to receive taps.
                holder.getView<TextView>(R.id.tvChargingMechanismName).setMovementMethod(LinkMovementMethod.getInstance())
                holder.setText(R.id.tvChargingMechanismName, sb)
            } else {
                holder.setText(R.id.tvChargingMechanismName, item.chargingMechanismName)
            }
        }
        // The zero check runs on the item's own amount before multiplication, so a row shows a
        // dash only when item.amount is 0.0, whatever childrenNum is.
        if (item.amount == 0.0) {
            holder.setText(R.id.tvCostMoney, "-")  //金额
        } else {
            if (item.unit == null) {
                holder.setText(R.id.tvCostMoney, currencySymbol + " " + AppUtils.toPrice(Arith.mul(item.amount, childrenNum.toDouble())))
            } else if (item.unit == 1) {
                holder.setText(R.id.tvCostMoney, "\u00A5 " + AppUtils.toPrice(Arith.mul(item.amount, childrenNum.toDouble())))
            } else {
                holder.setText(R.id.tvCostMoney, currencySymbol + " " + AppUtils.toPrice(Arith.mul(item.amount, childrenNum.toDouble())))
            }
        }
    }

    fun isEven(num: Int): Boolean {
        return num % 2 == 0
    }

    /**
     * Content, text and listeners are applied again on each call, so the shared dialog always
     * shows the latest costBody.
     */
    fun costDialog(context: Context, costBody: String) {
        if (dialog == null) {
            dialog = Dialog(context, R.style.DialogTheme)
        }
        dialog!!.setContentView(R.layout.dialog_cost_body)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        dialog!!.findViewById<TextView>(R.id.tvDialogBody).setText(costBody)
        // Dismisses only; the dialog stays in the field for the next call.
        dialog!!.findViewById<View>(R.id.tvClose).setOnClickListener(View.OnClickListener { if (dialog != null) dialog!!.dismiss() })
        val window = dialog!!.window
        val params = window!!.attributes
        // Sets the width from ConvertUtils.toPx(270f) and centers the window before it is shown.
        params.width = ConvertUtils.toPx(270f)
        window.attributes = params
        window.setGravity(Gravity.CENTER)
        dialog!!.show()
    }
}
