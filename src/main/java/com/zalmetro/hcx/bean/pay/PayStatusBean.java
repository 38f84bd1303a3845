/*
 * Holds a payment-status reply: a message and a nested data holder with a single status value.
 */
package com.zalmetro.hcx.bean.pay;

/**
 * data.status "1" means the order is paid.
 */
public class PayStatusBean {

    private String msg;
    private DataBean data;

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
         * status is text, so compare with "1".equals(status), which also yields false when status
         * is null.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
