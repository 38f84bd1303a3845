/*
 * Shows a country or region introduction as three HTML sections (introduction, economy, history),
 * each rendered in its own NoRollWebView and tied to a container whose height the user can fold
 * and expand. setVp must run before initView, because initView reads the stored pager, index and
 * bean list without null checks, and only the first bean of that list is ever read. initView picks
 * the three titles from the bean's region flag, passes each HTML string through
 * AppUtils.replacementInfo and loads the result. onClick then switches each container between a
 * fixed 100 dp height and wrap-content, swapping which of its fold and expand controls is visible.
 */
package com.zalmetro.hcx.ui.country;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.base.BaseFragment;
import com.zalmetro.hcx.bean.country.CountryIntroduceBean;
import com.zalmetro.hcx.ktbase.KtNullPresenter;
import com.zalmetro.hcx.ktbase.KtNullView;
import com.zalmetro.hcx.network.NoRollWebView;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.CustomViewPager;

import java.util.List;

/**
 * @ClassName CountryIntroduceFragment
 * @Description 国家/地区介绍
 */
public class CountryIntroduceFragment extends BaseFragment<KtNullPresenter> implements KtNullView, View.OnClickListener {

    private RelativeLayout rl_country_history, rl_introduce,rl_jingji;
    /**
     * Fold controls (the *_web_stow views) and expand controls (the *_open views); after any
     * handled click, exactly one of each section's pair is visible.
     */
    private RoundTextView rl_country_history_web_stow, rl_requirements_web_stow, rtv_open, rl_jingji_web_stow, rtv_jingji_open, rtv_country_history_open;
    private RoundRelativeLayout rrl_country_history_open, rrl_open, rrl_jingji_open;
    private NoRollWebView web_country_introduce, web_country_economics, web_country_history;
    /**
     * HTML strings after AppUtils.replacementInfo has rewritten them; they are built and loaded
     * only in initView.
     */
    private String countryIntro;
    private String countryConomics;
    private String countryHistory;
    /**
     * Supplied by setVp; only index 0 is read, so an empty list makes get(0) throw
     * IndexOutOfBoundsException and a null list throws NullPointerException.
     */
    private List<CountryIntroduceBean> countryIntroduceBeans;
    private CustomViewPager vp;
    private int position;
    private TextView tvLiShi,tvJingJi,tvJianJie;
    /**
     * Left empty because this page fetches nothing itself; all its content comes from the beans
     * passed to setVp.
     */
    @Override
    protected void getNewsData() {

    }

    @Override
    protected KtNullPresenter createPresenter() {
        return new KtNullPresenter(this);
    }


    /**
     * Must be called before the view is created; initView dereferences vp and
     * countryIntroduceBeans directly.
     */
    public void setVp(CustomViewPager vp, int position, List<CountryIntroduceBean> countryIntroduceBeans) {
        this.vp = vp;
        this.position = position;
        this.countryIntroduceBeans = countryIntroduceBeans;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_country_introduce;
    }

    @Override
    protected void initView(View view) {
        // Hands the inflated root and this page's index to the pager before any other setup.
        vp.setObjectForPosition(view, position);
        tvLiShi = view.findViewById(R.id.tvLiShi);
        tvJingJi = view.findViewById(R.id.tvJingJi);
        tvJianJie = view.findViewById(R.id.tvJianJie);
        // A flag of exactly 1 selects the region titles; any other value, such as 0 or 2, selects
        // the country titles.
        if (countryIntroduceBeans.get(0).getWhetherRegion() ==1){
            tvLiShi.setText("地区历史");
            tvJianJie.setText("地区简介");
            tvJingJi.setText("地区经济");
        }else {
            tvLiShi.setText("国家历史");
            tvJianJie.setText("国家简介");
            tvJingJi.setText("国家经济");
        }
        rl_country_history_web_stow = view.findViewById(R.id.rl_country_history_web_stow);
        rtv_country_history_open = view.findViewById(R.id.rtv_country_history_open);
        rrl_country_history_open = view.findViewById(R.id.rrl_country_history_open);
        rl_country_history = view.findViewById(R.id.rl_country_history);
        rl_jingji_web_stow = view.findViewById(R.id.rl_jingji_web_stow);
        rrl_jingji_open = view.findViewById(R.id.rrl_jingji_open);
        rl_jingji = view.findViewById(R.id.rl_jingji);
        rtv_jingji_open = view.findViewById(R.id.rtv_jingji_open);
        rl_requirements_web_stow = view.findViewById(R.id.rl_requirements_web_stow);
        rrl_open = view.findViewById(R.id.rrl_open);
        rl_introduce = view.findViewById(R.id.rl_introduce);
        web_country_introduce = view.findViewById(R.id.web_country_introduce);
        web_country_economics = view.findViewById(R.id.web_country_economics);
        web_country_history = view.findViewById(R.id.web_country_history);
        rtv_open = view.findViewById(R.id.rtv_open);

        // onClick dispatches on view id, so only ids with a case in its switch change anything.
        rl_country_history_web_stow.setOnClickListener(this);
        rtv_open.setOnClickListener(this);
        rl_requirements_web_stow.setOnClickListener(this);
        rtv_jingji_open.setOnClickListener(this);
        rl_jingji.setOnClickListener(this);
        rl_jingji_web_stow.setOnClickListener(this);
        rrl_country_history_open.setOnClickListener(this);
        rtv_country_history_open.setOnClickListener(this);

        web_country_introduce.getSettings().setDefaultTextEncodingName("UTF -8");
        web_country_economics.getSettings().setDefaultTextEncodingName("UTF -8");
        web_country_history.getSettings().setDefaultTextEncodingName("UTF -8");
        // Each client loads the clicked URL into the same WebView and returns true, so navigation
        // stays inside this view instead of being passed to another app.
        web_country_introduce.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        web_country_economics.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        web_country_history.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // A null getter result would make the StringBuilder constructor throw NullPointerException
        // before any WebView is loaded.
        countryIntro = AppUtils.replacementInfo(new StringBuilder(countryIntroduceBeans.get(0).getCountryIntro()), "/egupfile", "https://www.sample-host.example", "");
        countryConomics = AppUtils.replacementInfo(new StringBuilder(countryIntroduceBeans.get(0).getCountryConomics()), "/egupfile", "https://www.sample-host.example", "");
        countryHistory = AppUtils.replacementInfo(new StringBuilder(countryIntroduceBeans.get(0).getCountryHistory()), "/egupfile", "https://www.sample-host.example", "");

        // Only the introduction also goes through AppUtils.setWebVIewImageS; the economy and
        // history HTML are loaded exactly as replacementInfo returned them, with a null base URL
        // and a null history URL.
        web_country_introduce.loadDataWithBaseURL(null, AppUtils.setWebVIewImageS(countryIntro), "text/html", "UTF-8", null);
        web_country_economics.loadDataWithBaseURL(null, countryConomics, "text/html", "UTF-8", null);
        web_country_history.loadDataWithBaseURL(null, countryHistory, "text/html", "UTF-8", null);
    }



    /**
     * Six ids are handled in three pairs, one pair per container. A fold id sets the container to
     * 100 dp, shows its expand layout and hides the fold control. The matching open id sets
     * WRAP_CONTENT and reverses both visibilities. Width is MATCH_PARENT in every case.
     */
    @Override
    public void onClick(View view) {
        // The cast holds only while each container's parent is a RelativeLayout; under any other
        // parent, getLayoutParams returns another type and the cast throws ClassCastException.
        RelativeLayout.LayoutParams params_web;
        switch (view.getId()) {
            case R.id.rl_country_history_web_stow:
                params_web = (RelativeLayout.LayoutParams) rl_country_history.getLayoutParams();
                params_web.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                // The 100 dp target is converted to pixels for the current activity, so the folded
                // height scales with screen density.
                params_web.height = AppUtils.dip2px(100, getActivity());
                rrl_country_history_open.setVisibility(View.VISIBLE);
                rl_country_history_web_stow.setVisibility(View.GONE);
                // setLayoutParams is called after the params are changed; changing the returned
                // params alone does not request a new layout.
                rl_country_history.setLayoutParams(params_web);
                break;
            case R.id.rtv_country_history_open:
                params_web = (RelativeLayout.LayoutParams) rl_country_history.getLayoutParams();
                params_web.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params_web.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rrl_country_history_open.setVisibility(View.GONE);
                rl_country_history_web_stow.setVisibility(View.VISIBLE);
                rl_country_history.setLayoutParams(params_web);
                break;
            case R.id.rl_jingji_web_stow:
                params_web = (RelativeLayout.LayoutParams) rl_jingji.getLayoutParams();
                params_web.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params_web.height = AppUtils.dip2px(100, getActivity());
                rrl_jingji_open.setVisibility(View.VISIBLE);
                rl_jingji_web_stow.setVisibility(View.GONE);
                rl_jingji.setLayoutParams(params_web);
                break;
            case R.id.rtv_jingji_open:
                params_web = (RelativeLayout.LayoutParams) rl_jingji.getLayoutParams();
                params_web.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params_web.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rrl_jingji_open.setVisibility(View.GONE);
                rl_jingji_web_stow.setVisibility(View.VISIBLE);
                rl_jingji.setLayoutParams(params_web);
                break;
            // This pair controls rl_introduce, the introduction section, despite the different
            // prefixes on its ids.
            case R.id.rl_requirements_web_stow:
                params_web = (RelativeLayout.LayoutParams) rl_introduce.getLayoutParams();
                params_web.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params_web.height = AppUtils.dip2px(100, getActivity());
                rrl_open.setVisibility(View.VISIBLE);
                rl_requirements_web_stow.setVisibility(View.GONE);
                rl_introduce.setLayoutParams(params_web);
                break;
            case R.id.rtv_open:
                params_web = (RelativeLayout.LayoutParams) rl_introduce.getLayoutParams();
                params_web.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params_web.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rrl_open.setVisibility(View.GONE);
                rl_requirements_web_stow.setVisibility(View.VISIBLE);
                rl_introduce.setLayoutParams(params_web);
                break;
        }
    }

}
