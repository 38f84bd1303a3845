/*
 * Holds four text values, a list of strings and an untyped list, all filled by Gson from a JSON
 * object through objectFromData. The accessors pass references straight through with no copying or
 * checks.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ZhengZhiBeiJingModel {

    private String guojiabie;
    private String guojiachengshi;
    private String bumenfenzhi;
    private String danrenzhiwei;
    /**
     * Each element must be a JSON string or scalar; a number element is kept as text, so [2010,
     * 2015] reads as "2010" and "2015".
     */
    private List<String> shijian;

    public static ZhengZhiBeiJingModel objectFromData(String str) {

        return new Gson().fromJson(str, ZhengZhiBeiJingModel.class);
    }

    private List<?> list;

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getGuojiabie() {
        return guojiabie;
    }

    public void setGuojiabie(String guojiabie) {
        this.guojiabie = guojiabie;
    }

    public String getGuojiachengshi() {
        return guojiachengshi;
    }

    public void setGuojiachengshi(String guojiachengshi) {
        this.guojiachengshi = guojiachengshi;
    }

    public String getBumenfenzhi() {
        return bumenfenzhi;
    }

    public void setBumenfenzhi(String bumenfenzhi) {
        this.bumenfenzhi = bumenfenzhi;
    }

    public String getDanrenzhiwei() {
        return danrenzhiwei;
    }

    public void setDanrenzhiwei(String danrenzhiwei) {
        this.danrenzhiwei = danrenzhiwei;
    }

    /**
     * Returns the held list itself, so edits made through it change this object.
     */
    public List<String> getShijian() {
        return shijian;
    }

    public void setShijian(List<String> shijian) {
        this.shijian = shijian;
    }
}
