/*
 * Binds GongSiModel rows into item_gongsi. Four fields fill tv_one to tv_four, and the row's list
 * goes into a nested vertical RecyclerView run by GongSiGuDongAdapter.
 */
package com.zalmetro.hcx.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.GongSiModel

class GongSiAdapter : BaseQuickAdapter<GongSiModel, BaseViewHolder>(R.layout.item_gongsi) {
    override fun convert(helper: BaseViewHolder, item: GongSiModel) {
        helper.setText(R.id.tv_one, item.chiyouren)
        helper.setText(R.id.tv_two, item.gongsimingcheng)
        helper.setText(R.id.tv_three, item.gufenbaifenbi)
        helper.setText(R.id.tv_four, item.danrenzhiwu)
        // A new inner adapter and layout manager are made on every bind, so a recycled row drops
        // whatever list it showed before.
        val adapter = GongSiGuDongAdapter()
        val recycler: RecyclerView = helper.getView(R.id.rv_gudong) as RecyclerView
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        adapter.setList(item.list)
    }
}
