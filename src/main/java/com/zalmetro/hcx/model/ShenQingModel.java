package com.zalmetro.hcx.model;

import com.google.gson.Gson;

/**
 * One application record of the demo form, passed between screens as JSON.
 */
public class ShenQingModel {
    private String shenqingshijian;

    public static ShenQingModel objectFromData(String str) {

        return new Gson().fromJson(str, ShenQingModel.class);
    }

    public String getShenqingshijian() {
        return shenqingshijian;
    }

    public void setShenqingshijian(String shenqingshijian) {
        this.shenqingshijian = shenqingshijian;
    }
}
