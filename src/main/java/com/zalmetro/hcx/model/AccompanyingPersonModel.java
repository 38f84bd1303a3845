/*
 * Plain holder for two int values, set through the constructor or the setters; it has no parse
 * method.
 */
package com.zalmetro.hcx.model;

/**
 * [注]
 * 功能描述：【随员】
 */
public class AccompanyingPersonModel {

    /**
     * 随员id
     */
    private int chargingId;
    /**
     * 随员人数
     */
    private int chargingNum;

    /**
     * The only constructor, so both values must be given; there is no no-arg form.
     */
    public AccompanyingPersonModel(int chargingId, int chargingNum) {
        this.chargingId = chargingId;
        this.chargingNum = chargingNum;
    }

    public int getChargingId() {
        return chargingId;
    }

    public void setChargingId(int chargingId) {
        this.chargingId = chargingId;
    }

    public int getChargingNum() {
        return chargingNum;
    }

    public void setChargingNum(int chargingNum) {
        this.chargingNum = chargingNum;
    }
}
