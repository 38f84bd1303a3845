/*
 * Maps a JSON object with Gson into an untyped list plus four keyed values: guojia, xiangxidizhi
 * and youbian as strings, and juzhushijian as a list of strings, all exposed through plain
 * accessors.
 */
package com.zalmetro.hcx.demo;

import com.google.gson.Gson;

import java.util.List;

public class JuZhuLiShiModel {

    /**
     * list : []
     * guojia : string
     * juzhushijian : ["2018-6-7","2018-6-7"]
     * xiangxidizhi : string
     * youbian : string
     */

    private List<?> list;
    private String guojia;
    /**
     * Built from a JSON array in element order; an empty array gives an empty list, while an
     * absent key leaves the field null.
     */
    private List<String> juzhushijian;
    private String xiangxidizhi;
    /**
     * Kept as a String, so a JSON number here is read as its text, and leading zeros in a quoted
     * value survive.
     */
    private String youbian;

    public static JuZhuLiShiModel objectFromData(String str) {

        return new Gson().fromJson(str, JuZhuLiShiModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getGuojia() {
        return guojia;
    }

    public void setGuojia(String guojia) {
        this.guojia = guojia;
    }

    public List<String> getJuzhushijian() {
        return juzhushijian;
    }

    public void setJuzhushijian(List<String> juzhushijian) {
        this.juzhushijian = juzhushijian;
    }

    public String getXiangxidizhi() {
        return xiangxidizhi;
    }

    public void setXiangxidizhi(String xiangxidizhi) {
        this.xiangxidizhi = xiangxidizhi;
    }

    public String getYoubian() {
        return youbian;
    }

    public void setYoubian(String youbian) {
        this.youbian = youbian;
    }
}
