/*
 * Flat record of eleven string values and an untyped list, which objectFromData parses from one
 * JSON object whose keys match the field names. Several names also appear in XinxiTwoModel, but
 * the two classes share no code, so a change to one JSON shape does not carry over to the other.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class XiongDiJieMeiModel {

    private String xingming;
    private String cengyongming;
    private String shenfenzhenghao;
    private String chushengdi;
    private String xianjuchengshi;
    private String zhiye;
    /**
     * A String field, so a JSON true under this key is stored as the text true, and callers
     * comparing it must compare text.
     */
    private String xianggangyongjiujumin;
    private String xingbie;
    /**
     * A JSON number such as 30 is stored as the string 30, not as an int.
     */
    private String nianling;
    private String chushengnianyue;
    private String hunyinqingkuang;
    /**
     * Elements come back as generic values (LinkedTreeMap, String, Double and so on) because
     * List<?> names no element type.
     */
    private List<?> list;

    public String getHunyinqingkuang() {
        return hunyinqingkuang;
    }

    public void setHunyinqingkuang(String hunyinqingkuang) {
        this.hunyinqingkuang = hunyinqingkuang;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public String getNianling() {
        return nianling;
    }

    public void setNianling(String nianling) {
        this.nianling = nianling;
    }

    public String getChushengnianyue() {
        return chushengnianyue;
    }

    public void setChushengnianyue(String chushengnianyue) {
        this.chushengnianyue = chushengnianyue;
    }

    /**
     * Creates a new Gson per call; malformed input throws JsonSyntaxException and a null string
     * returns null.
     */
    public static XiongDiJieMeiModel objectFromData(String str) {

        return new Gson().fromJson(str, XiongDiJieMeiModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getCengyongming() {
        return cengyongming;
    }

    public void setCengyongming(String cengyongming) {
        this.cengyongming = cengyongming;
    }

    public String getShenfenzhenghao() {
        return shenfenzhenghao;
    }

    public void setShenfenzhenghao(String shenfenzhenghao) {
        this.shenfenzhenghao = shenfenzhenghao;
    }

    public String getChushengdi() {
        return chushengdi;
    }

    public void setChushengdi(String chushengdi) {
        this.chushengdi = chushengdi;
    }

    public String getXianjuchengshi() {
        return xianjuchengshi;
    }

    public void setXianjuchengshi(String xianjuchengshi) {
        this.xianjuchengshi = xianjuchengshi;
    }

    public String getZhiye() {
        return zhiye;
    }

    public void setZhiye(String zhiye) {
        this.zhiye = zhiye;
    }

    public String getXianggangyongjiujumin() {
        return xianggangyongjiujumin;
    }

    public void setXianggangyongjiujumin(String xianggangyongjiujumin) {
        this.xianggangyongjiujumin = xianggangyongjiujumin;
    }
}
