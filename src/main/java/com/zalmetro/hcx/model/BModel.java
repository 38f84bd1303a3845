/*
 * Pairs an int code with a String agr; the no-arg constructor leaves code at 0 and agr null until
 * the setters run.
 */
package com.zalmetro.hcx.model;

public class BModel {

    private int code;
    private String agr;

    public BModel(int code, String agr) {
        this.code = code;
        this.agr = agr;
    }

    public BModel() {

    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAgr() {
        return agr;
    }

    public void setAgr(String agr) {
        this.agr = agr;
    }
}
