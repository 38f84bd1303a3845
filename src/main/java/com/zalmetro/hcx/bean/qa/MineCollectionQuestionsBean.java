/*
 * Holds the user's collected questions. data.total is an Integer count taken as sent, and list
 * holds rows that reuse the question fields of QuestionAndAnswersListBean. Both are null when
 * absent.
 */
package com.zalmetro.hcx.bean.qa;

import java.util.List;

public class MineCollectionQuestionsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Set from the response, not derived from list, so it can differ from list.size().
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

        /** A collected question: the fields of a question row. */
        public static class ListBean extends QuestionAndAnswersListBean.DataBean.QuestionsListBean.ListBean {
        }
    }
}
