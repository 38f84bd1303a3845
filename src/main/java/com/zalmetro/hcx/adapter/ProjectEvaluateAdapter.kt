/*
 * Fills each product evaluation row: the String item is not read, the image loads from one fixed
 * web address through ImageUtil, and the row's star RecyclerView gets a horizontal
 * LinearLayoutManager plus the star adapter.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.utils.ImageUtil

class ProjectEvaluateAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_evaluation) {

    /**
     * Created lazily once per ProjectEvaluateAdapter and attached to the star list of every row it
     * binds.
     */
    private val countryStarsAdapter: CountryStarsAdapter by lazy { CountryStarsAdapter() }
    private val bodyList: MutableList<Int> = mutableListOf<Int>(1, 2, 3, 4, 5)
    override fun convert(holder: BaseViewHolder, item: String) {
        ImageUtil.display(context,"https://www.2008php.com/2012_Website_appreciate/2012-04-26/20120426224415.jpg",holder.getView<ImageView>(R.id.item_img))
        holder.getView<RecyclerView>(R.id.rv_recommend_stars).layoutManager =
            LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        holder.getView<RecyclerView>(R.id.rv_recommend_stars).adapter =countryStarsAdapter
        // setNum is called before setList hands over the five values from bodyList.
        countryStarsAdapter.setNum(2)
        countryStarsAdapter.setList(bodyList)

    }
}
