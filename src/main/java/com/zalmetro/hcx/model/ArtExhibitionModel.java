/*
 * Holds one exhibition record that Gson fills from JSON; shijian is a list, so its JSON key must
 * carry an array of strings.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * [注]
 * 功能描述：【作展览 】
 */
public class ArtExhibitionModel {

    /**
     * Gson needs a JSON array here, so ["a","b"] gives a two-item list, while a bare JSON string
     * under this key throws JsonSyntaxException.
     */
    private List<String> shijian;
    private String zhanlanmingcheng;
    private String zhongyaoxingshuoming;

    public List<String> getShijian() {
        return shijian;
    }

    public void setShijian(List<String> shijian) {
        this.shijian = shijian;
    }

    public static ArtExhibitionModel objectFromData(String str) {

        return new Gson().fromJson(str, ArtExhibitionModel.class);
    }

    public String getZhanlanmingcheng() {
        return zhanlanmingcheng;
    }

    public void setZhanlanmingcheng(String zhanlanmingcheng) {
        this.zhanlanmingcheng = zhanlanmingcheng;
    }

    public String getZhongyaoxingshuoming() {
        return zhongyaoxingshuoming;
    }

    public void setZhongyaoxingshuoming(String zhongyaoxingshuoming) {
        this.zhongyaoxingshuoming = zhongyaoxingshuoming;
    }
}
