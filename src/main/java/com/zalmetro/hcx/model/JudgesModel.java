/*
 * Gson fills this record straight from JSON, with keys equal to the field names. Three text fields
 * and one list can then be read or replaced through plain accessors that do no checks or copying.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * 评审经历
 */
public class JudgesModel {

    private String pingweimingcheng;
    private String pingshenneirong;
    private String zhongyaoxingshuoming;
    /**
     * Left null when the JSON has no key of this name. Once filled, the getter and setter share
     * the list itself, not a copy.
     */
    private List<String> pingshenshijian;

    public List<String> getPingshenshijian() {
        return pingshenshijian;
    }

    public void setPingshenshijian(List<String> pingshenshijian) {
        this.pingshenshijian = pingshenshijian;
    }

    /**
     * Parses with a fresh Gson; JSON that does not parse throws JsonSyntaxException instead of
     * returning a partial object.
     */
    public static JudgesModel objectFromData(String str) {

        return new Gson().fromJson(str, JudgesModel.class);
    }

    public String getPingweimingcheng() {
        return pingweimingcheng;
    }

    public void setPingweimingcheng(String pingweimingcheng) {
        this.pingweimingcheng = pingweimingcheng;
    }

    public String getPingshenneirong() {
        return pingshenneirong;
    }

    public void setPingshenneirong(String pingshenneirong) {
        this.pingshenneirong = pingshenneirong;
    }

    public String getZhongyaoxingshuoming() {
        return zhongyaoxingshuoming;
    }

    public void setZhongyaoxingshuoming(String zhongyaoxingshuoming) {
        this.zhongyaoxingshuoming = zhongyaoxingshuoming;
    }
}
