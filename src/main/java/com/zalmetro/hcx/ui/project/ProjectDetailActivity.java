/*
 * Shows the detail page for one project, whose id comes from the "id" intent extra. Each onResume
 * asks the presenter for the project data, and the presenter answers through the view callbacks.
 * setProjectDetailData fills the header, prices and condition rows, and on its first run builds a
 * three-page pager with two matching tab strips. Scrolling fades the title bar in, swaps the back
 * icon and shows the second tab strip once the first scrolls up to it. Most buttons lead to the
 * login screen when no user is logged in, and the collection toggle follows a 0/1 flag kept in
 * step with the server's replies.
 */
package com.zalmetro.hcx.ui.project;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.bean.login.MsgCode;
import com.zalmetro.hcx.bean.login.OneClickLoginActivity;
import com.zalmetro.hcx.bean.pay.MessageEvent;
import com.zalmetro.hcx.bean.project.ProjectDetailBean;
import com.zalmetro.hcx.bean.project.ProjectStepBean;
import com.zalmetro.hcx.bean.user.IsCollectionBean;
import com.zalmetro.hcx.mvp.presenter.ProjectDetailPresenter;
import com.zalmetro.hcx.mvp.view.ProjectDetailView;
import com.zalmetro.hcx.ui.order.PlaceOrderActivity;
import com.zalmetro.hcx.ui.service.CustomerServiceActivity;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.CustomViewPager;
import com.zalmetro.hcx.utils.EventBusMsgType;
import com.zalmetro.hcx.utils.FmPagerAdapter;
import com.zalmetro.hcx.utils.ImageUtil;
import com.zalmetro.hcx.utils.JumpUtils;
import com.zalmetro.hcx.utils.ObservableScrollView;
import com.zalmetro.hcx.utils.OnClickUtils;
import com.zalmetro.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the ProjectDetailView for its presenter, as the scroll listener of the outer scroll
 * view, and as the one click handler shared by every clickable view set up in initView.
 */
public class ProjectDetailActivity extends BaseActivity<ProjectDetailPresenter> implements ProjectDetailView, ObservableScrollView.ScrollViewListener, View.OnClickListener {

    private TabLayout tabProject, tab_two_project;
    /**
     * The pager behind both tab strips; resetHeight is called with a page index whenever the shown
     * page changes.
     */
    private CustomViewPager cvpProjectDetail;
    private ProjectIntroductionFragment projectIntroductionFragment;
    private ProjectProcessFragment projectProcessFragment;
    private ProjectCostFragment projectCostFragment;
    /**
     * Stays null until the first detail response arrives, and setProjectDetailData uses that null
     * to build the tabs and fragments only once.
     */
    private List<Fragment> fragmentList;
    /**
     * Gives the tab labels and the page count; the order matches the fragment order added in
     * initTab.
     */
    private String[] titles = {"介绍", "流程", "费用"};
    private FmPagerAdapter fmPagerAdapter;
    private ImageView imgProjectLogo, imgFinish, imgCollection;
    private RelativeLayout rlProjectHeard, rlProjectTitle, rlPrice;
    private LinearLayout ll_kefu, llIsCollection, llLogin;
    private RelativeLayout rlNoLogin;
    private TextView tvProjectName, tvItemZhouqi, tvItemTouzi, tvItemYs, tvItemEducation, tvHeardTitle, tvPrice, tvOldPrice, tvOriginalPrice;
    private RoundTextView tvProjectDescribe;
    private RoundTextView rtvLogin, rtvIsYouHui;
    private ObservableScrollView oslProject;
    private FrameLayout heardFl;
    private String projectId;
    private ProjectDetailBean projectDetailDataBean;
    /**
     * Height of the header frame, measured once after the first layout; it sets the scroll
     * distance over which the title bar fades from clear to opaque.
     */
    private int imageHeight;
    private TextView tvPlaceOrder, tvNoLoginPrice, tvTwoCostName, tvThreeCostName, tvCostName;
    private TextView tvOneTitle, tvTwoTitle, tvThreeTitle, tvFourTitle;
    private TextView tvKF;
    /**
     * Collection state as reported by the server: 1 means collected, and any other value is
     * treated as not collected by both the click handler and getWhetherCollect.
     */
    private int isCollection;
    /**
     * Reused for every collect or cancel request; both keys are overwritten before each send, so
     * no older value carries over.
     */
    private HashMap<String, Object> collectionMap = new HashMap<>();
    private DragFloatActionButton dfabProject;
    /**
     * Holds only the use conditions marked to be shown, rebuilt on each detail response.
     */
    private List<ProjectStepBean> projectStepBeanList = new ArrayList<>();
    private SwipeRefreshLayout srlProjectDetail;
    @Override
    protected View setContentLayoutView() {
        // Inflates with a null parent, so the base activity decides how the returned view is
        // attached.
        return getLayoutInflater().inflate(R.layout.activity_project_detail, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        // If the extra is missing, projectId stays null and every later presenter call gets null
        // as the id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getString("id");
        }
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "home.ttf");
        rtvLogin = findViewById(R.id.rtvLogin);
        tvThreeCostName = findViewById(R.id.tvThreeCostName);
        tvNoLoginPrice = findViewById(R.id.tvNoLoginPrice);
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice);
        tvTwoCostName = findViewById(R.id.tvTwoCostName);
        tvKF = findViewById(R.id.tvKF);
        rlPrice = findViewById(R.id.rlPrice);
        rlNoLogin = findViewById(R.id.rlNoLogin);
        dfabProject = findViewById(R.id.dfabProject);
        tvOneTitle = findViewById(R.id.tvOneTitle);
        tvTwoTitle = findViewById(R.id.tvTwoTitle);
        tvThreeTitle = findViewById(R.id.tvThreeTitle);
        tvFourTitle = findViewById(R.id.tvFourTitle);
        rtvIsYouHui = findViewById(R.id.rtvIsYouHui);
        llLogin = findViewById(R.id.llLogin);
        tvProjectDescribe = findViewById(R.id.tvProjectDescribe);
        tab_two_project = findViewById(R.id.tab_two_project);
        tvCostName = findViewById(R.id.tvCostName);
        ll_kefu = findViewById(R.id.ll_kefu);
        tvPrice = findViewById(R.id.tv_price);
        tvPrice.setTypeface(typeFace);
        llIsCollection = findViewById(R.id.ll_isCollection);
        imgCollection = findViewById(R.id.img_is_collection);
        tvPlaceOrder = findViewById(R.id.tvPlaceOrder);
        imgProjectLogo = findViewById(R.id.img_project_logo);
        rlProjectHeard = findViewById(R.id.rl_project_heard);
        rlProjectTitle = findViewById(R.id.rl_project_title);
        tvProjectName = findViewById(R.id.tv_project_name);
        tvItemZhouqi = findViewById(R.id.tv_item_zhouqi);
        tvItemTouzi = findViewById(R.id.tv_item_touzi);
        tvItemYs = findViewById(R.id.tv_item_ys);
        tvItemEducation = findViewById(R.id.tv_item_education);
        tabProject = findViewById(R.id.tab_project);
        cvpProjectDetail = findViewById(R.id.cvp_project_detail);
        heardFl = findViewById(R.id.heard_fl);
        imgFinish = findViewById(R.id.img_finish);
        tvHeardTitle = findViewById(R.id.tv_heard_title);
        oslProject = findViewById(R.id.osl_project);
        tvPlaceOrder.setOnClickListener(this);
        llIsCollection.setOnClickListener(this);
        ll_kefu.setOnClickListener(this);
        tvKF.setOnClickListener(this);
        dfabProject.setOnClickListener(this);
        rtvLogin.setOnClickListener(this);
        imgFinish.setOnClickListener(this);
        tvOldPrice = findViewById(R.id.tvOldPrice);
        // setFlags replaces all paint flags, so this first call is overridden by the next one,
        // which leaves the original price drawn with both anti-aliasing and strike-through.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//抗锯齿
        // Moves the header's content down by the status bar height, since the status bar was made
        // translucent above and would otherwise cover it.
        heardFl.setPadding(0, getStatusBarHeight(), 0, 0);
        initImageHeight();

        // Both tab strips only drive the pager here; keeping the two strips in step is left to the
        // pager's page-change listener in initTab.
        tabProject.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Sets the page first, then restyles this tab's custom view: blue text and a
                // visible marker image.
                cvpProjectDetail.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    ((TextView) view.findViewById(R.id.item_tab_tv)).setTextColor(getResources().getColor(R.color.color_409EFF));
                    view.findViewById(R.id.item_tab_img).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Resets the custom view to grey text with an invisible marker; INVISIBLE rather
                // than GONE keeps the tab's width steady.
                View view = tab.getCustomView();
                if (view != null) {
                    ((TextView) view.findViewById(R.id.item_tab_tv)).setTextColor(getResources().getColor(R.color.color_333333));
                    view.findViewById(R.id.item_tab_img).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Same behaviour as the first strip, so selecting from either strip moves the one shared
        // pager.
        tab_two_project.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                cvpProjectDetail.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    ((TextView) view.findViewById(R.id.item_tab_tv)).setTextColor(getResources().getColor(R.color.color_409EFF));
                    view.findViewById(R.id.item_tab_img).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    ((TextView) view.findViewById(R.id.item_tab_tv)).setTextColor(getResources().getColor(R.color.color_333333));
                    view.findViewById(R.id.item_tab_img).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initImageHeight() {
        // The header's height is zero until layout, so it is read inside a global layout callback.
        ViewTreeObserver vto = heardFl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first pass so the height is read once and later layouts do not
                // re-register the scroll listener.
                heardFl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = heardFl.getHeight();
                // The scroll listener is attached only after imageHeight is set, so scroll
                // handling always uses the measured header height.
                oslProject.setScrollViewListener(ProjectDetailActivity.this);
            }
        });
    }


    /**
     * Builds the three fragments and both tab strips. Each fragment receives the shared pager, its
     * own page index (0, 1, 2) and the first detail bean through setVp.
     */
    private void initTab(ProjectDetailBean projectDetailBean) {
        fragmentList = new ArrayList<>();
        projectIntroductionFragment = new ProjectIntroductionFragment();
        projectIntroductionFragment.setVp(cvpProjectDetail, 0, projectDetailBean);
        projectProcessFragment = new ProjectProcessFragment();
        projectProcessFragment.setVp(cvpProjectDetail, 1, projectDetailBean);
        projectCostFragment = new ProjectCostFragment();
        projectCostFragment.setVp(cvpProjectDetail, 2, projectDetailBean);
        fragmentList.add(projectIntroductionFragment);
        fragmentList.add(projectProcessFragment);
        fragmentList.add(projectCostFragment);
        // Builds one custom tab view per title for each strip. The first tab added to an empty
        // TabLayout is selected automatically, so the listener from initView colours tab 0 and
        // shows its marker.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabProject.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.tab_country_text_icon, null);
            TextView tv = view.findViewById(R.id.item_tab_tv);
            View img = view.findViewById(R.id.item_tab_img);
            // Marker starts GONE; tabs after the first switch to INVISIBLE below, and the
            // selection listener makes a tab's marker VISIBLE.
            img.setVisibility(View.GONE);
            tv.setTextColor(getResources().getColor(R.color.color_333333));
            tv.setText(titles[i]);

            if (i != 0) {
                tv.setTextColor(getResources().getColor(R.color.color_333333));
                img.setVisibility(View.INVISIBLE);
            }
            tab.setCustomView(view);
            tabProject.addTab(tab);

            TabLayout.Tab tab1 = tab_two_project.newTab();
            View view1 = LayoutInflater.from(this).inflate(R.layout.tab_country_text_icon, null);
            TextView tv1 = view1.findViewById(R.id.item_tab_tv);
            View img1 = view1.findViewById(R.id.item_tab_img);
            img1.setVisibility(View.GONE);
            tv1.setTextColor(getResources().getColor(R.color.color_333333));
            tv1.setText(titles[i]);

            if (i != 0) {
                tv.setTextColor(getResources().getColor(R.color.color_333333));
                img1.setVisibility(View.INVISIBLE);
            }
            tab1.setCustomView(view1);
            tab_two_project.addTab(tab1);
        }

        // Colour 0 has zero alpha, so the built-in indicator is drawn fully transparent and only
        // the custom marker image shows which tab is selected.
        tabProject.setSelectedTabIndicatorColor(0);
        tab_two_project.setSelectedTabIndicatorColor(0);
        fmPagerAdapter = new FmPagerAdapter(fragmentList, titles, getSupportFragmentManager());
        cvpProjectDetail.setAdapter(fmPagerAdapter);
        cvpProjectDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps everything in step when the page changes by swipe or by tab: the pager
                // height is reset for the new page and the matching tab is selected in both
                // strips.
                cvpProjectDetail.resetHeight(position);
                tabProject.selectTab(tabProject.getTabAt(position));
                tab_two_project.selectTab(tab_two_project.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener does not fire for the starting page, so the height is set for page 0
        // directly.
        cvpProjectDetail.resetHeight(0);
    }

    @Override
    protected void getNewsData() {
        // Sends the project id with code "8" through presenter.getLog; the order button uses the
        // same call with "22".
        presenter.getLog(projectId, "8");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the price, login-dependent views and collection state
        // refresh after returning from login or ordering.
        presenter.getProjectDetailData(projectId);
    }

    @Override
    protected ProjectDetailPresenter createPresenter() {
        return new ProjectDetailPresenter(this);
    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The second tab strip is shown when the first strip's on-screen top is at or above its
        // own. For example, if the second strip sits at y=150, a first strip at y=300 keeps it
        // hidden, and after scrolling the first strip to y=120 it appears.
        int[] tabLocation = new int[2];
        int[] tabTwoLocation = new int[2];

        tabProject.getLocationOnScreen(tabLocation);
        tab_two_project.getLocationOnScreen(tabTwoLocation);

        if (tabLocation[1] <= tabTwoLocation[1]) {
            tab_two_project.setVisibility(View.VISIBLE);
        } else {
            tab_two_project.setVisibility(View.INVISIBLE);
        }

        // At the top the header gets alpha 1 out of 255, almost transparent, with the white back
        // icon and no title.
        if (y <= 0) {
            heardFl.setBackgroundColor(Color.argb(1, 255, 255, 255));
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_white_back));
            tvHeardTitle.setVisibility(View.GONE);
        } else if (y > 0 && y <= imageHeight) {
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_black_back));
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            heardFl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tvHeardTitle.setVisibility(View.VISIBLE);
        } else if (y > imageHeight) {
            tvHeardTitle.setVisibility(View.VISIBLE);
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_black_back));
            heardFl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        } else {
            tvHeardTitle.setVisibility(View.VISIBLE);
            imgFinish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_black_back));
            heardFl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }

        // The bottom is reached when y equals the content height minus the viewport height. For
        // example, content 2400 and viewport 1600 give y 800. At that point a msgBottom event is
        // posted on the default EventBus.
        if (y == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
            EventBus.getDefault().post(new MessageEvent(EventBusMsgType.msgBottom, "底部"));
            //滚动到了底部
        }
    }


    @Override
    public void setProjectDetailData(ProjectDetailBean projectDetailBean) {
        // Kept for the collection requests and for the JSON handed to the comparison and order
        // screens.
        projectDetailDataBean = projectDetailBean;
        if (AppUtils.isUerLogin()) {
            // The collection state is asked for only when logged in; a logged-out user always sees
            // the toggle unselected.
            presenter.whetherCollect(projectDetailDataBean.getData().getId().toString(), "1");
        } else {
            imgCollection.setSelected(false);
        }
        if (!TextUtils.isEmpty(projectDetailBean.getData().getProject().getResume())) {
            tvProjectDescribe.setVisibility(View.VISIBLE);
            tvProjectDescribe.setText(projectDetailBean.getData().getProject().getResume());
        } else {
            tvProjectDescribe.setVisibility(View.GONE);
        }

        // On the first response the cost fragment does not exist yet and gets its data through
        // setVp in initTab; on later responses it is updated here.
        if (projectCostFragment != null) {
            projectCostFragment.setCosNewtData(projectDetailBean);
        }

        if (fragmentList == null) {
            initTab(projectDetailBean);
        }

        // Reads the first flow entry, so at least one flow must exist. When its cost list is not
        // empty, the first cost's name goes into three name views and its amount, formatted by
        // AppUtils.toPrice, into three price views.
        if (projectDetailBean.getData().getGrpSubprojectFlowVoList().get(0).getCostVoList().size() != 0) {
            tvCostName.setText(projectDetailBean.getData().getGrpSubprojectFlowVoList().get(0).getCostVoList().get(0).getCostName());
            tvTwoCostName.setText(projectDetailBean.getData().getGrpSubprojectFlowVoList().get(0).getCostVoList().get(0).getCostName());
            tvThreeCostName.setText(projectDetailBean.getData().getGrpSubprojectFlowVoList().get(0).getCostVoList().get(0).getCostName());
            tvPrice.setText(AppUtils.toPrice(projectDetailBean.getData().getGrpSubprojectFlowVoList().get(0).getCostVoList().get(0).getAmount().doubleValue()));
            tvOldPrice.setText(AppUtils.toPrice(projectDetailBean.getData().getGrpSubprojectFlowVoList().get(0).getCostVoList().get(0).getAmount().doubleValue()));
            tvNoLoginPrice.setText(AppUtils.toPrice(projectDetailBean.getData().getGrpSubprojectFlowVoList().get(0).getCostVoList().get(0).getAmount().doubleValue()));
        }
        // Discount status 1 hides the plain price row. Logged-in users see the row with the
        // struck-through original price prefixed by "¥", and logged-out users see the login prompt
        // row. Any other status shows only the plain price row.
        if (projectDetailBean.getData().getDiscountStatus() == 1) {
            rlPrice.setVisibility(View.GONE);
            if (AppUtils.isUerLogin()) {
                tvOriginalPrice.setText("¥" + AppUtils.toPrice(projectDetailBean.getData().getOriginalPrice().doubleValue()));
                llLogin.setVisibility(View.VISIBLE);
                rlNoLogin.setVisibility(View.GONE);
            } else {
                llLogin.setVisibility(View.GONE);
                rlNoLogin.setVisibility(View.VISIBLE);
            }
        } else {
            rlNoLogin.setVisibility(View.GONE);
            llLogin.setVisibility(View.GONE);
            rlPrice.setVisibility(View.VISIBLE);
        }

        ImageUtil.Companion.display(this, projectDetailBean.getData().getProject().getProjectPicture3(), imgProjectLogo);
        tvProjectName.setText(projectDetailBean.getData().getSubProjectName());
        // Cleared first because onResume refetches; otherwise the conditions from earlier
        // responses would pile up.
        projectStepBeanList.clear();
        // Keeps only conditions with whetherShow == 1, in order. Flags [1, 0, 1, 1, 1] give four
        // entries, taken from positions 0, 2, 3 and 4.
        for (int i = 0; i < projectDetailBean.getData().getProject().getUseConditions().size(); i++) {
            if (projectDetailBean.getData().getProject().getUseConditions().get(i).getWhetherShow() == 1) {
                projectStepBeanList.add(new ProjectStepBean(projectDetailBean.getData().getProject().getUseConditions().get(i).getName(), projectDetailBean.getData().getProject().getUseConditions().get(i).getContent()));
            }
        }
        // The four fixed rows are filled only when at least four conditions are shown. Any entries
        // past the fourth are not shown here, and with fewer than four the rows keep their earlier
        // text.
        if (projectStepBeanList.size() >= 4) {
            tvOneTitle.setText(projectStepBeanList.get(0).getTitle());
            tvTwoTitle.setText(projectStepBeanList.get(1).getTitle());
            tvThreeTitle.setText(projectStepBeanList.get(2).getTitle());
            tvFourTitle.setText(projectStepBeanList.get(3).getTitle());
            tvItemZhouqi.setText(projectStepBeanList.get(0).getBody());
            tvItemTouzi.setText(projectStepBeanList.get(1).getBody());
            tvItemYs.setText(projectStepBeanList.get(2).getBody());
            tvItemEducation.setText(projectStepBeanList.get(3).getBody());
        }
    }


    @Override
    public void getErrorMsg(String msg) {
        Tip.showTip(this, msg);
    }

    @Override
    public void onClick(View v) {
        // Actions that need a user send a logged-out user to OneClickLoginActivity, except the
        // collection toggle, which only shows a "please log in" tip.
        switch (v.getId()) {
            case R.id.tvKF:
                if (AppUtils.isUerLogin()) {
                    presenter.getPhoneNumber();
                } else {
                    JumpUtils.skip(this, OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.img_finish:
                // The back icon and the back key both leave through AppUtils.dealWithIntent.
                AppUtils.dealWithIntent(ProjectDetailActivity.this);
                break;
            case R.id.rtvLogin:
                JumpUtils.skip(this, OneClickLoginActivity.class, false, null);
                break;
            case R.id.ll_kefu:
                if (AppUtils.isUerLogin()) {
                    JumpUtils.skip(this, CustomerServiceActivity.class, false, null);
                } else {
                    JumpUtils.skip(this, OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.dfabProject:
                if (AppUtils.isUerLogin()) {
                    Bundle bundle = new Bundle();
                    // The comparison screen receives the whole detail bean as JSON under "data".
                    // If it is tapped before the first response, the bean is still null.
                    bundle.putString("data", new Gson().toJson(projectDetailDataBean));
                    JumpUtils.skip(this, ProjectComparisonActivity.class, false, bundle);
                } else {
                    JumpUtils.skip(this, OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.ll_isCollection:
                if (AppUtils.isUerLogin()) {
                    // The toggle only goes ahead when isClickAllowed returns true. Otherwise a "too
                    // fast" tip is shown.
                    if (OnClickUtils.isClickAllowed()) {
                        // Flag 0 sends a collect request and any other value sends a cancel. The
                        // flag only changes when a success reply arrives in one of the callbacks
                        // below.
                        if (isCollection == 0) {
                            setPutCollection(0);
                        } else {
                            setPutCollection(1);
                        }
                    } else {
                        Tip.showTip(this, "点击过快");
                    }
                } else {
                    Tip.showTip(this, "请先登录");
                }
                break;
            case R.id.tvPlaceOrder:
                if (AppUtils.isUerLogin()) {
                    // Sends code "22" for this project before opening the order screen, which
                    // receives the detail bean as JSON under "data".
                    presenter.getLog(projectId, "22");
                    Bundle bundle = new Bundle();
                    bundle.putString("data", new Gson().toJson(projectDetailDataBean));
                    JumpUtils.skip(this, PlaceOrderActivity.class, false, bundle);
                } else {
                    JumpUtils.skip(this, OneClickLoginActivity.class, false, null);
                }
                break;
        }
    }

    @Override
    public void getWhetherCollect(IsCollectionBean isCollectionBean) {
        // The raw server value is stored, so the next toggle click acts on it: 1 leads to a
        // cancel, anything else to a collect.
        isCollection = isCollectionBean.getData();
        if (isCollectionBean.getData() == 1) {
            imgCollection.setSelected(true);
        } else {
            imgCollection.setSelected(false);
        }
    }

    /**
     * Overloads the callback of the same name: this one sends the request, and the
     * IsCollectionBean overload receives the reply. An argument of 0 means collect, anything else
     * means cancel. It reads the detail bean, so it needs a response to have arrived first.
     */
    public void setPutCollection(int isCollection) {
        collectionMap.put("businessId", projectDetailDataBean.getData().getId().toString());
        // Type "1" matches the type passed to whetherCollect in setProjectDetailData.
        collectionMap.put("typeId", "1");
        if (isCollection == 0) {
            presenter.setPutCollection(collectionMap);
        } else {
            presenter.setCancelCollection(collectionMap);
        }
    }

    @Override
    public void setPutCollection(IsCollectionBean isCollectionBean) {
        // Only code 200 changes the icon and sets the flag to 1; any other code shows the server's
        // message and leaves the state as it was.
        if (isCollectionBean.getCode() == 200) {
            imgCollection.setSelected(true);
            isCollection = 1;
        } else {
            Tip.showTip(this, isCollectionBean.getMsg());
        }
    }

    @Override
    public void setCancelCollection(IsCollectionBean isCollectionBean) {
        // Mirrors the collect reply: code 200 clears the icon and sets the flag to 0, and anything
        // else shows the server's message.
        if (isCollectionBean.getCode() == 200) {
            imgCollection.setSelected(false);
            isCollection = 0;
        } else {
            Tip.showTip(this, isCollectionBean.getMsg());
        }
    }

    @Override
    public void getLog(MsgCode msgCode, int type) {
        // For type 1 it opens the dialer with a fixed number already filled in; the user still has
        // to place the call. Other types do nothing here.
        if (type == 1) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "400-0000000");
            intent.setData(data);
            startActivity(intent);
        }
    }

    // 重写KeyDown事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断触发方式，按下BACK，说明点击了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through the same exit path as the back icon. The method returns
            // false for every key and never calls the superclass handler.
            AppUtils.dealWithIntent(ProjectDetailActivity.this);
        }
        return false;
    }
}
