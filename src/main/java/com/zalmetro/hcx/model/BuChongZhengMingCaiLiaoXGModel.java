/*
 * Holds five String fields and an untyped list that Gson fills from JSON keys spelled like the
 * fields; the accessors read and replace single fields with no checks.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * [注]
 * 功能描述：【相关作者论文、专利数量证明材料 】
 */
public class BuChongZhengMingCaiLiaoXGModel {

    private String chubanwu;
    private String meitibaodao;
    private String xiangmupingshen;
    private String xiehuijizhiwu;
    private String zhuanlijiyong;
    /**
     * With no element type, Gson turns JSON objects here into LinkedTreeMap and numbers into
     * Double.
     */
    private List<?> list;

    /**
     * Returns null for a null str; keys missing from the JSON leave their fields null rather than
     * empty.
     */
    public static BuChongZhengMingCaiLiaoXGModel objectFromData(String str) {

        return new Gson().fromJson(str, BuChongZhengMingCaiLiaoXGModel.class);
    }

    public List<?> getList() {
        return list;
    }

    /**
     * Keeps the given reference, so the model and the caller share one list.
     */
    public void setList(List<?> list) {
        this.list = list;
    }

    public String getChubanwu() {
        return chubanwu;
    }

    public void setChubanwu(String chubanwu) {
        this.chubanwu = chubanwu;
    }

    public String getMeitibaodao() {
        return meitibaodao;
    }

    public void setMeitibaodao(String meitibaodao) {
        this.meitibaodao = meitibaodao;
    }

    public String getZhuanlijiyong() {
        return zhuanlijiyong;
    }

    public void setZhuanlijiyong(String zhuanlijiyong) {
        this.zhuanlijiyong = zhuanlijiyong;
    }

    public String getXiehuijizhiwu() {
        return xiehuijizhiwu;
    }

    public void setXiehuijizhiwu(String xiehuijizhiwu) {
        this.xiehuijizhiwu = xiehuijizhiwu;
    }

    public String getXiangmupingshen() {
        return xiangmupingshen;
    }

    public void setXiangmupingshen(String xiangmupingshen) {
        this.xiangmupingshen = xiangmupingshen;
    }
}
