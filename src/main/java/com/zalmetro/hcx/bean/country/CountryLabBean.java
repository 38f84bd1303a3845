/*
 * Wraps one lab string, given to the constructor and changeable through setLab.
 */
package com.zalmetro.hcx.bean.country;

public class CountryLabBean {

    private String lab;

    public CountryLabBean(String lab) {
        this.lab = lab;
    }

    public String getLab() {
        return lab;
    }

    public void setLab(String lab) {
        this.lab = lab;
    }
}
