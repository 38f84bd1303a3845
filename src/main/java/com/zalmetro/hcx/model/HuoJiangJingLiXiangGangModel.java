/*
 * Holds one JSON record of string fields and an untyped list, created through objectFromData. Gson
 * matches each field name to a key and sets the field by reflection, not through the setters.
 * Missing keys leave their fields null, so readers must expect null from any getter.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class HuoJiangJingLiXiangGangModel {

    private String huojiangmingcheng;
    private String huojiangshijian;
    private String jiangxiangjibie;
    private String jiangxiangbanfajigou;
    private String jiangxiangsuoheyexingye;
    /**
     * Plain text with no length or format rule; any JSON string is stored as given.
     */
    private String beizhu;
    /**
     * Elements arrive in Gson's default types (maps, Double, String, Boolean), so callers must
     * cast them.
     */
    private List<?> list;

    /**
     * Each call makes a new Gson; null input returns null and malformed JSON throws
     * JsonSyntaxException.
     */
    public static HuoJiangJingLiXiangGangModel objectFromData(String str) {

        return new Gson().fromJson(str, HuoJiangJingLiXiangGangModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getHuojiangmingcheng() {
        return huojiangmingcheng;
    }

    public void setHuojiangmingcheng(String huojiangmingcheng) {
        this.huojiangmingcheng = huojiangmingcheng;
    }

    public String getHuojiangshijian() {
        return huojiangshijian;
    }

    public void setHuojiangshijian(String huojiangshijian) {
        this.huojiangshijian = huojiangshijian;
    }

    public String getJiangxiangjibie() {
        return jiangxiangjibie;
    }

    public void setJiangxiangjibie(String jiangxiangjibie) {
        this.jiangxiangjibie = jiangxiangjibie;
    }

    public String getJiangxiangbanfajigou() {
        return jiangxiangbanfajigou;
    }

    public void setJiangxiangbanfajigou(String jiangxiangbanfajigou) {
        this.jiangxiangbanfajigou = jiangxiangbanfajigou;
    }

    public String getJiangxiangsuoheyexingye() {
        return jiangxiangsuoheyexingye;
    }

    public void setJiangxiangsuoheyexingye(String jiangxiangsuoheyexingye) {
        this.jiangxiangsuoheyexingye = jiangxiangsuoheyexingye;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }
}
