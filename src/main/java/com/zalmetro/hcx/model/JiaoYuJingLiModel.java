/*
 * Maps one JSON record of string fields, a list of strings and an untyped list, parsed by
 * objectFromData through Gson. Each field reads the key that matches its name exactly, and absent
 * keys leave null. Gson sets the fields by reflection, so the setters run only when code calls
 * them. Getters return the stored references, lists included, without copying.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class JiaoYuJingLiModel {

    private String xuexiaojigoumingcheng;
    /**
     * Must be a JSON array of strings; a bare string here makes Gson throw, an empty array gives
     * an empty list, and a missing key gives null.
     */
    private List<String> jiuduqizhishijian;
    private String zhuanye;
    private String huodexueli;
    private String shifouquanrizhi;
    private String xuenianzhi;
    private String guojiachengshi;
    private String xuexiaodizhi;
    /**
     * Free text with no length limit, stored exactly as read.
     */
    private String beizhu;
    /**
     * Untyped, so elements come back as Gson's default types and need casting.
     */
    private List<?> list;

    /**
     * Null input returns null, and invalid JSON throws JsonSyntaxException.
     */
    public static JiaoYuJingLiModel objectFromData(String str) {

        return new Gson().fromJson(str, JiaoYuJingLiModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getXuexiaojigoumingcheng() {
        return xuexiaojigoumingcheng;
    }

    public void setXuexiaojigoumingcheng(String xuexiaojigoumingcheng) {
        this.xuexiaojigoumingcheng = xuexiaojigoumingcheng;
    }

    public List<String> getJiuduqizhishijian() {
        return jiuduqizhishijian;
    }

    public void setJiuduqizhishijian(List<String> jiuduqizhishijian) {
        this.jiuduqizhishijian = jiuduqizhishijian;
    }

    public String getZhuanye() {
        return zhuanye;
    }

    public void setZhuanye(String zhuanye) {
        this.zhuanye = zhuanye;
    }

    public String getHuodexueli() {
        return huodexueli;
    }

    public void setHuodexueli(String huodexueli) {
        this.huodexueli = huodexueli;
    }

    public String getShifouquanrizhi() {
        return shifouquanrizhi;
    }

    public void setShifouquanrizhi(String shifouquanrizhi) {
        this.shifouquanrizhi = shifouquanrizhi;
    }

    public String getXuenianzhi() {
        return xuenianzhi;
    }

    public void setXuenianzhi(String xuenianzhi) {
        this.xuenianzhi = xuenianzhi;
    }

    public String getGuojiachengshi() {
        return guojiachengshi;
    }

    public void setGuojiachengshi(String guojiachengshi) {
        this.guojiachengshi = guojiachengshi;
    }

    public String getXuexiaodizhi() {
        return xuexiaodizhi;
    }

    public void setXuexiaodizhi(String xuexiaodizhi) {
        this.xuexiaodizhi = xuexiaodizhi;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }
}
