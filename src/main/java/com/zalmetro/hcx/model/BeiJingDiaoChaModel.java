/*
 * Holds one record of nine String fields plus an untyped list, filled from JSON by Gson. The
 * Strings come in three groups, each a base field followed by companions whose names end in
 * shijian and yuanyin. Each getter and setter reads or replaces one field directly.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * [注]
 * 功能描述：【既往被拒记录 】
 */
public class BeiJingDiaoChaModel {

    /**
     * First group: jvjuerujing with its shijian and yuanyin companions below. Gson sets each one
     * independently, so a base value can arrive without its companions, and those then stay null.
     */
    private String jvjuerujing;
    private String jvjuerujingshijian;
    private String jvjuerujingyuanyin;
    private String qitaguojiaqianzheng;
    private String qitaxingminqianzheng;
    private String qitaguojiaqianzhengshijian;
    private String qitaguojiaqianzhengyuanyin;
    private String qitaxingminqianzhengshijian;
    private String qitaxingminqianzhengyuanyin;
    /**
     * Gson does not know the element type, so JSON objects in the array become LinkedTreeMap
     * instances and numbers become Double; for example, [1] gives a list holding 1.0.
     */
    private List<?> list;

    /**
     * Parses with a fresh Gson; a null str yields null and malformed JSON throws
     * JsonSyntaxException.
     */
    public static BeiJingDiaoChaModel objectFromData(String str) {

        return new Gson().fromJson(str, BeiJingDiaoChaModel.class);
    }

    public List<?> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as is, so later changes made through either reference
     * show in the model.
     */
    public void setList(List<?> list) {
        this.list = list;
    }

    public String getJvjuerujing() {
        return jvjuerujing;
    }

    public void setJvjuerujing(String jvjuerujing) {
        this.jvjuerujing = jvjuerujing;
    }

    public String getJvjuerujingshijian() {
        return jvjuerujingshijian;
    }

    public void setJvjuerujingshijian(String jvjuerujingshijian) {
        this.jvjuerujingshijian = jvjuerujingshijian;
    }

    public String getJvjuerujingyuanyin() {
        return jvjuerujingyuanyin;
    }

    public void setJvjuerujingyuanyin(String jvjuerujingyuanyin) {
        this.jvjuerujingyuanyin = jvjuerujingyuanyin;
    }

    public String getQitaguojiaqianzheng() {
        return qitaguojiaqianzheng;
    }

    public void setQitaguojiaqianzheng(String qitaguojiaqianzheng) {
        this.qitaguojiaqianzheng = qitaguojiaqianzheng;
    }

    public String getQitaxingminqianzheng() {
        return qitaxingminqianzheng;
    }

    public void setQitaxingminqianzheng(String qitaxingminqianzheng) {
        this.qitaxingminqianzheng = qitaxingminqianzheng;
    }

    public String getQitaguojiaqianzhengshijian() {
        return qitaguojiaqianzhengshijian;
    }

    public void setQitaguojiaqianzhengshijian(String qitaguojiaqianzhengshijian) {
        this.qitaguojiaqianzhengshijian = qitaguojiaqianzhengshijian;
    }

    public String getQitaguojiaqianzhengyuanyin() {
        return qitaguojiaqianzhengyuanyin;
    }

    public void setQitaguojiaqianzhengyuanyin(String qitaguojiaqianzhengyuanyin) {
        this.qitaguojiaqianzhengyuanyin = qitaguojiaqianzhengyuanyin;
    }

    public String getQitaxingminqianzhengshijian() {
        return qitaxingminqianzhengshijian;
    }

    public void setQitaxingminqianzhengshijian(String qitaxingminqianzhengshijian) {
        this.qitaxingminqianzhengshijian = qitaxingminqianzhengshijian;
    }

    public String getQitaxingminqianzhengyuanyin() {
        return qitaxingminqianzhengyuanyin;
    }

    public void setQitaxingminqianzhengyuanyin(String qitaxingminqianzhengyuanyin) {
        this.qitaxingminqianzhengyuanyin = qitaxingminqianzhengyuanyin;
    }
}
