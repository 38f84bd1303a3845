package com.zalmetro.hcx.bean.login;

/**
 * Click payload of the one-click login page; isChecked is the agreement box state.
 */
public class AliUiClickBean {

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
