/*
 * Shows search results in three tabs, for projects, cases and news, each backed by a fragment in a
 * NoScrollViewPager. The initial query comes from the "title" extra and fills the search box.
 * Selecting a tab moves the pager, records the index in currentPage, restyles the tab's custom
 * view and hands searchName to that tab's fragment through setTitle. A new keyboard submission
 * updates searchName but refreshes only the current tab's fragment. Other tabs pick the new query
 * up when they are next selected. Both listeners are registered before initTab adds the tabs, so
 * they see the first selection.
 */
package com.zalmetro.hcx.ui.search

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.FmPagerAdapter
import com.zalmetro.hcx.utils.NoScrollViewPager
import androidx.viewpager.widget.ViewPager

class SearchListActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
        View.OnClickListener {


    /**
     * Holds the index of the visible tab, from 0 to 2, and is kept in step by both the pager
     * listener and the tab listener. Keyboard submissions use it to pick which fragment to
     * refresh.
     */
    private var currentPage: Int = 0
    private val fragmentList = java.util.ArrayList<Fragment>()
    /**
     * Title order must match the order initTab adds fragments: 0 is projects, 1 is cases, 2 is
     * news.
     */
    private val titles = arrayOf("项目", "案例", "资讯")

    private val userSearchProjectFragment = UserSearchProjectFragment()
    private val userSearchCaseFragment = UserSearchCaseFragment()
    private val userSearchNewsFragment = UserSearchNewsFragment()


    private var searchName = ""

    /**
     * Returns the field itself rather than a copy, so callers see and can change the list the
     * pager adapter uses.
     */
    fun getFragmentList(): java.util.ArrayList<Fragment> {
        return fragmentList
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this@SearchListActivity)

    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_search_list, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        hideTitle()
        findViewById<LinearLayout>(R.id.llheard).setPadding(0, getStatusBarHeight(), 0, 0)
        if (intent != null) {
            val bundle: Bundle = intent.extras!!
            // Kotlin's toString on a nullable value turns a missing "title" into the text "null".
            // intent.extras must not be null, or `!!` throws.
            searchName = bundle.getString("title").toString()
        }

        findViewById<EditText>(R.id.rtSearch).setText(searchName)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        // Keeps currentPage in step when the pager itself changes page.
        findViewById<NoScrollViewPager>(R.id.cvpSearch).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(i: Int) {

                currentPage = i

            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })

        // TabLayout selects the first tab added automatically. Because this listener is registered
        // before initTab adds tabs, that first selection runs onTabSelected and hands searchName
        // to the project fragment.
        findViewById<TabLayout>(R.id.tab_search).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {

                findViewById<NoScrollViewPager>(R.id.cvpSearch).currentItem = tab.position
                currentPage = tab.position

                val customView = tab.customView
                if (customView != null) {
                    val textView = customView.findViewById<TextView>(R.id.item_tab_tv)
                    textView.setTextColor(resources.getColor(R.color.color_409EFF))
                    customView.findViewById<View>(R.id.item_tab_img).visibility = View.VISIBLE
                    // Routes the current query to the fragment at the selected index. An index
                    // outside 0 to 2 matches no branch and does nothing.
                    when (currentPage) {

                        0 -> {

                            userSearchProjectFragment.setTitle(searchName)
                        }

                        1 -> {

                            userSearchCaseFragment.setTitle(searchName)
                        }

                        2 -> {
                            userSearchNewsFragment.setTitle(searchName)

                        }


                    }


                }
            }


            // Restores the grey text and hides the indicator image. INVISIBLE keeps the image's
            // space, so the tab width does not change.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView != null) {
                    val textView = customView.findViewById<TextView>(R.id.item_tab_tv)
                    textView.setTextColor(resources.getColor(R.color.color_333333))
                    customView.findViewById<View>(R.id.item_tab_img).visibility = View.INVISIBLE
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        //初始化tab
        initTab()

        findViewById<EditText>(R.id.rtSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // IME actions may arrive without a key event
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    val imm = v!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v!!.windowToken, 0)

                    // The box text is read at submission time. Only the fragment under currentPage
                    // receives it now; the others get it through onTabSelected later.
                    searchName = findViewById<EditText>(R.id.rtSearch).text.toString()
                    when (currentPage) {
                        0 -> {
                            userSearchProjectFragment.setTitle(searchName)
                        }

                        1 -> {
                            userSearchCaseFragment.setTitle(searchName)

                        }

                        2 -> {
                            userSearchNewsFragment.setTitle(searchName)
                        }


                    }

                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Builds the three fragments and tabs and attaches the pager adapter. Only the project
     * fragment receives the initial query as the "search" argument.
     */
    fun initTab() {

        val bundle = Bundle()
        bundle.putString("search", searchName)
        userSearchProjectFragment.arguments=bundle
        fragmentList.add(userSearchProjectFragment)
        fragmentList.add(userSearchCaseFragment)

        val bundle1 = Bundle()
        fragmentList.add(userSearchNewsFragment)

        var i = 0
        while (i < titles.size) {
            val tab: TabLayout.Tab = findViewById<TabLayout>(R.id.tab_search).newTab()
            val tabOneview = LayoutInflater.from(this).inflate(R.layout.tab_country_text_icon, null)
            val tab_tv_1 = tabOneview.findViewById<TextView>(R.id.item_tab_tv)
            val tab_img_1 = tabOneview.findViewById<View>(R.id.item_tab_img)
            // Every image starts GONE, and tabs after the first are switched to INVISIBLE. Tab 0
            // therefore takes no image space until it is selected and its image becomes VISIBLE.
            tab_img_1.visibility = View.GONE
            tab_tv_1.setTextColor(resources.getColor(R.color.color_333333))
            tab_tv_1.text = titles[i]
            if (i != 0) {
                tab_tv_1.setTextColor(resources.getColor(R.color.color_333333))
                tab_img_1.visibility = View.INVISIBLE
            }
            tab.customView = tabOneview
            // Adding the first tab selects it, which fires onTabSelected before the pager adapter
            // below is attached.
            findViewById<TabLayout>(R.id.tab_search).addTab(tab)
            i++
        }
        // Colour 0 is fully transparent, which hides the built-in indicator; the custom image
        // marks the selected tab instead.
        findViewById<TabLayout>(R.id.tab_search).setSelectedTabIndicatorColor(0)
        // The adapter is created after fragmentList holds all three fragments, in the same order
        // as titles.
        val mFmPagerAdapter = FmPagerAdapter(fragmentList, titles, supportFragmentManager)
        findViewById<NoScrollViewPager>(R.id.cvpSearch).adapter = mFmPagerAdapter

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> {
                finish()

            }
        }
    }

    override fun getNewsData() {

    }

}
