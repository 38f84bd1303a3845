/*
 * Holds one order's detail under data: product and sale names, the order number and time, the
 * status and price, the applicant's name, the order's costs, the costs already paid and the
 * charged person types. Both cost lists share one shape, a currency code and an amount, so amounts
 * are comparable only within one currency.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Detail of one order, asked for by order number.
 */
public class OrderDetailModel {

    /**
     * Null when no detail was set; every field below is read through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer productId;
        private Integer sellId;
        private String productName;
        private String sellName;
        private String tagName;
        private String countryLogo;
        private String orderNo;
        /**
         * Text "yyyy-MM-dd HH:mm:ss"; unpaid orders expire 30 minutes after it.
         */
        private String orderTime;
        /**
         * 0 unpaid, 1 cancelled, 2 in service, 3 done.
         */
        private Integer orderStatus;
        private String orderCostName;
        /**
         * A Double, so sums can pick up binary rounding (0.1 + 0.2 gives 0.30000000000000004);
         * format it to the wanted decimals before showing it.
         */
        private Double orderPrice;
        private String applicantName;
        /**
         * Each entry names its own currency, so amounts add up only between entries with the same
         * costUnit.
         */
        private List<CostAllBean> costAll;
        /**
         * Paid amounts in the same shape as costAll, so its entries can be matched to costAll
         * entries by costUnit.
         */
        private List<AlreadyCostBean> alreadyCost;
        /**
         * Charged person types with their counts; entries with chargingNum 2 and 1 describe three
         * charged people in all.
         */
        private List<CenterPayOrderChargingListBean> centerPayOrderChargingList;

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public Integer getSellId() {
            return sellId;
        }

        public void setSellId(Integer sellId) {
            this.sellId = sellId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSellName() {
            return sellName;
        }

        public void setSellName(String sellName) {
            this.sellName = sellName;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getCountryLogo() {
            return countryLogo;
        }

        public void setCountryLogo(String countryLogo) {
            this.countryLogo = countryLogo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * An unpaid order timed 09:45:00 expires at 10:15:00. One timed 23:50:00 expires at
         * 00:20:00 of the next day, so the day must roll over along with the clock.
         */
        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        /**
         * Raw code; only 0 is unpaid, so the 30-minute expiry applies to that status alone.
         */
        public Integer getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderCostName() {
            return orderCostName;
        }

        public void setOrderCostName(String orderCostName) {
            this.orderCostName = orderCostName;
        }

        public Double getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(Double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public List<CostAllBean> getCostAll() {
            return costAll;
        }

        public void setCostAll(List<CostAllBean> costAll) {
            this.costAll = costAll;
        }

        public List<AlreadyCostBean> getAlreadyCost() {
            return alreadyCost;
        }

        public void setAlreadyCost(List<AlreadyCostBean> alreadyCost) {
            this.alreadyCost = alreadyCost;
        }

        public List<CenterPayOrderChargingListBean> getCenterPayOrderChargingList() {
            return centerPayOrderChargingList;
        }

        public void setCenterPayOrderChargingList(List<CenterPayOrderChargingListBean> centerPayOrderChargingList) {
            this.centerPayOrderChargingList = centerPayOrderChargingList;
        }

        /**
         * One cost of the whole order.
         */
        public static class CostAllBean {

            /**
             * Currency, matched against the dictValue of the currency dictionary.
             */
            private Integer costUnit;
            /**
             * Amount in the currency given by costUnit; boxed, so null when never set.
             */
            private Double costPrice;

            public Integer getCostUnit() {
                return costUnit;
            }

            public void setCostUnit(Integer costUnit) {
                this.costUnit = costUnit;
            }

            public Double getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(Double costPrice) {
                this.costPrice = costPrice;
            }
        }

        /**
         * One cost already paid.
         */
        public static class AlreadyCostBean {

            /**
             * Currency, matched against the dictValue of the currency dictionary.
             */
            private Integer costUnit;
            private Double costPrice;

            public Integer getCostUnit() {
                return costUnit;
            }

            public void setCostUnit(Integer costUnit) {
                this.costUnit = costUnit;
            }

            public Double getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(Double costPrice) {
                this.costPrice = costPrice;
            }
        }

        /**
         * One charged person type and how many.
         */
        public static class CenterPayOrderChargingListBean {

            private String chargingName;
            /**
             * Boxed count; null when never set, and unboxing it for arithmetic then throws
             * NullPointerException.
             */
            private Integer chargingNum;

            public String getChargingName() {
                return chargingName;
            }

            public void setChargingName(String chargingName) {
                this.chargingName = chargingName;
            }

            public Integer getChargingNum() {
                return chargingNum;
            }

            public void setChargingNum(Integer chargingNum) {
                this.chargingNum = chargingNum;
            }
        }
    }
}
