/*
 * Holds six text values and an untyped list read from JSON by Gson in objectFromData, with getters
 * and setters that neither check nor convert. The text fields accept JSON strings, numbers and
 * booleans as text. A nested object or array under one of their keys makes parsing fail.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ZiNvModel {

    private String xingming;
    private String yuyan;
    private String chushengriqi;
    private String chushengdi;
    private String huzhaohao;
    private String huzhaoyouxiaoqi;

    public static ZiNvModel objectFromData(String str) {

        return new Gson().fromJson(str, ZiNvModel.class);
    }

    /**
     * Untyped elements come back in Gson's generic forms; for example, a JSON object becomes a
     * map, not another model class.
     */
    private List<?> list;

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getYuyan() {
        return yuyan;
    }

    public void setYuyan(String yuyan) {
        this.yuyan = yuyan;
    }

    public String getChushengriqi() {
        return chushengriqi;
    }

    public void setChushengriqi(String chushengriqi) {
        this.chushengriqi = chushengriqi;
    }

    public String getChushengdi() {
        return chushengdi;
    }

    public void setChushengdi(String chushengdi) {
        this.chushengdi = chushengdi;
    }

    public String getHuzhaohao() {
        return huzhaohao;
    }

    public void setHuzhaohao(String huzhaohao) {
        this.huzhaohao = huzhaohao;
    }

    public String getHuzhaoyouxiaoqi() {
        return huzhaoyouxiaoqi;
    }

    public void setHuzhaoyouxiaoqi(String huzhaoyouxiaoqi) {
        this.huzhaoyouxiaoqi = huzhaoyouxiaoqi;
    }
}
