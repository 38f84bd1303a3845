/*
 * Maps one JSON record of strings plus an untyped list, parsed with Gson by field-name matching.
 * Absent keys leave their fields null, and the setters take values as given.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class HuoQiCunKuanModel {

    private String chiyourenxingming;
    private String bizhong;
    private String yinhangmingcheng;
    /**
     * Declared as String like every field here, so a JSON number is stored as its text and nothing
     * is parsed numerically.
     */
    private String yue;
    private String yinhangzhanghao;
    /**
     * Untyped, so elements come back as Gson's default types and need casting.
     */
    private List<?> list;

    /**
     * Null input returns null, and invalid JSON throws JsonSyntaxException.
     */
    public static HuoQiCunKuanModel objectFromData(String str) {

        return new Gson().fromJson(str, HuoQiCunKuanModel.class);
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

    public String getYinhangzhanghao() {
        return yinhangzhanghao;
    }

    public void setYinhangzhanghao(String yinhangzhanghao) {
        this.yinhangzhanghao = yinhangzhanghao;
    }
}
