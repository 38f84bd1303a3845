/*
 * Holds ten string fields, an untyped list and a list of strings read from one JSON object;
 * objectFromData parses with a default Gson, and the accessors add no logic of their own. Every
 * single value arrives as text, so a caller doing arithmetic on one parses it and handles
 * non-numeric content itself.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class GongZuolvLiModel {

    private String danweiquancheng;
    private String suoshuhangye;
    private String zhiwei;
    private String zhizemiaoshu;
    private String guyuanrenshu;
    private String benrenyuexin;
    private String benrensuzhangufen;
    private String yinianyingyee;
    private String shifoujiaoshui;
    private String guanlirenshu;
    /**
     * Gson does not know the element type, so elements come back as maps, strings, Double or
     * Boolean depending on the JSON.
     */
    private List<?> list;
    /**
     * Must be a JSON array of strings: numbers in the array are kept as their text, while an
     * object element makes parsing fail.
     */
    private List<String> renzhishijian;

    /**
     * Returns null for null or empty input and throws JsonSyntaxException for malformed JSON, so
     * callers check both before using the model.
     */
    public static GongZuolvLiModel objectFromData(String str) {

        return new Gson().fromJson(str, GongZuolvLiModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getDanweiquancheng() {
        return danweiquancheng;
    }

    public void setDanweiquancheng(String danweiquancheng) {
        this.danweiquancheng = danweiquancheng;
    }

    public String getSuoshuhangye() {
        return suoshuhangye;
    }

    public void setSuoshuhangye(String suoshuhangye) {
        this.suoshuhangye = suoshuhangye;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public List<String> getRenzhishijian() {
        return renzhishijian;
    }

    public void setRenzhishijian(List<String> renzhishijian) {
        this.renzhishijian = renzhishijian;
    }

    public String getZhizemiaoshu() {
        return zhizemiaoshu;
    }

    public void setZhizemiaoshu(String zhizemiaoshu) {
        this.zhizemiaoshu = zhizemiaoshu;
    }

    public String getGuyuanrenshu() {
        return guyuanrenshu;
    }

    public void setGuyuanrenshu(String guyuanrenshu) {
        this.guyuanrenshu = guyuanrenshu;
    }

    public String getBenrenyuexin() {
        return benrenyuexin;
    }

    public void setBenrenyuexin(String benrenyuexin) {
        this.benrenyuexin = benrenyuexin;
    }

    public String getBenrensuzhangufen() {
        return benrensuzhangufen;
    }

    public void setBenrensuzhangufen(String benrensuzhangufen) {
        this.benrensuzhangufen = benrensuzhangufen;
    }

    public String getYinianyingyee() {
        return yinianyingyee;
    }

    public void setYinianyingyee(String yinianyingyee) {
        this.yinianyingyee = yinianyingyee;
    }

    public String getShifoujiaoshui() {
        return shifoujiaoshui;
    }

    public void setShifoujiaoshui(String shifoujiaoshui) {
        this.shifoujiaoshui = shifoujiaoshui;
    }

    public String getGuanlirenshu() {
        return guanlirenshu;
    }

    public void setGuanlirenshu(String guanlirenshu) {
        this.guanlirenshu = guanlirenshu;
    }


}
