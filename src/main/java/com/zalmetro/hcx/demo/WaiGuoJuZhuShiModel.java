/*
 * Fills a bean from a JSON object using Gson: an untyped list, three strings and the string list
 * juzhushijian. Each is bound to the JSON key spelled exactly like its field, so the key for
 * juzhuguojiia must carry that same spelling.
 */
package com.zalmetro.hcx.demo;

import com.google.gson.Gson;

import java.util.List;

public class WaiGuoJuZhuShiModel {

    /**
     * list : []
     * juzhuguojiia : 停停停停停停停停停停
     * juzhushijian : ["2018-6-6","2018-6-6"]
     * wufanzuimingzhengming : 对对对对对对对对对对对对对对对对
     * juzhudizhi : 咩咩咩咩咩咩咩咩咩
     */

    private List<?> list;
    private String juzhuguojiia;
    /**
     * Holds the JSON array's strings in order; with the two-entry sample, size() is 2, and a
     * missing key leaves null rather than an empty list.
     */
    private List<String> juzhushijian;
    private String wufanzuimingzhengming;
    private String juzhudizhi;

    public static WaiGuoJuZhuShiModel objectFromData(String str) {

        return new Gson().fromJson(str, WaiGuoJuZhuShiModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getJuzhuguojiia() {
        return juzhuguojiia;
    }

    public void setJuzhuguojiia(String juzhuguojiia) {
        this.juzhuguojiia = juzhuguojiia;
    }

    public List<String> getJuzhushijian() {
        return juzhushijian;
    }

    public void setJuzhushijian(List<String> juzhushijian) {
        this.juzhushijian = juzhushijian;
    }

    public String getWufanzuimingzhengming() {
        return wufanzuimingzhengming;
    }

    public void setWufanzuimingzhengming(String wufanzuimingzhengming) {
        this.wufanzuimingzhengming = wufanzuimingzhengming;
    }

    public String getJuzhudizhi() {
        return juzhudizhi;
    }

    public void setJuzhudizhi(String juzhudizhi) {
        this.juzhudizhi = juzhudizhi;
    }
}
