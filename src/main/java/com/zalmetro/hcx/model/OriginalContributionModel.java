/*
 * Maps a JSON object with three string fields into this bean through Gson and exposes them through
 * plain getters and setters. The keys must match the field names exactly.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

public class OriginalContributionModel {

    /**
     * duchuangmingcheng : 独创名称
     * shijian : 时间
     * duchuangxingshuoming : 说明
     */

    private String duchuangmingcheng;
    private String shijian;
    private String duchuangxingshuoming;

    /**
     * Uses a fresh default Gson on each call. It returns null for null or empty input and throws
     * JsonSyntaxException on malformed JSON.
     */
    public static OriginalContributionModel objectFromData(String str) {

        return new Gson().fromJson(str, OriginalContributionModel.class);
    }

    public String getDuchuangmingcheng() {
        return duchuangmingcheng;
    }

    public void setDuchuangmingcheng(String duchuangmingcheng) {
        this.duchuangmingcheng = duchuangmingcheng;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getDuchuangxingshuoming() {
        return duchuangxingshuoming;
    }

    public void setDuchuangxingshuoming(String duchuangxingshuoming) {
        this.duchuangxingshuoming = duchuangxingshuoming;
    }
}
