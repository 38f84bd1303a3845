/*
 * Holds the agreements for one place of the app as a list of entries, each with a name, its
 * contents and bookkeeping fields. Entries are either filled through setters after the no-argument
 * constructor or built whole through the eleven-argument one.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Agreements shown at one place of the app (the location asked for): each with a name and its
 * contents.
 */
public class OrderAgreementModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private String searchValue;
        private Integer id;
        private String name;
        private String contents;
        private Integer location;
        private Integer status;

        /**
         * Declaring the eleven-argument constructor removes Java's implicit no-argument one, so
         * this one is declared to keep new DataBean() working.
         */
        public DataBean() {
        }

        /**
         * For entries made on the client, such as the heading row of the order screen.
         */
        public DataBean(String createBy, String createTime, String updateBy, String updateTime, String remark,
                        String searchValue, Integer id, String name, String contents, Integer location, Integer status) {
            // Arguments are stored by position, and neighbours share a type: createBy, createTime,
            // updateBy and updateTime are all String. Swapping two of them still compiles, so each
            // call must follow the parameter order exactly.
            this.createBy = createBy;
            this.createTime = createTime;
            this.updateBy = updateBy;
            this.updateTime = updateTime;
            this.remark = remark;
            this.searchValue = searchValue;
            this.id = id;
            this.name = name;
            this.contents = contents;
            this.location = location;
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }
    }
}
