/*
 * Holds a list of lawyers, each with a name, a photo string and an introduction text.
 */
package com.zalmetro.hcx.bean.country;

import java.util.List;

public class CountryLawyerBean {

    /**
     * A top-level list rather than an object; it may be null or empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * lawyerPhoto is a plain string; nothing here checks or loads it.
         */
        private String lawyerPhoto;
        private String lawyerIntro;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLawyerPhoto() {
            return lawyerPhoto;
        }

        public void setLawyerPhoto(String lawyerPhoto) {
            this.lawyerPhoto = lawyerPhoto;
        }

        public String getLawyerIntro() {
            return lawyerIntro;
        }

        public void setLawyerIntro(String lawyerIntro) {
            this.lawyerIntro = lawyerIntro;
        }
    }
}
