/*
 * Flat record of five string values and an untyped list, which objectFromData parses from a JSON
 * object with matching keys. A missing key leaves null, and a numeric or boolean JSON value is
 * kept as its text.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class YuYanNengLiModel {

    private String kouyu;
    private String yuyan;
    private String shuxie;
    private String chengji;
    private String shifoumuyu;
    /**
     * Holds generic values because List<?> names no element type; each element must be checked and
     * cast by the reader.
     */
    private List<?> list;

    public static YuYanNengLiModel objectFromData(String str) {

        return new Gson().fromJson(str, YuYanNengLiModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getKouyu() {
        return kouyu;
    }

    public void setKouyu(String kouyu) {
        this.kouyu = kouyu;
    }

    public String getYuyan() {
        return yuyan;
    }

    public void setYuyan(String yuyan) {
        this.yuyan = yuyan;
    }

    public String getShuxie() {
        return shuxie;
    }

    public void setShuxie(String shuxie) {
        this.shuxie = shuxie;
    }

    public String getChengji() {
        return chengji;
    }

    public void setChengji(String chengji) {
        this.chengji = chengji;
    }

    public String getShifoumuyu() {
        return shifoumuyu;
    }

    public void setShifoumuyu(String shifoumuyu) {
        this.shifoumuyu = shifoumuyu;
    }
}
