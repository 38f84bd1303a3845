/*
 * Shows a list of menu entries fetched through the presenter, keeps one entry expanded at a time,
 * and puts a fragment into the content frame when an entry is chosen. The base activity's onCreate
 * runs initView to build the list, then getNewsData sends the request, and getFromMenuListData
 * fills the adapter when the code is 200. onItemClick records the chosen id and type, sets the
 * table title, and picks the fragment by type.
 */
package com.zalmetro.hcx.demo.xiangbiao

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.demo.XinXiOneAdapter
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.FormMenuListModel
import com.zalmetro.hcx.model.XinBiaoGeModel
import com.zalmetro.hcx.mvp.presenter.MenuListPresenter
import com.zalmetro.hcx.mvp.view.MenuListView
import com.zalmetro.hcx.service.FromListOnItemClickListener

class XiangBiaoActivity : KTBaseActivity<MenuListPresenter>(), MenuListView, View.OnClickListener,
    FromListOnItemClickListener {
    private var xinXiOneAdapter: XinXiOneAdapter?=null
    /**
     * Holds the id from the last onItemClick; it stays -1 until an entry is chosen.
     */
    private var tabCatalogueId=-1
    private var menuTypeS = 0
    // 缓存Fragment实例
    private val fragmentCache = HashMap<Int, Fragment>()
    override fun createPresenter(): MenuListPresenter {
        return MenuListPresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_xiang_biao, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<RecyclerView>(R.id.rv_xinxi).layoutManager=LinearLayoutManager(this)
        xinXiOneAdapter= XinXiOneAdapter(this)
        findViewById<RecyclerView>(R.id.rv_xinxi).adapter=xinXiOneAdapter
        // Keeps one entry open at a time: every entry and each of its children is closed, then
        // only position i is opened. The whole list is redrawn because several rows may have
        // changed.
        xinXiOneAdapter!!.setOnItemClickListener { adapter, view, i ->
            xinXiOneAdapter!!.data.forEach{
                it.children.forEach{
                    it.open=false
                }
                it.open=false
            }
            xinXiOneAdapter!!.data[i].open=true
            xinXiOneAdapter!!.notifyDataSetChanged()
        }
    }
    override fun getNewsData() {
        // Called by the base class's checkNetWork when a connection exists, or after a successful
        // retry; the reply arrives in getFromMenuListData.
        presenter.setDetailFormMenuList("31","1091")
    }
    override fun getFromMenuListData(formMenuListModel: FormMenuListModel) {
        // Any other code leaves the list as it was.
        if (formMenuListModel.code==200) {
            xinXiOneAdapter?.setList(formMenuListModel.data)
        }
    }
    override fun getSaveDetailTabDataCommonPc(msgCode: MsgCode) {
    }
    override fun getXinBiaoGeModel(xinBiaoGeModel: XinBiaoGeModel) {
    }
    override fun onItemClick(data: Int, menuType: Int, title: String, formItem: String) {
            tabCatalogueId=data
        menuTypeS=menuType
        findViewById<TextView>(R.id.tv_biaoge_title).text=title
        // 根据点击的 item 动态替换 Fragment
        val fragment = when (menuTypeS) {
            // Types 1 and 2 and any unlisted type build a new instance from the id and formItem
            // each time and store it in the cache. Only type 3 reads the cache, so it reuses one
            // instance for the activity's life. For example, menuType 5 falls to else and is
            // stored under key 1.
            1 ->  TestOneFragment.newInstance(tabCatalogueId, 1091,formItem).also { fragmentCache[1] = it }

            2 ->  TestOneFragment.newInstance(tabCatalogueId, 1091,formItem).also { fragmentCache[2] = it }
            3 -> fragmentCache.getOrPut(3) { TestTwoFragment() }
            else ->  TestOneFragment.newInstance(tabCatalogueId, 1091,formItem).also { fragmentCache[1] = it }
        }
        // replace removes whatever fragment is in contentFrame before adding the chosen one;
        // commit schedules the transaction rather than running it at once.
        supportFragmentManager.beginTransaction().replace(R.id.contentFrame, fragment).commit()
    }
    override fun getErrorMsg(msg: String) {
    }

    override fun saveData(msgCode: MsgCode) {
    }
    override fun onClick(v: View?) {
    }
}
