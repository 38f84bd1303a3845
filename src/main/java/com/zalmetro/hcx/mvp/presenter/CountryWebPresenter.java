/*
 * Fetches the country web detail and hands it to the view. getCountryWebDetail registers the
 * request with addDisposable, and its observer either casts a successful payload to CountryWebBean
 * and passes it to onWebDate, or passes the error message to showError.
 */
package com.zalmetro.hcx.mvp.presenter;

import com.zalmetro.hcx.base.BaseObserver;
import com.zalmetro.hcx.base.BasePresenter;
import com.zalmetro.hcx.bean.country.CountryWebBean;
import com.zalmetro.hcx.mvp.view.CountryWebView;

public class CountryWebPresenter extends BasePresenter<CountryWebView> {
    public CountryWebPresenter(CountryWebView baseView) {
        super(baseView);
    }

    public void getCountryWebDetail(){
        addDisposable(retrofitService.getCountryWeb("1"), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object data) {
                CountryWebBean myFollowBean=(CountryWebBean)data;
                baseView.onWebDate(myFollowBean);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
