package com.zalmetro.hcx.model;

/**
 * Answer of the app version query: data is the latest version code, sent as text.
 */
public class APPVersionCodeModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
