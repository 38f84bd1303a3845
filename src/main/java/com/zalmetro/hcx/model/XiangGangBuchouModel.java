/*
 * Holds one string value, zaigangqinshu, which Gson parses from the JSON key of the same name and
 * leaves null when that key is absent.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

public class XiangGangBuchouModel {

    private String zaigangqinshu;

    public String getZaigangqinshu() {
        return zaigangqinshu;
    }

    public void setZaigangqinshu(String zaigangqinshu) {
        this.zaigangqinshu = zaigangqinshu;
    }

    public static XiangGangBuchouModel objectFromData(String str) {

        return new Gson().fromJson(str, XiangGangBuchouModel.class);
    }
}
