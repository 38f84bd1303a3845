/*
 * Reply to creating a cost order: a status code and a data object describing the order. The object
 * holds its number, country logo, product, seller and applicant names, order time as text, a tag
 * name, a Double price, a source value and a list of charging lines. Each charging line is a
 * nested bean with a name and an Integer count. Nothing here ties orderPrice to the charging
 * lines, so any total has to be worked out by the caller.
 */
package com.zalmetro.hcx.bean.order;

import java.util.List;

public class CreateFlowCostOrderAppBean {

    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;
        private String countryLogo;
        private String productName;
        private String sellName;
        /**
         * orderTime is stored as text exactly as given; nothing here parses or formats it.
         */
        private String orderTime;
        private String applicantName;
        private String tagName;
        /**
         * orderPrice is a Double, so decimal amounts are binary approximations. For example, 0.1 +
         * 0.2 gives 0.30000000000000004, so round or format the value before showing it.
         */
        private Double orderPrice;
        private Integer orderSource;
        /**
         * Null until set; an order with no charging lines can hold either null or an empty list,
         * and readers must handle both.
         */
        private List<CenterPayOrderChargingListBean> centerPayOrderChargingList;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCountryLogo() {
            return countryLogo;
        }

        public void setCountryLogo(String countryLogo) {
            this.countryLogo = countryLogo;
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

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public Double getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(Double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public Integer getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(Integer orderSource) {
            this.orderSource = orderSource;
        }

        public List<CenterPayOrderChargingListBean> getCenterPayOrderChargingList() {
            return centerPayOrderChargingList;
        }

        public void setCenterPayOrderChargingList(List<CenterPayOrderChargingListBean> centerPayOrderChargingList) {
            this.centerPayOrderChargingList = centerPayOrderChargingList;
        }

        public static class CenterPayOrderChargingListBean {

            private String chargingName;
            /**
             * chargingNum is an Integer, so a line whose count was never set returns null, and
             * unboxing it throws NullPointerException.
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
