/*
 * Holds one order's applicants as a status code plus a list of rows. Each row carries the
 * applicant's type, name, identity, contact and remark fields, plus a client-side expanded flag
 * that starts false.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Applicants of one order (code 200 on success). isOpen is a local flag for the expanded row.
 */
public class BasicInformationListModel {

    /**
     * Boxed, so it reads null when never set; comparing it to the int 200 with == unboxes it and
     * throws NullPointerException on null.
     */
    private Integer code;
    /**
     * getData hands out this same list, not a copy, so changes made through the getter show here;
     * null until set.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String applicantTypeName;
        private String applicantName;
        private String applicantCard;
        /**
         * 0 male, 1 female; anything else is not filled in.
         */
        private Integer sex;
        private String passport;
        private String city;
        private String applicantEmail;
        private String remark;
        private String address;
        /**
         * Starts false on each new row, so every applicant shows collapsed until setOpen(true);
         * the flag belongs to this row only, and nothing here closes the other rows.
         */
        private boolean isOpen = false;

        public String getApplicantTypeName() {
            return applicantTypeName;
        }

        public void setApplicantTypeName(String applicantTypeName) {
            this.applicantTypeName = applicantTypeName;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public String getApplicantCard() {
            return applicantCard;
        }

        public void setApplicantCard(String applicantCard) {
            this.applicantCard = applicantCard;
        }

        /**
         * Returns the raw code, and null also counts as not filled in, so callers unboxing it to
         * an int must check for null first.
         */
        public Integer getSex() {
            return sex;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public String getPassport() {
            return passport;
        }

        public void setPassport(String passport) {
            this.passport = passport;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getApplicantEmail() {
            return applicantEmail;
        }

        public void setApplicantEmail(String applicantEmail) {
            this.applicantEmail = applicantEmail;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }
    }
}
