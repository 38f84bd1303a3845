package com.zalmetro.hcx.bean.login;

/**
 * Status reply of most server calls: code 200 means success, msg is shown to the user.
 */
public class MsgCode {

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
