/*
 * Binds one HunYinJingLiModel per row. Its fields fill fixed text views, and hunyincunxushijian is
 * joined into a range when it has two entries. item.list fills a nested RecyclerView through
 * HunYinHaiZiAdapter.
 */
package com.zalmetro.hcx.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.HunYinJingLiModel

/**
 * 配偶情况
 */
class HunYingQingKuangAdapter : BaseQuickAdapter<HunYinJingLiModel, BaseViewHolder>(R.layout.item_hunyinqingkuang) {
    override fun convert(
        holder: BaseViewHolder,
        item: HunYinJingLiModel
    ) {
        holder.setText(R.id.tv_item_timu, item.qianrenxingming)
        // A hunyincunxushijian with at least two entries is shown as start-end; with fewer, or
        // null, the view is left unset.
        if (item.hunyincunxushijian != null && item.hunyincunxushijian.size > 1) {
            holder.setText(
                R.id.tv_item_kwmc,
                "${item.hunyincunxushijian[0]}-${item.hunyincunxushijian[1]}"
            )
        }
        holder.setText(R.id.tv_item_sj, item.chushengriqi)
        holder.setText(R.id.tv_item_fxl, item.chushengdi)
        holder.setText(R.id.tv_item_five, item.xiangxizhuzhi)
        holder.setText(R.id.tv_item_six, item.qianrenhunyin)
        holder.setText(R.id.tv_item_seven, item.hunyinhaizi)
        //嵌套子项
        val hunYinHaiZiAdapter = HunYinHaiZiAdapter()
        val rvHunYingQingKuang = holder.getView<RecyclerView>(R.id.rv_hunyinhaizi)
        rvHunYingQingKuang.adapter = hunYinHaiZiAdapter
        rvHunYingQingKuang.layoutManager = LinearLayoutManager(context)
        hunYinHaiZiAdapter.setList(item.list)


    }

}
