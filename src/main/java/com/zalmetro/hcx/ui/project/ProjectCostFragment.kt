/*
 * Shows a project's cost page: contract, third-party, housing, investment and total costs,
 * purchase notes in a WebView, and a child/spouse counter that recalculates the third-party fee.
 * setVp must supply the pager, page index and project bean before initView, which fills the views,
 * seeds projectMoneyMap and picks the first foreign currency unit into otherUnit. getNewsData asks
 * the presenter for the currency dictionary, getCurrencyData matches otherUnit against it and
 * requests that currency's rate, and setMeiYuan formats the rate and shows it. Counter clicks send
 * the map through presenter.setProjectMoney, and getProjectMoneyData writes back the new amounts,
 * which the third-party click later passes to CostNewMoreActivity.
 */
package com.zalmetro.hcx.ui.project

import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ProjectCostVosAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.order.PlaceOrderBean
import com.zalmetro.hcx.bean.pay.MeiYuanBean
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.bean.project.ProjectMoneyBean
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.ProjectCostPresenter
import com.zalmetro.hcx.mvp.view.ProjectCostView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Arith
import com.zalmetro.hcx.utils.CustomViewPager
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.OnClickUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragment_project_cost.*
import java.text.DecimalFormat

class ProjectCostFragment : KTBaseFragment<ProjectCostPresenter>(),ProjectCostView,View.OnClickListener {
    /**
     * Index under which initView registers this page's root view with the pager.
     */
    private var position = 0
    /**
     * isSpouse and spouseNum change together in the spouse toggle, so spouseNum is 1 exactly when
     * isSpouse is true.
     */
    private var isSpouse:Boolean=false
    /**
     * The subtract button keeps this from going below zero.
     */
    private var childrenNum :Int=0
    private var spouseNum:Int=0
    private var vp: CustomViewPager? = null
    private var projectCostVosAdapter= ProjectCostVosAdapter()
    private var projectDetailBean= ProjectDetailBean()
    private var dictionariesBeanData = DictionariesBean()
    /**
     * Starts from the project bean and is replaced by each recalculation, so the next page always
     * gets the latest figure.
     */
    private var thirdAmount=0.0
    /**
     * Stays 1 when no cost carries a unit other than null or 1; otherwise it holds the first such
     * unit, which getCurrencyData looks up in the dictionary.
     */
    private var otherUnit=1
    /**
     * Rate text from setMeiYuan; meiyuan, waibi, currencySymbol and time stay empty until the rate
     * and dictionary arrive.
     */
    private var meiyuan=""
    private var waibi=""
    private var currencySymbol=""

    /**
     * Date and time of the rate, joined with a space.
     */
    private var time=""
    /**
     * One request map reused for every recalculation: initView fills the amounts once, and each
     * click overwrites both counts.
     */
    private val projectMoneyMap = java.util.HashMap<String, Any>()

    /**
     * Must run before initView, which dereferences vp with !! and would throw otherwise.
     */
    fun setVp(vp: CustomViewPager, position: Int, projectDetailBean: ProjectDetailBean) {
        this.vp=vp
        this.position=position
        this.projectDetailBean=projectDetailBean
    }

    override fun createPresenter(): ProjectCostPresenter {
       return ProjectCostPresenter(this)
    }

    override fun getErrorMsg(msg: String) {
    }

    override fun getLayout(): Int {
       return R.layout.fragment_project_cost
    }

    override fun initView(root: View) {
        vp!!.setObjectForPosition(root, position)
        tvThirdPartyFees.setOnClickListener(this)
        tvPropertyExpenses.setOnClickListener(this)
        tvInvestmentExpenses.setOnClickListener(this)
        rllThirdCost.setOnClickListener(this)

        //add_subtraction
        tvAdd.setOnClickListener(this)
        tvSubtract.setOnClickListener(this)
        imgSpouse.setOnClickListener(this)
        imgSpouse.isSelected=false

        rvCostVos.adapter=projectCostVosAdapter
        // The list never scrolls vertically by itself.
        rvCostVos.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // The base amounts go into the map once here; only spouseNum and childNum change later.
        projectMoneyMap["thirdAmount"] = projectDetailBean.data.thirdAmount
        projectMoneyMap["totalAmount"] = projectDetailBean.data.totalAmount
        projectMoneyMap["childAmount"] = projectDetailBean.data.thirdChildAmount
        projectMoneyMap["spouseAmount"] = projectDetailBean.data.thirdSpouseAmount

        // An empty costDes falls back to a fixed description of how foreign costs are converted.
        if (!TextUtils.isEmpty(projectDetailBean.data.project.costDes)){
            tvProjectDescribe.text= projectDetailBean.data.project.costDes.toString()
        }else{
            tvProjectDescribe.text="本模块费用为项目合同的预估费用，外币会自动按当日最新「中行折算价」转换成人民币进行展示。"
        }
        thirdAmount = projectDetailBean.data.thirdAmount

        // A null mainAmount leaves the contract cost text as the layout defines it.
        if (projectDetailBean.data.mainAmount !=null){
            tvContractCost.text= AppUtils.toPrice(projectDetailBean.data.mainAmount).toString()
        }
        // The third-party row shows only when the project lists at least one third-party cost.
        if (projectDetailBean.data.project.thirdCosts.size !=0){
            rllThirdCost.visibility=View.VISIBLE
            tvThirdCost.text=AppUtils.toPrice(projectDetailBean.data.thirdAmount).toString()
        }else{
            rllThirdCost.visibility=View.GONE
        }

        //房产业务
        if (TextUtils.isEmpty(projectDetailBean.data.grpProjectCostVo.houseCost) || projectDetailBean.data.grpProjectCostVo.houseCost=="无") {
            rllHouseCost.visibility = View.GONE
        } else {
            rllHouseCost.visibility = View.VISIBLE
            tvHouseCost.text=projectDetailBean.data.grpProjectCostVo.houseCost
        }

        // Same rule as the housing row: an empty value or the literal "无" hides the row.
        if (TextUtils.isEmpty(projectDetailBean.data.grpProjectCostVo.investmentCost) || projectDetailBean.data.grpProjectCostVo.investmentCost=="无") {
            rllInvestmentCost.visibility = View.GONE
        } else{
            rllInvestmentCost.visibility = View.VISIBLE
            tvInvestmentCost.text=projectDetailBean.data.grpProjectCostVo.investmentCost
        }


        if (projectDetailBean.data.totalAmount !=null){
            tvTotalExpenses.text= AppUtils.toPrice(projectDetailBean.data.totalAmount).toString()
        }

        if (!TextUtils.isEmpty(projectDetailBean.data.project.purchaseNotes)){
            with(web_tip){
                // AppUtils.replacementInfo rewrites the "/egupfile" path prefix using the app
                // host, and every img tag gets width 100%. The HTML is then Base64-encoded so
                // loadData with the "base64" encoding renders non-ASCII text intact.
                val replaceInfo = AppUtils.replacementInfo(StringBuilder(projectDetailBean.data.project.purchaseNotes), "/egupfile", "https://www.app-host.example", "").toString()
                    .replace("<img", "<img  " + "width=\"100%\"")
                val encodeToString = Base64.encodeToString(
                    replaceInfo.toByteArray(), Base64.DEFAULT)
                loadData(encodeToString, "text/html; charset=utf-8", "base64");
            }
        }
        // The first cost with a unit other than 1 decides the foreign currency and ends the setup here
        for (x in projectDetailBean.data.grpSubprojectFlowVoList.indices ){
            // Example: costs with units null, 1, 3 give otherUnit = 3. The return then skips the
            // thirdCosts scan and the child count text below.
            for (j in projectDetailBean.data.grpSubprojectFlowVoList[x].costVoList.indices){
                when{
                    projectDetailBean.data.grpSubprojectFlowVoList[x].costVoList[j].unit ==null || projectDetailBean.data.grpSubprojectFlowVoList[x].costVoList[j].unit == 1->{
                       continue
                    }
                    else -> {
                    otherUnit= projectDetailBean.data.grpSubprojectFlowVoList[x].costVoList[j].unit.toInt()
                    return
                    }
                }
            }
        }
        if(otherUnit==1){
            // Same scan over third-party costs, reached only when no subproject cost set
            // otherUnit.
            for (j in projectDetailBean.data.project.thirdCosts.indices){
                when{
                    projectDetailBean.data.project.thirdCosts[j].unit ==null || projectDetailBean.data.project.thirdCosts[j].unit == 1->{
                        continue
                    }
                    else -> {
                        otherUnit= projectDetailBean.data.project.thirdCosts[j].unit.toInt()
                        return
                    }
                }
            }
        }
        // Runs only when neither scan found a foreign unit.
        tvChildrenNum.text= childrenNum.toString()
    }

    /**
     * Swaps in a new project bean and refreshes the cost list; getCurrencyData later sets the list
     * again and adds the dictionary.
     */
    fun setCosNewtData(projectDetailBean: ProjectDetailBean) {
        this.projectDetailBean=projectDetailBean
        projectCostVosAdapter.setList(projectDetailBean.data.grpProjectCostVo.costVos)
    }

    override fun getNewsData() {
        // The dictionary key for currency units; the result comes back in getCurrencyData.
        presenter.getCurrencyData("grp_currency_unit")
    }


    override fun onClick(v: View) {
        when(v.id){
            R.id.rllThirdCost,
            R.id.tvThirdPartyFees->{

                if (AppUtils.isUerLogin()) {
                    // OnClickUtils.isClickAllowed blocks repeated taps so the page does not open
                    // twice.
                    if (OnClickUtils.isClickAllowed()) {
                        val bundle= Bundle()
                        bundle.putInt("childNum",childrenNum)
                        bundle.putInt("spouseNum",spouseNum)
                        bundle.putDouble("thirdAmount",thirdAmount)
                        // The project and dictionary go as JSON strings, so the next page gets the
                        // current bean, counts and rate details at click time.
                        bundle.putString("data", Gson().toJson(projectDetailBean))
                        bundle.putString("Dictionaries", Gson().toJson(dictionariesBeanData))
                        bundle.putString("type", "三方")
                        bundle.putString("meiyuan", meiyuan)
                        bundle.putString("waibi", waibi)
                        bundle.putString("currencySymbol", currencySymbol)
                        bundle.putString("time", time)
                        // If the fragment has no activity, the click returns without navigating.
                        IntentUtils.skip(activity ?: return,
                            CostNewMoreActivity::class.java,false,bundle)
                    }
                } else {
                    Tip.showTip(activity, "请先登录")
                }
            }
            //添加子女
            R.id.tvAdd->{
                if (AppUtils.isUerLogin()) {
                    // toInt truncates, so a child amount below 1, such as 0.5, counts as 0 and
                    // blocks adding.
                    if (projectDetailBean.data.thirdChildAmount.toInt()!=0){
                        childrenNum++
                        tvChildrenNum.text= childrenNum.toString()
                        // Both counts are written because the map is shared; the presenter's
                        // result arrives in getProjectMoneyData.
                        projectMoneyMap["spouseNum"] = spouseNum
                        projectMoneyMap["childNum"] = childrenNum
                        presenter.setProjectMoney(projectMoneyMap)
                    }else{
                        Tip.showTip(activity, "不可添加")
                    }
                } else {
                    Tip.showTip(activity, "请先登录")
                }

            }

            //减少子女
            R.id.tvSubtract->{
                if (AppUtils.isUerLogin()) {
                    if (projectDetailBean.data.thirdChildAmount.toInt()!=0){
                        // Below zero is refused with a tip, and nothing is sent.
                        if (childrenNum>0){
                            childrenNum--
                            tvChildrenNum.text= childrenNum.toString()
                            projectMoneyMap["spouseNum"] = spouseNum
                            projectMoneyMap["childNum"] = childrenNum
                            presenter.setProjectMoney(projectMoneyMap)
                        }else{
                            Tip.showTip(activity, "子女数量不可小于0")
                        }
                    }else{
                        Tip.showTip(activity, "不可减少")
                    }

                } else {
                    Tip.showTip(activity, "请先登录")
                }
            }

            //配偶
            R.id.imgSpouse->{
                if (AppUtils.isUerLogin()){
                    if (projectDetailBean.data.thirdSpouseAmount.toInt() != 0){
                        // Each tap flips the toggle between 0 and 1 spouse and sends the current
                        // child count with it.
                        if (isSpouse){
                            isSpouse=false
                            imgSpouse.isSelected=false
                            spouseNum=0
                            projectMoneyMap["spouseNum"] = 0
                            projectMoneyMap["childNum"] = childrenNum
                            presenter.setProjectMoney(projectMoneyMap)
                        }else{
                            isSpouse=true
                            imgSpouse.isSelected=true
                            spouseNum=1
                            projectMoneyMap["spouseNum"] = 1
                            projectMoneyMap["childNum"] = childrenNum
                            presenter.setProjectMoney(projectMoneyMap)

                        }
                    }else{
                        Tip.showTip(activity, "不可勾选")
                    }
                }else{
                    Tip.showTip(activity, "请先登录")
                }

            }
        }
    }

    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {
    }

    override fun getPlaceOrderData(laceOrderBean: PlaceOrderBean) {
    }

    override fun getCurrencyData(dictionariesBean: DictionariesBean) {
        dictionariesBeanData=dictionariesBean
        // The list gets both the costs and the dictionary here, so rows can be rendered using the
        // dictionary.
        projectCostVosAdapter.setList(projectDetailBean.data.grpProjectCostVo.costVos)
        projectCostVosAdapter.setData(dictionariesBean)

        for (i in dictionariesBean.data.indices){
            // dictValue is a string, so otherUnit is compared as text: unit 3 matches dictValue
            // "3". Each match stores its remark and label and requests a rate, so with several
            // matches the last one wins. With no match, waibi and currencySymbol stay empty.
            if (otherUnit.toString() == dictionariesBean.data[i].dictValue) {
                waibi = dictionariesBean.data[i].remark
                currencySymbol = dictionariesBean.data[i].dictLabel
                presenter.getMeiYuan(dictionariesBean.data[i].remark)
            }
        }
    }

    override fun setMeiYuan(meiYuanBean: MeiYuanBean) {
        // With null data, the rate, time and note keep their previous values.
        if (meiYuanBean.data !=null) {
            //设置金额格式化
            val decimalFormat = DecimalFormat("0.##")
            //除以100
            meiyuan = decimalFormat.format(Arith.div(meiYuanBean.data.bankConversionPri.toDouble(), 100.0))

            time = meiYuanBean.data.date + " " + meiYuanBean.data.time
            // The note states 1 unit of the named currency in RMB, plus the date and time of the
            // update.
            rtvMiaoShu.text = "计算结果仅供参考，办理结汇购汇时以实际成交汇率为准1${meiYuanBean.data.name}≈$meiyuan" + "人民币(${meiYuanBean.data.date} ${meiYuanBean.data.time}更新)"
        }
    }

    override fun setAgreementBean(agreementBean: AgreementBean) {
    }

    override fun getLog(msgCode: MsgCode, type: Int) {
        TODO("Not yet implemented")
    }

    override fun getProjectMoneyData(projectMoneyBean: ProjectMoneyBean) {
        // Only the third-party and total figures are refreshed; the contract cost stays as set in
        // initView.
        tvThirdCost.text=AppUtils.toPrice(projectMoneyBean.data.thirdAmount).toString()

        tvTotalExpenses.text=AppUtils.toPrice(projectMoneyBean.data.totalAmount).toString()
        // Keeping thirdAmount current means the next CostNewMoreActivity launch carries the
        // recalculated fee.
        thirdAmount = projectMoneyBean.data.thirdAmount
    }
}
