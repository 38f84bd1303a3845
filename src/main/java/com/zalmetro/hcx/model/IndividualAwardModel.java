/*
 * Maps one flat JSON record of five strings, parsed by objectFromData with Gson matching each key
 * to the field of the same name. Missing keys leave their fields null, and the setters store
 * values without checks.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

public class IndividualAwardModel {
    private String huojiangshijian;
    /**
     * A separate key from pingjiabiaozhun below; JSON that uses either spelling fills only its own
     * field.
     */
    private String pingjiangbiaozhun;
    private String jiangxiangmingcheng;
    private String zhubanfang;
    /**
     * Holds a value only when the JSON carries this exact key.
     */
    private String pingjiabiaozhun;

    public String getPingjiabiaozhun() {
        return pingjiabiaozhun;
    }

    public void setPingjiabiaozhun(String pingjiabiaozhun) {
        this.pingjiabiaozhun = pingjiabiaozhun;
    }

    /**
     * Null input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static IndividualAwardModel objectFromData(String str) {

        return new Gson().fromJson(str, IndividualAwardModel.class);
    }

    public String getZhubanfang() {
        return zhubanfang;
    }

    public void setZhubanfang(String zhubanfang) {
        this.zhubanfang = zhubanfang;
    }

    public String getHuojiangshijian() {
        return huojiangshijian;
    }

    public void setHuojiangshijian(String huojiangshijian) {
        this.huojiangshijian = huojiangshijian;
    }

    public String getPingjiangbiaozhun() {
        return pingjiangbiaozhun;
    }

    public void setPingjiangbiaozhun(String pingjiangbiaozhun) {
        this.pingjiangbiaozhun = pingjiangbiaozhun;
    }

    public String getJiangxiangmingcheng() {
        return jiangxiangmingcheng;
    }

    public void setJiangxiangmingcheng(String jiangxiangmingcheng) {
        this.jiangxiangmingcheng = jiangxiangmingcheng;
    }
}
