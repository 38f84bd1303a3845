/*
 * Holds the product tags of the home filter as read from JSON, plus a client-side selection flag
 * on each tag. A tag comes either from the answer or from the full constructor, which builds
 * entries made on the client.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Product tags of the home filter. isSel is a local flag for the chosen tag.
 */
public class ProductTagListModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Starts false, so a tag read from JSON is unselected unless the answer itself carries an
         * isSel key.
         */
        private boolean isSel = false;
        private Integer id;
        private String name;
        private Integer sort;
        private Integer status;
        private Integer tagType;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private Integer delFlag;
        private String searchValue;

        /**
         * Used when reading JSON, so field initializers such as isSel run before the keys are set.
         */
        public DataBean() {
        }

        /**
         * For entries made on the client, such as the "all" tag.
         */
        public DataBean(boolean isSel, Integer id, String name, Integer sort, Integer status, Integer tagType,
                        String createBy, String createTime, String updateBy, String updateTime, String remark,
                        Integer delFlag, String searchValue) {
            this.isSel = isSel;
            this.id = id;
            this.name = name;
            this.sort = sort;
            this.status = status;
            this.tagType = tagType;
            this.createBy = createBy;
            this.createTime = createTime;
            this.updateBy = updateBy;
            this.updateTime = updateTime;
            this.remark = remark;
            this.delFlag = delFlag;
            this.searchValue = searchValue;
        }

        public boolean isSel() {
            return isSel;
        }

        /**
         * Sets only this tag; nothing here clears the other tags, so keeping a single chosen tag
         * is up to the caller.
         */
        public void setSel(boolean sel) {
            isSel = sel;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
