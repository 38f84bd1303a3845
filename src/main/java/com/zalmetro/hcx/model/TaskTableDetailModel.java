/*
 * Holds the saved tabs of one EB-1A task table: a status code and a list of tabs, each with its
 * id, catalogue title and saved rows, read from JSON keys of the same names.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Saved tabs of one EB-1A task table.
 */
public class TaskTableDetailModel {

    private Integer code;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One tab of the form: its title, id and saved rows.
     */
    public static class DataBean {

        private Integer id;
        private String catalogueTitle;
        /**
         * Untyped, so Gson reads each row into generic maps, lists, strings and doubles; a whole
         * number such as 3 comes back as 3.0.
         */
        private List<Object> objectData;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCatalogueTitle() {
            return catalogueTitle;
        }

        public void setCatalogueTitle(String catalogueTitle) {
            this.catalogueTitle = catalogueTitle;
        }

        public List<Object> getObjectData() {
            return objectData;
        }

        public void setObjectData(List<Object> objectData) {
            this.objectData = objectData;
        }
    }
}
