/*
 * Pairs a heading with a list of ThirdCostListBean rows from ProjectDetailBean.
 */
package com.zalmetro.hcx.bean.project;

import java.util.List;

/**
 * Third-party costs of one charging object (title).
 */
public class NewProjectCostListBean {

    private String title;
    private List<ProjectDetailBean.DataBean.ThirdCostListBean> data;

    /**
     * Keeps the list reference as passed, without copying, so later changes to that list show
     * through getData().
     */
    public NewProjectCostListBean(
            String title,
            List<ProjectDetailBean.DataBean.ThirdCostListBean> data) {
        this.title = title;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProjectDetailBean.DataBean.ThirdCostListBean> getData() {
        return data;
    }

    public void setData(List<ProjectDetailBean.DataBean.ThirdCostListBean> data) {
        this.data = data;
    }
}
