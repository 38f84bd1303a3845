/*
 * Holds a history list response whose data is a list of article entries. Each entry has an id,
 * articleTitle, articleUrl, createTime and articleNum. The numbers are boxed Integers that are
 * null when absent, and createTime stays as the text sent.
 */
package com.zalmetro.hcx.bean.user;

import java.util.List;

public class MineHistoryListBean {

    /**
     * data is the list itself, not an object wrapping one, so no total count comes with it.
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
        private String articleTitle;
        private String articleUrl;
        private String createTime;
        /**
         * Boxed like id, so unboxing a missing articleNum throws NullPointerException.
         */
        private Integer articleNum;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public void setArticleUrl(String articleUrl) {
            this.articleUrl = articleUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getArticleNum() {
            return articleNum;
        }

        public void setArticleNum(Integer articleNum) {
            this.articleNum = articleNum;
        }
    }
}
