/*
 * Renders one row per continent, each holding a non-scrolling four-column grid of countries driven
 * by a nested CountryItemAdapter that is built fresh on every bind. A tap on a country cell, or on
 * its img_item_home_hot_country child view, runs the same decision: a country with an empty
 * introsId or a projectCount of zero only shows a tip. Otherwise istype chooses between opening
 * CountryDetailActivity and handing the country name or id back to the activity given through
 * setActivity. For modes 1 and 2, setActivity has to be called before any tap, because with no
 * activity the result and finish calls are skipped.
 */
package com.zalmetro.hcx.adapter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryListDataBean
import com.zalmetro.hcx.ui.country.CountryDetailActivity
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip

/**
 * Description: 地域适配器（按洲）
 */
class CountryListAdapter : BaseQuickAdapter<CountryListDataBean.DataBean, BaseViewHolder>(R.layout.item_country_list) {

    /**
     * Read when a tap happens, not when the row is bound, so a change through setType also affects
     * rows already on screen; values other than 0, 1 and 2 make a tap do nothing after the update
     * check.
     */
    var istype = 0    // 0跳转国家详情  1返回国家名称    2返回国家ID

    private var activity: Activity? = null    // 接收选择结果的activity
    /**
     * Result code passed to setResult in modes 1 and 2, so the calling screen receives 101.
     */
    private var RESULT_CODE = 101


    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setType(type: Int) {
        this.istype = type
    }


    override fun convert(holder: BaseViewHolder, item: CountryListDataBean.DataBean) {
        holder.setText(R.id.tv_continent, item!!.continentName)

        // A new nested adapter on each bind means a recycled row never keeps the previous
        // continent's countries or click listeners.
        val countryItemAdapter = CountryItemAdapter()

        val rv: RecyclerView = holder.getView(R.id.rv_country_list)//地域列表
        countryItemAdapter.setList(item!!.countrys)
        // Vertical scrolling is turned off so the grid does not scroll on its own inside the outer
        // list; with four columns, 10 countries fill three rows of 4, 4 and 2.
        val gridLayoutManager: GridLayoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv.layoutManager = gridLayoutManager
        rv.adapter = countryItemAdapter

        // The listener captures this bind's countryItemAdapter, so position indexes that adapter's
        // data.
        countryItemAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.isEmpty(countryItemAdapter.data[position].introsId) || countryItemAdapter.data[position].projectCount == 0) {
                //未更新
                Tip.showTip(context, "更新中")
            } else {
                if (istype == 0) {
                    var bundle = Bundle()
                    // The id goes through toInt before being formatted, so the detail screen
                    // receives it as an integer string, while mode 2 sends id.toString()
                    // unchanged.
                    bundle.putString("id", "${countryItemAdapter.data[position].id.toInt()}")
                    IntentUtils.skip(context, CountryDetailActivity::class.java, false, bundle)
                } else if (istype == 1) {
                    // The extra is added to the activity's own launching intent, and that intent
                    // is returned as the result data.
                    activity?.setResult(RESULT_CODE, activity?.intent?.putExtra("countryName", countryItemAdapter.data[position].countryName))
                    activity?.finish()
                } else if (istype == 2) {
                    activity?.setResult(RESULT_CODE, activity?.intent?.putExtra("countryID", countryItemAdapter.data[position].id.toString()))
                    activity?.finish()
                }
            }
        }

        // Repeats the item-click decision for clicks on the img_item_home_hot_country child view,
        // so any change to one branch has to be copied into the other.
        countryItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.img_item_home_hot_country -> {
                    if (TextUtils.isEmpty(countryItemAdapter.data[position].introsId) || countryItemAdapter.data[position].projectCount == 0) {
                        //未更新
                        Tip.showTip(context, "更新中")
                    } else {
                        if (istype == 0) {
                            var bundle = Bundle()
                            bundle.putString("id", "${countryItemAdapter.data[position].id.toInt()}")
                            IntentUtils.skip(context, CountryDetailActivity::class.java, false, bundle)
                        } else if (istype == 1) {
                            activity?.setResult(RESULT_CODE, activity?.intent?.putExtra("countryName", countryItemAdapter.data[position].countryName))
                            activity?.finish()
                        } else if (istype == 2) {
                            activity?.setResult(RESULT_CODE, activity?.intent?.putExtra("countryID", countryItemAdapter.data[position].id.toString()))
                            activity?.finish()
                        }
                    }

                }
            }
        }

    }
}
