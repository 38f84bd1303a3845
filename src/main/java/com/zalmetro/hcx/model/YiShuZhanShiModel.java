/*
 * Record of two string values, one untyped list and a list of strings, which objectFromData parses
 * from a JSON object keyed by the field names.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class YiShuZhanShiModel {

    private String zhanlanmingcheng;
    private String yejiezongyaoxingshuoming;
    private List<?> list;
    /**
     * Elements are typed String, unlike list, so Gson turns each JSON number or boolean in the
     * array into text, and a nested object in the array throws.
     */
    private List<String> shijian;

    public static YiShuZhanShiModel objectFromData(String str) {

        return new Gson().fromJson(str, YiShuZhanShiModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getZhanlanmingcheng() {
        return zhanlanmingcheng;
    }

    public void setZhanlanmingcheng(String zhanlanmingcheng) {
        this.zhanlanmingcheng = zhanlanmingcheng;
    }

    public List<String> getShijian() {
        return shijian;
    }

    public void setShijian(List<String> shijian) {
        this.shijian = shijian;
    }

    public String getYejiezongyaoxingshuoming() {
        return yejiezongyaoxingshuoming;
    }

    public void setYejiezongyaoxingshuoming(String yejiezongyaoxingshuoming) {
        this.yejiezongyaoxingshuoming = yejiezongyaoxingshuoming;
    }
}
