/*
 * The response envelope holds a code, a message and a data object that Gson fills by exact field
 * name. The data object carries several integer counts, an untyped field and a Long. Callers parse
 * the body with objectFromData and then read getData. Every field may be null, so each one needs a
 * null check before unboxing.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

public class OrderProgressNumModel {

    /**
     * Null when the key is absent, and unboxing it then throws NullPointerException.
     */
    private Integer code;
    private String msg;
    private DataBean data;

    /**
     * A fresh Gson per call; invalid JSON throws JsonSyntaxException.
     */
    public static OrderProgressNumModel objectFromData(String str) {

        return new Gson().fromJson(str, OrderProgressNumModel.class);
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
     * A static nested class filled from the object under "data", or parsed directly through its
     * own objectFromData.
     */
    public static class DataBean {

        private String orderNo;
        /**
         * All four counts are boxed Integers: each is null if its key is missing. Gson throws on a
         * fractional number or one outside int range. Anyone dividing one count by another must
         * guard against both null and zero.
         */
        private Integer overTaskNum;
        private Integer allTaskNum;
        private Integer overCostNum;
        private Integer allCostNum;
        /**
         * Typed Object, so its runtime type depends on the JSON: a number becomes a Double, text a
         * String, and JSON null stays null.
         */
        private Object transferTime;
        /**
         * A Long, unlike the Object-typed field above, so a whole number keeps full precision. A
         * fractional JSON number makes Gson throw.
         */
        private Long orderSubmitTime;

        /**
         * Parses a data object by itself with a new Gson.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public Integer getOverTaskNum() {
            return overTaskNum;
        }

        public void setOverTaskNum(Integer overTaskNum) {
            this.overTaskNum = overTaskNum;
        }

        public Integer getAllTaskNum() {
            return allTaskNum;
        }

        public void setAllTaskNum(Integer allTaskNum) {
            this.allTaskNum = allTaskNum;
        }

        public Integer getOverCostNum() {
            return overCostNum;
        }

        public void setOverCostNum(Integer overCostNum) {
            this.overCostNum = overCostNum;
        }

        public Integer getAllCostNum() {
            return allCostNum;
        }

        public void setAllCostNum(Integer allCostNum) {
            this.allCostNum = allCostNum;
        }

        public Object getTransferTime() {
            return transferTime;
        }

        public void setTransferTime(Object transferTime) {
            this.transferTime = transferTime;
        }

        public Long getOrderSubmitTime() {
            return orderSubmitTime;
        }

        public void setOrderSubmitTime(Long orderSubmitTime) {
            this.orderSubmitTime = orderSubmitTime;
        }
    }
}
