/*
 * Holds a case history response whose data is a list of entries rather than an object. Each entry
 * has an Integer id, a name, a createTime String and a list of pictures. Each picture is a
 * one-field wrapper around a String.
 */
package com.zalmetro.hcx.bean.user;

import java.util.List;

public class MineCaseHistoryBean {

    /**
     * This is a top-level list, so read entries straight from data, with no wrapper object in
     * between.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer id;
        private String name;
        private String createTime;
        private List<PicturesBean> pictures;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public void setPictures(List<PicturesBean> pictures) {
            this.pictures = pictures;
        }

        /**
         * Each picture is wrapped in an object, so the string is at pictures[i].picture, not at
         * pictures[i].
         */
        public static class PicturesBean {

            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
