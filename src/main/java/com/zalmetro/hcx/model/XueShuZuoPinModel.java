/*
 * Flat record of four string values and an untyped list, which objectFromData parses from a JSON
 * object whose keys match the field names. Missing keys leave their fields null.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class XueShuZuoPinModel {

    private String timu;
    private String kanwumingcheng;
    private String shijian;
    private String meitifaxingliang;
    /**
     * With no element type given, Gson fills this with generic values such as LinkedTreeMap or
     * String that callers must cast.
     */
    private List<?> list;

    public static XueShuZuoPinModel objectFromData(String str) {

        return new Gson().fromJson(str, XueShuZuoPinModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getTimu() {
        return timu;
    }

    public void setTimu(String timu) {
        this.timu = timu;
    }

    public String getKanwumingcheng() {
        return kanwumingcheng;
    }

    public void setKanwumingcheng(String kanwumingcheng) {
        this.kanwumingcheng = kanwumingcheng;
    }

    public String getMeitifaxingliang() {
        return meitifaxingliang;
    }

    public void setMeitifaxingliang(String meitifaxingliang) {
        this.meitifaxingliang = meitifaxingliang;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }
}
