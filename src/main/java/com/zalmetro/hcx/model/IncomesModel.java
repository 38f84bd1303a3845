/*
 * Holds three string fields parsed from JSON by Gson, each filled from the key with the same name
 * and left null when that key is missing.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

public class IncomesModel {
    private String shumianzhengming;//书面证明
    private String shouru;//收入
    private String pingjunshouru;//平均收入

    public String getShouru() {
        return shouru;
    }

    public void setShouru(String shouru) {
        this.shouru = shouru;
    }

    public String getPingjunshouru() {
        return pingjunshouru;
    }

    public void setPingjunshouru(String pingjunshouru) {
        this.pingjunshouru = pingjunshouru;
    }

    /**
     * Null input returns null, and invalid JSON throws JsonSyntaxException.
     */
    public static IncomesModel objectFromData(String str) {

        return new Gson().fromJson(str, IncomesModel.class);
    }

    public String getShumianzhengming() {
        return shumianzhengming;
    }

    public void setShumianzhengming(String shumianzhengming) {
        this.shumianzhengming = shumianzhengming;
    }
}
