/*
 * Holds one record of three string values plus an untyped list, filled by reflection from a JSON
 * object through objectFromData; the getters and setters only read and write the fields, with no
 * checks.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class GaoShouRuModel {

    private String nindeshouru;
    private String benhanyepingjunshouru;
    private String shuomengzhengming;
    /**
     * Declared as List<?>, so Gson builds plain Java values for the elements: JSON objects become
     * maps, numbers become Double, strings stay strings.
     */
    private List<?> list;

    public static GaoShouRuModel objectFromData(String str) {

        return new Gson().fromJson(str, GaoShouRuModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getNindeshouru() {
        return nindeshouru;
    }

    public void setNindeshouru(String nindeshouru) {
        this.nindeshouru = nindeshouru;
    }

    public String getBenhanyepingjunshouru() {
        return benhanyepingjunshouru;
    }

    public void setBenhanyepingjunshouru(String benhanyepingjunshouru) {
        this.benhanyepingjunshouru = benhanyepingjunshouru;
    }

    public String getShuomengzhengming() {
        return shuomengzhengming;
    }

    public void setShuomengzhengming(String shuomengzhengming) {
        this.shuomengzhengming = shuomengzhengming;
    }
}
