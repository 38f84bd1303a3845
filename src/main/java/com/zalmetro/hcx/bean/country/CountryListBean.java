/*
 * Pairs a name string with a list of HomeTabBean entries, filled either by the two-argument
 * constructor or by the empty constructor followed by the setters.
 */
package com.zalmetro.hcx.bean.country;

import com.zalmetro.hcx.bean.home.HomeTabBean;

import java.util.List;

public class CountryListBean {

    private String countryName;
    /**
     * The list is kept by reference, so the getter returns the caller's own list. It stays null if
     * the empty constructor is used and no setter is called.
     */
    private List<HomeTabBean> homeTabBeans;

    public CountryListBean() {
    }

    public CountryListBean(String countryName, List<HomeTabBean> homeTabBeans) {
        this.countryName = countryName;
        this.homeTabBeans = homeTabBeans;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public List<HomeTabBean> getHomeTabBeans() {
        return homeTabBeans;
    }

    public void setHomeTabBeans(List<HomeTabBean> homeTabBeans) {
        this.homeTabBeans = homeTabBeans;
    }
}
