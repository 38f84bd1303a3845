/*
 * Holds one comparison row as three strings set together by the constructor and changeable later
 * through setters.
 */
package com.zalmetro.hcx.bean.project;

/**
 * One row of the project comparison: a label and the value of each project.
 */
public class ProjectContrastBean {

    private String title;
    private String leftName;
    private String rightName;

    /**
     * All three arguments are Strings, so swapping leftName and rightName still compiles and
     * silently puts values under the wrong project.
     */
    public ProjectContrastBean(String title, String leftName, String rightName) {
        this.title = title;
        this.leftName = leftName;
        this.rightName = rightName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }
}
