/*
 * Holds one academic-work record as four Strings that Gson fills from JSON, matching each key to
 * the field of the same spelling.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

/**
 * [注]
 * 功能描述：【学术著作】
 */
public class AcademicWorksModel {
    private String timu;//【题目】
    private String shijian;//【时间 】
    private String kanwumingcheng;//【刊物名称】
    private String yinyongliang;//【引用量】

    /**
     * Parses with a new Gson on each call; a null str gives null, malformed JSON throws
     * JsonSyntaxException, and keys absent from the JSON leave their fields null.
     */
    public static AcademicWorksModel objectFromData(String str) {

        return new Gson().fromJson(str, AcademicWorksModel.class);
    }

    public String getTimu() {
        return timu;
    }

    public void setTimu(String timu) {
        this.timu = timu;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getKanwumingcheng() {
        return kanwumingcheng;
    }

    public void setKanwumingcheng(String kanwumingcheng) {
        this.kanwumingcheng = kanwumingcheng;
    }

    public String getYinyongliang() {
        return yinyongliang;
    }

    public void setYinyongliang(String yinyongliang) {
        this.yinyongliang = yinyongliang;
    }
}
