package com.zalmetro.hcx.bean.qa;

/**
 * One option of a question filter popup (country, label or project).
 */
public class QuestionSearchDataBean {

    private String name;
    private String id;

    public QuestionSearchDataBean(String name, String id) {
        this.name = name;
        this.id = id;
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
}
