/*
 * Shows the order screen for one subproject and places its order. initView parses the "data" extra
 * into a ProjectDetailBean, fills the header, builds thirdCostList and picks otherUnit.
 * getNewsData then asks the presenter for the currency dictionary, and getCurrencyData uses it to
 * fill both cost lists, request the exchange rate shown by setMeiYuan, and record the shown cost's
 * amount, unit and dictionary remark. Tapping pay either places the order at once for unit "1", or
 * first asks the server to convert the amount and places the order in setCostData;
 * getPlaceOrderData then forwards the result to PayActivity. The header fades in with scrolling
 * once its height is measured.
 */
package com.zalmetro.hcx.ui.order

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.CostDetailedAdapter
import com.zalmetro.hcx.adapter.ProjectCostVosAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.order.PlaceOrderBean
import com.zalmetro.hcx.bean.pay.MeiYuanBean
import com.zalmetro.hcx.bean.project.ProjectCostListBean
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.bean.project.ProjectMoneyBean
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.ProjectCostPresenter
import com.zalmetro.hcx.mvp.view.ProjectCostView
import com.zalmetro.hcx.ui.pay.PayActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.HtmlFromUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.ObservableScrollView
import com.zalmetro.hcx.utils.Tip

import kotlinx.android.synthetic.main.activity_place_order.*

import java.text.DecimalFormat

class PlaceOrderActivity : KTBaseActivity<ProjectCostPresenter>(), ProjectCostView, ObservableScrollView.ScrollViewListener, View.OnClickListener {
    /**
     * Measured header height. It stays 0 until the first layout pass in initImageHeight, and
     * onScrollChanged uses it as the scroll distance at which the header becomes fully opaque.
     */
    private var imageHeight: Int = 0
    private var projectDetailDataBean: ProjectDetailBean? = null
    private var projectCostVosAdapter = ProjectCostVosAdapter()
    private var dictionariesBeanData = DictionariesBean()//币种单位本地
    private var costDetailedAdapter = CostDetailedAdapter()
    /**
     * Rows for the collapsible cost detail list. They are copied from grpProjectCostVo.costVos in
     * initView but handed to costDetailedAdapter only when the currency dictionary arrives.
     */
    private var thirdCostList: ArrayList<ProjectCostListBean> = ArrayList()
    /**
     * True while the cost detail section is collapsed, so the next tap on tvCostDetailOpen expands
     * it.
     */
    private var isOpen = true
    /**
     * Amount as text. After getCurrencyData it is the shown cost's raw amount, and setCostData
     * replaces it with the server's converted value. It is sent as orderSum on the direct path and
     * as "price" to the pay screen.
     */
    private var isPrice = ""
    /**
     * Reused for every order request. Both order paths write the same keys, so each request
     * overwrites the values of the one before.
     */
    private val hashMap = HashMap<String, Any>()//支付数据
    /**
     * Unit code of the shown cost as a string, empty until getCurrencyData runs; "1" selects the
     * order path without conversion.
     */
    private var costTypeUnit = ""
    /**
     * Dictionary remark of the shown cost's unit, passed with the amount to presenter.getCostData.
     */
    private var costTypeRemake = ""
    /**
     * Unit whose exchange rate line is requested; it stays 1 when no cost with another unit is
     * found.
     */
    private var otherUnit = 1

    override fun createPresenter(): ProjectCostPresenter {
        return ProjectCostPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_place_order, null)
    }

    override fun initView() {

        setTranslucentStatus(true)
        hideTitle()
        flHeard.setPadding(0, getStatusBarHeight(), 0, AppUtils.dip2px(5F, this))


        initImageHeight()
        imgFinish.setOnClickListener(this)
        // Both lists have vertical scrolling turned off, so only the outer scroll view scrolls.
        rvCostVos.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvCostVos.adapter = projectCostVosAdapter
        rvCostDetail.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvCostDetail.adapter = costDetailedAdapter
        tvCostDetailOpen.setOnClickListener(this)
        imgCostOpen.isSelected = true
        tvPay.setOnClickListener(this)
        // Loads one typeface from assets and applies it to both price labels.
        val typeface = Typeface.createFromAsset(context.assets, "home.ttf")
        tvPrice.typeface = typeface
        tvBottomPrice.typeface = typeface
        val extras = intent.extras
        if (extras != null) {
            // Every later handler dereferences projectDetailDataBean with !!, so they all depend
            // on this extra having been present.
            projectDetailDataBean = ProjectDetailBean.objectFromData(extras.getString("data"))
            tvName.text = projectDetailDataBean!!.data.subProjectName
            ImageUtil.displayDIYNet(this, projectDetailDataBean!!.data.project.projectPicture4!!, imgLogo, 5)
            tvContractCost.text = projectDetailDataBean!!.data.grpProjectCostVo.contractCost
            tvCost.text = projectDetailDataBean!!.data.grpProjectCostVo.contractCost

            // Turns each costVo into a ProjectCostListBean for the detail list, in the same order.
            for (i in 0..(projectDetailDataBean!!.data.grpProjectCostVo.costVos.size - 1)) {
                val caculateType = projectDetailDataBean!!.data.grpProjectCostVo.costVos[i]!!.payTimeDes
                val costName = projectDetailDataBean!!.data.grpProjectCostVo.costVos[i]!!.costName
                val chargingMechanismName = projectDetailDataBean!!.data.grpProjectCostVo.costVos[i]!!.chargingMechanismName
                val chargingObjectName = projectDetailDataBean!!.data.grpProjectCostVo.costVos[i]!!.chargingObjectName
                val amount = projectDetailDataBean!!.data.grpProjectCostVo.costVos[i]!!.amount
                val unit = projectDetailDataBean!!.data.grpProjectCostVo.costVos[i]!!.unit
                val remark = projectDetailDataBean!!.data.grpProjectCostVo.costVos[i]!!.remark
                thirdCostList.add(ProjectCostListBean(caculateType, costName, chargingMechanismName,
                        chargingObjectName, amount, unit, remark))
            }

            if (!TextUtils.isEmpty(projectDetailDataBean!!.data.project.purchaseNotes)) {
                HtmlFromUtils.setTextFromHtml(this, tvAgreement,
                        AppUtils.replacementInfo(StringBuilder(projectDetailDataBean!!.data.project.purchaseNotes), "/egupfile", "https://www.files.example", "").toString())
            }

            // Without costDes, a fixed notice about estimated costs and currency conversion is
            // shown instead.
            if (!TextUtils.isEmpty(projectDetailDataBean!!.data.project.costDes)){
                tvProjectDescribe.text = projectDetailDataBean!!.data.project.costDes
            }else{
                tvProjectDescribe.text = "本模块费用为项目合同的预估费用，外币会自动按当日最新「中行折算价」转换成人民币进行展示。"
            }


            // The first cost unit other than 1 decides which exchange rate is shown
            for (i in 0..(projectDetailDataBean!!.data.grpSubprojectFlowVoList.size - 1)) {
                for (j in 0..(projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList.size - 1)) {
                    // The return ends initView on the first match. So the thirdCosts scan below
                    // runs only when no flow cost has a unit other than 1.
                    if (projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList[j].unit != 1) {
                        otherUnit = projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList[j].unit!!
                        return
                    }
                }
            }
            // Fallback to the first third-party cost with another unit; if there is none,
            // otherUnit stays 1.
            if (otherUnit == 1) {
                for (i in 0..(projectDetailDataBean!!.data.project.thirdCosts.size - 1)) {
                    if (projectDetailDataBean!!.data.project.thirdCosts[i].unit != 1) {
                        otherUnit = projectDetailDataBean!!.data.project.thirdCosts[i].unit!!
                        break
                    }
                }
            }

        }
    }

    override fun getNewsData() {
        // Starts the data chain: the dictionary reply arrives in getCurrencyData, which fills the
        // lists and the price area.
        presenter.getCurrencyData("grp_currency_unit")
    }

    override fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        // Header alpha follows the scroll position. With imageHeight 200 and y 50, alpha is 255 ×
        // 0.25 = 63.75, truncated to 63. At y ≤ 0 alpha is 1, and past imageHeight it is 255.
        if (y <= 0) {
            flHeard.setBackgroundColor(Color.argb(1, 64, 158, 255))
        } else if (y in 1..imageHeight) {
            val f: Float = (255 * (y.toFloat() / imageHeight))
            flHeard.setBackgroundColor(Color.argb(f.toInt(), 64, 158, 255))
        } else {
            flHeard.setBackgroundColor(Color.argb(255, 64, 158, 255))
        }
    }

    private fun initImageHeight() {
        val viewTreeObserver = flHeard.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the height is taken from the first layout only.
                // The scroll listener is attached only after imageHeight is set; if that height is
                // 0, the range 1..0 is empty and the division is never reached.
                flHeard.viewTreeObserver.removeGlobalOnLayoutListener(this)
                imageHeight = flHeard.height
                oslPlaceOrder.setScrollViewListener(this@PlaceOrderActivity)
            }
        })
    }

    //币种单位
    override fun getCurrencyData(dictionariesBean: DictionariesBean) {
        dictionariesBeanData = dictionariesBean
        // The adapters get their lists and the dictionary only here, so both lists stay empty
        // until the dictionary reply comes in.
        projectCostVosAdapter.setList(projectDetailDataBean!!.data.grpProjectCostVo.costVos)
        costDetailedAdapter.setList(thirdCostList)
        projectCostVosAdapter.setData(dictionariesBean)
        costDetailedAdapter.setData(dictionariesBean)
        // Each entry whose dictValue equals otherUnit as text triggers a getMeiYuan request with
        // that entry's remark; the reply lands in setMeiYuan.
        for (i in 0..(dictionariesBean.data.size - 1)) {
            if (otherUnit.toString() == dictionariesBean.data[i].dictValue) {
                presenter.getMeiYuan(dictionariesBean.data[i].remark)
            }
        }

        // For each flow with sort 1 that has at least one cost, its first cost fills the price
        // area and the ordering fields. With several such flows the last one wins, which matches
        // the last { } lookup in setCostData.
        for (i in 0..(projectDetailDataBean!!.data.grpSubprojectFlowVoList.size - 1)) {
            if (projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].sort != null && projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].sort == 1) {
                if (projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList.size > 0) {
                    tvCostType.text = "款项类型：" + projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList[0].costName
                    tvPrice.text = AppUtils.toPrice(projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList[0].amount!!)
                    isPrice = projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList[0].amount.toString()
                    tvBottomPrice.text = AppUtils.toPrice(projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList[0].amount!!)
                    tvBottomCostType.text = projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList[0].costName
                    costTypeUnit = projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList[0].unit.toString()
                    // The matching dictionary entry supplies the currency symbol and
                    // costTypeRemake. If no entry matches, both keep their earlier values.
                    for (j in 0..(dictionariesBean.data.size - 1)) {
                        if (projectDetailDataBean!!.data.grpSubprojectFlowVoList[i].costVoList[0].unit.toString() == dictionariesBean.data[j].dictValue) {
                            tvCostSymbol.text = dictionariesBean.data[j].dictLabel
                            tvBottomCost.text = dictionariesBean.data[j].dictLabel
                            costTypeRemake = dictionariesBean.data[j].remark
                        }
                    }
                }
            }
        }
    }

    //下单回调
    override fun getPlaceOrderData(laceOrderBean: PlaceOrderBean) {
        // Only code "200" opens the pay screen; any other code shows the server message.
        if (laceOrderBean.code.equals("200")) {
            val bundle = Bundle()
            bundle.putString("price", isPrice)
            bundle.putString("orderNum", laceOrderBean.data.orderNumber)
            // Uses the paySerialNumber of the first order flow.
            bundle.putString("paySerialNumber", laceOrderBean.data.orderFlowVoList[0].paySerialNumber)
            bundle.putString("id", projectDetailDataBean!!.data.id.toString())
            bundle.putInt("type", 1)
            bundle.putString("time", laceOrderBean.data.orderTime)
            // The price passed here is the converted value after setCostData, or the raw amount on
            // the direct path.
            IntentUtils.skip(this, PayActivity()::class.java, true, bundle)
        } else {
            Tip.showTip(this, laceOrderBean.msg)
        }

    }

    override fun getProjectMoneyData(projectMoneyBean: ProjectMoneyBean) {
    }

    //币种比例回调
    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {
        // From here isPrice holds the converted amount returned by the server, and that value is
        // sent to the pay screen as "price". orderSum below still carries the raw amount of the
        // shown cost.
        isPrice = currencyConverterBean.data.toString()
        // Same keys as the direct path in onClick, so the two requests differ only in how orderSum
        // is obtained.
        hashMap["projectCount"] = 1
        hashMap["projectId"] = projectDetailDataBean!!.data.projectId.toString()
        hashMap["projectName"] = projectDetailDataBean!!.data.projectName.toString()
        hashMap["projectNum"] = projectDetailDataBean!!.data.projectNum.toString()
        hashMap["source"] = 1
        hashMap["subProjectId"] = projectDetailDataBean!!.data.id.toString()
        hashMap["subProjectName"] = projectDetailDataBean!!.data.subProjectName.toString()
        hashMap["subProjectNum"] = projectDetailDataBean!!.data.subProjectNum.toString()
        // orderSum comes from the first cost of the sort-1 flow that getCurrencyData shows.
        hashMap["orderSum"] = projectDetailDataBean!!.data.grpSubprojectFlowVoList.last { it.sort == 1 && it.costVoList.size > 0 }.costVoList[0].amount.toString()
        presenter.getPlaceOrder(hashMap)
    }

    override fun setAgreementBean(agreementBean: AgreementBean) {
    }

    override fun setMeiYuan(meiYuanBean: MeiYuanBean) {
        val df = DecimalFormat("0.##")
        // Divides bankConversionPri by 100 and keeps at most two decimals. For example, 712.35
        // becomes 7.1235 and prints as 7.12.
        val format = df.format(meiYuanBean.data.bankConversionPri!!.toDouble() / 100)
        // Shows a reference-only line: one unit of the named currency ≈ the formatted amount in
        // RMB, with its update date and time.
        rtvMiaoShu.text = "计算结果仅供参考，办理结汇购汇时以实际成交汇率为准1${meiYuanBean.data.name}≈${format}人民币(${meiYuanBean.data.date} ${meiYuanBean.data.time}更新)"
    }


    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }

    override fun getLog(msgCode: MsgCode, type: Int) {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgFinish -> {
                finish()
            }

            R.id.tvPay -> {
                // Without flows there is no payable cost, so the order is refused.
                if (projectDetailDataBean!!.data.grpSubprojectFlowVoList.size == 0) {
                    Tip.showTip(this, "此产品不可购买")
                    return
                }
                if (AppUtils.isUerLogin()) {
                    // Reports event "11" for this subproject before ordering; getLog's callback
                    // ignores the reply.
                    presenter.getLog(projectDetailDataBean!!.data.id.toString(), "11")
                    // Unit "1" orders directly. Any other value, including the empty string before
                    // getCurrencyData runs, goes through getCostData and continues in setCostData.
                    if (costTypeUnit == "1") {
                        hashMap["projectCount"] = 1
                        hashMap["projectId"] = projectDetailDataBean!!.data.projectId.toString()
                        hashMap["projectName"] = projectDetailDataBean!!.data.projectName.toString()
                        hashMap["projectNum"] = projectDetailDataBean!!.data.projectNum.toString()
                        hashMap["source"] = 1
                        hashMap["subProjectId"] = projectDetailDataBean!!.data.id.toString()
                        hashMap["subProjectName"] = projectDetailDataBean!!.data.subProjectName.toString()
                        hashMap["subProjectNum"] = projectDetailDataBean!!.data.subProjectNum.toString()
                        hashMap["orderSum"] = isPrice // still the shown cost's raw amount: no conversion ran
                        presenter.getPlaceOrder(hashMap)
                    } else {
                        presenter.getCostData(costTypeRemake, isPrice)
                    }
                } else {
                    Tip.showTip(this, "请先登录")
                }
            }
            R.id.tvCostDetailOpen -> {
                // Expanding shows the list and its container and switches the label and arrow
                // state; collapsing reverses all of it. imgCostOpen stays selected while the
                // section is collapsed.
                if (isOpen) {
                    rvCostDetail.visibility = View.VISIBLE
                    rll_cost.visibility = View.VISIBLE
                    isOpen = false
                    tvCostDetailOpen.text = "收起"
                    imgCostOpen.isSelected = false
                } else {
                    rvCostDetail.visibility = View.GONE
                    rll_cost.visibility = View.GONE
                    isOpen = true
                    tvCostDetailOpen.text = "展开"
                    imgCostOpen.isSelected = true
                }
            }
        }
    }
}
