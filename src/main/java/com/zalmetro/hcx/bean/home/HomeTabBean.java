/*
 * Pairs an int image value with a title; the constructor sets both, and the setters can later
 * replace either.
 */
package com.zalmetro.hcx.bean.home;

public class HomeTabBean {

    private int img;
    private String title;

    public HomeTabBean(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
