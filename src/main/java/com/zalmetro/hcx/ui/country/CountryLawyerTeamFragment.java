/*
 * Lists the lawyers for one country in a RecyclerView. setVp stores the pager, index and country
 * id before initView runs. getNewsData shows a loading indicator and, 1000 ms later, asks the
 * presenter for that country's lawyers. The presenter answers through getLawyerForCountry, which
 * fills the adapter, or through getErrorMsg, which shows the message. Until data arrives, the
 * adapter shows an empty view with a "coming soon" tip.
 */
package com.zalmetro.hcx.ui.country;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.CountryLawyersTeamAdapter;
import com.zalmetro.hcx.base.BaseFragment;
import com.zalmetro.hcx.bean.country.CountryLawyerBean;
import com.zalmetro.hcx.mvp.presenter.CountryLawyerPresenter;
import com.zalmetro.hcx.mvp.view.CountryLawyerView;
import com.zalmetro.hcx.utils.CustomViewPager;
import com.zalmetro.hcx.utils.LogUtils;
import com.zalmetro.hcx.utils.Tip;

/**
 * @ClassName CountryLawyerTeamFragment
 * @Description 国家/地区律师团队
 */
public class CountryLawyerTeamFragment extends BaseFragment<CountryLawyerPresenter> implements CountryLawyerView {

    private RecyclerView rv_lawyer;
    private CountryLawyersTeamAdapter countrylawyerTeamAdapter;
    private CustomViewPager vp;
    private int position;
    /**
     * Passed unchanged to the presenter; it stays null if setVp was never called.
     */
    private String countryID;

    @Override
    protected void getNewsData() {
        showLoading();
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one. The runnable uses presenter and countryID only after the 1000 ms
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getLawyerForCountry(countryID);
            }
        }, 1000);
    }

    @Override
    protected CountryLawyerPresenter createPresenter() {
        return new CountryLawyerPresenter(this);
    }

    public void setVp(CustomViewPager vp, int position, String countryID) {
        this.vp = vp;
        this.position = position;
        this.countryID = countryID;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_country_lawyer;
    }

    @Override
    protected void initView(View view) {
        vp.setObjectForPosition(view, position);
        rv_lawyer = view.findViewById(R.id.rv_lawyer);
        countrylawyerTeamAdapter = new CountryLawyersTeamAdapter();
        // Inflated with no parent and handed to the adapter, which shows it while the list is
        // empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_null, null);
        TextView tvNullTip = emptyView.findViewById(R.id.tvNullTip);
        tvNullTip.setText("新内容即将上线，敬请期待");
        countrylawyerTeamAdapter.setEmptyView(emptyView);
        // The override returns true unconditionally, whatever the content height.
        rv_lawyer.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rv_lawyer.setAdapter(countrylawyerTeamAdapter);

    }

    @Override
    public void getLawyerForCountry(CountryLawyerBean countryLawyerBean) {
        // The loading indicator is hidden here and in getErrorMsg.
        hideLoading();
        LogUtils.debug("ssss",new Gson().toJson(countryLawyerBean));
        // Replaces the adapter's whole list with getData(); a null bean throws
        // NullPointerException here, after the Gson log line has printed it.
        countrylawyerTeamAdapter.setList(countryLawyerBean.getData());
    }

    @Override
    public void getErrorMsg(String data) {
        hideLoading();
        // Shows the presenter's error text through Tip using the hosting activity as context.
        Tip.showTip(getActivity(), data);
    }
}
