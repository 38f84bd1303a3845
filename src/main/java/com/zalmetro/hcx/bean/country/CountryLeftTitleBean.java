/*
 * Wraps a single string label that is given at construction and can be changed later through its
 * setter, with no validation.
 */
package com.zalmetro.hcx.bean.country;

public class CountryLeftTitleBean {

    private String leftName;

    public CountryLeftTitleBean(String leftName) {
        this.leftName = leftName;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }
}
