/*
 * Carries a list of continents, each with an id, a name, its nested country list and a client-side
 * selection flag. Each country holds an id, a name and a logo. Entries are either filled through
 * setters after the no-argument constructor or built whole through the four-argument one.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Continents, each with its countries. isSel is a local flag for the chosen continent.
 */
public class ContinentModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to false; setSel writes this one entry only, so keeping a single continent
         * chosen means clearing the other entries' flags as well.
         */
        private boolean isSel = false;
        private Integer id;
        private String continentName;
        /**
         * Null until set; the getter returns this same list, so changes through it show in this
         * entry.
         */
        private List<CenterCountryListBean> centerCountryList;

        /**
         * Declaring the four-argument constructor removes Java's implicit no-argument one, so this
         * one is declared to keep new DataBean() working.
         */
        public DataBean() {
        }

        /**
         * For entries made on the client, such as the "all countries" entry.
         */
        public DataBean(boolean isSel, Integer id, String continentName, List<CenterCountryListBean> centerCountryList) {
            // Stores the passed list as is, without copying, so later changes to that list show
            // through this entry.
            this.isSel = isSel;
            this.id = id;
            this.continentName = continentName;
            this.centerCountryList = centerCountryList;
        }

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getContinentName() {
            return continentName;
        }

        public void setContinentName(String continentName) {
            this.continentName = continentName;
        }

        public List<CenterCountryListBean> getCenterCountryList() {
            return centerCountryList;
        }

        public void setCenterCountryList(List<CenterCountryListBean> centerCountryList) {
            this.centerCountryList = centerCountryList;
        }

        public static class CenterCountryListBean {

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
}
