/*
 * Holds one record of four Strings, a String list and an untyped list, filled by Gson from JSON
 * keys spelled like the fields.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * [注]
 * 功能描述：【定期存款】
 */
public class DingQiCunKuanModel {

    private String chiyourenxingming;//【持有人姓名】
    private String bizhong;//【币种】
    private String yinhangmingcheng;//【银行名称】
    /**
     * Kept as a String, so no arithmetic is done here; a JSON number such as 100 arrives as the
     * text "100".
     */
    private String yue;//【余额】
    /**
     * Gson expects a JSON array of strings, and this code places no limit on its length, such as
     * requiring exactly two entries.
     */
    private List<String> qishidaodaoshijian;//【起始到到时间】
    private List<?> list;


    /**
     * A null str returns null, and missing keys leave their fields null.
     */
    public static DingQiCunKuanModel objectFromData(String str) {

        return new Gson().fromJson(str, DingQiCunKuanModel.class);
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

    public String getYinhangmingcheng() {
        return yinhangmingcheng;
    }

    public void setYinhangmingcheng(String yinhangmingcheng) {
        this.yinhangmingcheng = yinhangmingcheng;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    public List<String> getQishidaodaoshijian() {
        return qishidaodaoshijian;
    }

    public void setQishidaodaoshijian(List<String> qishidaodaoshijian) {
        this.qishidaodaoshijian = qishidaodaoshijian;
    }
}
