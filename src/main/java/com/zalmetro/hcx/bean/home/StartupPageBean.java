/*
 * Describes one startup page item: an id, a url string, and three values for how it pops up and
 * where a tap leads. data is a single object, not a list.
 */
package com.zalmetro.hcx.bean.home;

public class StartupPageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer id;
        private String url;
        /**
         * popupType and skipType are boxed Integers, so == between two of them compares
         * references; use equals, or unbox after a null check.
         */
        private Integer popupType;
        private Integer skipType;
        private String skipId;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getPopupType() {
            return popupType;
        }

        public void setPopupType(Integer popupType) {
            this.popupType = popupType;
        }

        public Integer getSkipType() {
            return skipType;
        }

        public void setSkipType(Integer skipType) {
            this.skipType = skipType;
        }

        public String getSkipId() {
            return skipId;
        }

        public void setSkipId(String skipId) {
            this.skipId = skipId;
        }
    }
}
