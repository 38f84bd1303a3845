/*
 * Groups countries by continent: data is a list of continents, each with its name and its
 * countrys, and each country inherits HomeHostCountryBean.DataBean and adds introsId and
 * projectCount.
 */
package com.zalmetro.hcx.bean.country;

import com.zalmetro.hcx.bean.home.HomeHostCountryBean;

import java.util.List;

public class CountryListDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String continentName;
        /**
         * A continent with no countries may give a null or empty list, so callers must handle
         * both.
         */
        private List<CountrysBean> countrys;

        public String getContinentName() {
            return continentName;
        }

        public void setContinentName(String continentName) {
            this.continentName = continentName;
        }

        public List<CountrysBean> getCountrys() {
            return countrys;
        }

        public void setCountrys(List<CountrysBean> countrys) {
            this.countrys = countrys;
        }

        /** A country of a continent: a hot country row with its introduction and project count. */
        public static class CountrysBean extends HomeHostCountryBean.DataBean {

            /**
             * introsId is held as a String, so compare it with equals, not as a number.
             */
            private String introsId;
            /**
             * Boxed, so it is null when absent rather than zero.
             */
            private Integer projectCount;

            public String getIntrosId() {
                return introsId;
            }

            public void setIntrosId(String introsId) {
                this.introsId = introsId;
            }

            public Integer getProjectCount() {
                return projectCount;
            }

            public void setProjectCount(Integer projectCount) {
                this.projectCount = projectCount;
            }
        }
    }
}
