/*
 * Binds one record row: three text fields, a period built from shijian, and a nested vertical list
 * drawn by ZhanYiAdapter.
 */
package com.zalmetro.hcx.adapter

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.JunDuiBeiJingModel

class JunDuiBeiJingAdapter : BaseQuickAdapter<JunDuiBeiJingModel, BaseViewHolder>(R.layout.item_junduibeijing) {

    override fun convert(holder: BaseViewHolder, item: JunDuiBeiJingModel) {

        holder.setText(R.id.tv_one_body,item.junduibianhao)

        holder.setText(R.id.tv_two_body,item.junxian)

        // The period is shown only when shijian is non-null and holds at least two entries. It is the first two
        // entries joined by "-", so [2001, 2005] gives "2001-2005".
        if (item.shijian != null){
            if (item.shijian!!.size>1){
                holder.setText(R.id.tv_three_body,item.shijian!![0].toString()+"-"+item.shijian!![1].toString())
            }
        }
        holder.setText(R.id.tv_four_body,item.zhanguanxingming)

        // A new child adapter and layout manager are created on every bind. A recycled row
        // therefore never keeps the previous item's list.
        val adapter1 = ZhanYiAdapter()
        var recycler_two: RecyclerView = holder.getView(R.id.recycler_two)
        recycler_two.layoutManager = LinearLayoutManager(context)
        recycler_two.adapter = adapter1
        // A null or empty list hides both the rl_zy container and the nested list. Any non-empty
        // list shows both again, which undoes a hide left over from a recycled row.
        if (item.list != null && item.list!!.size>0){
            adapter1.setList(item.list!!)
            holder.setGone(R.id.rl_zy,false)
            recycler_two.visibility = View.VISIBLE
        }else{
            holder.setGone(R.id.rl_zy,true)
            recycler_two.visibility = View.GONE
        }
    }
}
