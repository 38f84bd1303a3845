/*
 * Compares two countries side by side, row by row. The left country's details arrive as a JSON
 * extra. getNewsData asks the presenter for the list of columns to compare, and getCountryContrast
 * reads the matching fields from the left details by reflection. It builds label and value rows,
 * with the right side left blank. Tapping the right image or the change button opens
 * CountryListActivity for a result, and the returned countryID fetches a second country's details.
 * getCountryDetail then reads the same columns from that country and rebuilds every row. It needs
 * the column list and the left-side lists that getCountryContrast already filled.
 */
package com.zalmetro.hcx.ui.country

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.CountryContrastBodyAdapter
import com.zalmetro.hcx.bean.country.CountryContrastBean
import com.zalmetro.hcx.bean.country.CountryContrastBodyBean
import com.zalmetro.hcx.bean.country.CountryDetailBean
import com.zalmetro.hcx.bean.country.CountryLabBean
import com.zalmetro.hcx.bean.country.CountryLeftTitleBean
import com.zalmetro.hcx.bean.country.CountryRightTitleBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.CountryContrastPresenter
import com.zalmetro.hcx.mvp.view.CountryContrastView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_country_contrast.*

class CountryContrastActivity : KTBaseActivity<CountryContrastPresenter>(), CountryContrastView, View.OnClickListener {
    // Raw JSON taken from the "data" extra and parsed into countryDetailBean in initView.
    private var data: String? = null//传递过来的详情Json数据
    private var countryDetailBean: CountryDetailBean? = null //原来的详情
    // Saved so that getCountryDetail can walk the same column list for the right-hand country.
    private var countryContrastTwoBean: CountryContrastBean? = null //内容对比
    //对比列表
    private val countryContrastBodyBean = ArrayList<CountryContrastBodyBean>()
    private val countryContrastBodyAdapter = CountryContrastBodyAdapter()
    // The three lists that follow are parallel: index i in each refers to the i-th matched column.
    private val countryLabBean = ArrayList<CountryLabBean>()//项目名称
    private val countryLeftTitleBean = ArrayList<CountryLeftTitleBean>()//原来数据值
    private val countryRightTitleBean = ArrayList<CountryRightTitleBean>()//对比的数据值
    //国家列表跳转
    private val REQUEST_CODE = 1
    private val RESULT_CODE = 101
    override fun createPresenter(): CountryContrastPresenter {
        return CountryContrastPresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_country_contrast, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        hideTitle()
        // The title is hidden and the status bar is translucent, so the header is padded down by
        // the status bar height.
        fl_heard.setPadding(0, getStatusBarHeight(), 0, 0)
        imgFinish.setOnClickListener(this)
        val bundle = intent.extras
        if (bundle != null) {
            this.data = bundle.getString("data")
            // The !! accesses below throw if the JSON has no data object.
            countryDetailBean = CountryDetailBean.objectFromData(data)
            //填充原返回的数据
            ImageUtil.displayDIYNet(this@CountryContrastActivity, "${countryDetailBean!!.data!!.countryLogo}", tvLeftCountryImg, AppUtils.dip2px(5f, this@CountryContrastActivity))
            tvLeftCountryName.text = countryDetailBean!!.data!!.countryName
        }
        tvRightCountryImg.setOnClickListener(this)
        tvChangeCountry.setOnClickListener(this)
        rv_body.layoutManager = LinearLayoutManager(this)
        rv_body.adapter = countryContrastBodyAdapter
    }

    override fun getNewsData() {
        // The reply comes back in getCountryContrast, or in getErrorMsg on failure.
        presenter.getCountryContrast()
    }
    //对比项目收集
    override fun getCountryContrast(countryContrastBean: CountryContrastBean) {
        this.countryContrastTwoBean = countryContrastBean//保存数据，后续使用
        //获取字段需要保留
        val oField = countryDetailBean!!.data!!.javaClass.declaredFields
        // The outer loop keeps the server's column order. A column whose compareColumn matches no
        // field name adds nothing to either list, so the label and left lists always grow
        // together.
        for (i in 0 until countryContrastBean.data.size) {
            for (field in oField) {
                // Without this, reading a private backing field through reflection would throw
                // IllegalAccessException.
                field.isAccessible = true  //设置些属性是可以访问的

                if (countryContrastBean.data[i].compareColumn == field.name) {
                    try {
                        countryLabBean.add(CountryLabBean(countryContrastBean.data[i].columnName))
                        // field[obj] is Kotlin's operator form of Field.get. The string template
                        // turns the value into text, and a null value becomes "null".
                        countryLeftTitleBean.add(CountryLeftTitleBean("${field[countryDetailBean!!.data]}"))
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }

                }
            }
        }
        LogUtils.debug("NNNN", Gson().toJson(countryLeftTitleBean))
        //设置项目名称
        for (i in 0 until countryLeftTitleBean.size) {
            countryContrastBodyBean.add(CountryContrastBodyBean(countryLabBean[i].lab, countryLeftTitleBean[i].leftName, ""))
        }
        countryContrastBodyAdapter.setList(countryContrastBodyBean)

    }
    //对比国家详情收集
    override fun getCountryDetail(countryDetailBeans: CountryDetailBean) {
        // Closes the dialog that onActivityResult opened before the request.
        closeLoadingDialog()
        // Cleared so that a second country pick replaces the right values instead of adding to
        // them.
        countryRightTitleBean.clear()
        //填充对比国家的数据
        ImageUtil.displayDIYNet(this@CountryContrastActivity, "${countryDetailBeans.data!!.countryLogo}", tvRightCountryImg, AppUtils.dip2px(5f, this@CountryContrastActivity))
        tvRightCountryName.text = countryDetailBeans.data!!.countryName


        //获取字段需要保留
        val oField = countryDetailBeans.data!!.javaClass.declaredFields
        // countryContrastTwoBean!! throws if the column list has not arrived yet.
        for (i in 0 until countryContrastTwoBean!!.data.size) {
            for (field in oField) {
                field.isAccessible = true  //设置些属性是可以访问的
                if (countryContrastTwoBean!!.data[i].compareColumn == field.name) {
                    try {
                        countryRightTitleBean.add(CountryRightTitleBean("${field[countryDetailBeans.data]}"))
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }

                }
            }
        }
        //重新生成列表
        countryContrastBodyBean.clear()
        //填充值列表
        for (i in 0 until countryRightTitleBean.size) {
            countryContrastBodyBean.add(CountryContrastBodyBean(countryLabBean[i].lab, countryLeftTitleBean[i].leftName, countryRightTitleBean[i].rightName))
        }

        countryContrastBodyAdapter.setList(countryContrastBodyBean)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgFinish -> finish()
            // Both this button and the right image open the country list with type 2 and wait for
            // a result.
            R.id.tvChangeCountry -> {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                val intent = Intent(this, CountryListActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_CODE)
            }
            R.id.tvRightCountryImg -> {
                //国家列表
                val bundle = Bundle()
                bundle.putInt("type", 2)
                val intent = Intent(this, CountryListActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code, such as a cancelled pick, is ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // The ID is read as a Serializable and passed as text; a missing extra becomes the
            // string "null".
            val countryId = data?.getSerializableExtra("countryID")
            // getCountryDetail or getErrorMsg closes this dialog.
            showLoadingDialog()
            presenter.getCountryDetail("$countryId")
        }
    }

    override fun getErrorMsg(msg: String) {
        // The dialog is closed on any error, even when no dialog was showing.
        closeLoadingDialog()
        Tip.showTip(this, msg)
    }
}
