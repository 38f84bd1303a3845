/*
 * Reads a JSON object with Gson into an untyped list and three string fields, which callers then
 * read or replace through the getters and setters. Each field is bound to the JSON key with the
 * same name.
 */
package com.zalmetro.hcx.demo;

import com.google.gson.Gson;

import java.util.List;

public class TuiJianXinModel {

    /**
     * list : [1,2]
     * tuijianxichujiren : string
     * tuijianrenruhorenshi : 这是人品
     * tuijianxinzhenchengji : O98979798
     */

    private List<?> list;
    private String tuijianxichujiren;
    private String tuijianrenruhorenshi;
    private String tuijianxinzhenchengji;

    /**
     * Because list is declared List<?>, Gson reads the numbers in it as Double: the sample [1,2]
     * becomes 1.0 and 2.0, and casting an element to Integer throws ClassCastException.
     */
    public static TuiJianXinModel objectFromData(String str) {

        return new Gson().fromJson(str, TuiJianXinModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getTuijianxichujiren() {
        return tuijianxichujiren;
    }

    public void setTuijianxichujiren(String tuijianxichujiren) {
        this.tuijianxichujiren = tuijianxichujiren;
    }

    public String getTuijianrenruhorenshi() {
        return tuijianrenruhorenshi;
    }

    public void setTuijianrenruhorenshi(String tuijianrenruhorenshi) {
        this.tuijianrenruhorenshi = tuijianrenruhorenshi;
    }

    public String getTuijianxinzhenchengji() {
        return tuijianxinzhenchengji;
    }

    public void setTuijianxinzhenchengji(String tuijianxinzhenchengji) {
        this.tuijianxinzhenchengji = tuijianxinzhenchengji;
    }
}
