/*
 * Flat record of fifteen string values and one untyped list, filled from a JSON object by
 * objectFromData and afterwards changed only through setters. Because every value field is a
 * String, Gson accepts JSON strings and also turns JSON numbers and booleans into their text. A
 * JSON object or array under one of these keys throws JsonSyntaxException.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument
 * constructor and leaves every absent key null.
 */
public class XinxiTwoModel {

    private String xingbie;
    /**
     * Stored as text: a JSON 30 becomes the string 30, so any numeric use needs parsing by the
     * caller.
     */
    private String nianling;
    private String xingming;
    private String huzhaohao;
    private String shoujihao;
    private String chushengdi;
    private String zuigaoxueli;
    private String cengyongming;
    private String zhiyegangwei;
    private String dianziyouxiang;
    private String chushengnianyue;
    private String hunyinqingkuang;
    private String huzhaoyouxiaoqi;
    private String shenfenzhenghao;
    private String juzhudizhitongxindizhi;
    /**
     * List<?> gives Gson no element type, so each element becomes LinkedTreeMap, ArrayList,
     * String, Double or Boolean, and readers must check before casting.
     */
    private List<?> list;

    /**
     * A null argument returns null rather than an empty model, so callers should check the result
     * before reading fields.
     */
    public static XinxiTwoModel objectFromData(String str) {

        return new Gson().fromJson(str, XinxiTwoModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public String getNianling() {
        return nianling;
    }

    public void setNianling(String nianling) {
        this.nianling = nianling;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getHuzhaohao() {
        return huzhaohao;
    }

    public void setHuzhaohao(String huzhaohao) {
        this.huzhaohao = huzhaohao;
    }

    public String getShoujihao() {
        return shoujihao;
    }

    public void setShoujihao(String shoujihao) {
        this.shoujihao = shoujihao;
    }

    public String getChushengdi() {
        return chushengdi;
    }

    public void setChushengdi(String chushengdi) {
        this.chushengdi = chushengdi;
    }

    public String getZuigaoxueli() {
        return zuigaoxueli;
    }

    public void setZuigaoxueli(String zuigaoxueli) {
        this.zuigaoxueli = zuigaoxueli;
    }

    public String getCengyongming() {
        return cengyongming;
    }

    public void setCengyongming(String cengyongming) {
        this.cengyongming = cengyongming;
    }

    public String getZhiyegangwei() {
        return zhiyegangwei;
    }

    public void setZhiyegangwei(String zhiyegangwei) {
        this.zhiyegangwei = zhiyegangwei;
    }

    public String getDianziyouxiang() {
        return dianziyouxiang;
    }

    public void setDianziyouxiang(String dianziyouxiang) {
        this.dianziyouxiang = dianziyouxiang;
    }

    public String getChushengnianyue() {
        return chushengnianyue;
    }

    public void setChushengnianyue(String chushengnianyue) {
        this.chushengnianyue = chushengnianyue;
    }

    public String getHunyinqingkuang() {
        return hunyinqingkuang;
    }

    public void setHunyinqingkuang(String hunyinqingkuang) {
        this.hunyinqingkuang = hunyinqingkuang;
    }

    public String getHuzhaoyouxiaoqi() {
        return huzhaoyouxiaoqi;
    }

    public void setHuzhaoyouxiaoqi(String huzhaoyouxiaoqi) {
        this.huzhaoyouxiaoqi = huzhaoyouxiaoqi;
    }

    public String getShenfenzhenghao() {
        return shenfenzhenghao;
    }

    public void setShenfenzhenghao(String shenfenzhenghao) {
        this.shenfenzhenghao = shenfenzhenghao;
    }

    public String getJuzhudizhitongxindizhi() {
        return juzhudizhitongxindizhi;
    }

    public void setJuzhudizhitongxindizhi(String juzhudizhitongxindizhi) {
        this.juzhudizhitongxindizhi = juzhudizhitongxindizhi;
    }
}
