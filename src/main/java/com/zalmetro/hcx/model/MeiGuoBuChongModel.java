/*
 * A record parsed by Gson from JSON whose keys must match these field names. It holds six string
 * fields and one untyped list, and the accessors are plain pass-throughs with no validation.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * 美国补充
 */
public class MeiGuoBuChongModel {

    /**
     * Kept as a String, not a boolean, so whatever text the JSON carries is stored unchecked.
     * Callers compare strings themselves.
     */
    private String shifouyoumeiqian;
    private String meiqianjingli;
    private String gongsiquancheng;
    private String gongsiwangzhi;
    private String biyexuexiao;
    private String meiqiannianfen;
    /**
     * Wildcard element type: Gson stores each element as a map, list, String, Double or Boolean,
     * depending on the JSON shape.
     */
    private List<?> list;

    /**
     * A new Gson per call; fields absent from the input are left null, and invalid JSON throws
     * JsonSyntaxException.
     */
    public static MeiGuoBuChongModel objectFromData(String str) {

        return new Gson().fromJson(str, MeiGuoBuChongModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getShifouyoumeiqian() {
        return shifouyoumeiqian;
    }

    public void setShifouyoumeiqian(String shifouyoumeiqian) {
        this.shifouyoumeiqian = shifouyoumeiqian;
    }

    public String getMeiqianjingli() {
        return meiqianjingli;
    }

    public void setMeiqianjingli(String meiqianjingli) {
        this.meiqianjingli = meiqianjingli;
    }

    public String getGongsiquancheng() {
        return gongsiquancheng;
    }

    public void setGongsiquancheng(String gongsiquancheng) {
        this.gongsiquancheng = gongsiquancheng;
    }

    public String getGongsiwangzhi() {
        return gongsiwangzhi;
    }

    public void setGongsiwangzhi(String gongsiwangzhi) {
        this.gongsiwangzhi = gongsiwangzhi;
    }

    public String getBiyexuexiao() {
        return biyexuexiao;
    }

    public void setBiyexuexiao(String biyexuexiao) {
        this.biyexuexiao = biyexuexiao;
    }

    public String getMeiqiannianfen() {
        return meiqiannianfen;
    }

    public void setMeiqiannianfen(String meiqiannianfen) {
        this.meiqiannianfen = meiqiannianfen;
    }


}
