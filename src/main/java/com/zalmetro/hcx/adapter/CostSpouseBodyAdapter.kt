/*
 * Binds one spouse cost row and shows long texts in a popup dialog. An empty remark or charging
 * mechanism field shows "-". A non-empty remark becomes a tappable label, and a charging mechanism
 * name over 16 characters is cut and given a tappable tail; both open costDialog. The amount gets
 * the ¥ sign for unit 1 and the symbol from setCurrencyName otherwise, so that setter should run
 * before rows bind. A single Dialog is kept by the adapter and reused for every row.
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

class CostSpouseBodyAdapter() :
    BaseQuickAdapter<ProjectMoneyDetailBean.DataBean.SpouseListBean, BaseViewHolder>(R.layout.itrm_cost_body) {
    /**
     * Created on the first costDialog call with the context passed in, then reused by later calls.
     */
    private var dialog: Dialog? = null

    private var currencySymbol: String = ""

    fun setCurrencyName(currencySymbol: String) {
        this.currencySymbol = currencySymbol
    }

    override fun convert(holder: BaseViewHolder, item: ProjectMoneyDetailBean.DataBean.SpouseListBean) {
        holder.setText(R.id.tvTitle, item.payTimeDes)
        holder.setText(R.id.tvCostTime, item.costName)

        val tvItemRemark = holder.getView<TextView>(R.id.tvItemRemark)
        if (TextUtils.isEmpty(item.remark)){
            holder.setText(R.id.tvItemRemark, "-")
            // The listener is removed so a recycled view does not keep the previous row's popup.
            tvItemRemark.setOnClickListener(null)
            holder.setTextColor(R.id.tvItemRemark,context.resources.getColor(R.color.color_333333))
        }else{
            holder.setTextColor(R.id.tvItemRemark,context.resources.getColor(R.color.color_4EB7DD))
            holder.setText(R.id.tvItemRemark, "查看说明")
            tvItemRemark.setOnClickListener {
                // The dialog shows the result of AppUtils.getTextNumber rather than the raw
                // remark.
                val textNumber = AppUtils.getTextNumber(item.remark)
                costDialog(context, textNumber)
            }
        }
        if (TextUtils.isEmpty(item.chargingMechanismName)){
            holder.setText(R.id.tvChargingMechanismName, "-")
        }else{
            if (item.chargingMechanismName.length>16){
                // Keeps 11 characters; with the three dots and the two-character suffix the text
                // is 16 long, so offsets 14 to 16 below cover exactly the suffix.
                val substring = item.chargingMechanismName.substring(0, 11)
                val name = "$substring...查看"
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(name)
                //点击事件
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the dialog with the full, untruncated name.
                        costDialog(context, item.chargingMechanismName)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(ds.linkColor) //设置文字颜色
                        // 去除超链接的下划线
                        ds.setUnderlineText(false)
                    }
                }
                spannableStringBuilder.setSpan(clickableSpan, 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#0074E7")), 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // LinkMovementMethod lets the ClickableSpan receive taps; without it the suffix is
                // only colored.
                holder.getView<TextView>(R.id.tvChargingMechanismName).movementMethod = LinkMovementMethod.getInstance()
                holder.setText(R.id.tvChargingMechanismName, spannableStringBuilder)
            }else{
                holder.setText(R.id.tvChargingMechanismName, item.chargingMechanismName)
            }

        }
        // A zero amount shows "-" whatever the unit.
        if (item.amount==0.0){
            holder.setText(R.id.tvAmount, "-")
        }else {
            if (item.unit == null || item.unit != 1) {
                // currencySymbol defaults to empty, so if setCurrencyName was never called the
                // amount starts with a bare space.
                holder.setText(R.id.tvAmount, currencySymbol + " " + AppUtils.toPrice(item.amount))
            } else {
                holder.setText(R.id.tvAmount, "\u00a5 " + AppUtils.toPrice(item.amount))
            }
        }
    }


    fun isEven(num: Int): Boolean {
        return num % 2 == 0
    }

    //查看收费说明弹窗
    fun costDialog(context: Context, costBody: String) {
        if (dialog == null) {
            dialog = Dialog(context, R.style.DialogTheme)
        }
        // The content is set again on every call, so the text view and close button found below
        // belong to the freshly set layout.
        dialog!!.setContentView(R.layout.dialog_cost_body)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        dialog!!.findViewById<TextView>(R.id.tvDialogBody).text = costBody
        //关闭
        dialog!!.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            dialog?.dismiss()
        }
        val params = dialog!!.window!!.attributes
        // Only the width is overridden, with ConvertUtils.toPx(270f); the window is then centered.
        params.width = ConvertUtils.toPx(270f)
        dialog!!.window!!.attributes = params
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.show()
    }
}
