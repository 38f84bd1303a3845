package com.zalmetro.hcx.bean.order;

/**
 * data is the converted amount as text.
 */
public class CurrencyConverterBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
