/*
 * Carries four strings and an untyped list read from one JSON object; objectFromData is the only
 * place that parses, and the accessors just pass values through.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class GeRenJiangXiangModel {

    private String jiangxiangmingcheng;
    private String zhubanfang;
    private String huojiangshijian;
    private String pingjiabiaozhun;
    /**
     * List<?> gives Gson no element type, so elements arrive as generic values and a caller must
     * cast each one.
     */
    private List<?> list;

    /**
     * Gson maps each JSON key to the field of exactly the same name, so a key spelled differently
     * is ignored and its field stays null; malformed JSON throws a JsonSyntaxException.
     */
    public static GeRenJiangXiangModel objectFromData(String str) {

        return new Gson().fromJson(str, GeRenJiangXiangModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getJiangxiangmingcheng() {
        return jiangxiangmingcheng;
    }

    public void setJiangxiangmingcheng(String jiangxiangmingcheng) {
        this.jiangxiangmingcheng = jiangxiangmingcheng;
    }

    public String getZhubanfang() {
        return zhubanfang;
    }

    public void setZhubanfang(String zhubanfang) {
        this.zhubanfang = zhubanfang;
    }

    public String getHuojiangshijian() {
        return huojiangshijian;
    }

    public void setHuojiangshijian(String huojiangshijian) {
        this.huojiangshijian = huojiangshijian;
    }

    public String getPingjiabiaozhun() {
        return pingjiabiaozhun;
    }

    public void setPingjiabiaozhun(String pingjiabiaozhun) {
        this.pingjiabiaozhun = pingjiabiaozhun;
    }
}
