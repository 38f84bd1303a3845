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

        private Double thirdAmount;
        private Double applierRmbCount;
        private Double spouseRmbCount;
        private Double childRmbCount;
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

        public static class ApplierListBean {

            private String payTimeDes;
            private String costName;
            private String chargingMechanismName;
            private String chargingObjectName;
            private Double amount;
            private Integer unit;
            private String remark;

            public String getPayTimeDes() {
                return payTimeDes;
            }

            public void setPayTimeDes(String payTimeDes) {
                this.payTimeDes = payTimeDes;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getChargingMechanismName() {
                return chargingMechanismName;
            }

            public void setChargingMechanismName(String chargingMechanismName) {
                this.chargingMechanismName = chargingMechanismName;
            }

            public String getChargingObjectName() {
                return chargingObjectName;
            }

            public void setChargingObjectName(String chargingObjectName) {
                this.chargingObjectName = chargingObjectName;
            }

            public Double getAmount() {
                return amount;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public Integer getUnit() {
                return unit;
            }

            public void setUnit(Integer unit) {
                this.unit = unit;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /** A spouse's cost row: the same fields as the applicant's. */
        public static class SpouseListBean extends ApplierListBean {
        }

        /** A child's cost row: the same fields as the applicant's. */
        public static class ChildListBean extends ApplierListBean {
        }
    }
}
