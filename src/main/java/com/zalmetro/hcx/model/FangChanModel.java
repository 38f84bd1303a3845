/*
 * Holds one property entry of the demo form as ten text fields, and rebuilds an entry from JSON
 * through objectFromData. Every field is a String, so no value is parsed or checked here, and
 * whatever text arrives is stored unchanged.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

/**
 * One property (real estate) entry of the demo form, passed between screens as JSON.
 */
public class FangChanModel {
    private String chiyouren;
    private String fangchandizhi;
    private String goufangshijian;
    /**
     * "是" or "否".
     */
    private String fangchanzheng;
    private String goumaijiage;
    private String murenshizhi;
    private String daikuanyinhang;
    private String daikuanjine;
    private String daikuanyue;
    private String huanqingshijian;

    /**
     * Creates a new Gson on each call and maps JSON keys to fields of the same name by reflection,
     * without calling the setters. Keys that match no field are dropped, and missing keys leave
     * their field null. A null argument gives null back, and text that is not valid JSON makes
     * Gson throw JsonSyntaxException.
     */
    public static FangChanModel objectFromData(String str) {

        return new Gson().fromJson(str, FangChanModel.class);
    }

    public String getChiyouren() {
        return chiyouren;
    }

    public void setChiyouren(String chiyouren) {
        this.chiyouren = chiyouren;
    }

    public String getFangchandizhi() {
        return fangchandizhi;
    }

    public void setFangchandizhi(String fangchandizhi) {
        this.fangchandizhi = fangchandizhi;
    }

    public String getGoufangshijian() {
        return goufangshijian;
    }

    public void setGoufangshijian(String goufangshijian) {
        this.goufangshijian = goufangshijian;
    }

    public String getFangchanzheng() {
        return fangchanzheng;
    }

    public void setFangchanzheng(String fangchanzheng) {
        this.fangchanzheng = fangchanzheng;
    }

    public String getGoumaijiage() {
        return goumaijiage;
    }

    public void setGoumaijiage(String goumaijiage) {
        this.goumaijiage = goumaijiage;
    }

    public String getMurenshizhi() {
        return murenshizhi;
    }

    public void setMurenshizhi(String murenshizhi) {
        this.murenshizhi = murenshizhi;
    }

    public String getDaikuanyinhang() {
        return daikuanyinhang;
    }

    public void setDaikuanyinhang(String daikuanyinhang) {
        this.daikuanyinhang = daikuanyinhang;
    }

    public String getDaikuanjine() {
        return daikuanjine;
    }

    public void setDaikuanjine(String daikuanjine) {
        this.daikuanjine = daikuanjine;
    }

    public String getDaikuanyue() {
        return daikuanyue;
    }

    public void setDaikuanyue(String daikuanyue) {
        this.daikuanyue = daikuanyue;
    }

    public String getHuanqingshijian() {
        return huanqingshijian;
    }

    public void setHuanqingshijian(String huanqingshijian) {
        this.huanqingshijian = huanqingshijian;
    }
}
