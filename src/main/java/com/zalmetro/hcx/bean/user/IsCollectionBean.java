/*
 * Holds the collection check response, with code and msg beside data. All three fields are boxed,
 * so a missing data is null rather than 1 or 0, and unboxing it for a comparison such as data == 1
 * throws NullPointerException.
 */
package com.zalmetro.hcx.bean.user;

/**
 * data is 1 when the item is in the user's collection, 0 otherwise.
 */
public class IsCollectionBean {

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
