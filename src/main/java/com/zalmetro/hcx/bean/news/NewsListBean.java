/*
 * Holds one page of a news listing. data carries a total count and a list of article entries, each
 * with an id, title, url, an attr1 string, a creation time as text and two counters. total is a
 * separate field from the list, and nothing here keeps it equal to list.size().
 */
package com.zalmetro.hcx.bean.news;

import java.util.List;

public class NewsListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A boxed Integer that stays null until set, so unboxing it for arithmetic throws
         * NullPointerException.
         */
        private Integer total;
        private List<ListBean> list;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private Integer id;
            private String articleTitle;
            private String articleUrl;
            private String attr1;
            /**
             * createTime is plain text and nothing here parses it, so sorting by it compares
             * strings unless the caller parses it first.
             */
            private String createTime;
            /**
             * goodNum and articleNum are Integers and may be null, so code that shows or adds them
             * must handle null before unboxing.
             */
            private Integer goodNum;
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

            public String getAttr1() {
                return attr1;
            }

            public void setAttr1(String attr1) {
                this.attr1 = attr1;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Integer getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(Integer goodNum) {
                this.goodNum = goodNum;
            }

            public Integer getArticleNum() {
                return articleNum;
            }

            public void setArticleNum(Integer articleNum) {
                this.articleNum = articleNum;
            }
        }
    }
}
