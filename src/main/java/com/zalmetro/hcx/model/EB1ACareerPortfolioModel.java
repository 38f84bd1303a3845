/*
 * Holds one employment record as three Strings and a String list that Gson fills from JSON; each
 * accessor reads or replaces one field with no checks.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * [注]
 * 功能描述：【职业履历 】
 */
public class EB1ACareerPortfolioModel {

    private String jiuzhiqiye;//【就职企业】
    private String danrenzhiwu;//【担任职务】
    /**
     * Must be a JSON array in the input; a plain string under this key makes objectFromData throw
     * JsonSyntaxException.
     */
    private List<String> zaizhishijian;//【在职时间】
    private String zhizeshuoming;//【职责说明】

    /**
     * Uses a fresh Gson per call; a null str gives null.
     */
    public static EB1ACareerPortfolioModel objectFromData(String str) {

        return new Gson().fromJson(str, EB1ACareerPortfolioModel.class);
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
