/*
 * Shows the detail page for a country or region, chosen by the "id" string in the launching
 * intent's extras. getNewsData asks the presenter for the detail and a log entry. The
 * getCountryDetail callback fills the header texts, star row and background image, and on the
 * first response builds two fragment pages with matching tabs. Two tab bars drive the same pager
 * and are kept in step with it: one inside the scroll content and one pinned in the header.
 * onScrollChanged switches which bar shows and fades the header in from the scroll offset. It runs
 * only after initImageHeight has measured the header.
 */
package com.zalmetro.hcx.ui.country;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.CountryStarsAdapter;
import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.bean.country.CountryDetailBean;
import com.zalmetro.hcx.bean.country.CountryIntroduceBean;
import com.zalmetro.hcx.bean.login.MsgCode;
import com.zalmetro.hcx.bean.login.OneClickLoginActivity;
import com.zalmetro.hcx.mvp.presenter.CountryDetailPresenter;
import com.zalmetro.hcx.mvp.view.CountryDetailView;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.CustomViewPager;
import com.zalmetro.hcx.utils.FmPagerAdapter;
import com.zalmetro.hcx.utils.ImageUtil;
import com.zalmetro.hcx.utils.JumpUtils;
import com.zalmetro.hcx.utils.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callback, the scroll listener for oslCountry, and the click handler
 * for the four views wired in initView.
 */
public class CountryDetailActivity extends BaseActivity<CountryDetailPresenter> implements CountryDetailView, ObservableScrollView.ScrollViewListener,View.OnClickListener {


    private ImageView imgFinish;
    private TextView tvHeardTitle;
    private RelativeLayout rlCountryCollection;
    private ImageView imgCountryCollection;
    private TextView tvCountryCollectionNumber;
    private ImageView imgCountryLogo;
    private TextView tvCountryName;
    private TextView tvCountryEnName;
    private TextView tvRecommend;
    private RecyclerView rvRecommendStars;
    /**
     * Pinned copy of the tab bar inside the header; onScrollChanged makes it visible once the
     * inline bar scrolls up to it.
     */
    private TabLayout view_heard;
    private ObservableScrollView oslCountry;
    private RelativeLayout heardFl;

    /**
     * Inline tab bar inside the scroll content; initTab gives it the same tabs as view_heard.
     */
    private TabLayout tabCounter;
    private CustomViewPager cvpCountryDetail;

    private CountryStarsAdapter countryStarsAdapter;
    /**
     * Five star slots (0 to 4), rebuilt by initStars; the star level itself goes to the adapter
     * through setNum.
     */
    private List<Integer> starsList = new ArrayList<>();

    private FmPagerAdapter fmPagerAdapter;
    private List<Fragment> fragmentList;
    /**
     * Tab labels used when the first intro bean's whetherRegion is not 1; FmPagerAdapter always
     * receives this array.
     */
    private String titles[] = {"国家项目", "国家介绍"};
    /**
     * Tab labels used instead of titles when whetherRegion equals 1.
     */
    private String titless[] = {"地区项目", "地区介绍"};

    /**
     * Height of the header bar heardFl, measured after its first layout; onScrollChanged uses it
     * as the scroll distance over which the header fades from clear to opaque.
     */
    private int imageHeight;

    private DragFloatActionButton dfabCountry;

    /**
     * Latest detail response; it is serialized to JSON for the compare screen and stays null until
     * the first response arrives.
     */
    private CountryDetailBean countryDetailBeans;
    private ImageView imgCountryContrast;
    /**
     * Read from the intent extras in getNewsData and left null if there are none; it is passed to
     * every presenter call and to the project fragment.
     */
    private String id;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_country_detail, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);

        hideTiele();

        dfabCountry = findViewById(R.id.dfabCountry);
        view_heard = findViewById(R.id.tab_heardcounter);
        oslCountry = (ObservableScrollView) findViewById(R.id.osl_country);
        heardFl = findViewById(R.id.parent);

        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);

        imgFinish = findViewById(R.id.imgFinish);
        tvHeardTitle = findViewById(R.id.tv_heard_title);
        rlCountryCollection = findViewById(R.id.rl_country_collection);
        imgCountryCollection = findViewById(R.id.img_country_collection);
        tvCountryCollectionNumber = findViewById(R.id.tv_country_collection_number);
        imgCountryLogo = findViewById(R.id.img_country_logo);
        tvCountryName = findViewById(R.id.tvCountryName);
        tvCountryEnName = findViewById(R.id.tv_country_en_name);
        tvRecommend = findViewById(R.id.tv_recommend);
        rvRecommendStars = findViewById(R.id.rv_recommend_stars);
        tabCounter = findViewById(R.id.tab_counter);
        cvpCountryDetail = findViewById(R.id.cvp_country_detail);

        imgCountryContrast = (ImageView) findViewById(R.id.img_country_contrast);

        // All four clicks go to onClick, which switches on the view id.
        imgCountryContrast.setOnClickListener(this);
        dfabCountry.setOnClickListener(this);
        imgFinish.setOnClickListener(this);
        rlCountryCollection.setOnClickListener(this);

        // This defers attaching the scroll listener until the header has been measured.
        initImageHeight();

        // Tab clicks move the pager and restyle the custom view: blue text and a visible underline
        // when selected, grey with a hidden underline when not. The null check skips tabs that
        // have no custom view.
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

        // Same handling for the pinned bar. When a tab is picked in either bar, the pager's
        // onPageSelected selects the same index in both bars. On the bar that is already selected,
        // TabLayout reports only a reselect, so the two bars do not keep triggering each other.
        view_heard.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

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

    }

    /**
     * Builds the pages and tabs once. id goes to the project page and data to the introduction
     * page. data must hold at least one bean, because its first element decides between region and
     * country labels.
     */
    private void initTab(String id, List<CountryIntroduceBean> data) {

        fragmentList = new ArrayList<>();
        if (fragmentList.size() == 0) {
            CountryProjectFragment countryProjectFragment = new CountryProjectFragment();
            countryProjectFragment.setVp(cvpCountryDetail, 0, id);
            CountryIntroduceFragment countryIntroduceFragment = new CountryIntroduceFragment();
            countryIntroduceFragment.setVp(cvpCountryDetail, 1, data);
            CountryLawyerTeamFragment countryLawyerTeamFragment = new CountryLawyerTeamFragment();
            countryLawyerTeamFragment.setVp(cvpCountryDetail, 2, id);
            // The pager gets two pages, one for each entry of titles and titless.
            fragmentList.add(countryProjectFragment);
            fragmentList.add(countryIntroduceFragment);

            // Each pass adds one tab with identical content to both bars. The first tab starts
            // grey with its underline GONE. Adding the first tab to an empty TabLayout selects it,
            // which fires the listener set in initView and turns it blue with its underline
            // visible. Later tabs are set to INVISIBLE so the tab width does not change when they
            // are selected.
            for (int i = 0; i < titles.length; i++) {
                TabLayout.Tab tab = tabCounter.newTab();
                View view = LayoutInflater.from(this).inflate(R.layout.tab_country_text_icon, null);
                TextView tab_text = (TextView) view.findViewById(R.id.item_tab_tv);
                View tab_text_line = view.findViewById(R.id.item_tab_img);
                tab_text_line.setVisibility(View.GONE);
                tab_text.setTextColor(getResources().getColor(R.color.color_333333));
                if (data.get(0).getWhetherRegion() == 1){
                    tab_text.setText(titless[i]);
                }else {
                    tab_text.setText(titles[i]);
                }
                if (i!=0){
                    tab_text.setTextColor(getResources().getColor(R.color.color_333333));
                    tab_text_line.setVisibility(View.INVISIBLE);
                }
                tab.setCustomView(view);
                tabCounter.addTab(tab);

                TabLayout.Tab tab2 = view_heard.newTab();
                View view2 = LayoutInflater.from(this).inflate(R.layout.tab_country_text_icon, null);
                TextView tab_text2 = (TextView) view2.findViewById(R.id.item_tab_tv);
                View tab_text_line2 = view2.findViewById(R.id.item_tab_img);
                tab_text_line2.setVisibility(View.GONE);
                tab_text2.setTextColor(getResources().getColor(R.color.color_333333));
                if (data.get(0).getWhetherRegion() == 1){
                    tab_text2.setText(titless[i]);
                }else {
                    tab_text2.setText(titles[i]);
                }
                if (i!=0){
                    tab_text2.setTextColor(getResources().getColor(R.color.color_333333));
                    tab_text_line2.setVisibility(View.INVISIBLE);
                }
                tab2.setCustomView(view2);
                view_heard.addTab(tab2);
            }

            // The underline inside each custom view serves as the indicator, so the built-in one
            // is hidden.
            tabCounter.setSelectedTabIndicatorColor(Color.TRANSPARENT);
            view_heard.setSelectedTabIndicatorColor(Color.TRANSPARENT);

            //实例化FmPagerAdapter，并设置给ViewPager
            fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
            cvpCountryDetail.setAdapter(fmPagerAdapter);

            // Swiping the pager selects the matching tab in both bars so they follow the page.
            cvpCountryDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int i) {
                    cvpCountryDetail.resetHeight(i);
                    tabCounter.selectTab(tabCounter.getTabAt(i));
                    view_heard.selectTab(view_heard.getTabAt(i));
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // The pager does not report its first page through onPageSelected, so the height is
            // reset for page 0 here.
            cvpCountryDetail.resetHeight(0);
        }
    }

    /**
     * Measures the header after layout. The scroll listener is attached only inside this callback,
     * so scroll handling never runs before imageHeight is set.
     */
    private void initImageHeight() {
        //监听标题栏布局完成
        ViewTreeObserver observer = heardFl.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the measurement and attachment happen on the
                // first layout only.
                heardFl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取到标题栏高度
                imageHeight = heardFl.getHeight();
                oslCountry.setScrollViewListener(CountryDetailActivity.this);
            }
        });
    }

    /**
     * Runs on every detail response, including the refresh after a like. It clears the list,
     * refills five slots and installs a new adapter each time.
     */
    private void initStars(int num) {
        if (starsList != null) {
            starsList.clear();
        }
        countryStarsAdapter = new CountryStarsAdapter();
        for (int i = 0; i < 5; i++) {
            starsList.add(i);
        }
        countryStarsAdapter.setNum(num);
        countryStarsAdapter.setList(starsList);
        rvRecommendStars.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRecommendStars.setAdapter(countryStarsAdapter);

    }


    @Override
    protected void getNewsData() {
        // The detail is requested with whatever id was found, null when there are no extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        presenter.getCountryDetail(id);
        presenter.getLog(id);

    }

    @Override
    protected CountryDetailPresenter createPresenter() {
        return new CountryDetailPresenter(this);
    }

    /**
     * The log response is ignored.
     */
    @Override
    public void getLog(MsgCode msgCode) {

    }


    /**
     * Runs on every scroll of oslCountry. It swaps the header between the collection button and
     * the pinned tab bar, fades the header background, and posts an event at the bottom of the
     * scroll range.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 1、获取两个tab栏在屏幕上的位置
        int[] mLocation1 = new int[2];
        tabCounter.getLocationOnScreen(mLocation1);
        int[] mLocation2 = new int[2];
        view_heard.getLocationOnScreen(mLocation2);

        // 2、内容中的tab栏滑到悬浮tab栏位置时显示悬浮tab栏
        if (mLocation1[1] <= mLocation2[1]) {
            rlCountryCollection.setVisibility(View.GONE);
            view_heard.setVisibility(View.VISIBLE);
        } else {
            view_heard.setVisibility(View.INVISIBLE);
            rlCountryCollection.setVisibility(View.VISIBLE);
        }

        // At the top, the header is almost fully clear (alpha 1) with a white back icon and no
        // title.
        if (y <= 0) {   //设置标题的背景颜色

            heardFl.setBackgroundColor(Color.argb(1, 255, 255, 255));

            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_white_back));
            tvHeardTitle.setVisibility(View.GONE);
        } else if (y > 0 && y <= imageHeight) {
            //滑动过程中渐变

            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_black_back));

            // Alpha grows linearly with scroll. For example, with imageHeight 200 and y 50, scale
            // is 0.25 and alpha is 63.75, which the int cast makes 63.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            //只是layout背景透明
            heardFl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tvHeardTitle.setVisibility(View.VISIBLE);

        } else {
            tvHeardTitle.setVisibility(View.VISIBLE);
            //将标题栏的颜色设置回为完全不透明状态
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_black_back));
            heardFl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
        //滑动到底部时通知
        if (y == scrollView.getChildAt(0)
                .getMeasuredHeight() - scrollView.getMeasuredHeight()) {
            LiveEventBus.get("rv_boottom").post("rv_boottom");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgFinish:
                finish();
                break;
            case R.id.rl_country_collection:
               // The like request's reply comes back through getLike.
               presenter.getLike(id);
                break;
            case R.id.dfabCountry:
                // The compare screen needs a logged-in user and receives the detail bean as Gson
                // JSON under "data"; otherwise the login screen opens.
                if (AppUtils.isUerLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", new Gson().toJson(countryDetailBeans));
                    JumpUtils.skip(this, CountryContrastActivity.class, false, bundle);
                }else {
                    JumpUtils.skip(this, OneClickLoginActivity.class, false, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refills the header on every response, but builds tabs only while fragmentList is null or
     * empty. A refresh after a like therefore does not add duplicate tabs.
     */
    @Override
    public void getCountryDetail(CountryDetailBean countryDetailBean) {
        countryDetailBeans = countryDetailBean;
        if (countryDetailBean.getData() != null) {
            tvCountryName.setText(countryDetailBean.getData().getCountryName());
            tvCountryEnName.setText(countryDetailBean.getData().getCountryEnName());
            // Appending "" turns the number into text, so setText receives a string and not a
            // resource id.
            tvCountryCollectionNumber.setText(countryDetailBean.getData().getPraiseNum()+"");
            initStars(countryDetailBean.getData().getStarLevel());
            ImageUtil.Companion.display(this, countryDetailBean.getData().getBackgroundImage(), imgCountryLogo);
            if (countryIntroduceBeans != null) {
                countryIntroduceBeans.clear();
            }
            // The single intro bean carries the intro, economics, history and region flag; initTab
            // reads the flag to choose labels.
            countryIntroduceBeans.add(new CountryIntroduceBean(countryDetailBean.getData().getCountryIntro(), countryDetailBean.getData().getCountryConomics(),
                    countryDetailBean.getData().getCountryHistory(),countryDetailBean.getData().getWhetherRegion()));
            if (fragmentList == null || fragmentList.size() == 0){
                initTab(id, countryIntroduceBeans);
            }
        }
    }

    private List<CountryIntroduceBean> countryIntroduceBeans = new ArrayList<>();


    @Override
    public void getErrorMsg(String msg) {

    }

    /**
     * Marks the collection control as liked, colors the count yellow, and requests the detail
     * again so getCountryDetail shows the new count.
     */
    @Override
    public void getLike(MsgCode msgCode) {
        imgCountryCollection.setSelected(true);
        tvCountryCollectionNumber.setTextColor(getResources().getColor(R.color.color_FEE226));
        presenter.getCountryDetail(id);
    }

}
