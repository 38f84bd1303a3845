/*
 * Shows a paged, searchable list of advisers for one order and lets the user confirm either a
 * chosen adviser or no adviser. getData fills the shared request maps and asks the presenter, and
 * getAdviserListData receives the page and either replaces or appends rows while setting the
 * adapter's load-more state. pageNum and adviserNo must be set before getData is called, because
 * load-more reuses them. A row button or the footer sets type and opens a confirm dialog.
 * Confirming calls getSelData, and the activity closes in getSelectData.
 */
package com.zalmetro.hcx.ui.order

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.OrderAdviserAdapter
import com.zalmetro.hcx.bean.adviser.AdviserListBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.AdviserListPresenter
import com.zalmetro.hcx.mvp.view.AdviserListView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ConvertUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_select_consultants.*

class SelectConsultantsActivity : KTBaseActivity<AdviserListPresenter>(), AdviserListView,
    View.OnClickListener {
    // A new dialog is created on each showAdviserDialog call, and onClick dismisses the latest
    // one.
    private var dialog: Dialog? = null
    // 1 means a row's adviser was picked and 0 means the footer's no-adviser choice; onClick reads
    // this on confirm.
    private var type: Int = 0
    // These maps are reused, so each request overwrites the same keys. hashMapData is nested under
    // "reqData" in hashMap.
    private val hashMap = HashMap<String, Any>()
    private val hashMapData = HashMap<String, Any?>()
    // Page 1 replaces the list, and any higher page appends to it.
    private var pageNum = 1
    private val orderAdviserAdapter: OrderAdviserAdapter = OrderAdviserAdapter()
    // Holds the filter from the last search so that load-more pages keep using it.
    private var adviserNo: String = ""
    private var orderNumber: String = ""
    // Holds the adviser number of the tapped row, which is sent on confirm when type is 1.
    private var adviserNos: String = ""
    override fun createPresenter(): AdviserListPresenter = AdviserListPresenter(this)

    override fun setContentLayoutView(): View =
        layoutInflater.inflate(R.layout.activity_select_consultants, null)

    override fun initView() {
        hideTitle()
        setTranslucentStatus(true)
        if (intent != null) {
            // The caller must supply extras carrying "orderNumber", because !! throws when extras
            // are absent.
            orderNumber = intent.extras!!.getString("orderNumber").toString()
        }
        // The translucent status bar lets content draw under it, so the header is pushed down by
        // its height plus 20dp.
        rlHeard.setPadding(0, getStatusBarHeight() + AppUtils.dip2px(20F, this), 0, 0)
        rvAdviser.adapter = orderAdviserAdapter
        //设置缺省图
        val emptyView = LayoutInflater.from(this).inflate(R.layout.activity_null, null)
        emptyView.findViewById<TextView>(R.id.tvNullTip).text = "新内容即将上线，敬请期待"
        orderAdviserAdapter.setEmptyView(emptyView)
        // The footer is the no-adviser entry, and its click goes to onClick with type 0.
        val footerView = LayoutInflater.from(this).inflate(R.layout.footer_adviser, null)
        orderAdviserAdapter.addFooterView(footerView)
        footerView.findViewById<TextView>(R.id.tvFooter).setOnClickListener(this)

        rvAdviser.layoutManager = LinearLayoutManager(this)
        orderAdviserAdapter.loadMoreModule.setOnLoadMoreListener {
            // The pre-increment moves pageNum before the request, so page 1 asks for page 2.
            getData(++pageNum, adviserNo)
        }
        etAdviserNo.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
                return@setOnEditorActionListener false
            }
            // An Enter key delivers both down and up events, so only ACTION_UP searches. A null
            // event comes from the IME action and searches at once.
            if (event == null || event.action == KeyEvent.ACTION_UP) {
                //收起键盘
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                // A new search restarts at page 1 so its results replace the list.
                pageNum = 1
                adviserNo = etAdviserNo.text.toString()
                getData(pageNum, adviserNo)
            }
            return@setOnEditorActionListener true
        }
        orderAdviserAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id==R.id.rtv_consulting_service){
                adviserNos=orderAdviserAdapter.getItem(position).adviserNo.toString()
                type = 1
                showAdviserDialog(1)
            }
        }

    }

    override fun getNewsData() {
        pageNum = 1
        adviserNo = ""
        getData(pageNum, adviserNo)
    }


    override fun getAdviserListData(adviserListBean: AdviserListBean) {
        // Load-more is re-enabled on every response before this page's state is decided.
        orderAdviserAdapter.loadMoreModule.isEnableLoadMore = true
        if (pageNum == 1) {
            if (adviserListBean.data!!.list != null && adviserListBean.data!!.list!!.isNotEmpty()) {
                orderAdviserAdapter.setList(adviserListBean.data!!.list)
                // Fewer rows than the page size of 10 means this is the last page. For example, 7
                // rows end loading right away.
                if (adviserListBean.data!!.list!!.size < 10) {
                    orderAdviserAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    orderAdviserAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                // An empty first page clears the rows so the empty view shows.
                orderAdviserAdapter.setList(null)
                orderAdviserAdapter.loadMoreModule.loadMoreEnd(true)
            }

        } else {
            // A page that holds more rows than total is treated as the end and is not appended.
            // For example, 10 rows with total 5 ends loading.
            if ((adviserListBean.data!!.list?.size ?: 0) > adviserListBean.data!!.total!!.toInt()) {
                orderAdviserAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                if (adviserListBean.data!!.list != null && adviserListBean.data!!.list!!.isNotEmpty()) {
                    adviserListBean.data!!.list?.let { orderAdviserAdapter.addData(it) }
                    // A short page is appended and then ends loading. For example, 4 rows on page
                    // 3 add 4 items and stop further loads.
                    if (adviserListBean.data!!.list!!.size < 10) {
                        orderAdviserAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        orderAdviserAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    orderAdviserAdapter.loadMoreModule.loadMoreEnd(false)
                    Tip.showTip(this, "暂无更多")
                }
            }
        }
    }

    override fun getSelectData(msgCode: MsgCode) {
        finish()
    }


    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }

    private fun getData(pageNums: Int, adviserNo: String) {
        // getNewsData passes "" for adviserNo to get the unfiltered list, while status is always
        // sent as 1.
        hashMapData["status"] = 1
        hashMapData["adviserNo"] = adviserNo
        hashMap["pageNum"] = pageNums
        // This page size of 10 matches the size checks in getAdviserListData.
        hashMap["pageSize"] = 10
        hashMap["reqData"] = hashMapData
        showLoadingDialog()
        presenter.getAdviserListData(hashMap)
    }

    private fun getSelData(adviserNo: String, orderNumber: String) {
        presenter.getSelectAdviser(adviserNo,orderNumber)
    }

    /**
     * type:0不需要 1：需要
     */
    fun showAdviserDialog(type: Int) {
        dialog = Dialog(this, R.style.DialogTheme)
        dialog!!.setContentView(R.layout.dialog_is_select_adviser)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        val tvDialogTitle = dialog!!.findViewById<TextView>(R.id.tvDialogTitle)
        if (type == 1) {
            tvDialogTitle.text = "是否选择该顾问？"
        } else {
            tvDialogTitle.text = "是否确定不需要顾问？"
        }
        val tvDialogCancel = dialog!!.findViewById<TextView>(R.id.tvDialogCancel)
        val tvDialogConfirm = dialog!!.findViewById<TextView>(R.id.tvDialogConfirm)
        tvDialogCancel.setOnClickListener(this)
        tvDialogConfirm.setOnClickListener(this)
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        // The dialog gets a fixed 270 by 174 size, which ConvertUtils turns into pixels.
        layoutParams.width =
            ConvertUtils.toPx(270F)
        layoutParams.height =
            ConvertUtils.toPx(174F)
        window.attributes = layoutParams
        window.setGravity(Gravity.CENTER)
        dialog!!.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvFooter -> {
                type = 0
                showAdviserDialog(0)
            }
            R.id.tvDialogCancel -> {
                dialog!!.dismiss()
            }
            R.id.tvDialogConfirm -> {
                if (type == 1) {
                    getSelData(adviserNos,orderNumber)
                } else {
                    // The adviser number "0" is sent to mean that no adviser is needed for the
                    // order.
                    getSelData("0",orderNumber)
                }
                // The dialog closes as soon as the request is sent, and the screen itself closes
                // only when getSelectData is called back.
                dialog!!.dismiss()
            }
        }
    }

    override fun getLog(msgCode: MsgCode) {
    }
}
