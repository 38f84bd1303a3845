/*
 * Holds one work record as four Strings that Gson fills from JSON. Fields are matched by exact
 * spelling, so renaming one stops its key from loading.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

/**
 * [注]
 * 功能描述：【发表商业成功作品】
 */
public class BusinessSuccessModel {

    private String zuopinfaxingshijian;
    private String zuopinleixing;
    private String zuopinmiaoshu;
    private String zuopinmingcheng;

    /**
     * Uses a fresh Gson per call; a null str gives null, and a JSON array or object under any key
     * throws JsonSyntaxException because every field is a String.
     */
    public static BusinessSuccessModel objectFromData(String str) {

        return new Gson().fromJson(str, BusinessSuccessModel.class);
    }

    public String getZuopinmingcheng() {
        return zuopinmingcheng;
    }

    public void setZuopinmingcheng(String zuopinmingcheng) {
        this.zuopinmingcheng = zuopinmingcheng;
    }

    public String getZuopinfaxingshijian() {
        return zuopinfaxingshijian;
    }

    public void setZuopinfaxingshijian(String zuopinfaxingshijian) {
        this.zuopinfaxingshijian = zuopinfaxingshijian;
    }

    public String getZuopinleixing() {
        return zuopinleixing;
    }

    public void setZuopinleixing(String zuopinleixing) {
        this.zuopinleixing = zuopinleixing;
    }

    public String getZuopinmiaoshu() {
        return zuopinmiaoshu;
    }

    public void setZuopinmiaoshu(String zuopinmiaoshu) {
        this.zuopinmiaoshu = zuopinmiaoshu;
    }
}
