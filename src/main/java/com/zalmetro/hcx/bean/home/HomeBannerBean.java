/*
 * Holds two strings and two ints for one banner item, all set by the constructor and exposed
 * through getters and setters.
 */
package com.zalmetro.hcx.bean.home;

public class HomeBannerBean {

    /**
     * These two fields have package-private access, unlike the private int fields, so classes in
     * the same package can read and write them directly without the accessors.
     */
    String img_url;
    String web_url;
    private int telType;
    private int telId;

    public HomeBannerBean(String img_url, String web_url, int telType, int telId) {
        this.img_url = img_url;
        this.web_url = web_url;
        this.telType = telType;
        this.telId = telId;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public int getTelType() {
        return telType;
    }

    public void setTelType(int telType) {
        this.telType = telType;
    }

    public int getTelId() {
        return telId;
    }

    public void setTelId(int telId) {
        this.telId = telId;
    }
}
