/*
 * Holds one association-member record as three Strings that Gson fills from JSON keys spelled like
 * the fields.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

/**
 * [注]
 * 功能描述：【行业协会会员】
 */
public class AssociationMembersModel {

    private String danrenzhiwu;
    private String xiehuijianjie;
    private String xiehuimingcheng;

    /**
     * Returns null for a null str; a JSON number under a key becomes its text, so 5 becomes "5",
     * while a JSON object there throws.
     */
    public static AssociationMembersModel objectFromData(String str) {

        return new Gson().fromJson(str, AssociationMembersModel.class);
    }

    public String getDanrenzhiwu() {
        return danrenzhiwu;
    }

    public void setDanrenzhiwu(String danrenzhiwu) {
        this.danrenzhiwu = danrenzhiwu;
    }

    public String getXiehuijianjie() {
        return xiehuijianjie;
    }

    public void setXiehuijianjie(String xiehuijianjie) {
        this.xiehuijianjie = xiehuijianjie;
    }

    public String getXiehuimingcheng() {
        return xiehuimingcheng;
    }

    public void setXiehuimingcheng(String xiehuimingcheng) {
        this.xiehuimingcheng = xiehuimingcheng;
    }
}
