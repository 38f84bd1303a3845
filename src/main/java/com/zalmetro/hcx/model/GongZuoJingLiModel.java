/*
 * Holds five strings, an untyped list and a list of strings, parsed from one JSON object by
 * objectFromData; the accessors hand back the stored references unchanged.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class GongZuoJingLiModel {

    private String gongzuojigou;
    private String xinchou;
    private String danrenzhiwu;
    private String gongzuodizhi;
    private String zhizeshuoming;
    private List<?> list;
    /**
     * Unlike the single text values, this is a list, so the JSON must give an array under
     * zaizhishijian; a plain string there makes Gson throw a JsonSyntaxException.
     */
    private List<String> zaizhishijian;

    public static GongZuoJingLiModel objectFromData(String str) {

        return new Gson().fromJson(str, GongZuoJingLiModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getGongzuojigou() {
        return gongzuojigou;
    }

    public void setGongzuojigou(String gongzuojigou) {
        this.gongzuojigou = gongzuojigou;
    }

    /**
     * Returns the stored list itself, or null when the key was missing, so callers check for null
     * before indexing.
     */
    public List<String> getZaizhishijian() {
        return zaizhishijian;
    }

    public void setZaizhishijian(List<String> zaizhishijian) {
        this.zaizhishijian = zaizhishijian;
    }

    public String getXinchou() {
        return xinchou;
    }

    public void setXinchou(String xinchou) {
        this.xinchou = xinchou;
    }

    public String getDanrenzhiwu() {
        return danrenzhiwu;
    }

    public void setDanrenzhiwu(String danrenzhiwu) {
        this.danrenzhiwu = danrenzhiwu;
    }

    public String getGongzuodizhi() {
        return gongzuodizhi;
    }

    public void setGongzuodizhi(String gongzuodizhi) {
        this.gongzuodizhi = gongzuodizhi;
    }

    public String getZhizeshuoming() {
        return zhizeshuoming;
    }

    public void setZhizeshuoming(String zhizeshuoming) {
        this.zhizeshuoming = zhizeshuoming;
    }


}
