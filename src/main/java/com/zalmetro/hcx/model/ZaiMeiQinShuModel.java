/*
 * Holds four text values and a loosely typed list read from one JSON object by Gson, with getters
 * and setters that store and return references unchanged. objectFromData parses in one step; keys
 * that match no field name are ignored, and absent keys leave fields null.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ZaiMeiQinShuModel {

    private String qinshuxingming;
    private String qinshuguanxi;
    private String shoujihao;
    private String xiangxidizhi;

    public static ZaiMeiQinShuModel objectFromData(String str) {

        return new Gson().fromJson(str, ZaiMeiQinShuModel.class);
    }

    /**
     * Elements arrive untyped, as maps, strings or Double values, because List<?> gives Gson no
     * element class.
     */
    private List<?> list;

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getQinshuxingming() {
        return qinshuxingming;
    }

    public void setQinshuxingming(String qinshuxingming) {
        this.qinshuxingming = qinshuxingming;
    }

    public String getQinshuguanxi() {
        return qinshuguanxi;
    }

    public void setQinshuguanxi(String qinshuguanxi) {
        this.qinshuguanxi = qinshuguanxi;
    }

    public String getShoujihao() {
        return shoujihao;
    }

    public void setShoujihao(String shoujihao) {
        this.shoujihao = shoujihao;
    }

    public String getXiangxidizhi() {
        return xiangxidizhi;
    }

    public void setXiangxidizhi(String xiangxidizhi) {
        this.xiangxidizhi = xiangxidizhi;
    }
}
