/*
 * Shows the user's collections as three tabs, each backed by a pager page. initView registers the
 * tab listener before initTab adds any tabs. TabLayout selects the first tab when it is added to
 * an empty layout, so the listener styles that tab as selected. After that, choosing a tab moves
 * the pager to the same index and swaps the blue label and visible marker from the old tab to the
 * new one.
 */
package com.zalmetro.hcx.ui.mine.collection

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.FmPagerAdapter
import kotlinx.android.synthetic.main.activity_mine_collection.*

/**
 * 我的收藏
 */
class MineCollectionActivity : KTBaseActivity<KtNullPresenter>(),KtNullView {

    // Index i here gives the title for tab i and must stay aligned with the fragment added at
    // position i in fragmentList.
    val titleList = arrayOf("热门项目", "资讯", "问答")
    // Filled only by initTab, so calling initTab twice would add the three fragments again.
    val fragmentList = ArrayList<Fragment>()

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_mine_collection, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        tab_browse_history.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Restores the grey label and hides the marker with INVISIBLE, so it keeps its space
            // in the tab layout.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                if (view != null) {
                    val tv = view?.findViewById(R.id.item_tab_tv) as TextView?
                    val tip = view?.findViewById(R.id.item_tab_img) as View?
                    tv!!.setTextColor(resources.getColor(R.color.color_333333))
                    tip!!.visibility = View.INVISIBLE
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position equals the fragment index, so the pager shows the matching page.
                nsvp_browse_history_detail.currentItem = tab.position
                val view = tab.customView
                if (view != null) {
                    val tv = view?.findViewById(R.id.item_tab_tv) as TextView
                    val tip = view?.findViewById(R.id.item_tab_img) as View
                    tv.setTextColor(resources.getColor(R.color.color_409EFF))
                    tip.visibility = View.VISIBLE
                }
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // Must run after the listener is added, so the automatic selection of the first tab gets
        // the selected styling.
        initTab()
    }

    fun initTab() {
        fragmentList.add(MineCollectionProjectFragment())
        fragmentList.add(MineCollectionNewsFragment())
        fragmentList.add(MineCollectionQuestionsFragment())

        // 初始化tab标题
        for (i in titleList.indices) {
            val tab = tab_browse_history.newTab()
            // Each tab gets its own inflated view, which is looked up again by id in the listener
            // callbacks.
            val v: View = LayoutInflater.from(this).inflate(R.layout.tab_country_text_icon, null)
            val tv = v.findViewById(R.id.item_tab_tv) as TextView
            val img = v.findViewById(R.id.item_tab_img) as View
            // The first tab starts with the marker GONE and relies on the selection callback to
            // show it.
            img.setVisibility(View.GONE)
            tv.setTextColor(resources.getColor(R.color.color_333333))
            tv.text = titleList.get(i)
            // Every tab except index 0 gets an INVISIBLE marker.
            if (i != 0) {
                tv.setTextColor(resources.getColor(R.color.color_333333))
                img.visibility = View.INVISIBLE
            }
            tab.customView = v
            tab_browse_history.addTab(tab)
        }

        // 设置下划线为透明
        tab_browse_history.setSelectedTabIndicatorColor(0)
        // The adapter receives the same fragment and title arrays, so their order decides which
        // page each tab shows.
        val pa = FmPagerAdapter(fragmentList, titleList, supportFragmentManager)
        nsvp_browse_history_detail.adapter = pa
    }

    override fun getNewsData() {
    }
}
