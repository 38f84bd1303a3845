/*
 * Holds the answer to an avatar upload: only a status code and a message, with no data.
 */
package com.zalmetro.hcx.model;

/**
 * Answer to an avatar upload.
 */
public class UpUserAvatarModel {

    private Integer code;
    private String msg;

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
}
