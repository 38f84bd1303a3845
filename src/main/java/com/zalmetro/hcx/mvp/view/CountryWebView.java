/*
 * View contract whose onWebDate receives the loaded country web detail bean.
 */
package com.zalmetro.hcx.mvp.view;

import com.zalmetro.hcx.base.BaseView;
import com.zalmetro.hcx.bean.country.CountryWebBean;

public interface CountryWebView extends BaseView {
    void onWebDate(CountryWebBean countryWebBean);
}
