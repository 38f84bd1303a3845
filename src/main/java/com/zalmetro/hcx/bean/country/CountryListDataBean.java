package com.zalmetro.hcx.bean.country;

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

        public static class CountrysBean {

            private Integer id;
            private String countryName;
            private String countryLogo;
            private String introsId;
            private Integer projectCount;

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
