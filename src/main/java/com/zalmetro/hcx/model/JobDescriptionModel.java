/*
 * Holds one record read from JSON by Gson. The JSON keys must match the Java field names exactly,
 * because no field carries a name mapping. The getters and setters read and replace fields with no
 * checks.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * 岗位描述
 */
public class JobDescriptionModel {

    private String jiuzhiqiye;
    private String danrenzhiwu;
    /**
     * The getter returns this same list rather than a copy, so any change made through it changes
     * the model.
     */
    private List<String> zaizhishijian;
    private String zhizeshuoming;

    /**
     * Builds a new Gson on each call. A key missing from the JSON leaves its field null, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static JobDescriptionModel objectFromData(String str) {

        return new Gson().fromJson(str, JobDescriptionModel.class);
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
