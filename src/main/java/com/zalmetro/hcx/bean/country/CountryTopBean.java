/*
 * Holds a label's name and id, set by the constructor, and a selection flag that setSel flips in
 * place; CountryTopDataBean extends it.
 */
package com.zalmetro.hcx.bean.country;

/**
 * One project-type label in the project list; isSel marks the chosen one.
 */
public class CountryTopBean {

    private String name;
    private String id;
    private boolean isSel;

    public CountryTopBean(String name, String id, boolean isSel) {
        this.name = name;
        this.id = id;
        this.isSel = isSel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
     * Changes only this label; any other selected label stays selected until reset.
     */
    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }
}
