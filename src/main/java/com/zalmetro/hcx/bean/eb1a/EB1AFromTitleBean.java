/*
 * Holds a title string and a selection flag; both are set by the constructor and changed in place
 * through the setters.
 */
package com.zalmetro.hcx.bean.eb1a;

public class EB1AFromTitleBean {

    private String title;
    private boolean isSel;

    public EB1AFromTitleBean(String title, boolean isSel) {
        this.title = title;
        this.isSel = isSel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }
}
