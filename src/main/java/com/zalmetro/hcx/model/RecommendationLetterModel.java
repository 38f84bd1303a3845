/*
 * Holds three Strings read from a JSON object by Gson. Each field is filled from the key of the
 * same name and left null when that key is absent. objectFromData does the parsing with a new Gson
 * per call and returns null for null or empty input.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

/**
 * 推荐信
 */
public class RecommendationLetterModel {

    private String chujudanwei;
    private String renshifangshi;
    private String zhengmingchengji;

    public static RecommendationLetterModel objectFromData(String str) {

        return new Gson().fromJson(str, RecommendationLetterModel.class);
    }

    public String getChujudanwei() {
        return chujudanwei;
    }

    public void setChujudanwei(String chujudanwei) {
        this.chujudanwei = chujudanwei;
    }

    public String getRenshifangshi() {
        return renshifangshi;
    }

    public void setRenshifangshi(String renshifangshi) {
        this.renshifangshi = renshifangshi;
    }

    public String getZhengmingchengji() {
        return zhengmingchengji;
    }

    public void setZhengmingchengji(String zhengmingchengji) {
        this.zhengmingchengji = zhengmingchengji;
    }
}
