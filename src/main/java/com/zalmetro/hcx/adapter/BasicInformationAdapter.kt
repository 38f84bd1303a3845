/*
 * Binds applicant records into expandable cards: type, name, ID card, gender, passport, city,
 * email, remark and address. The img_open toggle is registered for child clicks. The record's
 * isOpen flag drives both the toggle's selected state and whether the ll_basic_information detail
 * panel is shown.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.BasicInformationListModel

class BasicInformationAdapter : BaseQuickAdapter<BasicInformationListModel.DataBean, BaseViewHolder>(R.layout.item_basic_information) {
    init {
        // Taps on img_open go to the item-child click listener, separate from whole-row clicks.
        addChildClickViewIds(R.id.img_open)
    }

    override fun convert(holder: BaseViewHolder, item: BasicInformationListModel.DataBean) {
        holder.setText(R.id.tv_name_type, item.applicantTypeName)
        holder.setText(R.id.tv_name, item.applicantName)
        holder.setText(R.id.tv_id_number, item.applicantCard) // 身份证
        // sex 1 shows 女 (female) and 0 shows 男 (male); null or any other value shows the "not yet
        // filled in" text.
        when (item.sex) {
            1 -> holder.setText(R.id.tv_gender, "女")
            0 -> holder.setText(R.id.tv_gender, "男")
            else -> holder.setText(R.id.tv_gender, "暂未填写")
        }
        holder.setText(R.id.tv_passport_number, item.passport) // 护照号
        holder.setText(R.id.tv_city, item.city)
        holder.setText(R.id.tv_mailbox, item.applicantEmail)
        holder.setText(R.id.tv_personal_profile, item.remark)
        holder.setText(R.id.tv_specific_address, item.address)
        // The selected state mirrors isOpen, so the toggle's appearance matches the panel below on
        // every rebind.
        holder.getView<ImageView>(R.id.img_open).isSelected = item.isOpen

        // Both branches set visibility, so a recycled holder never keeps another row's expanded
        // panel.
        if (item.isOpen) {
            holder.setVisible(R.id.ll_basic_information, true)
        } else {
            holder.setGone(R.id.ll_basic_information, true)
        }
        holder.setText(R.id.tv_fk_name, item.applicantName)
    }
}
