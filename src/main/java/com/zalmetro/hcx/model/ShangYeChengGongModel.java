/*
 * Flat record of four string values plus an untyped list, filled by Gson through objectFromData
 * and afterwards read or changed through plain getters and setters. The field names are also the
 * JSON keys, so renaming one stops it being filled.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ShangYeChengGongModel {

    private String zuopinmingcheng;
    private String zuopinfaxingshijian;
    private String zuopinleixing;
    private String zuopinmiaoshu;
    /**
     * List<?> gives Gson no element type, so each element becomes a generic value such as
     * LinkedTreeMap, String or Double, and the reader must cast it.
     */
    private List<?> list;

    public static ShangYeChengGongModel objectFromData(String str) {
        return new Gson().fromJson(str, ShangYeChengGongModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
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
