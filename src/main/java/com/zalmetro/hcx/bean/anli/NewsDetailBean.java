/*
 * Holds one article's details: data carries its title, body text, creation time, the count in
 * goodNum and its labels, each name wrapped in a LabelListBean.
 */
package com.zalmetro.hcx.bean.anli;

import java.util.List;

public class NewsDetailBean {

    /**
     * Null until set; the article fields all sit one level down in DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String articleTitle;
        /**
         * details is kept as one string exactly as received; nothing here formats it.
         */
        private String details;
        private String createTime;
        /**
         * Boxed, so an absent count reads as null, not zero.
         */
        private Integer goodNum;
        /**
         * Each label is an object holding only labelName, so reading the names means mapping over
         * this list; it can be null.
         */
        private List<LabelListBean> labelList;

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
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

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        public static class LabelListBean {

            private String labelName;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}
