/*
 * Holds one JSON record of eight string fields and an untyped list, parsed with Gson by exact
 * field-name matching. Every value stays as text, so any numeric or yes/no meaning has to be
 * parsed by the caller. Missing keys leave null, and Gson fills the fields without calling the
 * setters.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class JiaTingFangChanModel {

    private String fangchanshuoluedizhi;
    private String goufangshijian;
    private String mianji;
    /**
     * Any JSON string or number is kept as text, so a value of 1200000 arrives as "1200000".
     */
    private String goumaijiage;
    private String fangchanxianzhi;
    private String diyaidaikuan;
    private String daikuanjieqing;
    private String fangzhumingzi;
    /**
     * Untyped list; Gson turns objects into LinkedTreeMap and numbers into Double, so callers must
     * cast.
     */
    private List<?> list;

    /**
     * A new Gson on each call; null input returns null and malformed JSON throws
     * JsonSyntaxException.
     */
    public static JiaTingFangChanModel objectFromData(String str) {

        return new Gson().fromJson(str, JiaTingFangChanModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getFangchanshuoluedizhi() {
        return fangchanshuoluedizhi;
    }

    public void setFangchanshuoluedizhi(String fangchanshuoluedizhi) {
        this.fangchanshuoluedizhi = fangchanshuoluedizhi;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getGoufangshijian() {
        return goufangshijian;
    }

    public void setGoufangshijian(String goufangshijian) {
        this.goufangshijian = goufangshijian;
    }

    public String getGoumaijiage() {
        return goumaijiage;
    }

    public void setGoumaijiage(String goumaijiage) {
        this.goumaijiage = goumaijiage;
    }

    public String getFangchanxianzhi() {
        return fangchanxianzhi;
    }

    public void setFangchanxianzhi(String fangchanxianzhi) {
        this.fangchanxianzhi = fangchanxianzhi;
    }

    public String getDiyaidaikuan() {
        return diyaidaikuan;
    }

    public void setDiyaidaikuan(String diyaidaikuan) {
        this.diyaidaikuan = diyaidaikuan;
    }

    public String getDaikuanjieqing() {
        return daikuanjieqing;
    }

    public void setDaikuanjieqing(String daikuanjieqing) {
        this.daikuanjieqing = daikuanjieqing;
    }

    public String getFangzhumingzi() {
        return fangzhumingzi;
    }

    public void setFangzhumingzi(String fangzhumingzi) {
        this.fangzhumingzi = fangzhumingzi;
    }
}
