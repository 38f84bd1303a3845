/*
 * Binds each applier cost row. The time description and cost name go straight into text views. The
 * remark, the charging-mechanism name and the amount each choose between a dash placeholder and a
 * formatted value. A row with a remark, or with a long charging-mechanism name, opens a pop-up
 * through costDialog, and every row shares the single Dialog kept here. Amounts not in unit 1 use
 * the symbol given to setCurrencyName, so it must be set before rows bind.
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
import com.zalmetro.hcx.utils.ConvertUtils

class CostZhuBodyAdapter :
    BaseQuickAdapter<ProjectMoneyDetailBean.DataBean.ApplierListBean, BaseViewHolder>(R.layout.itrm_cost_body) {
    /**
     * Built on the first costDialog call with that call's context, then reused by every later
     * call.
     */
    private var dialog: Dialog? = null
    private var currencySymbol: String = ""
    /**
     * Only rows bound after this call pick up the new symbol; rows already on screen keep their
     * old text until they are bound again.
     */
    fun setCurrencyName(currencySymbol: String) {
        this.currencySymbol = currencySymbol
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ProjectMoneyDetailBean.DataBean.ApplierListBean
    ) {
        holder.setText(R.id.tvSerial, item.payTimeDes)
        holder.setText(R.id.tvCostTime, item.costName)
        var tv_item_remark = holder.getView<TextView>(R.id.tvItemRemark)
        // Both branches set the text, the color and the listener, so a recycled row never keeps
        // the link look or click handler of the item it showed before.
        when (TextUtils.isEmpty(item.remark)) {
            true -> {
                holder.setText(R.id.tvItemRemark, "-")
                tv_item_remark.setOnClickListener(null)
                holder.setTextColor(R.id.tvItemRemark, context.resources.getColor(R.color.color_333333))
            }
            false -> {
                holder.setTextColor(R.id.tvItemRemark, context.resources.getColor(R.color.color_4EB7DD))
                holder.setText(R.id.tvItemRemark, "查看说明")
                tv_item_remark.setOnClickListener {

                    costDialog(
                        context,
                        AppUtils.getTextNumber(item.remark)
                    )
                }
            }
        }
        when (TextUtils.isEmpty(item.chargingMechanismName)) {
            true -> {
                holder.setText(R.id.tvChargingMechanismName, "-")
            }
            false -> {
                // Names of up to 16 characters are shown whole. Longer names are cut to 11
                // characters and given the 5-character suffix "...查看", 16 in all. For example, a
                // 20-character name shows its first 11 characters, and only the link opens the
                // full name.
                when (item.chargingMechanismName!!.length > 16) {
                    true -> {
                        val result = item.chargingMechanismName!!.substring(0, 11) + "...查看"

                        val builder = SpannableStringBuilder()
                        builder.append(result)

                        // 14..16 covers the trailing "查看" link text
                        builder.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {

                                    costDialog(
                                        context,
                                        item.chargingMechanismName!!
                                    )
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.setColor(ds.linkColor)
                                    ds.setUnderlineText(false) //去掉下划线
                                }
                            },
                            14,
                            16,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Gives the link a fixed color over the same 14..16 range as the clickable
                        // span.
                        builder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#0074E7")),
                            14,
                            16,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val view: TextView = holder.getView(R.id.tvChargingMechanismName)
                        // Without LinkMovementMethod, the TextView does not pass taps to the
                        // ClickableSpan.
                        view.movementMethod = LinkMovementMethod.getInstance()
                        holder.setText(R.id.tvChargingMechanismName, builder)

                    }
                    false -> {

                        holder.setText(R.id.tvChargingMechanismName, item.chargingMechanismName)
                    }
                }
            }
        }
        // A zero amount shows a dash. Any other value is formatted by AppUtils.toPrice and
        // prefixed by a symbol and a space.
        if (item.amount == 0.0) {
            holder.setText(R.id.tvMoney, "-")
        } else {
            // Unit 1 uses the U+00A5 sign. Every other unit, including null, uses the symbol from
            // setCurrencyName.
            if (item.unit != null && item.unit == 1) {
                holder.setText(
                    R.id.tvMoney,
                    "\u00A5" + " " + AppUtils.toPrice(item.amount)
                )
            } else {
                holder.setText(
                    R.id.tvMoney, "$currencySymbol" + " " + AppUtils.toPrice(item.amount)
                )
            }
        }
    }

    fun isEven(num: Int): Boolean {
        return num % 2 == 0
    }

    fun costDialog(context: Context, costBody: String) {
        if (dialog == null) {
            dialog = Dialog(context, R.style.DialogTheme)
        }
        // The content view is set again on each call, so the body text and the close listener are
        // bound fresh to the current text.
        dialog!!.setContentView(R.layout.dialog_cost_body)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        dialog!!.findViewById<TextView>(R.id.tvDialogBody).text = costBody
        dialog!!.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            dialog?.let { it.dismiss() }
        }
        val window = dialog!!.window!!
        // The fetched attributes are changed and then assigned back, because the window applies
        // the new width only once they are reassigned.
        val lp = window.attributes
        lp.width = ConvertUtils.toPx(270f)
        dialog!!.window!!.attributes = lp
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.show()
    }

}
