/*
 * Shows the browsing history screen, where a TabLayout with two custom-view tabs drives a
 * NoScrollViewPager that holds a cases fragment and a news fragment. initView first registers the
 * tab listener and then calls initTab, which builds the tabs and attaches the pager adapter. Tab
 * positions, titleList indices and fragmentList indices all share one order. Selecting a tab moves
 * the pager to that position, turns the tab text blue and shows its image, and unselecting a tab
 * restores grey text and hides the image.
 */
package com.zalmetro.hcx.ui.mine.browse

import android.graphics.Color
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
import com.zalmetro.hcx.utils.NoScrollViewPager

class BrowseHistoryActivity : KTBaseActivity<KtNullPresenter>(), KtNullView {
    /**
     * Tab titles, where index i must match fragmentList index i, because tab.position is used
     * directly as the pager item.
     */
    val titleList = arrayOf("成功案例", "资讯")

    //存放Fragment的List集合
    val fragmentList = ArrayList<Fragment>()

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_browse_history, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        // The listener is attached before initTab adds any tabs, so TabLayout's automatic
        // selection of the first added tab also reaches onTabSelected.
        findViewById<TabLayout>(R.id.tab_browse_history).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                //切换viewpager
                findViewById<NoScrollViewPager>(R.id.nsvp_browse_history_detail).currentItem =
                    tab.position
                // Only tabs that carry a custom view get restyled; any other tab just switches the
                // page.
                val customView = tab.customView
                //修改选中状态
                if (customView != null) {
                    customView.findViewById<TextView>(R.id.item_tab_tv).setTextColor(resources.getColor(R.color.color_409EFF))
                    customView.findViewById<View>(R.id.item_tab_img).visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //恢复未选中状态
                val customView = tab.customView
                if (customView != null) {
                    customView.findViewById<TextView>(R.id.item_tab_tv)
                        .setTextColor(resources.getColor(R.color.color_333333))
                    customView.findViewById<View>(R.id.item_tab_img).visibility = View.INVISIBLE
                }
            }

            // Reselecting changes nothing, since the page and the styling are already current.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        initTab()
    }

    /**
     * Each call appends two fragments and adds two more tabs, so it runs only once, from initView.
     */
    fun initTab() {
        //往List里添加Fragment
        fragmentList.add(MineBrowseSuccessfulCasesFragment())
        fragmentList.add(MineBrowseNewsFragment())
        for (i in titleList.indices) {
            //添加标题
            val newTab = findViewById<TabLayout>(R.id.tab_browse_history).newTab()
            val view = LayoutInflater.from(this)
                .inflate(R.layout.tab_country_text_icon, null)
            val textView = view.findViewById<TextView>(R.id.item_tab_tv)
            val imageView = view.findViewById<View>(R.id.item_tab_img)
            imageView.visibility = View.GONE
            textView.setTextColor(resources.getColor(R.color.color_333333))
            textView.text = titleList[i]

            // Every tab starts with grey text and its image GONE; tabs after the first switch to
            // INVISIBLE, and tab 0 gets its look from onTabSelected once it is selected.
            if (i != 0) {
                textView.setTextColor(resources.getColor(R.color.color_333333))
                imageView.visibility = View.INVISIBLE
            }
            newTab.customView = view
            findViewById<TabLayout>(R.id.tab_browse_history).addTab(newTab)
        }
        // 隐藏TabLayout的指示器
        findViewById<TabLayout>(R.id.tab_browse_history).setSelectedTabIndicatorColor(Color.TRANSPARENT)
        //设置ViewPager的适配器
        val adapter = FmPagerAdapter(fragmentList, titleList, supportFragmentManager)
        // The adapter shares fragmentList and titleList, so page 0 is the cases fragment and page
        // 1 is the news fragment, matching the tab order.
        findViewById<NoScrollViewPager>(R.id.nsvp_browse_history_detail).adapter = adapter
    }

    /**
     * Left empty, because the activity requests no data itself.
     */
    override fun getNewsData() {}

}
