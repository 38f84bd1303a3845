/*
 * Shows the order list as seven tabs over a pager, one list fragment per tab, and opens on the tab
 * given by the launching intent's "page" extra. initView reads that index, registers the tab
 * listener and then calls initTab, which builds the fragments and tabs and selects the starting
 * one. Selecting a tab moves the pager and restyles the tab's custom view. The fragment list and
 * the titles array are matched by index, so both must keep the same order and length.
 */
package com.zalmetro.hcx.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.ktbase.KtNullPresenter;
import com.zalmetro.hcx.ktbase.KtNullView;
import com.zalmetro.hcx.ui.order.order_list.AllOrderListDataFragment;
import com.zalmetro.hcx.ui.order.order_list.CompletedOrderListFragment;
import com.zalmetro.hcx.ui.order.order_list.InProgressOrderListFragment;
import com.zalmetro.hcx.ui.order.order_list.TransferringCaseOrderListFragment;
import com.zalmetro.hcx.ui.order.order_list.WaitPayOrderListDataFragment;
import com.zalmetro.hcx.utils.FmPagerAdapter;
import com.zalmetro.hcx.utils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity<KtNullPresenter> implements KtNullView, View.OnClickListener {

  private NoScrollViewPager nsvpOrder;

  private List<Fragment> fragmentList = new ArrayList<>();
  /**
   * Tab labels, one per fragment in the order initTab adds them; the loop in initTab makes one tab
   * per entry, and the adapter receives both arrays together.
   */
  private String[] titles = {"全部", "待支付", "转案中", "服务中", "已完成","退款","已取消"};
  private TabLayout tabOrder;
  /**
   * Index of the tab and page shown first. It stays 0 when there is no intent, no extras, or no
   * "page" key, since Bundle.getInt defaults to 0. It must lie in 0..6 because initTab
   * dereferences getTabAt(page).
   */
  private int page;

  @Override protected View setContentLayoutView() {
    return getLayoutInflater().inflate(R.layout.activity_order_list, null);
  }

  @Override protected void initView() {
    setTranslucentStatus(true);
    Intent in = getIntent();
    if(in != null){
      Bundle bundle = in.getExtras();
      page = bundle != null ? bundle.getInt("page") : 0;
    }

    tabOrder = findViewById(R.id.tabOrder);
    nsvpOrder = findViewById(R.id.nsvpOrder);

    //切换Tab的监听器
    tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        nsvpOrder.setCurrentItem(tab.getPosition());

        View customView = tab.getCustomView();
        if (customView != null) {
          TextView textView = customView.findViewById(R.id.item_tab_tv);
          textView.setTextColor(getResources().getColor(R.color.color_409EFF));
          customView.findViewById(R.id.item_tab_img).setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
          TextView textView = customView.findViewById(R.id.item_tab_tv);
          textView.setTextColor(getResources().getColor(R.color.color_333333));
          customView.findViewById(R.id.item_tab_img).setVisibility(View.INVISIBLE);
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    initTab();
  }
  @Override protected KtNullPresenter createPresenter() {
    return new KtNullPresenter(this);
  }

  @Override protected void getNewsData() {

  }

  private void initTab() {
    // Rebuilt here, replacing the list from the field initializer. The add order below must mirror
    // titles; for example, the fragment at index 2 shows under titles[2].
    fragmentList = new ArrayList<>();

    AllOrderListDataFragment allOrderListDataFragment = new AllOrderListDataFragment();
    allOrderListDataFragment.setStatus(0);

    WaitPayOrderListDataFragment waitPayOrderListDataFragment = new WaitPayOrderListDataFragment();
    waitPayOrderListDataFragment.setStatus(0);

    TransferringCaseOrderListFragment transferringCaseOrderListFragment = new TransferringCaseOrderListFragment();

    InProgressOrderListFragment inProgressOrderListFragment = new InProgressOrderListFragment();
    inProgressOrderListFragment.setStatus(2);

    CompletedOrderListFragment completedOrderListFragment = new CompletedOrderListFragment();
    completedOrderListFragment.setStatus(0);

    RefundOrderListFragment refundOrderListFragment = new RefundOrderListFragment();
    refundOrderListFragment.setStatus(0);

    CancelOrderListFragment cancelOrderListFragment = new CancelOrderListFragment();
    cancelOrderListFragment.setStatus(1);

    fragmentList.add(allOrderListDataFragment);
    fragmentList.add(waitPayOrderListDataFragment);
    fragmentList.add(transferringCaseOrderListFragment);
    fragmentList.add(inProgressOrderListFragment);
    fragmentList.add(completedOrderListFragment);
    fragmentList.add(refundOrderListFragment);
    fragmentList.add(cancelOrderListFragment);

    // Each tab gets a custom view. Tab 0 starts with its image GONE and the others start
    // INVISIBLE. Tab 0's image becomes VISIBLE through onTabSelected when addTab auto-selects it.
    for (int i = 0; i < titles.length; i++) {
      TabLayout.Tab tab = tabOrder.newTab();
      View customView = LayoutInflater.from(this).inflate(R.layout.tab_country_text_icon, null);
      TextView textView = (TextView) customView.findViewById(R.id.item_tab_tv);
      View imgView = customView.findViewById(R.id.item_tab_img);
      imgView.setVisibility(View.GONE);
      textView.setTextColor(getResources().getColor(R.color.color_333333));
      textView.setText(titles[i]);
      if (i != 0) {
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        imgView.setVisibility(View.INVISIBLE);
      }
      tab.setCustomView(customView);
      tabOrder.addTab(tab);
    }
    // With the indicator hidden, the selected tab is marked only by the text color and image set
    // in the listener.
    tabOrder.setSelectedTabIndicatorColor(Color.TRANSPARENT);
    FmPagerAdapter fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
    tabOrder.setSelected(false);
    nsvpOrder.setAdapter(fmPagerAdapter);
    // For example, with page 3 the pager shows the fourth fragment, and select() fires
    // onTabUnselected on tab 0 and onTabSelected on tab 3. With page 0, select() only reaches the
    // empty onTabReselected, because tab 0 is already selected.
    nsvpOrder.setCurrentItem(page);
    tabOrder.getTabAt(page).select();
  }

  @Override public void onClick(View v) {

  }
}
