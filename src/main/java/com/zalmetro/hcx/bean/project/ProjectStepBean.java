package com.zalmetro.hcx.bean.project;

/**
 * A title with its text: a use condition or a process step.
 */
public class ProjectStepBean {

    private String title;
    private String body;

    public ProjectStepBean(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
