/*
 * Builds the app's home screen, with a banner carousel, a fixed tab grid, and several lists of
 * countries, projects, advisers, legal team members and news, each opening a detail or list screen
 * when tapped. The presenter is created with this fragment as its HomeView. getNewsData sends the
 * data requests, and the presenter's callbacks such as getHostCountry, getNewData and
 * getLaywerList push each result into the matching adapter, which initView must already have
 * created. News paging shares pageNum, pageSize and caseListSize between onScrollChanged, which
 * asks for the next page, and getNewData, which replaces or appends items. A popup dialog is built
 * by getImg through initDialog, and onClick later reads the stored dialog and startupPageDataBean
 * when the popup is tapped.
 */
package com.zalmetro.hcx.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.HomeAdviserAdapter;
import com.zalmetro.hcx.adapter.HomeHotCountryAdapter;
import com.zalmetro.hcx.adapter.HomeHotProjectAdapter;
import com.zalmetro.hcx.adapter.HomeLegalTeamAdapter;
import com.zalmetro.hcx.adapter.HomeNewsAdapter;
import com.zalmetro.hcx.adapter.HomeSuccessCaseAdapter;
import com.zalmetro.hcx.adapter.HomeTabAdapter;
import com.zalmetro.hcx.base.HomeBaseFragment;
import com.zalmetro.hcx.bean.adviser.AdviserListBean;
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean;
import com.zalmetro.hcx.bean.country.CountryProjectListBean;
import com.zalmetro.hcx.bean.home.HomeBannerBean;
import com.zalmetro.hcx.bean.home.HomeBannerDataBean;
import com.zalmetro.hcx.bean.home.HomeHostCountryBean;
import com.zalmetro.hcx.bean.home.HomeTabBean;
import com.zalmetro.hcx.bean.home.HomelaywerListBean;
import com.zalmetro.hcx.bean.home.StartupPageBean;
import com.zalmetro.hcx.bean.login.MsgCode;
import com.zalmetro.hcx.bean.login.OneClickLoginActivity;
import com.zalmetro.hcx.bean.news.NewsListBean;
import com.zalmetro.hcx.mvp.presenter.HomePresenter;
import com.zalmetro.hcx.mvp.view.HomeView;
import com.zalmetro.hcx.ui.adviser.AdviserDetailActivity;
import com.zalmetro.hcx.ui.adviser.AdviserListActivity;
import com.zalmetro.hcx.ui.country.CountryDetailActivity;
import com.zalmetro.hcx.ui.lawyer.IawyerListActivity;
import com.zalmetro.hcx.ui.news.NewsDetailActivity;
import com.zalmetro.hcx.ui.order.new_order.OrderServiceProgressActivity;
import com.zalmetro.hcx.ui.project.ProjectDetailActivity;
import com.zalmetro.hcx.ui.project_detail.ImmigrantProjectDetailActivity;
import com.zalmetro.hcx.ui.search.SearchActivity;
import com.zalmetro.hcx.ui.service.CustomerServiceActivity;
import com.zalmetro.hcx.ui.success_case.SuccessCaseListActivity;
import com.zalmetro.hcx.ui.success_case.SuccessfulCasesDetailActivity;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.BannerViewHolder;
import com.zalmetro.hcx.utils.ImageUtil;
import com.zalmetro.hcx.utils.JumpUtils;
import com.zalmetro.hcx.utils.ObservableScrollView;
import com.zalmetro.hcx.utils.Tip;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view, the click listener for every view wired to this, and the scroll
 * listener of the outer scroll view, so one onClick switch dispatches on the id of each tapped
 * view.
 */
public class HomeFragment extends HomeBaseFragment<HomePresenter> implements HomeView, View.OnClickListener, ObservableScrollView.ScrollViewListener {
    private ObservableScrollView nslHome;
    private RecyclerView rv_home_jingang;
    private TextView rv_home_hot_country_more;
    private RecyclerView rv_home_hot_country;
    private TextView rv_home_hot_project_more;
    private RecyclerView rv_home_hot_project;
    private TextView rv_home_success_case_more;
    private RecyclerView rv_home_success_case;
    private RecyclerView rv_home_adviser;
    private TextView rv_home_adviser_more;
    private RecyclerView rv_home_legal_team;
    private TextView rv_home_legal_team_more;
    private RecyclerView rv_home_news;
    private HomeHotCountryAdapter homeHotCountryAdapter;
    private HomeHotProjectAdapter homeHotProjectAdapter;
    private HomeSuccessCaseAdapter homeSuccessCaseAdapter;
    private HomeAdviserAdapter homeAdviserAdapter;
    private HomeNewsAdapter homeNewsAdapter;
    private MZBannerView mBannerHome;
    private List<HomeBannerBean> homeBannerBeanList = new ArrayList<>();
    private HomeTabAdapter homeTabAdapter;
    /**
     * initTab appends four entries without clearing first, so the list holds four entries for each
     * call of initTab.
     */
    private List<HomeTabBean> homeTabBeans = new ArrayList<>();
    /**
     * Current news page, starting at 1. onScrollChanged raises it before each further request, and
     * getNewData reads it to decide between replacing and appending the list.
     */
    private int pageNum = 1;
    /**
     * Ten items per news page, the same count as the literal 10 that getNewData uses to judge
     * whether a page came back short.
     */
    private int pageSize = 10;
    /**
     * Reused for every news request. onScrollChanged clears it and refills it with the new page
     * number before sending it.
     */
    HashMap<String, Object> newMap = new HashMap<>();
    /**
     * Page 1 with 5 items, plus adviserDataMap nested under reqData. getNewsData sends it for both
     * the adviser list and the legal team list.
     */
    HashMap<String, Object> adviserMap = new HashMap<>();
    HashMap<String, Object> adviserDataMap = new HashMap<>();
    /**
     * Hot project query: page 1 with 5 items, plus hotMaProjectReqDataMap nested under reqData.
     */
    HashMap<String, Object> hotMaProjectMap = new HashMap<>();
    HashMap<String, Object> hotMaProjectReqDataMap = new HashMap<>();
    private TextView etHomeSearch;
    private HomeLegalTeamAdapter homeLegalTeamAdapter;
    private ImageView imgHomeKefu;
    private RelativeLayout rlSearch;
    private RelativeLayout rl_home_search,rl_legal_team_title;
    /**
     * Set by getImg and read by onClick when the popup image is tapped, so it must be filled
     * before the dialog can be clicked.
     */
    private StartupPageBean startupPageDataBean;
    /**
     * Created by initDialog and replaced on each call. The close and image branches of onClick
     * dismiss whichever dialog was built last.
     */
    private Dialog dialog;

    /**
     * Total number of news items the server reports. onScrollChanged compares it with the loaded
     * count to decide whether another page exists.
     */
    private int caseListSize = 0;

    private String channelId = null;

    /**
     * Returns a new instance with no arguments bundle.
     */
    public static HomeFragment getInstance() {
        HomeFragment homeFragment = new HomeFragment();

        return homeFragment;
    }

    @Override
    protected HomePresenter createPresenter() {
        // Passing this fragment lets the presenter deliver each result through the HomeView
        // callbacks below.
        return new HomePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View root) {
        // Every view is looked up before the init calls below, because initClick and the section
        // setups dereference these fields.
        rl_legal_team_title = root.findViewById(R.id.rl_legal_team_title);
        rlSearch = root.findViewById(R.id.rlSearch);
        nslHome = root.findViewById(R.id.nsl_home);
        mBannerHome = root.findViewById(R.id.MBanner_home);
        etHomeSearch = root.findViewById(R.id.et_home_search);
        imgHomeKefu = root.findViewById(R.id.img_home_kefu);
        rl_home_search = root.findViewById(R.id.rl_home_search);
        rv_home_jingang = root.findViewById(R.id.rv_home_jingang);
        rv_home_hot_country_more = root.findViewById(R.id.rv_home_hot_country_more);
        rv_home_hot_country = root.findViewById(R.id.rv_home_hot_country);
        rv_home_hot_project_more = root.findViewById(R.id.rv_home_hot_project_more);
        rv_home_hot_project = root.findViewById(R.id.rv_home_hot_project);
        rv_home_success_case_more = root.findViewById(R.id.rv_home_success_case_more);
        rv_home_success_case = root.findViewById(R.id.rv_home_success_case);
        rv_home_adviser = root.findViewById(R.id.rv_home_adviser);
        rv_home_adviser_more = root.findViewById(R.id.rv_home_adviser_more);
        rv_home_legal_team = root.findViewById(R.id.rv_home_legal_team);
        rv_home_legal_team_more = root.findViewById(R.id.rv_home_legal_team_more);
        rv_home_news = root.findViewById(R.id.rv_home_news);

        imgHomeKefu.setOnClickListener(this);

        // Push the search bar below the status bar
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rl_home_search.getLayoutParams();
        linearParams.setMargins(0, getStatusBarHeight(), 0, 0);
        rl_home_search.setLayoutParams(linearParams);

        // Scroll events drive news paging through onScrollChanged.
        nslHome.setScrollViewListener(this);
        rlSearch.setOnClickListener(this);
        initClick();
        initSearch();
        // Each section gets its adapter here, ahead of any presenter callback that calls setList
        // or addData on it.
        initTab();
        intHotCountry();
        initHotProject();
        initSuccessCase();
        initAdviser();
        initLawyer();
        initNews();
    }

    /**
     * Shows a full-image popup that the back key and outside touches cannot close. It goes away
     * only through the close icon, or through the image when the user is logged in. Both views
     * route their clicks to onClick.
     */
    private void initDialog(String imgUrl){
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sb, null);
        dialog.setContentView(inflate);
        ImageView imageView = dialog.findViewById(R.id.imgSb);
        ImageView imgCloseSb = dialog.findViewById(R.id.imgCloseSb);
        // Loads the image from the URL that getImg passes in.
        ImageUtil.Companion.loadDialogImage(getActivity(), imgUrl, imageView);
        imageView.setOnClickListener(this);
        imgCloseSb.setOnClickListener(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // One switch covers the popup views, the customer service icon, the search bar and every
        // "more" link that initClick and initView registered.
        switch (v.getId()) {
            case R.id.imgCloseSb:
                dialog.dismiss();
                break;
            case R.id.imgSb:
                // A logged-in tap closes the popup, logs the popup's id through the presenter, and
                // then jumps by its skip type and skip id. A logged-out tap opens login with
                // pre_register_source 1 and leaves the popup showing.
                if (AppUtils.isUerLogin()) {
                    dialog.dismiss();
                    presenter.getLog(startupPageDataBean.getData().getId());
                    JumpUtils.BaseJump(getActivity(), startupPageDataBean.getData().getSkipType(), startupPageDataBean.getData().getSkipId(), false);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pre_register_source", 1);
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, bundle);
                }
                break;
            case R.id.img_home_kefu:
                // Customer service needs a login. Without one, the user is sent to the login
                // screen without extras.
                if (AppUtils.isUerLogin()) {
                    JumpUtils.skip(getActivity(), CustomerServiceActivity.class, false, null);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.rlSearch:
                JumpUtils.skip(getActivity(), SearchActivity.class, false, null);
                break;
            case R.id.rv_home_legal_team_more:
                JumpUtils.skip(getActivity(), IawyerListActivity.class, false, null);
                break;
            case R.id.rv_home_hot_country_more:
                // Opens the project detail screen with the fixed productId 53 instead of a list of
                // countries.
                Bundle bundle = new Bundle();
                bundle.putInt("productId", 53);
                JumpUtils.skip(getActivity(), ImmigrantProjectDetailActivity.class, false, bundle);
                break;
            case R.id.rv_home_hot_project_more:
                JumpUtils.skip(getActivity(), OrderServiceProgressActivity.class, false, null);
                break;
            case R.id.rv_home_success_case_more:
                JumpUtils.skip(getActivity(), SuccessCaseListActivity.class, false, null);

                break;
            case R.id.rv_home_adviser_more:
                JumpUtils.skip(getActivity(), AdviserListActivity.class, false, null);

                break;
        }

    }

    @Override
    public void getHostCountry(HomeHostCountryBean homeHostCountryBean) {
        // Replaces the whole country grid with the returned data.
        homeHotCountryAdapter.setList(homeHostCountryBean.getData());
    }

    @Override
    public void getNewData(NewsListBean newsListBean) {
        // Hides the loading indicator that onScrollChanged shows before it asks for another page.
        hideLoading();
        // The total is stored before the null check, so a response with a null list still updates
        // the count that onScrollChanged compares against.
        caseListSize = newsListBean.getData().getTotal();
        if (newsListBean.getData().getList() == null)
            return;

        // On page 1 a non-empty list replaces the adapter data. Fewer than 10 items, for example
        // 7, means there are no further pages, so loadMoreEnd(true) is called. Exactly 10 calls
        // loadMoreComplete. An empty page 1 clears the list.
        if (pageNum == 1) {
            if (newsListBean.getData().getList() != null && newsListBean.getData().getList().size() > 0) {
                homeNewsAdapter.setNewData(newsListBean.getData().getList());
                if (newsListBean.getData().getList().size() < 10) {
                    homeNewsAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    homeNewsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                homeNewsAdapter.setNewData(null);
                homeNewsAdapter.getLoadMoreModule().loadMoreEnd(true);
            }

        } else {
            // On later pages the result is discarded when the returned list is longer than the
            // reported total. Otherwise items are appended. For example, page 3 returning 10 items
            // appends them and calls loadMoreComplete, while 4 items append and end loading.
            if (newsListBean.getData().getList().size() > newsListBean.getData().getTotal()) {
                homeNewsAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                if (newsListBean.getData().getList() != null && newsListBean.getData().getList().size() > 0) {
                    homeNewsAdapter.addData(newsListBean.getData().getList());

                    if (newsListBean.getData().getList().size() < 10) {
                        homeNewsAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        homeNewsAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                } else {
                    homeNewsAdapter.getLoadMoreModule().loadMoreEnd();
                    // An empty later page ends loading and shows a short fixed message.
                    Tip.showTip(getActivity(), "\u6682\u65e0\u66f4\u591a");
                }
            }
        }
    }


    @Override
    public void getErrorMsg(String msg) {

    }

    /**
     * Vertical scrolling is turned off so the list lays out in full inside the outer scroll view,
     * whose bottom-edge detection in onScrollChanged drives paging.
     */
    private void initNews() {

        homeNewsAdapter = new HomeNewsAdapter();
        rv_home_news.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_home_news.setAdapter(homeNewsAdapter);
        homeNewsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                switch (view.getId()) {
                    // Only a tap on the ll_item child opens the detail screen. The news id is sent
                    // as a string under "id".
                    case R.id.ll_item:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + homeNewsAdapter.getData().get(position).getId());
                        JumpUtils.skip(getActivity(), NewsDetailActivity.class, false, bundle);
                        break;
                }
            }
        });


    }

    /**
     * Horizontal list with no click handling. getLaywerList fills it and toggles its visibility.
     */
    private void initLawyer() {

        homeLegalTeamAdapter = new HomeLegalTeamAdapter();
        rv_home_legal_team.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_home_legal_team.setAdapter(homeLegalTeamAdapter);

    }

    /**
     * Horizontal list. A tap serializes the whole adviser item to JSON under "data", so the detail
     * screen receives the full record instead of an id.
     */
    private void initAdviser() {

        homeAdviserAdapter = new HomeAdviserAdapter();
        rv_home_adviser.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_home_adviser.setAdapter(homeAdviserAdapter);
        homeAdviserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("data", new Gson().toJson(homeAdviserAdapter.getData().get(position)));
                JumpUtils.skip(getActivity(), AdviserDetailActivity.class, false, bundle);
            }
        });

    }


    /**
     * Horizontal list. A tap sends the case id as a string under "id". The toString call requires
     * a non-null id.
     */
    private void initSuccessCase() {
        homeSuccessCaseAdapter = new HomeSuccessCaseAdapter();
        rv_home_success_case.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_home_success_case.setAdapter(homeSuccessCaseAdapter);
        homeSuccessCaseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", homeSuccessCaseAdapter.getItem(position).getId().toString());
                JumpUtils.skip(getActivity(), SuccessfulCasesDetailActivity.class, false, bundle);
            }
        });
    }

    /**
     * Two-column grid with its own scrolling off. A tap sends the item's subProjectId, not its own
     * id, as "id" to the project detail screen.
     */
    private void initHotProject() {
        homeHotProjectAdapter = new HomeHotProjectAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_home_hot_project.setLayoutManager(gridLayoutManager);
        rv_home_hot_project.setAdapter(homeHotProjectAdapter);
        homeHotProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(homeHotProjectAdapter.getItem(position).getSubProjectId()));
                JumpUtils.skip(getActivity(), ProjectDetailActivity.class, false, bundle);
            }
        });

    }

    /**
     * Registers the "more" links so that the matching onClick cases can handle them. The legal
     * team link can open its list only because it is registered here.
     */
    private void initClick() {
        rv_home_legal_team_more.setOnClickListener(this);
        rv_home_hot_country_more.setOnClickListener(this);
        rv_home_hot_project_more.setOnClickListener(this);
        rv_home_success_case_more.setOnClickListener(this);
        rv_home_adviser_more.setOnClickListener(this);

    }

    /**
     * Four-column grid with its own scrolling off. Only a tap on the sl_img child opens the
     * country detail, with the country id as a string.
     */
    private void intHotCountry() {
        homeHotCountryAdapter = new HomeHotCountryAdapter();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_home_hot_country.setLayoutManager(gridLayoutManager);
        rv_home_hot_country.setAdapter(homeHotCountryAdapter);

        homeHotCountryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.sl_img:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + homeHotCountryAdapter.getData().get(position).getId());
                        JumpUtils.skip(getActivity(), CountryDetailActivity.class, false, bundle);
                        break;
                }
            }
        });

    }


    /**
     * The listener consumes the send action or the Enter key by returning true. The keyboard is
     * hidden only on key release or when there is no key event at all, as with a soft-keyboard
     * action. A hardware Enter sends both DOWN and UP, and both are consumed. Any other action
     * returns false and falls through to default handling.
     */
    private void initSearch() {
        etHomeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Hide the soft keyboard once the action is released
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Four fixed tabs built from local icon and string resources, shown in a non-scrolling
     * four-column grid.
     */
    private void initTab() {
        homeTabBeans.add(new HomeTabBean(R.mipmap.icon_home_tab_project, getResources().getString(R.string.home_tab_ym)));
        homeTabBeans.add(new HomeTabBean(R.mipmap.icon_home_tab_fc, getResources().getString(R.string.home_tab_fc)));
        homeTabBeans.add(new HomeTabBean(R.mipmap.icon_home_tab_visa, getResources().getString(R.string.home_tab_visa)));
        homeTabBeans.add(new HomeTabBean(R.mipmap.icon_home_tab_pc, getResources().getString(R.string.home_tab_pc)));

        homeTabAdapter = new HomeTabAdapter();
        homeTabAdapter.setList(homeTabBeans);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rv_home_jingang.setLayoutManager(gridLayoutManager);
        rv_home_jingang.setAdapter(homeTabAdapter);

        homeTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
    }

    /**
     * Copies each server banner's app URL, links, type and id into a HomeBannerBean, then installs
     * the click handler and the pages. The handler captures this call's local list, so clicks
     * always index the pages set in the same call.
     */
    private void initBanner(HomeBannerDataBean listBean) {
        List<HomeBannerBean> homeBannerBeans = new ArrayList<>();

        for (int i = 0; i < listBean.getData().getList().size(); i++) {
            homeBannerBeans.add(new HomeBannerBean(listBean.getData().getList().get(i).getAppUrl(),
                    listBean.getData().getList().get(i).getLinks(),
                    listBean.getData().getList().get(i).getAppType(),
                    listBean.getData().getList().get(i).getAppId()));
        }

        // Selected and unselected drawables for the page indicator dots.
        mBannerHome.setIndicatorRes(R.drawable.drawable_home_banner_select, R.drawable.draw_home_banner_unselect);
        mBannerHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Type 1 opens project detail, 2 opens news detail, and 3 opens success case
                // detail, each with the banner id as a string under "id". Any other type does
                // nothing.
                switch (homeBannerBeans.get(position).getTelType()) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(homeBannerBeans.get(position).getTelId()));
                        JumpUtils.skip(getActivity(), ProjectDetailActivity.class, false, bundle);
                        break;
                    case 2:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", String.valueOf(homeBannerBeans.get(position).getTelId()));
                        JumpUtils.skip(getActivity(), NewsDetailActivity.class, false, bundle2);
                        break;
                    case 3:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", String.valueOf(homeBannerBeans.get(position).getTelId()));
                        JumpUtils.skip(getActivity(), SuccessfulCasesDetailActivity.class, false, bundle3);
                        break;
                }
            }
        });

        // Each page is rendered by a fresh BannerViewHolder. start is called only after the pages
        // are set.
        mBannerHome.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mBannerHome.start();

    }

    /**
     * Fires at the exact bottom: for example, with content 3000 px tall in an 1800 px viewport, y
     * must equal 1200. If the loaded news count has reached caseListSize, a tip is shown.
     * Otherwise the next page is requested, with a fresh pageSize and the incremented pageNum.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Load the next news page when scrolled to the bottom
        if (y == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
            if (homeNewsAdapter.getData().size() >= caseListSize) {
                Tip.showTip(getActivity(), "\u6570\u636e\u5230\u5e95\u4e86");
            } else {
                showLoading();
                pageNum++;
                newMap.clear();
                newMap.put("pageSize", pageSize);
                newMap.put("pageNum", pageNum);
                presenter.getNewsData(newMap);
            }
        }
    }

    /**
     * The request maps are filled and the page's sections requested. The adviser and hot-project
     * queries both ask for page 1 with 5 items, filtered by status 1 and whetherHot 1 respectively.
     */
    @Override
    protected void getNewsData() {
        // Uses the current pageNum, so a call after scrolling asks for that page, not page 1.
        newMap.put("pageNum", pageNum);
        newMap.put("pageSize", pageSize);
        adviserMap.put("pageNum",1);
        adviserMap.put("pageSize",5);
        adviserDataMap.put("status",1);
        adviserMap.put("reqData",adviserDataMap);

        hotMaProjectReqDataMap.put("whetherHot",1);
        hotMaProjectMap.put("pageNum",1);
        hotMaProjectMap.put("pageSize",5);
        hotMaProjectMap.put("reqData",hotMaProjectReqDataMap);
        // Six requests go out one after another. Each result returns through its own HomeView
        // callback, in whatever order the presenter delivers them.
        presenter.getBannerData();
        presenter.getHostCountry();
        presenter.getProjectList(hotMaProjectMap);
        presenter.getNewsData(newMap);
        presenter.getAdviserData(adviserMap);
        // The legal team list reuses adviserMap, so it is sent page 1, size 5, status 1.
        presenter.getLaywerList(adviserMap);
    }

    @Override
    public void getAdviserData(AdviserListBean adviserListBean) {
        // Replaces the adviser list wholesale.
        homeAdviserAdapter.setList(adviserListBean.getData().getList());

    }

    @Override
    public void getSuccessCase(SuccessCaseListBean successCaseListBean) {

        // A null list leaves the previously shown cases in place.
        if (successCaseListBean.getData().getList() != null) {
            homeSuccessCaseAdapter.setList(successCaseListBean.getData().getList());
        }
    }

    @Override
    public void getLaywerList(HomelaywerListBean homelaywerListBean) {
        // A non-empty list shows the section title and list and fills the adapter. An empty one
        // hides both and leaves the adapter's old data untouched.
        if (homelaywerListBean.getData().getList().size()>0){
            rv_home_legal_team.setVisibility(View.VISIBLE);
            rl_legal_team_title.setVisibility(View.VISIBLE);
            homeLegalTeamAdapter.setList(homelaywerListBean.getData().getList());
        }else {
            rv_home_legal_team.setVisibility(View.GONE);
            rl_legal_team_title.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCountryProjectData(CountryProjectListBean countryProjectListBean) {
        // The choice rests on the reported total, not the list length. With total 9 and five
        // returned items, subList(0, 4) shows four, so the list must hold at least four items
        // whenever total exceeds 4. A total of 0 leaves the grid unchanged.
        if (countryProjectListBean.getData().getTotal() > 0) {
            if (countryProjectListBean.getData().getTotal()>4){
                homeHotProjectAdapter.setList(countryProjectListBean.getData().getList().subList(0, 4));
            }else {
                homeHotProjectAdapter.setList(countryProjectListBean.getData().getList());

            }
        }
    }

    @Override
    public void getHomeBanner(HomeBannerDataBean homeBannerDataBean) {
        // Each banner response rebuilds the pages and listener through initBanner.
        initBanner(homeBannerDataBean);
    }

    @Override
    public void getImg(StartupPageBean startupPageBean) {
        // The bean is kept for onClick even when no dialog is shown. A popup appears only when
        // skipId is non-empty. popupType 1 shows it just on the day's first launch, and any other
        // type shows it on every response.
        startupPageDataBean = startupPageBean;
        if (!TextUtils.isEmpty(startupPageBean.getData().getSkipId())) {
            if (startupPageBean.getData().getPopupType() == 1) {
                // Show only on the first launch of the day
                if (AppUtils.isTodayFirstStartApp()) {
                    initDialog(startupPageBean.getData().getUrl());
                }
            }else {
                initDialog(startupPageBean.getData().getUrl());
            }
        }
    }

    @Override
    public void getLog(MsgCode msgCode) {

    }
}
