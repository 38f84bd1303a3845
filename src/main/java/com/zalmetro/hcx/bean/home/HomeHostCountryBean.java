/*
 * Holds the data of a country listing: a list of entries, each with a numeric id, a country name
 * and a logo string. Every field starts as null and changes only through its setter.
 */
package com.zalmetro.hcx.bean.home;

import java.util.List;

public class HomeHostCountryBean {

    /**
     * Null, not empty, until setData runs, so callers iterating it should check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer id;
        private String countryName;
        private String countryLogo;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getCountryLogo() {
            return countryLogo;
        }

        public void setCountryLogo(String countryLogo) {
            this.countryLogo = countryLogo;
        }
    }
}
