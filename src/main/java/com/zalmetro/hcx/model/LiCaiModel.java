/*
 * Gson maps a JSON object onto this record by exact field name. The accessors return and store the
 * same references they are given, so a list read from one object is shared with whoever changes
 * it.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * 理财
 */
public class LiCaiModel {

    private String chiyourenxingming;
    private String bizhong;
    private String jinrongjigoumingcheng;
    /**
     * Declared as a String, so any arithmetic must parse it first. Gson's string reading also
     * accepts a bare JSON number here and keeps its text.
     */
    private String touzijine;
    private String shizhi;
    private List<String> qishidaodaoshijian;
    /**
     * The element type is a wildcard, so Gson reads each element as a plain Object. JSON objects
     * become maps, arrays become lists and numbers become Double, which callers must cast
     * themselves.
     */
    private List<?> list;

    /**
     * Uses a fresh Gson per call. Missing keys stay null, and syntax errors throw
     * JsonSyntaxException.
     */
    public static LiCaiModel objectFromData(String str) {

        return new Gson().fromJson(str, LiCaiModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getChiyourenxingming() {
        return chiyourenxingming;
    }

    public void setChiyourenxingming(String chiyourenxingming) {
        this.chiyourenxingming = chiyourenxingming;
    }

    public String getBizhong() {
        return bizhong;
    }

    public void setBizhong(String bizhong) {
        this.bizhong = bizhong;
    }

    public String getJinrongjigoumingcheng() {
        return jinrongjigoumingcheng;
    }

    public void setJinrongjigoumingcheng(String jinrongjigoumingcheng) {
        this.jinrongjigoumingcheng = jinrongjigoumingcheng;
    }

    public String getTouzijine() {
        return touzijine;
    }

    public void setTouzijine(String touzijine) {
        this.touzijine = touzijine;
    }

    public List<String> getQishidaodaoshijian() {
        return qishidaodaoshijian;
    }

    public void setQishidaodaoshijian(List<String> qishidaodaoshijian) {
        this.qishidaodaoshijian = qishidaodaoshijian;
    }

    public String getShizhi() {
        return shizhi;
    }

    public void setShizhi(String shizhi) {
        this.shizhi = shizhi;
    }
}
