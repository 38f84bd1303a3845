/*
 * Flat record of four string values that objectFromData parses from one JSON object, each field
 * read from the key of the same name.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

public class VisaHistoryModel {

    private String shenqingguoyimin;
    private String zhumingyinmin;
    private String shenqingguoliuxue;
    private String zhumingliuxue;

    /**
     * Uses a fresh Gson per call; unknown keys are ignored and missing ones leave their fields
     * null.
     */
    public static VisaHistoryModel objectFromData(String str) {
        return new Gson().fromJson(str, VisaHistoryModel.class);
    }

    public String getShenqingguoyimin() {
        return shenqingguoyimin;
    }

    public void setShenqingguoyimin(String shenqingguoyimin) {
        this.shenqingguoyimin = shenqingguoyimin;
    }

    public String getZhumingyinmin() {
        return zhumingyinmin;
    }

    public void setZhumingyinmin(String zhumingyinmin) {
        this.zhumingyinmin = zhumingyinmin;
    }

    public String getShenqingguoliuxue() {
        return shenqingguoliuxue;
    }

    public void setShenqingguoliuxue(String shenqingguoliuxue) {
        this.shenqingguoliuxue = shenqingguoliuxue;
    }

    public String getZhumingliuxue() {
        return zhumingliuxue;
    }

    public void setZhumingliuxue(String zhumingliuxue) {
        this.zhumingliuxue = zhumingliuxue;
    }
}
