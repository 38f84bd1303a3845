/*
 * Holds a login answer: a status code and message, and in data the access token.
 */
package com.zalmetro.hcx.model;

/**
 * Login answer (by code or password): the token to send as Authorization.
 */
public class VerifcationCodeLoginModel {

    private Integer code;
    private String msg;
    /**
     * Null when the answer has no data key; check it before reading the token.
     */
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
         * Named with its underscore to match the access_token key; renaming it leaves the token
         * null.
         */
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
