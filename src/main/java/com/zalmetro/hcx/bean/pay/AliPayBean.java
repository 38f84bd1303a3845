/*
 * Wraps a payment-order reply as a numeric code, a message and a nested data holder whose one
 * value is form.
 */
package com.zalmetro.hcx.bean.pay;

/**
 * data.form is the order string handed to the Alipay SDK.
 */
public class AliPayBean {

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
         * form is reached through getData().getForm(); data is null until set, so check it first
         * to avoid NullPointerException.
         */
        private String form;

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }
    }
}
