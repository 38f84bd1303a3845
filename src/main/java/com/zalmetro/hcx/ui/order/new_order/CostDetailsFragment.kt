/*
 * Fetches the cost details of one order and lists them in a RecyclerView with expandable rows.
 * initView reads the order number from the arguments, and getData sends it to the presenter as a
 * map. The presenter answers through setServiceCostDetailModel, where only code 200 replaces the
 * rows. The adapter also gets a currency dictionary parsed from shared preferences.
 */
package com.zalmetro.hcx.ui.order.new_order

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.OrderCostDetailAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.mvp.presenter.OrderCostDataPresenter
import com.zalmetro.hcx.mvp.view.OrderCostDataView
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.fragment_cost_details.*

class CostDetailsFragment : KTBaseFragment<OrderCostDataPresenter> (),
    OrderCostDataView,
    View.OnClickListener {
    // This is public, so it can be called again for another order, and each 200 reply replaces the
    // whole list. For example, getData("A1") sends {orderNo=A1}.
    fun getData(orderNum: String) {
        val params = HashMap<String, Any>()
        params["orderNo"] = orderNum
        presenter.setOrderCostData(params)
    }
    private val projectOtherCostAdapter: OrderCostDetailAdapter by lazy {
        OrderCostDetailAdapter()
    }
    private var orderNum: String? = null
    companion object {
        private val ARG_TITLE = "arg_title"
        fun newInstance(title: String): CostDetailsFragment {
            val fragment = CostDetailsFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title);
            fragment.setArguments(args)
            return fragment
        }
    }
    private var stringList: MutableList<String> = ArrayList()

    override fun getLayout(): Int {
        return R.layout.fragment_cost_details
    }

    override fun initView(root: View) {
        arguments?.let {
            orderNum = it.getString(ARG_TITLE)
            if (orderNum != null) {
                getData(orderNum!!)
            }
        }
        rv_cost_data_fragment.adapter = projectOtherCostAdapter
        rv_cost_data_fragment.layoutManager = LinearLayoutManager(activity)
        // dictionariesBean is a property that is initialised during construction, so it is already
        // built here even though it is declared further down.
        projectOtherCostAdapter.getDictionariesBean(dictionariesBean)
        projectOtherCostAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_img_open -> {
                    projectOtherCostAdapter.data[position].isOpen = !projectOtherCostAdapter.data[position].isOpen
                }
            }
            // This is called for any child click, so the row is redrawn with whatever isOpen state
            // it now has.
            projectOtherCostAdapter.notifyItemChanged(position)
        }
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View?) {

    }

    override fun createPresenter(): OrderCostDataPresenter {
        return OrderCostDataPresenter(this)
    }

    // This is read once for each fragment instance, so later changes to the stored currency
    // symbols do not reach an existing fragment.
    private val dictionariesBean: DictionariesBean = DictionariesBean.objectFromData(SharedUtil.getCurrencySymbols().get("currencySymbols", "").toString())

    override fun setServiceCostDetailModel(serviceCostDetailModel: ServiceCostDetailModel) {
        if (serviceCostDetailModel.code == 200) {
            projectOtherCostAdapter.setList(serviceCostDetailModel.data)
        }
    }

    override fun getErrorMsg(msg: String) {
    }
}
