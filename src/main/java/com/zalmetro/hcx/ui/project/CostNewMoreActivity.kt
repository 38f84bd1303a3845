/*
 * Shows an estimated cost breakdown for one project, split into the applicant, the children and
 * the spouse, with each part summed separately in RMB and in a foreign currency. initView reads
 * the project detail, the exchange rate, the currency name and symbol, and the child and spouse
 * counts from the intent extras, labels the views and asks the presenter for the money detail. The
 * presenter answers through setProjectMoneyData, which fills the three adapters and computes the
 * subtotals and grand totals from the returned lists. initView must run before that callback,
 * because the callback depends on childNum and spouseNum.
 */
package com.zalmetro.hcx.ui.project

import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.csdn.roundview.RoundLinearLayout
import com.csdn.roundview.RoundTextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.CostChildrenBodyAdapter
import com.zalmetro.hcx.adapter.CostSpouseBodyAdapter
import com.zalmetro.hcx.adapter.CostZhuBodyAdapter
import com.zalmetro.hcx.bean.country.CountryScreenBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.bean.project.ProjectMoneyDetailBean
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.CountryCostPresenter
import com.zalmetro.hcx.mvp.view.CountryCostView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Arith

/**
 * Acts as the CountryCostView for CountryCostPresenter, so the presenter delivers its results
 * through the overridden callbacks below.
 */
class CostNewMoreActivity : KTBaseActivity<CountryCostPresenter>(), CountryCostView, View.OnClickListener {
    override fun createPresenter(): CountryCostPresenter {
        return CountryCostPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_cost_new_more, null)
    }

    private var dictionariesBean = DictionariesBean()
    private val countryScreenBeanArrayList = ArrayList<CountryScreenBean>()
    private var meiyuan = "" //外币兑人民币汇率
    private var waibi = "" //外币名称
    private var currencySymbol = "" //报考地币种符号
    private var projectDetailBean = ProjectDetailBean()
    /**
     * Request parameters for getProjectMoneyDetail, built once in initView from the extras and the
     * project detail.
     */
    private var projectMoneyMap = HashMap<String, Any>()
    private var popCurrency: PopupWindow? = null
    /**
     * Subtotals are reset at the start of each setProjectMoneyData section, so a repeated callback
     * replaces the earlier sums instead of adding to them.
     */
    private var otherZhuPrice = 0.00
    private var rmbZhuPrice = 0.00
    private var otherChildrenPrice = 0.00
    private var rmbChildrenPrice = 0.00
    private var otherSpousePrice = 0.00
    private var rmbSpousePrice = 0.00
    private var otherPrice = 0.00
    private val costZhuBodyAdapter = CostZhuBodyAdapter()
    private val costChildrenBodyAdapter = CostChildrenBodyAdapter()
    private val costSpouseBodyAdapter = CostSpouseBodyAdapter()
    /**
     * childNum multiplies the per-child subtotals, and a value of 0 hides the children section;
     * spouseNum only toggles the spouse section.
     */
    private var childNum = 0
    private var spouseNum = 0
    override fun initView() {
        setTranslucentStatus(true)
        val bundle = this.intent.extras
        if (bundle != null) {
            // Without extras these fields keep their defaults and no money request is sent, but
            // the adapters below are still attached with an empty currency symbol.
            projectDetailBean = ProjectDetailBean.objectFromData(bundle.getString("data"))
            dictionariesBean = DictionariesBean.objectFromData(bundle.getString("Dictionaries"))
            meiyuan = bundle.getString("meiyuan") + ""
            otherPrice = meiyuan.toDouble()
            waibi = bundle.getString("waibi") + ""
            currencySymbol = bundle.getString("currencySymbol") + ""
            val time = bundle.getString("time")
            childNum = bundle.getInt("childNum")
            spouseNum = bundle.getInt("spouseNum")
            findViewById<TextView>(R.id.tvOtherZhuUnit).text = currencySymbol
            findViewById<TextView>(R.id.tvOtherCost).text = "${waibi}费用小记"

            findViewById<TextView>(R.id.tvChildrenOtherCost).text = "${waibi}费用小记"
            findViewById<TextView>(R.id.tvSpouseOtherCost).text = "${waibi}费用小记"


            findViewById<TextView>(R.id.tvCostName).text = "${waibi}费用小记"
            findViewById<TextView>(R.id.tvOtherChildrenUnit).text = currencySymbol
            findViewById<TextView>(R.id.tvOtherSpouseUnit).text = currencySymbol
            findViewById<TextView>(R.id.tvOtherCostUnit).text = currencySymbol

            // The note shows the rate as "1 foreign unit ≈ meiyuan RMB" together with the update
            // time passed in the extras.
            findViewById<RoundTextView>(R.id.rtvMiaoShu).text = "计算结果仅供参考，办理结汇购汇时以实际成交汇率为准${"1"}${waibi}≈${meiyuan}人民币(${time}更新)"
            // thirdAmount comes from the extras, while the per-person amounts and the projectId
            // come from the parsed project detail.
            projectMoneyMap["thirdAmount"] = bundle.getDouble("thirdAmount")
            projectMoneyMap["childAmount"] = projectDetailBean.data.thirdChildAmount
            projectMoneyMap["spouseAmount"] = projectDetailBean.data.thirdSpouseAmount
            projectMoneyMap["applierAmount"] = projectDetailBean.data.thirdApplierAmount
            projectMoneyMap["projectId"] = projectDetailBean.data.projectId
            projectMoneyMap["childNum"] = bundle.getInt("childNum")
            projectMoneyMap["spouseNum"] = bundle.getInt("spouseNum")
            // The request is asynchronous, and its result arrives in setProjectMoneyData.
            presenter.getProjectMoneyDetail(projectMoneyMap)

        }
        // With canScrollVertically returning false, this list never scrolls by itself; the same
        // layout manager override is repeated for the other two lists.
        findViewById<RecyclerView>(R.id.rvZhuCost).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rvZhuCost).adapter = costZhuBodyAdapter
        // The symbol is passed only after the extras have been read, so the rows get the real
        // currency symbol rather than the empty default.
        costZhuBodyAdapter.setCurrencyName(currencySymbol)

        findViewById<RecyclerView>(R.id.rvChildrenCost).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rvChildrenCost).adapter = costChildrenBodyAdapter
        // The children adapter is the only one that also receives the count of children.
        costChildrenBodyAdapter.setCurrencyName(currencySymbol,childNum)

        findViewById<RecyclerView>(R.id.rvSpouseCost).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rvSpouseCost).adapter = costSpouseBodyAdapter
        costSpouseBodyAdapter.setCurrencyName(currencySymbol)
        // When the project has no cost description, a fixed default explanation is shown instead.
        if (!TextUtils.isEmpty(projectDetailBean.data.project.costDes)) {
            findViewById<RoundTextView>(R.id.tvProjectDescribe).text = projectDetailBean.data.project.costDes
        } else {
            findViewById<RoundTextView>(R.id.tvProjectDescribe).text = "本模块费用为项目合同的预估费用，外币会自动按当日最新「中行折算价」转换成人民币进行展示。"
        }
        if (!TextUtils.isEmpty(projectDetailBean.data.project.purchaseNotes)) {
            var str = projectDetailBean.data.project.purchaseNotes
            // The output of replacementInfo then has every "<img" tag given width 100%, so the
            // images fit the width of the WebView.
            str = AppUtils.replacementInfo(StringBuilder(str), "/egupfile", "https://www.host.example", "").toString().replace("<img", "<img  width=\"100%\"")
            val progressTxt: ByteArray = str.toByteArray()
            // The HTML is passed to loadData as base64 with the "base64" encoding flag, so
            // characters such as '#' or '%' in the notes reach the WebView unchanged.
            val code: String = Base64.encodeToString(progressTxt, Base64.DEFAULT)
            findViewById<WebView>(R.id.web_cost_tip).loadData(code, "text/html; charset=utf-8", "base64")
        }
    }

    /**
     * Asks for the currency dictionary, and the answer comes back in getType.
     */
    override fun getNewsData() {
        presenter.setType("grp_currency_unit")
    }

    override fun onClick(v: View) {

        when (v.id) {

            else -> {

            }
        }
    }

    /**
     * 币种信息
     */
    override fun getType(dictionariesBean: DictionariesBean) {
        // Each dictionary entry's remark becomes an unselected CountryScreenBean; the list is
        // appended to and never cleared, so a second call adds duplicates.
        for (i in 0..dictionariesBean.data.size - 1) {
            countryScreenBeanArrayList.add(CountryScreenBean(dictionariesBean.data[i].remark, "", false))
        }
    }


    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {
    }

    override fun setProjectMoneyData(projectMoneyDetailBean: ProjectMoneyDetailBean) {
        findViewById<TextView>(R.id.tvThirdCost).text = AppUtils.toPrice(projectMoneyDetailBean.data.thirdAmount)
        costZhuBodyAdapter.setList(projectMoneyDetailBean.data.applierList)

        // The applicant's total is the server's applierRmbCount, while the two subtotals below are
        // computed locally from the list.
        findViewById<TextView>(R.id.tvZhuTotalExpenses).text = AppUtils.toPrice(projectMoneyDetailBean.data.applierRmbCount)

        otherZhuPrice = 0.00
        rmbZhuPrice = 0.00
        // unit 1 counts as RMB, and null or any other unit counts as foreign. Example: amounts 100
        // (unit 1), 50 (unit 2) and 30 (unit null) give RMB 100 and foreign 80. An empty list
        // gives the range 0..-1, so both stay 0.
        for (i in 0..projectMoneyDetailBean.data.applierList.size.minus(1)) {
            if (projectMoneyDetailBean.data.applierList[i].unit == null || projectMoneyDetailBean.data.applierList[i].unit != 1) {

                otherZhuPrice += projectMoneyDetailBean.data.applierList[i].amount
            } else {

                rmbZhuPrice += projectMoneyDetailBean.data.applierList[i].amount
            }
        }
        findViewById<TextView>(R.id.tvZhuOtherPrice).text = AppUtils.toPrice(otherZhuPrice)
        findViewById<TextView>(R.id.tvZhuRMBCostTitle).text = AppUtils.toPrice(rmbZhuPrice)

        otherChildrenPrice = 0.00
        rmbChildrenPrice = 0.00
        // The children section appears only when childNum is non-zero and the list has entries;
        // otherwise it is hidden and its subtotals stay 0, so it adds nothing to the grand totals.
        if (childNum != 0 && projectMoneyDetailBean.data.childList != null && projectMoneyDetailBean.data.childList.size > 0) {
            // The heading uses the first entry's chargingObjectName followed by the number of
            // children.
            findViewById<RoundTextView>(R.id.tvChildren).text = "${projectMoneyDetailBean.data.childList[0].chargingObjectName}(${childNum}位)"
            findViewById<RoundTextView>(R.id.tvChildren).visibility = View.VISIBLE
            findViewById<RoundLinearLayout>(R.id.rllChildren).visibility = View.VISIBLE
            costChildrenBodyAdapter.setList(projectMoneyDetailBean.data.childList)

            for (i in 0..projectMoneyDetailBean.data.childList.size.minus(1)) {
                if (projectMoneyDetailBean.data.childList[i].unit == null || projectMoneyDetailBean.data.childList[i].unit != 1) {

                    otherChildrenPrice += projectMoneyDetailBean.data.childList[i].amount
                } else {

                    rmbChildrenPrice += projectMoneyDetailBean.data.childList[i].amount
                }
            }
            // The list holds amounts for one child, so each subtotal is scaled by childNum.
            // Example: 200 foreign with 2 children shows 400.
            findViewById<TextView>(R.id.tvChildrenOtherPrice).text = AppUtils.toPrice(Arith.mul(otherChildrenPrice, childNum.toDouble()))
            findViewById<TextView>(R.id.tvChildrenRMBCostTitle).text = AppUtils.toPrice(Arith.mul(rmbChildrenPrice, childNum.toDouble()))
            findViewById<TextView>(R.id.tvChildrenTotalExpenses).text = AppUtils.toPrice(projectMoneyDetailBean.data.childRmbCount)
        } else {
            findViewById<RoundTextView>(R.id.tvChildren).visibility = View.GONE
            findViewById<RoundLinearLayout>(R.id.rllChildren).visibility = View.GONE
        }

        otherSpousePrice = 0.00
        rmbSpousePrice = 0.00
        // The spouse section appears whenever spouseNum is non-zero, even if the list is empty;
        // the heading is only replaced when entries exist.
        if (spouseNum != 0) {
            if (projectMoneyDetailBean.data.spouseList != null && projectMoneyDetailBean.data.spouseList.size > 0) {
                findViewById<RoundTextView>(R.id.tvSpouse).text = projectMoneyDetailBean.data.spouseList[0].chargingObjectName
            }
            findViewById<RoundTextView>(R.id.tvSpouse).visibility = View.VISIBLE
            findViewById<RoundLinearLayout>(R.id.rllSpouse).visibility = View.VISIBLE
            costSpouseBodyAdapter.setList(projectMoneyDetailBean.data.spouseList)

            // A null spouseList yields size 0 through the elvis operator, so the range is empty
            // and the loop is skipped.
            for (i in 0..(projectMoneyDetailBean.data.spouseList?.size ?: 0).minus(1)) {
                if (projectMoneyDetailBean.data.spouseList[i].unit == null || projectMoneyDetailBean.data.spouseList[i].unit != 1) {

                    otherSpousePrice += projectMoneyDetailBean.data.spouseList[i].amount
                } else {

                    rmbSpousePrice += projectMoneyDetailBean.data.spouseList[i].amount
                }
            }
            // Unlike the children subtotals, the spouse subtotals are not multiplied by spouseNum.
            findViewById<TextView>(R.id.tvSpouseOtherPrice).text = AppUtils.toPrice(otherSpousePrice)
            findViewById<TextView>(R.id.tvSpouseRMBCostTitle).text = AppUtils.toPrice(rmbSpousePrice)
            findViewById<TextView>(R.id.tvSpouseTotalExpenses).text = AppUtils.toPrice(projectMoneyDetailBean.data.spouseRmbCount)
        } else {
            findViewById<RoundTextView>(R.id.tvSpouse).visibility = View.GONE
            findViewById<RoundLinearLayout>(R.id.rllSpouse).visibility = View.GONE
        }


        // Grand total = applicant + children × childNum + spouse, computed separately for RMB and
        // for foreign amounts. Example: RMB 100 + 50 × 2 + 30 = 230. A hidden section contributes
        // 0, because its subtotals were reset above.
        findViewById<TextView>(R.id.tvRMBCostTitle).text = AppUtils.toPrice(Arith.add(rmbZhuPrice, (Arith.add(Arith.mul(rmbChildrenPrice, childNum.toDouble()), rmbSpousePrice))))
        findViewById<TextView>(R.id.tvCostTitle).text = AppUtils.toPrice(Arith.add(otherZhuPrice, (Arith.add(Arith.mul(otherChildrenPrice, childNum.toDouble()), otherSpousePrice))))
    }

    override fun setAgreementBean(agreementBean: AgreementBean) {
    }

    override fun getErrorMsg(msg: String) {
    }


}
