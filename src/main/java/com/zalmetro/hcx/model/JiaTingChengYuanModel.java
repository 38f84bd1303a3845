/*
 * Maps one JSON record of string fields and an untyped list through Gson, matching each field to
 * the key of the same name. Absent keys give null fields, and the accessors pass values through
 * without checks.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class JiaTingChengYuanModel {

    private String xingming;
    private String chushengdi;
    private String chengyuanguanxi;
    private String chushengnianyue;
    private String shenfenzhenghao;
    /**
     * Stored as a string; a JSON number here becomes its text form, and no arithmetic or range
     * check happens in this class.
     */
    private String nianling;
    private String xingbie;
    /**
     * Elements take Gson's default types (maps, Double, String), so callers cast them before use.
     */
    private List<?> list;

    /**
     * Null input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static JiaTingChengYuanModel objectFromData(String str) {

        return new Gson().fromJson(str, JiaTingChengYuanModel.class);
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

    public String getChushengdi() {
        return chushengdi;
    }

    public void setChushengdi(String chushengdi) {
        this.chushengdi = chushengdi;
    }

    public String getChengyuanguanxi() {
        return chengyuanguanxi;
    }

    public void setChengyuanguanxi(String chengyuanguanxi) {
        this.chengyuanguanxi = chengyuanguanxi;
    }

    public String getChushengnianyue() {
        return chushengnianyue;
    }

    public void setChushengnianyue(String chushengnianyue) {
        this.chushengnianyue = chushengnianyue;
    }

    public String getShenfenzhenghao() {
        return shenfenzhenghao;
    }

    public void setShenfenzhenghao(String shenfenzhenghao) {
        this.shenfenzhenghao = shenfenzhenghao;
    }
}
