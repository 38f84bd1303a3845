/*
 * Hosts the home header and two tabs, but builds the tabs only after the presenter returns the
 * center_currency_unit dictionary. initView starts that request, wires the header clicks and
 * listens on the searchName bus to swap between the search hint and a country label.
 * getDictionariesBean saves the dictionary as JSON, then creates the pager, the tab views and the
 * selection listener, keeping the selected tab title in SharedUtil. If the request fails before
 * the pager exists, getErrorMsg sets a flag and onResume asks again.
 */
package com.zalmetro.hcx.ui.new_home

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.NewHomePresenter
import com.zalmetro.hcx.mvp.view.NewHomeView
import com.zalmetro.hcx.ui.search.SearchProductActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.PagerAdapter
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.fragment_new_home.*

class NewHomeFragment : KTBaseFragment<NewHomePresenter>(), NewHomeView, View.OnClickListener {
    override fun initView(root: View) {
        btn_customer_service.setOnClickListener(this)
        // Top padding equal to the status bar height keeps the header below the status bar.
        fl_heard.setPadding(0, getStatusBarHeight(), 0, 0)
        presenter.setDictionariesDataModel("center_currency_unit")

        // Bound to this fragment's lifecycle. The value All shows the generic search hint, and any
        // other value is shown as the country label.
        LiveEventBus.get<String>("searchName").observe(this, Observer<String> {
            if (it == "All"){
                home_rtv_home_country_name.visibility = View.GONE
                tv_home_search.visibility = View.VISIBLE
            }else{
                home_rtv_home_country_name.visibility = View.VISIBLE
                tv_home_search.visibility = View.GONE
                home_rtv_home_country_name.text = it
            }
        })
        // Log payload for the customer service icon, filled once here and sent unchanged on each
        // logged-in tap.
        hashMap1["visitType"] = 2
        hashMap1["logType"] = 2
        hashMap1["businessType"] = 8
        hashMap1["remainTime"] = 0
        hashMap1["leaveStatus"] = 0
        rll_search.setOnClickListener(this)
        img_customer_service.setOnClickListener(this)
    }

    companion object{
        fun getInstance(): NewHomeFragment {
            return NewHomeFragment()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_new_home
    }

    override fun getNewsData() {

    }

    override fun createPresenter(): NewHomePresenter {
        return NewHomePresenter(this)
    }

    override fun getDictionariesBean(dictionariesBean: DictionariesBean) {
        // The currency dictionary is saved as a JSON string under currencySymbols before any tab
        // fragment is created.
        SharedUtil.getCurrencySymbols().put("currencySymbols", Gson().toJson(dictionariesBean))
        // Order matters: index 0 pairs with the first title in titleList and index 1 with the
        // second.
        val list = mutableListOf<KTBaseFragment<*>>().apply {
            this.add(HomeProductFragment.newInstance("Tab1"))
            this.add(HomeAllProductFragment.newInstance("Tab2"))
        }
        val layoutParams = home_viewPager.layoutParams as ViewGroup.MarginLayoutParams
        // The pager starts below the status bar plus 72dp, e.g. a 48px status bar at density 2
        // gives 48 + 144 = 192px.
        layoutParams.topMargin = getStatusBarHeight() + AppUtils.dip2px(72f, activity)
        home_viewPager.layoutParams = layoutParams
        home_viewPager.isUserInputEnabled = false //设置ViewPager不可滑动
        home_viewPager.adapter = activity?.let { PagerAdapter(it, list) }

        // Each tab gets a custom view inflated from tab_home_text, and updateTabStyle finds its
        // TextView through that view, so attach must run before any tab is styled.
        TabLayoutMediator(tabOrder, home_viewPager){tab, position ->
            val inflate: View = layoutInflater.inflate(R.layout.tab_home_text, null)
            val findViewById = inflate.findViewById<TextView>(R.id.item_tab_tv)
            findViewById.text = titleList[position]
            tab.customView = inflate
        }.attach()
        // The listener is added after this selection, so the first tab is styled and recorded here
        // by hand.
        val tabAt = tabOrder.getTabAt(0)
        tabAt?.select()
        SharedUtil.getFragmentID().put("fragmentID",titleList[0])
        updateTabStyle(tabOrder.getTabAt(0))
        tabOrder.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabStyle(it, true)  // 选中时更新样式
                }
                tab?.let {
                    // Keeps the title of the visible tab under fragmentID in SharedUtil.
                    SharedUtil.getFragmentID().put("fragmentID",titleList[tab.position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabStyle(it, false)  // 未选中时恢复样式
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
    private val titleList =  arrayListOf("推荐","全部")
    // A selected tab gets 16sp bold text in color_333333 and others get 14sp normal text in
    // color_666666; a null tab, or one without the custom TextView, is skipped.
    private fun updateTabStyle(tab: TabLayout.Tab?,  isSelected: Boolean  = true) {
        tab?.let {it3 ->
            it3.customView?.let { it1 ->
                val triggerTextView = it1.findViewById<TextView>(R.id.item_tab_tv)  // 获取该 Tab 的 TextView
                triggerTextView?.let { it2 ->
                    it2.setTextColor(
                        it2.context.resources.getColor(
                            if (isSelected) R.color.color_333333
                            else R.color.color_666666
                        )
                    )
                    it2.textSize =  if (isSelected) 16f  else 14f
                    // Typeface.create starts from the current typeface, so only the weight
                    // changes.
                    it2.setTypeface(Typeface.create(triggerTextView.typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL))
                }
            }

        }

    }

    override fun getErrorMsg(msg: String) {
        // No message is shown here, and errors that arrive after the pager is built change
        // nothing.
        if (home_viewPager?.adapter == null) dictionariesFailed = true
    }

    // Set when an error arrives before the pager is built, so the dictionary request runs again on resume.
    private var dictionariesFailed = false

    override fun onResume() {
        super.onResume()
        // Clearing the flag before retrying means a second failure sets it again, and the next
        // resume retries once more.
        if (dictionariesFailed && home_viewPager?.adapter == null) {
            dictionariesFailed = false
            presenter.setDictionariesDataModel("center_currency_unit")
        }
    }
    private val hashMap1 = HashMap<String,Any>()

    override fun onClick(v: View) {
        when(v.id){
            R.id.img_customer_service->{
                // Only taps by logged-in users are logged; support opens either way.
                if (AppUtils.isUerLogin()){
                    presenter.setAppAddLog(hashMap1)
                }
                AppUtils.openKeFu(context)
            }
            // This button opens support without sending a log.
            R.id.btn_customer_service->{
                AppUtils.openKeFu(context)
            }
            R.id.rll_search->{
                // Null extras, so the search screen starts without arguments.
                JumpUtils.skip(context, SearchProductActivity::class.java,false,null)
            }
        }
    }


}
