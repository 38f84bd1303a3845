/*
 * Wraps a WeChat prepay reply: a numeric code and a data holder with the order number and the
 * values a client copies into a payment request.
 */
package com.zalmetro.hcx.bean.pay;

/**
 * data holds the signed prepay fields for a WeChat PayReq.
 */
public class WXPayBean {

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

        /**
         * orderNum sits beside the prepay values but is not one of the PayReq fields.
         */
        private String orderNum;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is the only numeric value here while PayReq's timeStamp is a String, so it
         * must be converted; String.valueOf on a null Long yields the text null.
         */
        private Long timestamp;
        /**
         * The sign covers the other prepay values, so they must reach PayReq exactly as received
         * or the payment request is rejected.
         */
        private String sign;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public Long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
