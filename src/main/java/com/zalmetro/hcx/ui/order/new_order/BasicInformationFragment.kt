/*
 * Loads the rows for one order through the presenter and shows them in a vertical RecyclerView
 * whose rows expand and collapse. The string passed to newInstance is read back in initView as the
 * order number. The reply comes back through getOrderCustomerInfoByOrderNo, and only a reply with
 * code 200 replaces the rows. Each row's isOpen flag is flipped by taps on img_open.
 */
package com.zalmetro.hcx.ui.order.new_order

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.BasicInformationAdapter
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.BasicInformationListModel
import com.zalmetro.hcx.mvp.presenter.BasicInformationPresenter
import com.zalmetro.hcx.mvp.view.BasicInformationView
import com.zalmetro.hcx.utils.LogUtils
import kotlinx.android.synthetic.main.fragment_basic_information.*

class BasicInformationFragment :
    KTBaseFragment<BasicInformationPresenter>(),
    BasicInformationView,
    View.OnClickListener {
    private var orderNum: String? = null
    private val TAG = "BasicInformationFragment"
    // Built on first use, so a reply handled before or after initView attaches it still reaches
    // this same adapter instance.
    private val basicInformationAdapter: BasicInformationAdapter by lazy {
        BasicInformationAdapter()
    }
    companion object {
        private val ARG_TITLE = "arg_title"
        fun newInstance(title: String): BasicInformationFragment {
            val fragment = BasicInformationFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title);
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_basic_information
    }

    override fun initView(root: View) {

        arguments?.let {
            orderNum = it.getString(ARG_TITLE)
            // Without this argument no request is sent and the list stays empty.
            if (orderNum != null) {
                presenter.setOrderCustomerInfoByOrderNo(orderNum!!)
            }
        }
        rv_basic_information.layoutManager = LinearLayoutManager(activity)
        rv_basic_information.adapter = basicInformationAdapter
        basicInformationAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.img_open -> {
                    basicInformationAdapter.data[position].isOpen = !basicInformationAdapter.data[position].isOpen
                }
            }
            // This runs for every child click the adapter reports, not only img_open, and redraws
            // the row with its current isOpen state.
            basicInformationAdapter.notifyItemChanged(position)
        }
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View) {

    }

    override fun createPresenter(): BasicInformationPresenter {
        return BasicInformationPresenter(this)
    }

    override fun getOrderCustomerInfoByOrderNo(basicInformationListModel: BasicInformationListModel) {
        LogUtils.debug(TAG, Gson().toJson(basicInformationListModel))
        // Any other code leaves the current rows as they were, although the reply is still logged
        // as JSON above.
        if (basicInformationListModel.code == 200) {
            basicInformationAdapter.setList(basicInformationListModel.data)
        }
    }

    override fun getErrorMsg(msg: String) {

    }

}
