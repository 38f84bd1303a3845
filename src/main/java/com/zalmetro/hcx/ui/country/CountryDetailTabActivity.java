/*
 * Shows a three-tab country page under an AppBarLayout header. initView binds the views and the
 * tab click listener, then builds the tabs 100 ms later through a Handler. The three fragments are
 * created with no arguments and set into a plain ViewPager through FmPagerAdapter. The shown code
 * loads no data: getNewsData is empty and createPresenter returns null.
 */
package com.zalmetro.hcx.ui.country;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.CountryStarsAdapter;
import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.ktbase.KtNullPresenter;
import com.zalmetro.hcx.ktbase.KtNullView;
import com.zalmetro.hcx.utils.FmPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the empty presenter and view types, so its presenter calls do nothing.
 */
public class CountryDetailTabActivity extends BaseActivity<KtNullPresenter> implements KtNullView {


    private AppBarLayout abl_heard;
    private ImageView imgCountryLogo;
    private RelativeLayout rlTitle;
    private TextView tvCountryName;
    private TextView tvCountryEnName;
    private TextView tvRecommend;
    private RecyclerView rvRecommendStars;
    private View viewLine;
    private TabLayout tabCounter;
    private ViewPager cvpCountryDetail;

    private CountryStarsAdapter countryStarsAdapter;
    private List<Integer> starsList = new ArrayList<>();

    private FmPagerAdapter fmPagerAdapter;
    private List<Fragment> fragmentList;
    /**
     * Three labels, one for each of the three fragments that initTab adds, in the same order.
     */
    private String titles[] = {"国家项目", "国家介绍", "律师团队"};

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_country_tabdetail, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);

        hideTiele();

        abl_heard = findViewById(R.id.abl_heard);
        imgCountryLogo = findViewById(R.id.img_country_logo);
        rlTitle = findViewById(R.id.rl_title);
        tvCountryName = findViewById(R.id.tvCountryName);
        tvCountryEnName = findViewById(R.id.tv_country_en_name);
        tvRecommend = findViewById(R.id.tv_recommend);
        rvRecommendStars = findViewById(R.id.rv_recommend_stars);
        viewLine = findViewById(R.id.view_line);
        tabCounter = findViewById(R.id.tab_counter);
        cvpCountryDetail = findViewById(R.id.cvp_country_detail);

        // Clicking a tab moves the pager and restyles the custom view: blue with a visible
        // underline when selected, grey with an underline hidden but still taking space otherwise.
        tabCounter.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                cvpCountryDetail.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (null != view) {
                    TextView tab_text = (TextView) view.findViewById(R.id.item_tab_tv);
                    tab_text.setTextColor(getResources().getColor(R.color.color_409EFF));
                    View tab_text_line = view.findViewById(R.id.item_tab_img);
                    tab_text_line.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (null != view) {
                    TextView tab_text = (TextView) view.findViewById(R.id.item_tab_tv);
                    tab_text.setTextColor(getResources().getColor(R.color.color_333333));
                    View tab_text_line = view.findViewById(R.id.item_tab_img);
                    tab_text_line.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The Handler uses the looper of the thread that runs initView, so initTab runs there
        // about 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initTab();
            }
        }, 100);
        // The translucent status bar would cover the tab bar, so it is padded down by the status
        // bar height.
        tabCounter.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    /**
     * Creates the fragments, one tab per title, and the pager adapter. It runs once, from the
     * delayed runnable.
     */
    private void initTab() {

        fragmentList = new ArrayList<>();
        CountryProjectFragment countryProjectFragment = new CountryProjectFragment();
        CountryIntroduceFragment countryIntroduceFragment = new CountryIntroduceFragment();
        CountryLawyerTeamFragment countryLawyerTeamFragment = new CountryLawyerTeamFragment();
        fragmentList.add(countryProjectFragment);
        fragmentList.add(countryIntroduceFragment);
        fragmentList.add(countryLawyerTeamFragment);

        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabCounter.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.tab_country_text_icon, null);
            TextView tab_text = (TextView) view.findViewById(R.id.item_tab_tv);
            View tab_text_line = view.findViewById(R.id.item_tab_img);
            // The first tab's underline starts GONE. Adding it to the empty bar selects it, and
            // the listener then turns it blue and shows the underline.
            tab_text_line.setVisibility(View.GONE);
            tab_text.setTextColor(getResources().getColor(R.color.color_333333));
            tab_text.setText(titles[i]);
            if (i!=0){
                tab_text.setTextColor(getResources().getColor(R.color.color_333333));
                tab_text_line.setVisibility(View.INVISIBLE);
            }
            tab.setCustomView(view);
            tabCounter.addTab(tab);
        }

        // The underline view in each tab acts as the indicator, so the built-in one is made
        // transparent.
        tabCounter.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        //实例化FmPagerAdapter，并设置给ViewPager
        fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        cvpCountryDetail.setAdapter(fmPagerAdapter);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected KtNullPresenter createPresenter() {
        return null;
    }

}
