/*
 * Maps one JSON record of string fields and two lists, parsed by objectFromData with a new Gson on
 * each call. Field names act as the JSON keys, so renaming a field means it is no longer filled.
 * The accessors only pass values through, with no checks or copies.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class HunYinQIngKuangOuZhouModel {

    private String hunyinqingkuang;
    private String jiehunshijian;
    private String jiehundidian;
    private String jiehunzhengyuanjian;
    /**
     * If the key holds a bare string instead of an array, Gson throws instead of wrapping the
     * string in a list.
     */
    private List<String> hunyincunxushijian;
    private String peioquwushiriqi;
    /**
     * With a wildcard element type, Gson falls back to its default mapping: objects become
     * LinkedTreeMap, numbers Double and strings String, so callers must cast each element.
     */
    private List<?> list;

    /**
     * Null input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static HunYinQIngKuangOuZhouModel objectFromData(String str) {

        return new Gson().fromJson(str, HunYinQIngKuangOuZhouModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getHunyinqingkuang() {
        return hunyinqingkuang;
    }

    public void setHunyinqingkuang(String hunyinqingkuang) {
        this.hunyinqingkuang = hunyinqingkuang;
    }

    public String getJiehunshijian() {
        return jiehunshijian;
    }

    public void setJiehunshijian(String jiehunshijian) {
        this.jiehunshijian = jiehunshijian;
    }

    public String getJiehundidian() {
        return jiehundidian;
    }

    public void setJiehundidian(String jiehundidian) {
        this.jiehundidian = jiehundidian;
    }

    public String getJiehunzhengyuanjian() {
        return jiehunzhengyuanjian;
    }

    public void setJiehunzhengyuanjian(String jiehunzhengyuanjian) {
        this.jiehunzhengyuanjian = jiehunzhengyuanjian;
    }

    public List<String> getHunyincunxushijian() {
        return hunyincunxushijian;
    }

    public void setHunyincunxushijian(List<String> hunyincunxushijian) {
        this.hunyincunxushijian = hunyincunxushijian;
    }

    public String getPeioquwushiriqi() {
        return peioquwushiriqi;
    }

    public void setPeioquwushiriqi(String peioquwushiriqi) {
        this.peioquwushiriqi = peioquwushiriqi;
    }

}
