/*
 * Order-placing screen: initView builds the header, five lists and two collapsible cost panels,
 * and onClick handles the only interactions. Four of the adapters receive the same eight integers,
 * 1 to 8, from stringList as list contents, and serviceTypeBodyAdapter is attached to a two-column
 * grid. Each of the two panels, rll_other_cost and rll_zf_cost, starts hidden, and a boolean flag
 * tracks whether it is hidden so its image can toggle it. The place-order text opens
 * ConfirmAnOrderActivity. The presenter does no work and getNewsData loads nothing.
 */
package com.zalmetro.hcx.ui.project_detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.csdn.roundview.RoundLinearLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ProjectOtherCostAdapter
import com.zalmetro.hcx.adapter.ProjectServiceChargeAdapter
import com.zalmetro.hcx.adapter.ProjectZFCostAdapter
import com.zalmetro.hcx.adapter.ServiceTypeAdapter
import com.zalmetro.hcx.adapter.ServiceTypeBodyAdapter
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.JumpUtils

//下单
class PlaceAnOrderActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {

    private val serviceTypeAdapter: ServiceTypeAdapter by lazy {
        ServiceTypeAdapter()
    }
    /**
     * Filled with 1..8 in initView and then passed to the setList of four adapters; it is never
     * cleared, so a second initView call would leave sixteen entries.
     */
    private var stringList: MutableList<Int> = mutableListOf()
    private val serviceTypeBodyAdapter: ServiceTypeBodyAdapter by lazy {
        ServiceTypeBodyAdapter()
    }
    private val projectServiceChargeAdapter: ProjectServiceChargeAdapter by lazy {
        ProjectServiceChargeAdapter()
    }
    private val projectOtherCostAdapter: ProjectOtherCostAdapter by lazy {
        ProjectOtherCostAdapter()
    }
    /**
     * True while rll_other_cost is hidden, so the next tap on img_other_cost shows it; it starts
     * true to match the GONE set in initView.
     */
    private var isOtherCostSel: Boolean = true
    private val projectZFCostAdapter: ProjectZFCostAdapter by lazy {
        ProjectZFCostAdapter()
    }
    /**
     * Same rule for rll_zf_cost: true means hidden and the next tap on img_zf_cost shows it.
     */
    private var isZFCostSel: Boolean = true
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_place_an_order, null)
    }

    override fun initView() {
        hideTitle()
        setTranslucentStatus(true)
        // Top padding equal to the status bar height keeps the header's content below the status
        // bar, which was made translucent just above.
        findViewById<FrameLayout>(R.id.fl_heard)
            .setPadding(0, getStatusBarHeight(), 0, 0)

        val manager = LinearLayoutManager(this)
        // Horizontal, so the service types scroll sideways in a single row.
        manager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rv_service_type)
            .layoutManager = manager
        findViewById<RecyclerView>(R.id.rv_service_type)
            .adapter = serviceTypeAdapter
        for (index in 1..8) {
            stringList.add(index)
        }
        serviceTypeAdapter.setList(stringList)

        findViewById<RecyclerView>(R.id.rv_service_type_body)
            .layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_service_type_body)
            .adapter = serviceTypeBodyAdapter

        findViewById<RecyclerView>(R.id.rv_cost_data)
            .adapter = projectServiceChargeAdapter
        findViewById<RecyclerView>(R.id.rv_cost_data)
            .layoutManager = LinearLayoutManager(this)
        projectServiceChargeAdapter.setList(stringList)
        findViewById<RecyclerView>(R.id.rv_other_cost_data)
            .adapter = projectOtherCostAdapter
        findViewById<RecyclerView>(R.id.rv_other_cost_data)
            .layoutManager = LinearLayoutManager(this)
        projectOtherCostAdapter.setList(stringList)
        findViewById<ImageView>(R.id.img_other_cost)
            .setOnClickListener(this)
        // Hidden at start; this must agree with isOtherCostSel being true, or the first tap would
        // do nothing visible.
        findViewById<RoundLinearLayout>(R.id.rll_other_cost)
            .visibility = View.GONE

        findViewById<RecyclerView>(R.id.rv_zf_cost_data)
            .adapter = projectZFCostAdapter
        findViewById<RecyclerView>(R.id.rv_zf_cost_data)
            .layoutManager = LinearLayoutManager(this)
        projectZFCostAdapter.setList(stringList)
        findViewById<ImageView>(R.id.img_zf_cost)
            .setOnClickListener(this)
        // Hidden at start, in step with isZFCostSel being true.
        findViewById<RoundLinearLayout>(R.id.rll_zf_cost)
            .visibility = View.GONE

        findViewById<TextView>(R.id.tvPlaceOrder)
            .setOnClickListener(this)
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View) {
        // Only the three ids that initView registered with this listener reach here; any other id
        // falls through with no effect.
        when (v.id) {
            R.id.img_other_cost -> {
                // Flip the panel and the flag together: with the flag true, the panel becomes
                // VISIBLE and the flag false, and the next tap reverses both.
                if (isOtherCostSel) {
                    findViewById<RoundLinearLayout>(R.id.rll_other_cost).visibility =
                        View.VISIBLE
                    isOtherCostSel = false
                } else {
                    findViewById<RoundLinearLayout>(R.id.rll_other_cost).visibility = View.GONE
                    isOtherCostSel = true
                }
            }
            R.id.img_zf_cost -> {
                if (isZFCostSel) {
                    findViewById<RoundLinearLayout>(R.id.rll_zf_cost).visibility =
                        View.VISIBLE
                    isZFCostSel = false
                } else {
                    findViewById<RoundLinearLayout>(R.id.rll_zf_cost).visibility = View.GONE
                    isZFCostSel = true
                }
            }
            R.id.tvPlaceOrder -> {
                JumpUtils.skip(this, ConfirmAnOrderActivity::class.java, true, null)
            }
        }
    }
}
