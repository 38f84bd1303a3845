/*
 * Shows a test score together with a chart that a local HTML page draws inside a WebView. Two tabs
 * switch the chart between an experience series and an stm series. showScoreChart stores both
 * series with the score as their last element. Each tab click installs a WebViewClient whose
 * onPageFinished calls the page's pcData function with the score, a series flag (0 or 1), and that
 * series' max and min. It then reloads the page so the call runs. A scroll listener fades in the
 * header background as the content scrolls.
 */
package com.zalmetro.hcx.ui.mine.test

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.AppUtils
import kotlinx.android.synthetic.main.activity_test_result_detail.*

class TestResultDetailActivity :KTBaseActivity<KtNullPresenter>() ,KtNullView , View.OnClickListener {
   // This score is shown and charted when the screen opens, and nothing in this class changes it
   // afterwards.
   private var scores=999
  var experienceArray:IntArray?=null
    private var stmArray:IntArray?=null
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_test_result_detail, null);
    }

    override fun initView() {
        setTranslucentStatus(true)
        hideTitle()
        // Both headers are padded down by the status bar height plus 20dp so that their content
        // sits below the status bar.
        heard_fl.setPadding(0,getStatusBarHeight()+AppUtils.dip2px(20F,this),0,0)
        rl_heard.setPadding(0, getStatusBarHeight() + AppUtils.dip2px(20F,this),0,0)
        addScrollListener()
        tv_stm_btn.setOnClickListener(this)
        tv_experience_btn.setOnClickListener(this)
        // The chart page is loaded from the app's assets, and JavaScript must be enabled for the
        // pcData calls made from onPageFinished.
        score_echerts.settings.allowFileAccess = true//允许webview对文件的操作
        score_echerts.settings.useWideViewPort = true
        score_echerts.settings.loadWithOverviewMode = true
        score_echerts.settings.javaScriptEnabled = true
        score_echerts.loadUrl("file:///android_asset/score_echerts.html")
        // The reload in showScoreChart makes the first onPageFinished send the experience series
        // with flag 0.
        showScoreChart(scores)
    }

    override fun getNewsData() {
    }

    /**
     * 滑动监听器
     */
    private fun addScrollListener() {
        slv_text_result.setScrollViewListener { scrollView, x, y, oldx, oldy ->
            if (y <= 0) {   //设置标题的背景颜色
                heard_fl.setBackgroundColor(Color.argb(0, 255, 255, 255))
            } else if (y in 1..264) { //滑动距离不超过264
                // Alpha grows linearly over the first 264 scroll units, so y = 132 gives a scale
                // of 0.5 and an alpha of 127 for the blue. Any y above 264 falls to the fully
                // opaque branch.
                val scale = y.toFloat()/264
                val alpha = (255 * scale).toInt()
                heard_fl.setBackgroundColor(Color.argb(alpha, 78, 183, 221))
            } else {    //滑动到banner下面设置普通颜色
                heard_fl.setBackgroundColor(Color.argb(255, 78, 183, 221))
            }
        }
    }

    fun showScoreChart(scores: Int) {
        tv_pc_score.setText(scores.toString())
        //初始化图表参数
        val experience = intArrayOf(461,75,449,432,401,368,369,404,462,scores)
        val stm = intArrayOf(813,720,778,753,752,742,760,760,764,744,737,720,scores)
        experienceArray=experience
        stmArray=stm

        score_echerts.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Max and min are worked out when the page finishes loading. With scores = 999,
                // the experience series sends pcData(999,0,999,75).
                view.loadUrl("javascript:pcData(" + scores + "," + 0 + "," + getMax(experienceArray!!) + "," + getMin(experienceArray!!) + ");")
                super.onPageFinished(view, url)
            }
        })
        score_echerts.reload()
    }

    override fun onClick(v: View) {
        when(v.id){
            // This branch restyles both tabs as selected or unselected, rebinds onPageFinished to
            // send series 0, and reloads the page so the chart redraws.
            R.id.tv_experience_btn->{
                score_echerts.clearHistory()
                tv_experience_btn.setTextColor(resources.getColor(R.color.color_5ec2e3))
                tv_stm_btn.setTextColor(resources.getColor(R.color.color_93ACB4))
                tv_experience_btn.setBackground(resources.getDrawable(R.drawable.fillet_while_5))
                tv_stm_btn.background=null
                if(stmArray!=null){
                    score_echerts.setWebViewClient(object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            view.loadUrl("javascript:pcData(" + scores + "," + 0 + "," + getMax(experienceArray!!) + "," + getMin(experienceArray!!) + ");")
                            super.onPageFinished(view, url)
                        }
                    })
                }
                score_echerts.reload()
            }
            // This branch mirrors the experience branch but selects the stm tab and sends flag 1
            // with the stm series' bounds.
            R.id.tv_stm_btn->{
                score_echerts.clearHistory()
                tv_experience_btn.setTextColor(resources.getColor(R.color.color_93ACB4))
                tv_stm_btn.setTextColor(resources.getColor(R.color.color_5ec2e3))
                tv_experience_btn.background=null
                tv_stm_btn.setBackground(resources.getDrawable(R.drawable.fillet_while_5))
                if(experienceArray!=null){
                    score_echerts.setWebViewClient(object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            // With scores = 999, this call sends pcData(999,1,999,720).
                            view.loadUrl("javascript:pcData(" + scores + "," + 1 + "," + getMax(stmArray!!) + "," + getMin(stmArray!!) + ");")
                            super.onPageFinished(view, url)
                        }
                    })
                }
                score_echerts.reload()
            }
        }
    }

    /***
     * 返回数组中的最大值
     *
     * @param array
     * @return
     */
    fun getMax(array: IntArray): Int {
        // Does a linear scan that starts from the first element. An empty array throws at
        // array[0], so callers must pass at least one value, and the series here hold 10 and 13
        // values.
        var max = array[0]
        var i = 1
        val size = array.size
        while (i < size) {
            if (array[i] > max) {
                max = array[i]
            }
            i++
        }
        return max
    }

    /***
     * 返回数组中的最小值
     *
     * @param array
     * @return
     */
    fun getMin(array: IntArray): Int {
        // Works like getMax with the comparison reversed, and has the same non-empty requirement.
        var min = array[0]
        var i = 1
        val size = array.size
        while (i < size) {
            if (array[i] < min) {
                min = array[i]
            }
            i++
        }
        return min
    }

}
