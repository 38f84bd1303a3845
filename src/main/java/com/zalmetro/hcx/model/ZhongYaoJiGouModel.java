/*
 * Holds fourteen text values, a list of strings and an untyped list, each set by Gson from a JSON
 * object or by its setter. objectFromData creates a fresh Gson on each call, so no parser state is
 * shared between calls. Keys are matched to field names exactly; unknown keys are dropped and
 * missing ones leave fields null. The class keeps no rule across fields, so it accepts any mix of
 * filled and empty values.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ZhongYaoJiGouModel {

    /**
     * Stored as free text; no code here restricts it to a set of values or clears other fields
     * based on it.
     */
    private String xuanzebiaodanleixing;
    private String xiangmumingcheng;
    private String xiangmufafangdanwei;
    private String dijifuzeren;
    private String xiangmujianjie;
    private String chengjimingcheng;
    private String xiangmujibie;
    private String chengjishijian;
    private String chengjididian;
    private String chengjipingding;
    private String chengjipingdingbiaozhun;
    private String huiyimingcheng;
    private String didian;
    private String zhongyaoxingmiaoshu;
    /**
     * Kept as the list Gson built or the setter received; a JSON number element turns into its
     * text, e.g. 2018 becomes "2018".
     */
    private List<String> xiangmushijian;

    /**
     * A null or empty string returns null and malformed JSON throws JsonSyntaxException, so the
     * result should be null-checked before use.
     */
    public static ZhongYaoJiGouModel objectFromData(String str) {

        return new Gson().fromJson(str, ZhongYaoJiGouModel.class);
    }

    /**
     * Gson fills this without an element class, producing maps for JSON objects and Double for
     * numbers, so 7 comes back as 7.0.
     */
    private List<?> list;

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getXuanzebiaodanleixing() {
        return xuanzebiaodanleixing;
    }

    public void setXuanzebiaodanleixing(String xuanzebiaodanleixing) {
        this.xuanzebiaodanleixing = xuanzebiaodanleixing;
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

    public String getDijifuzeren() {
        return dijifuzeren;
    }

    public void setDijifuzeren(String dijifuzeren) {
        this.dijifuzeren = dijifuzeren;
    }

    public String getXiangmujianjie() {
        return xiangmujianjie;
    }

    public void setXiangmujianjie(String xiangmujianjie) {
        this.xiangmujianjie = xiangmujianjie;
    }

    /**
     * Hands out the held list itself; changes made through the caller's reference show up here.
     */
    public List<String> getXiangmushijian() {
        return xiangmushijian;
    }

    public void setXiangmushijian(List<String> xiangmushijian) {
        this.xiangmushijian = xiangmushijian;
    }

    public String getChengjimingcheng() {
        return chengjimingcheng;
    }

    public void setChengjimingcheng(String chengjimingcheng) {
        this.chengjimingcheng = chengjimingcheng;
    }

    public String getXiangmujibie() {
        return xiangmujibie;
    }

    public void setXiangmujibie(String xiangmujibie) {
        this.xiangmujibie = xiangmujibie;
    }

    public String getChengjishijian() {
        return chengjishijian;
    }

    public void setChengjishijian(String chengjishijian) {
        this.chengjishijian = chengjishijian;
    }

    public String getChengjididian() {
        return chengjididian;
    }

    public void setChengjididian(String chengjididian) {
        this.chengjididian = chengjididian;
    }

    public String getChengjipingding() {
        return chengjipingding;
    }

    public void setChengjipingding(String chengjipingding) {
        this.chengjipingding = chengjipingding;
    }

    public String getChengjipingdingbiaozhun() {
        return chengjipingdingbiaozhun;
    }

    public void setChengjipingdingbiaozhun(String chengjipingdingbiaozhun) {
        this.chengjipingdingbiaozhun = chengjipingdingbiaozhun;
    }

    public String getHuiyimingcheng() {
        return huiyimingcheng;
    }

    public void setHuiyimingcheng(String huiyimingcheng) {
        this.huiyimingcheng = huiyimingcheng;
    }

    public String getDidian() {
        return didian;
    }

    public void setDidian(String didian) {
        this.didian = didian;
    }

    public String getZhongyaoxingmiaoshu() {
        return zhongyaoxingmiaoshu;
    }

    public void setZhongyaoxingmiaoshu(String zhongyaoxingmiaoshu) {
        this.zhongyaoxingmiaoshu = zhongyaoxingmiaoshu;
    }
}
