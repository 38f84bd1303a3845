/*
 * Holds three text values and a list of strings parsed by Gson in objectFromData, exposed through
 * plain accessors. Unlike the other models here it has no list member, so a "list" key in the
 * input is dropped.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ZhiYeLvLiModel {

    private String jiuzhiqiye;
    private String danrenzhiwu;
    private String zhizeshuoming;
    /**
     * Parsed element by element as strings; if the key is missing, the field stays null rather
     * than becoming an empty list.
     */
    private List<String> zaizhishijian;

    public static ZhiYeLvLiModel objectFromData(String str) {

        return new Gson().fromJson(str, ZhiYeLvLiModel.class);
    }

    public String getJiuzhiqiye() {
        return jiuzhiqiye;
    }

    public void setJiuzhiqiye(String jiuzhiqiye) {
        this.jiuzhiqiye = jiuzhiqiye;
    }

    public String getDanrenzhiwu() {
        return danrenzhiwu;
    }

    public void setDanrenzhiwu(String danrenzhiwu) {
        this.danrenzhiwu = danrenzhiwu;
    }

    public List<String> getZaizhishijian() {
        return zaizhishijian;
    }

    public void setZaizhishijian(List<String> zaizhishijian) {
        this.zaizhishijian = zaizhishijian;
    }

    public String getZhizeshuoming() {
        return zhizeshuoming;
    }

    public void setZhizeshuoming(String zhizeshuoming) {
        this.zhizeshuoming = zhizeshuoming;
    }
}
