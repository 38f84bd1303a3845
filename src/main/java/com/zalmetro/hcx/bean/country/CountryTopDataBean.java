package com.zalmetro.hcx.bean.country;

/**
 * One country row in the project list. isTop and isBottom mark the rows just above and
 * below the chosen one (isSel), which get rounded corners.
 */
public class CountryTopDataBean extends CountryTopBean {

    private boolean isTop;
    private boolean isBottom;

    public CountryTopDataBean(String name, String id, boolean isSel) {
        super(name, id, isSel);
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
