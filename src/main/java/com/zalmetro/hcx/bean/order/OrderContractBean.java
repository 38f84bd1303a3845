/*
 * Reply with a status code and a data object whose only field is a shortUrl string.
 */
package com.zalmetro.hcx.bean.order;

/**
 * code is read as text ("200").
 */
public class OrderContractBean {

    /**
     * Because code is a String, it cannot be compared with a number directly; check it with equals
     * against the text form.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String shortUrl;

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }
    }
}
