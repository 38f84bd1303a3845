/*
 * Reads a JSON object via Gson into an untyped list and three string fields. juqianshijian is
 * stored as the raw text and not parsed, and any missing key leaves its field null.
 */
package com.zalmetro.hcx.demo;

import com.google.gson.Gson;

import java.util.List;

public class JuQianJiLuModel {

    /**
     * list : []
     * juqianshijian : 2018-06-07
     * juqianshiguan : 济南市长清区
     * juqianyuanyin : 鬼子要来了
     */

    private List<?> list;
    private String juqianshijian;
    private String juqianshiguan;
    private String juqianyuanyin;

    /**
     * Returns null for a null or empty str and throws JsonSyntaxException on malformed input, so
     * callers must handle both.
     */
    public static JuQianJiLuModel objectFromData(String str) {

        return new Gson().fromJson(str, JuQianJiLuModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getJuqianshijian() {
        return juqianshijian;
    }

    public void setJuqianshijian(String juqianshijian) {
        this.juqianshijian = juqianshijian;
    }

    public String getJuqianshiguan() {
        return juqianshiguan;
    }

    public void setJuqianshiguan(String juqianshiguan) {
        this.juqianshiguan = juqianshiguan;
    }

    public String getJuqianyuanyin() {
        return juqianyuanyin;
    }

    public void setJuqianyuanyin(String juqianyuanyin) {
        this.juqianyuanyin = juqianyuanyin;
    }
}
