/*
 * Decides on launch whether to show a consent dialog and a three-page guide or go straight to
 * AppVerActivity, based on the saved "first_app" flag. initView reads the flag. When it is false,
 * initGuiide shows a dialog that can't be cancelled: agreeing saves the flag so later launches
 * skip the guide, and disagreeing closes the activity. The guide pages are fragments held in mList
 * and handed to the ViewPager through ViewPagerAdatper.
 */
package com.zalmetro.hcx.ui.guide_page

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zalmetro.hcx.AppVerActivity
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.BaseDialog
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.ViewPagerAdatper
import kotlinx.android.synthetic.main.activity_guide_page.*

class GuidePageActivity:KTBaseActivity<KtNullPresenter>() ,KtNullView, ViewPager.OnPageChangeListener{

    private var viewPagerAdatper: ViewPagerAdatper?=null
    private  var intArr3 = arrayOfNulls<Int?>(0)
    private val mList: MutableList<Fragment> = ArrayList()

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }
    override fun setContentLayoutView(): View {
        val view: View = layoutInflater.inflate(R.layout.activity_guide_page, null)
        return view
    }

    override fun initView() {
        setTranslucentStatus(true)
        hideTitle()

        // This button always leaves for AppVerActivity and finishes this screen, whether or not
        // the flag was saved.
        intent_btn.setOnClickListener {
            startActivity(Intent(this,AppVerActivity::class.java))
            finish()
        }

        val b = SharedUtil.getInstance().get("first_app", false)
        // If the stored value is neither true nor false, neither branch runs.
        if (b == true) {
            startActivity(Intent(this,AppVerActivity::class.java))
            finish()
        }else if (b == false) {
            initGuiide()
        }
    }


    private fun initGuiide() {
        val newsDlg = BaseDialog(this, "请您阅读并同意",
            resources.getString(R.string.first_tip),
            "不同意",
            "同意", 1)
        // Since the dialog can't be cancelled, the user must press one of its two buttons.
        newsDlg.setCancel(false);
        newsDlg.setOnClickLeftListener {
            finish()
        }
        newsDlg.setOnClickRightListener {
            SharedUtil.getInstance().put("first_app", true);
            newsDlg.dismiss()
        }
        newsDlg.show()

        // The list order sets the swipe order, and page one is shown first because currentItem is
        // set to 0 below.
        mList.add(PageOneFragment())
        mList.add(PageTwoFragment())
        mList.add(PageThreeFragment())
        viewPagerAdatper = ViewPagerAdatper(supportFragmentManager, mList)

        vp_guide_page.adapter = viewPagerAdatper
        vp_guide_page.currentItem = 0

    }


    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        vp_guide_page.currentItem = position
    }

    override fun getNewsData() {
    }
}
