/*
 * Gson-backed bean for one JSON object made of string fields plus an untyped list. objectFromData
 * parses it, and the accessors read or replace single fields with no checks or conversion. Keys
 * must match the field names exactly, so a key spelled any other way leaves its field null.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class OuZhouBuChongModel {

    /**
     * list : []
     * minzu : 民族
     * shenggao : 身高
     * hukoudizhi : 户口地址
     * hukoudizhiyoubian : 户口地址邮编
     * fanzuizhegnming : 犯罪证明
     * chushengzhengming : 出生证明
     * juzhuzhengming : 居住证明
     * zanzhuzheng : 暂住证
     */

    private String minzu;
    private String shenggao;
    private String hukoudizhi;
    private String hukoudizhiyoubian;
    private String fanzuizhegnming;
    private String chushengzhengming;
    private String juzhuzhengming;
    private String zanzhuzheng;
    /**
     * Parsed the same way as the other strings, from a key with exactly this name.
     */
    private String shenqingbaohanzhishu;
    /**
     * With a wildcard element type, Gson builds plain objects: a string element becomes String, a
     * number becomes Double and an object becomes a map. Callers must inspect the type of each
     * element.
     */
    private List<?> list;

    /**
     * Each call creates a default Gson, and null or empty input gives null. A number or boolean
     * sent for a string field such as minzu is stored as its text, while an object or array there
     * throws JsonSyntaxException.
     */
    public static OuZhouBuChongModel objectFromData(String str) {

        return new Gson().fromJson(str, OuZhouBuChongModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getMinzu() {
        return minzu;
    }

    public void setMinzu(String minzu) {
        this.minzu = minzu;
    }

    public String getShenggao() {
        return shenggao;
    }

    public void setShenggao(String shenggao) {
        this.shenggao = shenggao;
    }

    public String getHukoudizhi() {
        return hukoudizhi;
    }

    public void setHukoudizhi(String hukoudizhi) {
        this.hukoudizhi = hukoudizhi;
    }

    public String getHukoudizhiyoubian() {
        return hukoudizhiyoubian;
    }

    public void setHukoudizhiyoubian(String hukoudizhiyoubian) {
        this.hukoudizhiyoubian = hukoudizhiyoubian;
    }

    public String getFanzuizhegnming() {
        return fanzuizhegnming;
    }

    public void setFanzuizhegnming(String fanzuizhegnming) {
        this.fanzuizhegnming = fanzuizhegnming;
    }

    public String getChushengzhengming() {
        return chushengzhengming;
    }

    public void setChushengzhengming(String chushengzhengming) {
        this.chushengzhengming = chushengzhengming;
    }

    public String getJuzhuzhengming() {
        return juzhuzhengming;
    }

    public void setJuzhuzhengming(String juzhuzhengming) {
        this.juzhuzhengming = juzhuzhengming;
    }

    public String getZanzhuzheng() {
        return zanzhuzheng;
    }

    public void setZanzhuzheng(String zanzhuzheng) {
        this.zanzhuzheng = zanzhuzheng;
    }

    public String getShenqingbaohanzhishu() {
        return shenqingbaohanzhishu;
    }

    public void setShenqingbaohanzhishu(String shenqingbaohanzhishu) {
        this.shenqingbaohanzhishu = shenqingbaohanzhishu;
    }
}
