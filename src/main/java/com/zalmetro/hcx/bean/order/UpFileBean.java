/*
 * Wraps an upload reply as a numeric status code, a message and a single text value; the three are
 * independent and nothing checks code before data is read.
 */
package com.zalmetro.hcx.bean.order;

/**
 * data is the URL of the uploaded file.
 */
public class UpFileBean {

    private Integer code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
