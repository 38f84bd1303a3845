/*
 * The screen shows a project's estimated third-party costs and has a small currency converter.
 * initView reads the project detail, a unit dictionary and exchange-rate strings from the intent
 * extras. It groups the cost items by charging object into a sorted list for CostNewAdapter and
 * sums the amounts into a foreign subtotal and an RMB subtotal. It then loads the purchase-notes
 * HTML into a WebView. The currency choices arrive later through getType, after getNewsData asks
 * the presenter for them, and they fill the list the popup shows. If the popup opens before
 * getType has run, it is empty. A conversion goes from the click handler to presenter.getCostData
 * and comes back in setCostData.
 */
package com.zalmetro.hcx.ui.project

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.csdn.roundview.RoundButton
import com.csdn.roundview.RoundTextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.CostDetailedAdapter
import com.zalmetro.hcx.adapter.CostNewAdapter
import com.zalmetro.hcx.adapter.CountryDetailScreenAdapter
import com.zalmetro.hcx.base.BaseFragment
import com.zalmetro.hcx.bean.country.CountryScreenBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.project.NewProjectCostListBean
import com.zalmetro.hcx.bean.project.ProjectCostListBean
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.bean.project.ProjectMoneyDetailBean
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.CountryCostPresenter
import com.zalmetro.hcx.mvp.view.CountryCostView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.MaxHeightRecyclerView
import com.zalmetro.hcx.utils.PopUtils
import com.zalmetro.hcx.utils.Tip
import java.math.BigDecimal

/**
 * Acts as the presenter's CountryCostView and as the click listener for its own views and for the
 * popup's close button.
 */
class CostMoreActivity : KTBaseActivity<CountryCostPresenter>(), CountryCostView, View.OnClickListener {
    override fun createPresenter(): CountryCostPresenter {
        return CountryCostPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_cost_more, null)
    }

    private var isSel = true
    private var projectDetailBean = ProjectDetailBean()
    private var costDetailedAdapter = CostDetailedAdapter()
    private var dictionariesBean = DictionariesBean()
    private val countryScreenBeanArrayList = ArrayList<CountryScreenBean>()
    private val countryDetailScreenAdapter = CountryDetailScreenAdapter()
    private val thirdCostList = ArrayList<ProjectCostListBean>()
    /**
     * Holds two values in turn. It first holds the exchange rate parsed from the "meiyuan" extra,
     * which the adapter receives. Later initView overwrites it with the sum of the foreign
     * amounts.
     */
    private var otherPrice = 0.0
    private var rmbPrice = 0.0

    /**
     * Amounts split by unit: unit "1" goes to the RMB list and every other non-null unit goes to
     * the foreign list.
     */
    private var otherPriceList = ArrayList<Double>()
    private var rmbPriceList = ArrayList<Double>()

    /**
     * Label of the dictionary entry matched last in the unit loop. If it stays empty, the subtotal
     * title falls back to the waibi name.
     */
    private var remake = ""
    private var meiyuan = ""
    private var waibi = ""
    private var costNewAdapter = CostNewAdapter()
    private var currencySymbol = ""


    /**
     * Requests the currency dictionary; the result arrives in getType and fills
     * countryScreenBeanArrayList.
     */
    override fun getNewsData() {
        presenter.setType("grp_currency_unit")
    }

    override fun initView() {
        setTranslucentStatus(true)
        val bundle = intent.extras
        if (bundle != null) {
            projectDetailBean = ProjectDetailBean.objectFromData(bundle.getString("data"))
            dictionariesBean = DictionariesBean.objectFromData(bundle.getString("Dictionaries"))
            // The "meiyuan" extra must be a numeric string, because it is parsed straight to a
            // Double as the rate.
            meiyuan = bundle.getString("meiyuan").toString()
            otherPrice = meiyuan.toDouble()
            waibi = bundle.getString("waibi").toString()
            currencySymbol = bundle.getString("currencySymbol").toString()
            val time = bundle.getString("time")
            if (!TextUtils.isEmpty(projectDetailBean.data.grpProjectCostVo.des)){
                findViewById<RoundTextView>(R.id.tvProjectDescribe).text = projectDetailBean.data.grpProjectCostVo.des

            }else{
                findViewById<RoundTextView>(R.id.tvProjectDescribe).text = "本模块费用为项目合同的预估费用，外币会自动按当日最新「中行折算价」转换成人民币进行展示。"
            }

            // The reference note embeds the foreign unit name, the rate and the update time taken
            // from the extras.
            findViewById<RoundTextView>(R.id.rtvMiaoShu).text = "计算结果仅供参考，办理结汇购汇时以实际成交汇率为准1$waibi≈${meiyuan}人民币(${time}更新)"
            //cost
            for (i in 0..projectDetailBean.data.thirdCostList.size - 1//项目费用
            ) {
                // Copies each raw cost item into a ProjectCostListBean, in constructor order; the
                // unit loop below reads this copy.
                thirdCostList.add(
                    ProjectCostListBean(
                        projectDetailBean.data.thirdCostList[i].payTimeDes,
                        projectDetailBean.data.thirdCostList[i].costName,
                        projectDetailBean.data.thirdCostList[i].chargingMechanismName,
                        projectDetailBean.data.thirdCostList[i].chargingObjectName,
                        projectDetailBean.data.thirdCostList[i].amount,
                        projectDetailBean.data.thirdCostList[i].unit,
                        projectDetailBean.data.thirdCostList[i].remark

                    )
                )
            }

            var costList = projectDetailBean.data.thirdCostList
            // 创建费用列表
            var userList: ArrayList<ProjectDetailBean.DataBean.ThirdCostListBean>
            // 创建映射表
            // key: 收费对象, value: 费用列表
            val map = HashMap<String, ArrayList<ProjectDetailBean.DataBean.ThirdCostListBean>>()
            val newProjectCostListBeans = ArrayList<NewProjectCostListBean>()


            // Groups items by chargingObjectName, keeping the input order within each group. For
            // example, items with objects B, A, B become A:[a] and B:[b1, b2]. toSortedMap then
            // orders the keys by natural String order.
            for (i in costList) {
                // 判断是否有了
                if (map.containsKey(i.chargingObjectName)) {
                    userList = map[i.chargingObjectName]!!
                    userList.add(i)
                } else {
                    // 表格还没有此类型
                    userList = ArrayList()
                    // 添加费用到列表
                    userList.add(i)
                    // 添加到表格
                    map[i.chargingObjectName] = userList
                }
            }

            // 按 key 排序后保存到数组中
            for ( (key, value) in map.toSortedMap()) {
                newProjectCostListBeans.add(NewProjectCostListBean(key, value))

            }

            // The list never scrolls vertically on its own.
            findViewById<RecyclerView>(R.id.rvCostDetailed).layoutManager =
                object : LinearLayoutManager(this) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            findViewById<RecyclerView>(R.id.rvCostDetailed).adapter = costNewAdapter
            // This passes the rate, not a subtotal, because otherPrice is only reset and summed
            // further down.
            costNewAdapter.setCurrencyName(waibi, currencySymbol, otherPrice)
            costNewAdapter.setList(newProjectCostListBeans)

        }


        findViewById<ImageView>(R.id.img_currency_converter).setOnClickListener(this)
        findViewById<RoundButton>(R.id.rbt_currency_converter).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_money_one).setOnClickListener(this)

        for (i in 0..thirdCostList.size - 1//项目费用
        ) {

            // A null unit leaves the item out of both subtotals. For the non-RMB items, each
            // dictionary entry whose dictValue equals the unit sets the subtotal title from its
            // remark.
            if (thirdCostList[i].unit != null) {
                if (thirdCostList[i].unit.toString() != "1") {
                    otherPriceList.add(thirdCostList[i].amount)
                    for (j in 0..dictionariesBean.data.size - 1) {
                        if (dictionariesBean.data[j].dictValue == thirdCostList[i].unit.toString()) {
                            remake = dictionariesBean.data[j].dictLabel
                            findViewById<TextView>(R.id.tvCostName).text =
                                dictionariesBean.data[j].remark + "费用小计"

                        }
                    }

                } else {
                    rmbPriceList.add(thirdCostList[i].amount)
                }
            }
            // This sits inside the item loop, so it runs once per item. With no cost items,
            // tvThirdCost keeps its layout text.
            if (projectDetailBean.data.thirdAmount != null) {
                if (projectDetailBean.data.thirdAmount != 0.0) {
                    findViewById<TextView>(R.id.tvThirdCost).text =
                        AppUtils.toPrice(projectDetailBean.data.thirdAmount)
                } else {
                    findViewById<TextView>(R.id.tvThirdCost).text = "-"
                }
            }

        }
        if (TextUtils.isEmpty(remake)) {
            findViewById<TextView>(R.id.tvCostName).text = "${waibi}费用小计"
        }

        // Example: units "1", "2", "2" with amounts 100, 30, 20 give an RMB subtotal of 100 and a
        // foreign subtotal of 50.
        otherPrice = 0.0
        for (i in 0..otherPriceList.size - 1//项目费用
        ) {
            otherPrice += otherPriceList[i]
        }
        rmbPrice = 0.0
        for (i in 0..rmbPriceList.size - 1//项目费用
        ) {
            rmbPrice += rmbPriceList[i]
        }

        findViewById<TextView>(R.id.tvOtherCostUnit).text = remake
        // A zero subtotal, including one where no items matched, is shown as "-".
        if (otherPrice != 0.0) {
            findViewById<TextView>(R.id.tvCostTitle).text = AppUtils.toPrice(otherPrice)
        } else {
            findViewById<TextView>(R.id.tvCostTitle).text = "-"
        }
        if (rmbPrice != 0.0) {

            findViewById<TextView>(R.id.tvRMBCostTitle).text = AppUtils.toPrice(rmbPrice)
        } else {
            findViewById<TextView>(R.id.tvRMBCostTitle).text = "-"
        }


        // Single selection: the chosen title goes into tv_money_one, which the converter later
        // sends as the currency. Every other item is cleared first. This listener only fires from
        // the popup's grid, so popCurrency has been set by then.
        countryDetailScreenAdapter.setOnItemClickListener { adapter, view, position ->
            findViewById<TextView>(R.id.tv_money_one).text =
                countryDetailScreenAdapter.getItem(position).title.toString()

            val num = countryDetailScreenAdapter.data.size - 1
            for (i in 0..num) {
                countryDetailScreenAdapter.getItem(i).setSel(false)
            }
            countryDetailScreenAdapter.getItem(position).setSel(true)
            countryDetailScreenAdapter.notifyDataSetChanged()
            popCurrency!!.dismiss()
        }


        if (!TextUtils.isEmpty(projectDetailBean.data.project.purchaseNotes)) {
            // Rewrites the "/egupfile" path prefix to an absolute host through
            // AppUtils.replacementInfo. It then widens each image to 100% of the page width.
            val webData = AppUtils.replacementInfo(StringBuilder(projectDetailBean.data.project.purchaseNotes), "/egupfile", "https://www.files.example", "").toString()
            val data = webData.replace("<img", "<img  width=\"100%\"").toByteArray()
            // Sending the page as base64 to loadData stops characters such as '#' or '%' in the
            // HTML from being read as URL encoding.
            val base64 = Base64.encodeToString(data, Base64.DEFAULT)
            findViewById<WebView>(R.id.web_cost_tip).loadData(base64, "text/html; charset=utf-8", "base64")
        }


    }

    /**
     * Rounds the converted amount up, away from zero, to two decimals; for example, 12.341 becomes
     * 12.35. A null data field shows an error tip instead.
     */
    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {

        if (currencyConverterBean.data != null) {
            val bigDecimal = currencyConverterBean.data.toDouble()
            val bigDecimal1 = BigDecimal.valueOf(bigDecimal).setScale(2, BigDecimal.ROUND_UP)
            findViewById<TextView>(R.id.tvRMB).text = bigDecimal1.toString()
        } else {
            Tip.showTip(this, "数据异常")
        }


    }

    /**
     * Each call appends one unselected entry per dictionary item, using remark as the title.
     * Calling it again adds the same entries a second time.
     */
    override fun getType(dictionariesBean: DictionariesBean) {

        for (i in 0..dictionariesBean.data.size - 1
        ) {
            countryScreenBeanArrayList.add(
                CountryScreenBean(
                    dictionariesBean.data[i].remark,
                    "", false
                )
            )
        }
    }

    override fun setProjectMoneyData(projectMoneyDetailBean: ProjectMoneyDetailBean) {
        TODO("Not yet implemented")
    }

    override fun getErrorMsg(msg: String) {

    }

    override fun setAgreementBean(agreementBean: AgreementBean) {

    }

    /**
     * Builds a new PopupWindow on each call but reuses the single countryDetailScreenAdapter, so
     * the selection flags persist between openings. The items sit in a three-column grid.
     */
    private fun showPopWindow(list: List<CountryScreenBean>) {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_country_screen, null)
        popCurrency = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.findViewById<ImageView>(R.id.img_close_dialog).setOnClickListener(this)
        val mhrv_condition = view.findViewById<MaxHeightRecyclerView>(R.id.mhrv_condition)
        val tv_pop_title = view.findViewById<TextView>(R.id.tv_pop_title)
        mhrv_condition.layoutManager = GridLayoutManager(this, 3)
        mhrv_condition.adapter = countryDetailScreenAdapter
        countryDetailScreenAdapter.setList(list)
        tv_pop_title.text = "选择货币"


        popCurrency!!.isFocusable = true
        // A non-null background together with isOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popCurrency!!.setBackgroundDrawable(BitmapDrawable())
        popCurrency!!.isOutsideTouchable = true
        popCurrency!!.isClippingEnabled = false
        popCurrency!!.isTouchable = true
        // Dims the activity to half alpha while the popup is open; the dismiss listener restores
        // full alpha whichever way the popup closes.
        BaseFragment.setBackgroundAlpha(0.5f, this)
        popCurrency!!.setOnDismissListener { BaseFragment.setBackgroundAlpha(1f, this) }
        popCurrency!!.showAtLocation(
            findViewById<RecyclerView>(R.id.rvCostDetailed),
            Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(this, window)
        )
    }

    /**
     * Null until showPopWindow first runs. img_close_dialog exists only inside the popup, so the
     * dismiss in onClick runs only after it is set.
     */
    private var popCurrency: PopupWindow? = null
    override fun onClick(v: View) {
        when (v.id) {

            R.id.tv_money_one -> {
                showPopWindow(countryScreenBeanArrayList)
            }
            R.id.img_close_dialog -> {
                popCurrency!!.dismiss()
            }
            // An empty amount stops the request. Otherwise the currency text currently shown in
            // tv_money_one and the raw input go to the presenter unparsed.
            R.id.rbt_currency_converter -> {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.etCost).text.toString())) {
                    Tip.showTip(this, "输入不可为空")
                    return
                }
                presenter.getCostData(
                    findViewById<TextView>(R.id.tv_money_one).text.toString(),
                    findViewById<EditText>(R.id.etCost).text.toString()
                )
            }

        }
    }
}
