/*
 * Holds the reply to placing an order: a status code and message, and in data the new order's
 * number, its time and its payment flows, each flow carrying only a pay serial number.
 */
package com.zalmetro.hcx.bean.order;

import java.util.List;

/**
 * code is read as text ("200").
 */
public class PlaceOrderBean {

    /**
     * Unlike the Integer codes of UpFileBean, AliPayBean and WXPayBean, this code is a String, so
     * test it with equals; == compares references and can be false for equal text.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

        private String orderNumber;
        private String orderTime;
        /**
         * The flow list is null until set and may be empty, so a caller after a serial number must
         * check both before calling get(0).
         */
        private List<OrderFlowVoListBean> orderFlowVoList;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public List<OrderFlowVoListBean> getOrderFlowVoList() {
            return orderFlowVoList;
        }

        public void setOrderFlowVoList(List<OrderFlowVoListBean> orderFlowVoList) {
            this.orderFlowVoList = orderFlowVoList;
        }

        public static class OrderFlowVoListBean {

            private String paySerialNumber;

            public String getPaySerialNumber() {
                return paySerialNumber;
            }

            public void setPaySerialNumber(String paySerialNumber) {
                this.paySerialNumber = paySerialNumber;
            }
        }
    }
}
