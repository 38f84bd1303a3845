package com.zalmetro.hcx.model;

/**
 * Status answer carrying one number in data (the pay type, or a count of applicants).
 */
public class OrderPayTypeModel {

    private Integer code;
    private String msg;
    private Integer data;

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

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
