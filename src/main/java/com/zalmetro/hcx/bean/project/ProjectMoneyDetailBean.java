/*
 * Holds a project cost breakdown response. Its data object carries thirdAmount, one RMB total for
 * each applicant type and a separate list of cost rows for each type. The three row types add no
 * fields of their own and inherit everything from ProjectDetailBean's cost row, so a change there
 * changes all three here. SpouseListBean and ChildListBean extend ApplierListBean, so code that
 * takes an ApplierListBean also accepts spouse and child rows.
 */
package com.zalmetro.hcx.bean.project;

import java.util.List;

/**
 * Costs per applicant type; each *RmbCount is that type's total in RMB.
 */
public class ProjectMoneyDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Boxed like the totals below. A value missing from the response is null, and unboxing it
         * to double throws NullPointerException.
         */
        private Double thirdAmount;
        private Double applierRmbCount;
        private Double spouseRmbCount;
        private Double childRmbCount;
        /**
         * Each list stays null, not empty, until it is set, so check it before iterating or
         * reading its size.
         */
        private List<ApplierListBean> applierList;
        private List<SpouseListBean> spouseList;
        private List<ChildListBean> childList;

        public Double getThirdAmount() {
            return thirdAmount;
        }

        public void setThirdAmount(Double thirdAmount) {
            this.thirdAmount = thirdAmount;
        }

        public Double getApplierRmbCount() {
            return applierRmbCount;
        }

        public void setApplierRmbCount(Double applierRmbCount) {
            this.applierRmbCount = applierRmbCount;
        }

        public Double getSpouseRmbCount() {
            return spouseRmbCount;
        }

        public void setSpouseRmbCount(Double spouseRmbCount) {
            this.spouseRmbCount = spouseRmbCount;
        }

        public Double getChildRmbCount() {
            return childRmbCount;
        }

        public void setChildRmbCount(Double childRmbCount) {
            this.childRmbCount = childRmbCount;
        }

        public List<ApplierListBean> getApplierList() {
            return applierList;
        }

        /**
         * The setter keeps the caller's list itself, so later changes to that list also show here.
         */
        public void setApplierList(List<ApplierListBean> applierList) {
            this.applierList = applierList;
        }

        public List<SpouseListBean> getSpouseList() {
            return spouseList;
        }

        public void setSpouseList(List<SpouseListBean> spouseList) {
            this.spouseList = spouseList;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /** An applicant's cost row: the same fields as a project cost row. */
        public static class ApplierListBean extends ProjectDetailBean.DataBean.GrpProjectCostVoBean.CostVosBean {
        }

        /** A spouse's cost row: the same fields as the applicant's. */
        public static class SpouseListBean extends ApplierListBean {
        }

        /** A child's cost row: the same fields as the applicant's. */
        public static class ChildListBean extends ApplierListBean {
        }
    }
}
