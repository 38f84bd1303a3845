/*
 * Holds one JSON record of string fields and two string lists, filled by objectFromData through
 * Gson field-name matching. No field is required: any key absent from the JSON leaves its field
 * null, so callers should null-check before use. Values are not validated, trimmed or converted;
 * they hold exactly what Gson read. Gson writes the fields by reflection, so the setters run only
 * when code calls them directly.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ImportantInstitutionsModel {
    private String xiangmumingcheng;//项目名称
    private String xiangmufafangdanwei;//项目发放单位
    private String chengjididian;//成绩地点
    private String chengjishijian;//成绩时间
    private String chengjimingcheng;//成绩名称
    private String chengjipingdingxijie;
    private String chengjipingdingfangshi;
    private String huiyididian;//会议地点
    /**
     * Must be a JSON array of strings; a bare string under this key makes Gson throw rather than
     * wrap it. An empty array gives an empty list, and a missing key gives null.
     */
    private List<String> huiyishijian;//会议时间
    private String biaodanleixing;
    private String huiyimingcheng;

    /**
     * The order of declarations has no effect on parsing; only the field name decides which key
     * fills it.
     */
    private String dijifuzeren;//地级行政区级行政区负责人
    private String xiangmujibie;//项目级别
    private String xiangmujianjie;//项目简介
    /**
     * Follows the same array rule as the other string list: a non-array value throws, and a
     * missing key leaves null.
     */
    private List<String> xiangmushijian;//项目时间
    private String zhongyaoxingmiaoshu;//荣膺重要性描述

    public String getDijifuzeren() {
        return dijifuzeren;
    }

    public void setDijifuzeren(String dijifuzeren) {
        this.dijifuzeren = dijifuzeren;
    }

    public String getXiangmujibie() {
        return xiangmujibie;
    }

    public void setXiangmujibie(String xiangmujibie) {
        this.xiangmujibie = xiangmujibie;
    }

    public String getXiangmujianjie() {
        return xiangmujianjie;
    }

    public void setXiangmujianjie(String xiangmujianjie) {
        this.xiangmujianjie = xiangmujianjie;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this object.
     */
    public List<String> getXiangmushijian() {
        return xiangmushijian;
    }

    public void setXiangmushijian(List<String> xiangmushijian) {
        this.xiangmushijian = xiangmushijian;
    }

    public String getXiangmumingcheng() {
        return xiangmumingcheng;
    }

    public void setXiangmumingcheng(String xiangmumingcheng) {
        this.xiangmumingcheng = xiangmumingcheng;
    }

    public String getXiangmufafangdanwei() {
        return xiangmufafangdanwei;
    }

    public void setXiangmufafangdanwei(String xiangmufafangdanwei) {
        this.xiangmufafangdanwei = xiangmufafangdanwei;
    }

    public String getChengjididian() {
        return chengjididian;
    }

    public void setChengjididian(String chengjididian) {
        this.chengjididian = chengjididian;
    }

    public String getChengjishijian() {
        return chengjishijian;
    }

    public void setChengjishijian(String chengjishijian) {
        this.chengjishijian = chengjishijian;
    }

    public String getChengjimingcheng() {
        return chengjimingcheng;
    }

    public void setChengjimingcheng(String chengjimingcheng) {
        this.chengjimingcheng = chengjimingcheng;
    }

    public String getChengjipingdingxijie() {
        return chengjipingdingxijie;
    }

    public void setChengjipingdingxijie(String chengjipingdingxijie) {
        this.chengjipingdingxijie = chengjipingdingxijie;
    }

    public String getChengjipingdingfangshi() {
        return chengjipingdingfangshi;
    }

    public void setChengjipingdingfangshi(String chengjipingdingfangshi) {
        this.chengjipingdingfangshi = chengjipingdingfangshi;
    }

    /**
     * A new Gson on each call; null input returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ImportantInstitutionsModel objectFromData(String str) {

        return new Gson().fromJson(str, ImportantInstitutionsModel.class);
    }


    public String getHuiyididian() {
        return huiyididian;
    }

    public void setHuiyididian(String huiyididian) {
        this.huiyididian = huiyididian;
    }

    /**
     * Hands out the live list rather than a copy.
     */
    public List<String> getHuiyishijian() {
        return huiyishijian;
    }

    public void setHuiyishijian(List<String> huiyishijian) {
        this.huiyishijian = huiyishijian;
    }

    public String getBiaodanleixing() {
        return biaodanleixing;
    }

    public void setBiaodanleixing(String biaodanleixing) {
        this.biaodanleixing = biaodanleixing;
    }

    public String getHuiyimingcheng() {
        return huiyimingcheng;
    }

    public void setHuiyimingcheng(String huiyimingcheng) {
        this.huiyimingcheng = huiyimingcheng;
    }


    public String getZhongyaoxingmiaoshu() {
        return zhongyaoxingmiaoshu;
    }

    public void setZhongyaoxingmiaoshu(String zhongyaoxingmiaoshu) {
        this.zhongyaoxingmiaoshu = zhongyaoxingmiaoshu;
    }
}
