/*
 * Holds a filter option's title and id, set at construction, with a selection flag that setSel
 * changes in place.
 */
package com.zalmetro.hcx.bean.country;

/**
 * One option of a filter popup; isSel marks the chosen one.
 */
public class CountryScreenBean {

    private String title;
    /**
     * id is a String, so compare ids with equals.
     */
    private String id;
    private boolean isSel;

    public CountryScreenBean(String title, String id, boolean isSel) {
        this.title = title;
        this.id = id;
        this.isSel = isSel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSel() {
        return isSel;
    }

    /**
     * Only this instance changes; clearing the other options is up to the caller.
     */
    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }
}
