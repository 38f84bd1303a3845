/*
 * Gson fills this flat record of five strings from JSON whose keys equal the field names. The
 * accessors only read and write those strings.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

/**
 * 媒体采访
 */
public class MediaInterviewsModel {

    private String meitimingcheng;
    private String baodaoshijian;
    private String meitijianjie;
    private String baodaoneirong;
    /**
     * Like the other fields, this stays null when the JSON lacks the key, and only an exact key
     * match fills it.
     */
    private String huojiangshijian;

    public String getHuojiangshijian() {
        return huojiangshijian;
    }

    public void setHuojiangshijian(String huojiangshijian) {
        this.huojiangshijian = huojiangshijian;
    }

    /**
     * Creates a Gson on each call. Because every field is a String, a JSON number or boolean under
     * one of these keys is still read as its text. Malformed JSON throws JsonSyntaxException.
     */
    public static MediaInterviewsModel objectFromData(String str) {

        return new Gson().fromJson(str, MediaInterviewsModel.class);
    }

    public String getMeitimingcheng() {
        return meitimingcheng;
    }

    public void setMeitimingcheng(String meitimingcheng) {
        this.meitimingcheng = meitimingcheng;
    }

    public String getBaodaoshijian() {
        return baodaoshijian;
    }

    public void setBaodaoshijian(String baodaoshijian) {
        this.baodaoshijian = baodaoshijian;
    }

    public String getMeitijianjie() {
        return meitijianjie;
    }

    public void setMeitijianjie(String meitijianjie) {
        this.meitijianjie = meitijianjie;
    }

    public String getBaodaoneirong() {
        return baodaoneirong;
    }

    public void setBaodaoneirong(String baodaoneirong) {
        this.baodaoneirong = baodaoneirong;
    }
}
