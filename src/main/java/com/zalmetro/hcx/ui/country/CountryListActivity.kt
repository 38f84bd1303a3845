/*
 * Shows the country list returned by the presenter in a RecyclerView. The "type" extra is passed
 * to the adapter before it is attached; the comparison screen sends 2, and otherwise it stays 0.
 * getNewsData shows a loading view and makes two presenter requests. A country-list reply fills
 * the adapter when it has data, and an error hides the loading view and shows a tip.
 */
package com.zalmetro.hcx.ui.country

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.CountryListAdapter
import com.zalmetro.hcx.bean.country.CountryListDataBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.CountryListPresenter
import com.zalmetro.hcx.mvp.view.CountryListView
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_country_list.*

class CountryListActivity : KTBaseActivity<CountryListPresenter>(), CountryListView {

    // Bundle.getInt returns 0 when the "type" key is absent.
    var type = 0
    val countryListAdapter = CountryListAdapter()

    override fun createPresenter(): CountryListPresenter {
        return CountryListPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_country_list, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        val bundle = intent.extras
        if (bundle != null)
            type = bundle.getInt("type")
        // The type and this activity are given to the adapter before it is attached to the
        // RecyclerView.
        countryListAdapter.setType(type)
        countryListAdapter.setActivity(this)
        rv_country.layoutManager = LinearLayoutManager(this)
        rv_country.adapter = countryListAdapter
    }

    override fun getNewsData() {
        // The loading view is hidden by either getCountryListData or getErrorMsg.
        showLoading()
        presenter.getCountryList()
        presenter.getLog()
    }

    override fun getCountryListData(countryListDataBean: CountryListDataBean) {
        hideLoading()
        // A null data list leaves whatever the adapter already shows.
        if (countryListDataBean.data != null)
            countryListAdapter.setList(countryListDataBean.data)
    }

    override fun getErrorMsg(msg: String) {
        hideLoading()
        Tip.showTip(this, msg)
    }

    override fun getLog(msgCode: MsgCode) {

    }
}
