/*
 * Holds fourteen text values and a loosely typed list that Gson fills from a JSON object, with a
 * plain getter and setter for each field. objectFromData builds a new Gson on each call and
 * matches JSON keys to field names exactly, so a key spelled differently is skipped and its field
 * stays null. No field is validated, trimmed or converted after parsing. Nothing ties one field to
 * another, so the setters may be called in any order.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ZINvXiangGangModel {

    /**
     * Every field is a String, so a JSON number or boolean under the same key is kept as its text,
     * e.g. 35 becomes "35". A JSON object or array under such a key makes parsing fail.
     */
    private String xingming;
    private String cengyongming;
    private String shenfenzhenghao;
    private String xingbie;
    private String chushengnianyue;
    private String chushengdi;
    private String xianjuchengshi;
    private String zhiye;
    private String shifousuixing;
    private String xianggangshangxue;
    private String xuexiaomingcheng;
    private String jiudushijian;
    private String nianling;
    private String xianggangyongjiujumin;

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
     * Malformed JSON throws Gson's JsonSyntaxException, while a null or empty input yields null
     * instead of an object, so callers must check the result.
     */
    public static ZINvXiangGangModel objectFromData(String str) {

        return new Gson().fromJson(str, ZINvXiangGangModel.class);
    }


    /**
     * Declared as List<?>, so Gson has no element type and fills it with its generic forms: JSON
     * objects become maps and numbers become Double, e.g. 3 reads back as 3.0.
     */
    private List<?> list;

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

    public String getShifousuixing() {
        return shifousuixing;
    }

    public void setShifousuixing(String shifousuixing) {
        this.shifousuixing = shifousuixing;
    }

    public String getXianggangshangxue() {
        return xianggangshangxue;
    }

    public void setXianggangshangxue(String xianggangshangxue) {
        this.xianggangshangxue = xianggangshangxue;
    }

    public String getXuexiaomingcheng() {
        return xuexiaomingcheng;
    }

    public void setXuexiaomingcheng(String xuexiaomingcheng) {
        this.xuexiaomingcheng = xuexiaomingcheng;
    }

    public String getJiudushijian() {
        return jiudushijian;
    }

    public void setJiudushijian(String jiudushijian) {
        this.jiudushijian = jiudushijian;
    }

    public String getXianggangyongjiujumin() {
        return xianggangyongjiujumin;
    }

    public void setXianggangyongjiujumin(String xianggangyongjiujumin) {
        this.xianggangyongjiujumin = xianggangyongjiujumin;
    }
}
