package com.zalmetro.hcx.bean.user;

/**
 * No caller reads this response yet; it keeps the common code/msg envelope.
 */
public class UpImgBean {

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
