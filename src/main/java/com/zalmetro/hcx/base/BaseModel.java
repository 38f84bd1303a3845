/*
 * Generic response wrapper with a numeric code, a message and a typed result; getErrmsg and
 * setErrmsg read and write the msg field, and Serializable lets it travel in a Bundle.
 */
package com.zalmetro.hcx.base;

import java.io.Serializable;

public class BaseModel<T> implements Serializable {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return msg;
    }

    public void setErrmsg(String errmsg) {
        this.msg = errmsg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

}
