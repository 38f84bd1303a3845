/*
 * Holds one JSON object read by Gson in objectFromData: a list of untyped elements and two string
 * fields, exposed through getters and setters. Field names double as JSON keys, so renaming a
 * field stops Gson from filling it.
 */
package com.zalmetro.hcx.demo;

import com.google.gson.Gson;

import java.util.List;

public class DangYuanJiLuModel {

    /**
     * list : []
     * shifouweigongchandangyuan : 否
     * shifoutigongwufanzuizhengming : 否
     */

    private List<?> list;
    private String shifouweigongchandangyuan;
    private String shifoutigongwufanzuizhengming;

    /**
     * Gson turns each element of list into a generic value, with JSON numbers becoming Double and
     * objects becoming maps, so callers must cast.
     */
    public static DangYuanJiLuModel objectFromData(String str) {

        return new Gson().fromJson(str, DangYuanJiLuModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getShifouweigongchandangyuan() {
        return shifouweigongchandangyuan;
    }

    public void setShifouweigongchandangyuan(String shifouweigongchandangyuan) {
        this.shifouweigongchandangyuan = shifouweigongchandangyuan;
    }

    public String getShifoutigongwufanzuizhengming() {
        return shifoutigongwufanzuizhengming;
    }

    public void setShifoutigongwufanzuizhengming(String shifoutigongwufanzuizhengming) {
        this.shifoutigongwufanzuizhengming = shifoutigongwufanzuizhengming;
    }
}
