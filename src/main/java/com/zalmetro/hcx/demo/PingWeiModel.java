/*
 * Deserializes one JSON object through Gson into an untyped list, three text fields and the string
 * list pingshenshijian. Field names must match the JSON keys exactly, because no name mapping is
 * declared, and missing keys stay null.
 */
package com.zalmetro.hcx.demo;

import com.google.gson.Gson;

import java.util.List;

public class PingWeiModel {

    /**
     * list : []
     * xiehuimingcheng : 对大家挥挥手
     * pingshenshijian : ["2018-6-7","2018-6-7"]
     * pingshennierong : 对大家挥挥手
     * zhongyaoxingshuoming : 对大家挥挥手
     */

    private List<?> list;
    private String xiehuimingcheng;
    /**
     * Read element by element from a JSON array, keeping order; the sample holds two entries, so
     * get(0) and get(1) exist while get(2) throws IndexOutOfBoundsException.
     */
    private List<String> pingshenshijian;
    private String pingshennierong;
    private String zhongyaoxingshuoming;

    /**
     * A new Gson instance is created per call, so each parse allocates its own parser.
     */
    public static PingWeiModel objectFromData(String str) {

        return new Gson().fromJson(str, PingWeiModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getXiehuimingcheng() {
        return xiehuimingcheng;
    }

    public void setXiehuimingcheng(String xiehuimingcheng) {
        this.xiehuimingcheng = xiehuimingcheng;
    }

    public List<String> getPingshenshijian() {
        return pingshenshijian;
    }

    public void setPingshenshijian(List<String> pingshenshijian) {
        this.pingshenshijian = pingshenshijian;
    }

    public String getPingshennierong() {
        return pingshennierong;
    }

    public void setPingshennierong(String pingshennierong) {
        this.pingshennierong = pingshennierong;
    }

    public String getZhongyaoxingshuoming() {
        return zhongyaoxingshuoming;
    }

    public void setZhongyaoxingshuoming(String zhongyaoxingshuoming) {
        this.zhongyaoxingshuoming = zhongyaoxingshuoming;
    }
}
