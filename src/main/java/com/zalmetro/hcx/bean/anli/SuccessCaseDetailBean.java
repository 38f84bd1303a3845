/*
 * Holds one case's details in data: the case and customer names, customer age, sex, work type,
 * graReason, situationAnalysis, applicationCycle, the caseDetails text and a list of pictures.
 * Every field is a plain value or list that callers read through the getters; nothing is computed
 * here.
 */
package com.zalmetro.hcx.bean.anli;

import java.util.List;

public class SuccessCaseDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String cusName;
        /**
         * cusAge is a Double, so a whole age such as 35 comes back as 35.0 and needs rounding or
         * an int conversion before display; it may also be null.
         */
        private Double cusAge;
        private String sex;
        private String workType;
        private String graReason;
        private String situationAnalysis;
        /**
         * applicationCycle is text, not a number, so any duration is shown as given.
         */
        private String applicationCycle;
        private String caseDetails;
        /**
         * Each picture is wrapped in its own PicturesBean holding one string; the list may be null
         * or empty, and its order is kept.
         */
        private List<PicturesBean> pictures;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public Double getCusAge() {
            return cusAge;
        }

        public void setCusAge(Double cusAge) {
            this.cusAge = cusAge;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getGraReason() {
            return graReason;
        }

        public void setGraReason(String graReason) {
            this.graReason = graReason;
        }

        public String getSituationAnalysis() {
            return situationAnalysis;
        }

        public void setSituationAnalysis(String situationAnalysis) {
            this.situationAnalysis = situationAnalysis;
        }

        public String getApplicationCycle() {
            return applicationCycle;
        }

        public void setApplicationCycle(String applicationCycle) {
            this.applicationCycle = applicationCycle;
        }

        public String getCaseDetails() {
            return caseDetails;
        }

        public void setCaseDetails(String caseDetails) {
            this.caseDetails = caseDetails;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public void setPictures(List<PicturesBean> pictures) {
            this.pictures = pictures;
        }

        /**
         * Wraps a single picture string; no check is made on its form.
         */
        public static class PicturesBean {

            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
