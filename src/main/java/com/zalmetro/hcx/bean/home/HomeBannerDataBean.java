/*
 * Holds a list of banner entries in data.list, each with an appUrl, a links string, an appType and
 * an appId.
 */
package com.zalmetro.hcx.bean.home;

import java.util.List;

public class HomeBannerDataBean {

    /**
     * Null until set; the entries sit two levels down, so callers check data and list before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String appUrl;
            /**
             * Held as one string; nothing here splits or checks it.
             */
            private String links;
            /**
             * appType and appId are boxed Integers that may be null; nothing here maps appType to
             * a meaning, so compare with equals.
             */
            private Integer appType;
            private Integer appId;

            public String getAppUrl() {
                return appUrl;
            }

            public void setAppUrl(String appUrl) {
                this.appUrl = appUrl;
            }

            public String getLinks() {
                return links;
            }

            public void setLinks(String links) {
                this.links = links;
            }

            public Integer getAppType() {
                return appType;
            }

            public void setAppType(Integer appType) {
                this.appType = appType;
            }

            public Integer getAppId() {
                return appId;
            }

            public void setAppId(Integer appId) {
                this.appId = appId;
            }
        }
    }
}
