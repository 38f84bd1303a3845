/*
 * Models a response envelope with a numeric code, a message and a nested data object, all read
 * from JSON by Gson through exact field names. Callers parse the whole body with objectFromData,
 * then read getCode and getMsg, then getData for the order fields. Some data fields are typed
 * Object, so their runtime type depends on what the JSON held. Nothing is validated, and every
 * field can come back null.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

public class OrderDetailBodyModel {

    /**
     * Boxed Integer, so it is null when the key is missing, and unboxing it into an int then
     * throws NullPointerException. A fractional number here makes Gson throw.
     */
    private Integer code;
    private String msg;
    /**
     * Null when the envelope has no "data" key or the key holds JSON null, so it must be checked
     * before use.
     */
    private DataBean data;

    /**
     * Parses the full envelope with a new Gson each time; malformed JSON throws
     * JsonSyntaxException.
     */
    public static OrderDetailBodyModel objectFromData(String str) {

        return new Gson().fromJson(str, OrderDetailBodyModel.class);
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class that Gson builds from the object under "data". It is public and static,
     * so it can also be built or parsed by itself.
     */
    public static class DataBean {

        private String customerName;
        private String customerPhone;
        private String orderNo;
        /**
         * A boxed Integer that stays null when absent. Gson rejects a value that is fractional or
         * too large for an int.
         */
        private Integer productId;
        private String productName;
        private String productSellName;
        /**
         * Typed Object, so Gson decides the runtime type from the JSON: null, String, Double,
         * Boolean, a map or a list. A JSON 3 arrives as the Double 3.0.
         */
        private Object orderSource;
        private String customerCurrentAdviser;
        private Object customerSignAdviser;
        private Object currentWriter;
        private String mainWriter;
        /**
         * Typed Object while the other time fields are Strings, so a numeric value here comes back
         * as a Double. To get a long, cast and call longValue(), for example ((Double)
         * v).longValue().
         */
        private Object orderSubmitTime;
        /**
         * Strings take the JSON text as it is. Gson also turns a bare number under this key into
         * its text, so no parsing happens here.
         */
        private String orderCreateTime;
        private Object orderSignTime;
        private String orderTransferTime;
        private Object orderAllocationTime;
        private String effectTime;

        /**
         * Parses the data object alone, without the code/msg envelope, using a new Gson per call.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductSellName() {
            return productSellName;
        }

        public void setProductSellName(String productSellName) {
            this.productSellName = productSellName;
        }

        public Object getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(Object orderSource) {
            this.orderSource = orderSource;
        }

        public String getCustomerCurrentAdviser() {
            return customerCurrentAdviser;
        }

        public void setCustomerCurrentAdviser(String customerCurrentAdviser) {
            this.customerCurrentAdviser = customerCurrentAdviser;
        }

        public Object getCustomerSignAdviser() {
            return customerSignAdviser;
        }

        public void setCustomerSignAdviser(Object customerSignAdviser) {
            this.customerSignAdviser = customerSignAdviser;
        }

        public Object getCurrentWriter() {
            return currentWriter;
        }

        public void setCurrentWriter(Object currentWriter) {
            this.currentWriter = currentWriter;
        }

        public String getMainWriter() {
            return mainWriter;
        }

        public void setMainWriter(String mainWriter) {
            this.mainWriter = mainWriter;
        }

        public Object getOrderSubmitTime() {
            return orderSubmitTime;
        }

        public void setOrderSubmitTime(Object orderSubmitTime) {
            this.orderSubmitTime = orderSubmitTime;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public Object getOrderSignTime() {
            return orderSignTime;
        }

        public void setOrderSignTime(Object orderSignTime) {
            this.orderSignTime = orderSignTime;
        }

        public String getOrderTransferTime() {
            return orderTransferTime;
        }

        public void setOrderTransferTime(String orderTransferTime) {
            this.orderTransferTime = orderTransferTime;
        }

        public Object getOrderAllocationTime() {
            return orderAllocationTime;
        }

        public void setOrderAllocationTime(Object orderAllocationTime) {
            this.orderAllocationTime = orderAllocationTime;
        }

        public String getEffectTime() {
            return effectTime;
        }

        public void setEffectTime(String effectTime) {
            this.effectTime = effectTime;
        }
    }
}
