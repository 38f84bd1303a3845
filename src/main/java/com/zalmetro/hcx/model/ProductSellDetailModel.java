/*
 * Holds the detail of one sell of a product as read from JSON: product and sell names, sketch,
 * refund and purchase texts, the order price and a list of service-content lines. The nested beans
 * mirror the answer's nesting: data holds a DataBean, and the DataBean holds SellSketchListBean
 * entries, each field filled from the key of its own name.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Detail of one sell (service package) of a product.
 */
public class ProductSellDetailModel {

    /**
     * Null when the answer has no data key, so check it before reaching the sell.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields are read by name, so renaming one stops it being filled.
     */
    public static class DataBean {

        /**
         * Boxed, so a missing id reads as null rather than 0.
         */
        private Integer productId;
        private String productName;
        private String sellName;
        private String sketch;
        private String refundStandard;
        private String purchaseNotes;
        /**
         * Boxed, so it stays null, not 0.0, when the price is missing.
         */
        private Double orderPrice;
        /**
         * Null, not empty, when the key is absent; each entry is one service-content line, in the
         * order received.
         */
        private List<SellSketchListBean> sellSketchList;

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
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

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public String getRefundStandard() {
            return refundStandard;
        }

        public void setRefundStandard(String refundStandard) {
            this.refundStandard = refundStandard;
        }

        public String getPurchaseNotes() {
            return purchaseNotes;
        }

        public void setPurchaseNotes(String purchaseNotes) {
            this.purchaseNotes = purchaseNotes;
        }

        public Double getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(Double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public List<SellSketchListBean> getSellSketchList() {
            return sellSketchList;
        }

        public void setSellSketchList(List<SellSketchListBean> sellSketchList) {
            this.sellSketchList = sellSketchList;
        }

        /**
         * One line of service content.
         */
        public static class SellSketchListBean {

            private String serviceContent;

            public String getServiceContent() {
                return serviceContent;
            }

            public void setServiceContent(String serviceContent) {
                this.serviceContent = serviceContent;
            }
        }
    }
}
