package com.zalmetro.hcx.bean.country;

/**
 * One country row in the project list. isTop and isBottom mark the rows just above and
 * below the chosen one (isSel), which get rounded corners.
 */
public class CountryTopDataBean {

    private String name;
    private String id;
    private boolean isSel;
    private boolean isTop;
    private boolean isBottom;

    public CountryTopDataBean(String name, String id, boolean isSel) {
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

    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isBottom() {
        return isBottom;
    }

    public void setBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }
}
