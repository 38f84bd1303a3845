/*
 * Turns a JSON reply into an integer code, a message and a nested object of four integer counts,
 * using Gson's field-name mapping. The outer objectFromData is the usual entry point, and
 * DataBean's own objectFromData parses only the counts object. Any field whose key is missing from
 * the JSON stays null, so callers must null-check before unboxing.
 */
package com.zalmetro.hcx.bean.order;

import com.google.gson.Gson;

public class OrderNumBean {

    private Integer code;
    private String msg;
    private DataBean data;

    /**
     * Builds a new Gson on each call. A JSON key fills only a field with exactly the same name,
     * and malformed input raises JsonSyntaxException.
     */
    public static OrderNumBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderNumBean.class);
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

    public static class DataBean {

        private Integer waitNum;
        private Integer serveNum;
        private Integer finishNum;
        private Integer refundNum;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public Integer getWaitNum() {
            return waitNum;
        }

        public void setWaitNum(Integer waitNum) {
            this.waitNum = waitNum;
        }

        public Integer getServeNum() {
            return serveNum;
        }

        public void setServeNum(Integer serveNum) {
            this.serveNum = serveNum;
        }

        public Integer getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(Integer finishNum) {
            this.finishNum = finishNum;
        }

        public Integer getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(Integer refundNum) {
            this.refundNum = refundNum;
        }
    }
}
