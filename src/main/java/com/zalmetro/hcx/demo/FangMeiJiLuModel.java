/*
 * Gson-backed bean for a JSON object holding an untyped list, one string, and a string array read
 * into daofangshijian.
 */
package com.zalmetro.hcx.demo;

import com.google.gson.Gson;

import java.util.List;

public class FangMeiJiLuModel {

    /**
     * list : []
     * daofangmudi : 维希啊
     * daofangshijian : ["2018-6-6","2018-6-6"]
     */

    private List<?> list;
    private String daofangmudi;
    /**
     * Filled in array order from a JSON array of strings, so the two-entry sample becomes a list
     * of size 2; a missing key leaves it null, not empty.
     */
    private List<String> daofangshijian;

    public static FangMeiJiLuModel objectFromData(String str) {

        return new Gson().fromJson(str, FangMeiJiLuModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getDaofangmudi() {
        return daofangmudi;
    }

    public void setDaofangmudi(String daofangmudi) {
        this.daofangmudi = daofangmudi;
    }

    public List<String> getDaofangshijian() {
        return daofangshijian;
    }

    public void setDaofangshijian(List<String> daofangshijian) {
        this.daofangshijian = daofangshijian;
    }
}
