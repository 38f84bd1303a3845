/*
 * Holds three titles, a main one plus a left and a right one, set together by the constructor and
 * changeable later through the setters.
 */
package com.zalmetro.hcx.bean.country;

public class CountryContrastBodyBean {

    private String title;
    private String leftTitle;
    private String rightTitle;

    /**
     * There is no empty constructor, so each instance needs all three titles up front; null is
     * accepted.
     */
    public CountryContrastBodyBean(String title, String leftTitle, String rightTitle) {
        this.title = title;
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }
}
