/*
 * Holds one JSON record of string fields plus an untyped list, parsed by objectFromData with a new
 * Gson on each call. Each field takes the key that matches its name exactly, and any key not
 * present leaves its field null. Gson sets the fields by reflection, not through the setters.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class JiaNaDaBuChongModel {

    private String yanjingyanse;
    private String guoji;
    /**
     * Kept as text: a JSON number such as 175 is stored as the string "175", and no range or unit
     * check is made.
     */
    private String shenggaocm;
    private String chushengguojia;
    private String jihuadingju;
    private String juzhuguo;
    private String huzhaoqianfaguojia;
    private String huzhaoqianfariqi;
    /**
     * Wildcard element type, so Gson yields LinkedTreeMap, Double or String elements that callers
     * must cast.
     */
    private List<?> list;

    /**
     * Null input returns null, and text that fails to parse throws JsonSyntaxException.
     */
    public static JiaNaDaBuChongModel objectFromData(String str) {

        return new Gson().fromJson(str, JiaNaDaBuChongModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getYanjingyanse() {
        return yanjingyanse;
    }

    public void setYanjingyanse(String yanjingyanse) {
        this.yanjingyanse = yanjingyanse;
    }

    public String getGuoji() {
        return guoji;
    }

    public void setGuoji(String guoji) {
        this.guoji = guoji;
    }

    public String getShenggaocm() {
        return shenggaocm;
    }

    public void setShenggaocm(String shenggaocm) {
        this.shenggaocm = shenggaocm;
    }

    public String getChushengguojia() {
        return chushengguojia;
    }

    public void setChushengguojia(String chushengguojia) {
        this.chushengguojia = chushengguojia;
    }

    public String getJihuadingju() {
        return jihuadingju;
    }

    public void setJihuadingju(String jihuadingju) {
        this.jihuadingju = jihuadingju;
    }

    public String getJuzhuguo() {
        return juzhuguo;
    }

    public void setJuzhuguo(String juzhuguo) {
        this.juzhuguo = juzhuguo;
    }

    public String getHuzhaoqianfariqi() {
        return huzhaoqianfariqi;
    }

    public void setHuzhaoqianfariqi(String huzhaoqianfariqi) {
        this.huzhaoqianfariqi = huzhaoqianfariqi;
    }

    public String getHuzhaoqianfaguojia() {
        return huzhaoqianfaguojia;
    }

    public void setHuzhaoqianfaguojia(String huzhaoqianfaguojia) {
        this.huzhaoqianfaguojia = huzhaoqianfaguojia;
    }

}
