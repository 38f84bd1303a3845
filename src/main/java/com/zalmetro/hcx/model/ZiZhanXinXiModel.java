/*
 * Holds six text values and an untyped list parsed from JSON by Gson in objectFromData, each with
 * a getter and setter. Fields declared between methods are still read and written by Gson, which
 * reflects over all non-static, non-transient instance fields regardless of where they are
 * declared.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ZiZhanXinXiModel {

    private String fangchanzheng;
    private String qitafangchan;
    private String cunkuanzhengming;
    private String dengzhiouyuan;

    public String getQitashouru() {
        return qitashouru;
    }

    public void setQitashouru(String qitashouru) {
        this.qitashouru = qitashouru;
    }

    /**
     * Declared after its accessors; this placement has no effect on parsing, and the JSON key must
     * still be spelled qitashouru to match.
     */
    private String qitashouru;//其他收入

    public static ZiZhanXinXiModel objectFromData(String str) {

        return new Gson().fromJson(str, ZiZhanXinXiModel.class);
    }

    /**
     * Holds whatever list Gson built or the setter was given; without an element type, its JSON
     * objects become maps.
     */
    private List<?> list;

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getQitafangchan() {
        return qitafangchan;
    }

    public void setQitafangchan(String qitafangchan) {
        this.qitafangchan = qitafangchan;
    }

    public String getHaiwaizhanghu() {
        return haiwaizhanghu;
    }

    public void setHaiwaizhanghu(String haiwaizhanghu) {
        this.haiwaizhanghu = haiwaizhanghu;
    }

    private String haiwaizhanghu;//海外帐户

    public String getFangchanzheng() {
        return fangchanzheng;
    }

    public void setFangchanzheng(String fangchanzheng) {
        this.fangchanzheng = fangchanzheng;
    }

    public String getCunkuanzhengming() {
        return cunkuanzhengming;
    }

    public void setCunkuanzhengming(String cunkuanzhengming) {
        this.cunkuanzhengming = cunkuanzhengming;
    }

    public String getDengzhiouyuan() {
        return dengzhiouyuan;
    }

    public void setDengzhiouyuan(String dengzhiouyuan) {
        this.dengzhiouyuan = dengzhiouyuan;
    }
}
