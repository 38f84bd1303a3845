/*
 * Holds the answer to placing an order: a status code and message, and in data the new order
 * number, each filled from the JSON key of the same name.
 */
package com.zalmetro.hcx.model;

/**
 * Answer to placing an order: the new order number.
 */
public class PlaceOrderDetailModel {

    private Integer code;
    private String msg;
    private DataBean data;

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

    public static class DataBean {

        /**
         * Null when the answer has no data or no orderNo key.
         */
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
