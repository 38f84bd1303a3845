/*
 * Holds a record of eight string fields and an untyped list, parsed from one JSON object by
 * objectFromData with a default Gson; the accessors only copy references in and out.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class GongSIOuZhouModel {

    private String gongsimingcheng;
    private String gongsidizhi;
    private String youbian;
    private String gongsigonglishijian;
    private String jingyingfanwei;
    private String shenfen;
    private String gongzi;
    private String fenghongshouru;
    /**
     * With no element type given, Gson fills this list with generic values, such as maps for JSON
     * objects and Double for numbers, so a caller has to cast each element.
     */
    private List<?> list;

    /**
     * JSON keys map one to one onto the field names: keys with no matching field are skipped,
     * missing keys leave their fields null, and the whole result is null when the input is null or
     * empty.
     */
    public static GongSIOuZhouModel objectFromData(String str) {

        return new Gson().fromJson(str, GongSIOuZhouModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getGongsimingcheng() {
        return gongsimingcheng;
    }

    public void setGongsimingcheng(String gongsimingcheng) {
        this.gongsimingcheng = gongsimingcheng;
    }

    public String getGongsidizhi() {
        return gongsidizhi;
    }

    public void setGongsidizhi(String gongsidizhi) {
        this.gongsidizhi = gongsidizhi;
    }

    public String getYoubian() {
        return youbian;
    }

    public void setYoubian(String youbian) {
        this.youbian = youbian;
    }

    public String getGongsigonglishijian() {
        return gongsigonglishijian;
    }

    public void setGongsigonglishijian(String gongsigonglishijian) {
        this.gongsigonglishijian = gongsigonglishijian;
    }

    public String getJingyingfanwei() {
        return jingyingfanwei;
    }

    public void setJingyingfanwei(String jingyingfanwei) {
        this.jingyingfanwei = jingyingfanwei;
    }

    public String getShenfen() {
        return shenfen;
    }

    public void setShenfen(String shenfen) {
        this.shenfen = shenfen;
    }

    public String getGongzi() {
        return gongzi;
    }

    public void setGongzi(String gongzi) {
        this.gongzi = gongzi;
    }

    public String getFenghongshouru() {
        return fenghongshouru;
    }

    public void setFenghongshouru(String fenghongshouru) {
        this.fenghongshouru = fenghongshouru;
    }


}
