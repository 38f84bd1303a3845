/*
 * Shows the test report list using placeholder rows. initView fills the list with empty strings
 * and hands it to the adapter. Tapping any row opens TestResultDetailActivity with no extras, so
 * every row leads to the same detail screen. There is no presenter work, so getNewsData does
 * nothing.
 */
package com.zalmetro.hcx.ui.mine.test

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineTestListAdapter
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.IntentUtils
import kotlinx.android.synthetic.main.activity_test_results_list.*

/**
 * PC测试报告列表
 */
class TestResultsListActivity : KTBaseActivity<KtNullPresenter>(), KtNullView {
    private val mineTestListAdapter = MineTestListAdapter()
    private val stringList = mutableListOf<String>()
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_test_results_list,null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        // count starts at 1 and is increased before each add, and the loop stops once count passes
        // 5. It therefore adds exactly five empty entries, at counts 2 through 6.
        var count=1
        while (true) {
            count++
            stringList.add("")
            if (count>5){
                break;
            }
        }
        mineTestListAdapter.setList(stringList)
        rv_pc_test.adapter = mineTestListAdapter
        rv_pc_test.layoutManager = LinearLayoutManager(this)
        //PC报告详情
        mineTestListAdapter.setOnItemClickListener { adapter, view, position ->
            IntentUtils.skip(this,TestResultDetailActivity().javaClass,false,null)
        }
    }

    override fun getNewsData() {
    }
}
