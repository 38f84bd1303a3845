/*
 * Wraps a single rightName string, given at construction with no empty constructor and changeable
 * through setRightName.
 */
package com.zalmetro.hcx.bean.country;

public class CountryRightTitleBean {

    private String rightName;

    public CountryRightTitleBean(String rightName) {
        this.rightName = rightName;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }
}
