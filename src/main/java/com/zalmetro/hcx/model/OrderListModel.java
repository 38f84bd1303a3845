/*
 * Carries one page of the user's orders: a total count plus the rows of that page. Each row is an
 * order with product, sale and time data, its source, status and task codes, its price and its
 * cost list. Status codes depend on orderSource, so a row's status is read only together with its
 * source.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * One page of the user's orders (pageNum, pageSize), with the total count.
 */
public class OrderListModel {

    /**
     * Null when no page was set; total and rows are both read through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Counts orders over all pages, not this page: total 25 with pageSize 10 gives 3 pages,
         * the last holding 5 rows. All rows are in once pageNum times pageSize reaches total (3 ×
         * 10 = 30 ≥ 25).
         */
        private Integer total;
        /**
         * Rows of this page only; null until set.
         */
        private List<RowsBean> rows;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String orderNo;
            private Integer productId;
            private Integer sellId;
            private String productName;
            private String sellName;
            private String countryLogo;
            /**
             * Text "yyyy-MM-dd HH:mm:ss"; unpaid orders expire 30 minutes after it.
             */
            private String orderTime;
            /**
             * 1 or 2; the two use different orderStatus codes.
             */
            private Integer orderSource;
            /**
             * Source 1: 0 unpaid, 1 cancelled, 2 in progress, 3 done. Source 2: 3 transferring,
             * 4 in progress, 5 done.
             */
            private Integer orderStatus;
            /**
             * 1 in service, 2 transferring.
             */
            private Integer orderTask;
            private String orderCostName;
            /**
             * A Double, so sums can pick up binary rounding; format it before showing it.
             */
            private Double orderPrice;
            /**
             * Costs of this row, each in its own currency; null until set.
             */
            private List<CostAllBean> costAll;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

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

            public String getCountryLogo() {
                return countryLogo;
            }

            public void setCountryLogo(String countryLogo) {
                this.countryLogo = countryLogo;
            }

            /**
             * An unpaid order timed 09:45:00 expires at 10:15:00. Only source 1 has an unpaid code
             * (status 0), so the expiry concerns those rows alone.
             */
            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            /**
             * Boxed; null or any value other than 1 or 2 matches neither status table.
             */
            public Integer getOrderSource() {
                return orderSource;
            }

            public void setOrderSource(Integer orderSource) {
                this.orderSource = orderSource;
            }

            /**
             * The same number means different things per source: 3 is done for source 1 but
             * transferring for source 2, so check orderSource before reading it.
             */
            public Integer getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(Integer orderStatus) {
                this.orderStatus = orderStatus;
            }

            /**
             * Its 2 (transferring) sits beside source 2's status 3, which also means transferring;
             * the two are separate fields, and nothing here keeps them in step.
             */
            public Integer getOrderTask() {
                return orderTask;
            }

            public void setOrderTask(Integer orderTask) {
                this.orderTask = orderTask;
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

            public List<CostAllBean> getCostAll() {
                return costAll;
            }

            public void setCostAll(List<CostAllBean> costAll) {
                this.costAll = costAll;
            }

            /**
             * One cost of the order.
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
        }
    }
}
