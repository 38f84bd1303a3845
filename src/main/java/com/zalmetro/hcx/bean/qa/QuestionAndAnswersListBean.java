/*
 * Holds the question-and-answer list response. Its data object pairs the placeholder with
 * questionsList, and questionsList wraps the question rows one level deeper. Each row has an
 * Integer id, a name and an answer. QuestionDetailBean and MineCollectionQuestionsBean subclass
 * this row type, so renaming or retyping its fields changes those responses too.
 */
package com.zalmetro.hcx.bean.qa;

import java.util.List;

/**
 * data.placeholder.configValue is the header image URL.
 */
public class QuestionAndAnswersListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PlaceholderBean placeholder;
        private QuestionsListBean questionsList;

        public PlaceholderBean getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(PlaceholderBean placeholder) {
            this.placeholder = placeholder;
        }

        public QuestionsListBean getQuestionsList() {
            return questionsList;
        }

        public void setQuestionsList(QuestionsListBean questionsList) {
            this.questionsList = questionsList;
        }

        public static class PlaceholderBean {

            private String configValue;

            public String getConfigValue() {
                return configValue;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }
        }

        /**
         * Adds an extra wrapper level: the rows sit at data.questionsList.list, and either level
         * may be null.
         */
        public static class QuestionsListBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * Boxed Integer, so a missing id is null rather than 0, and unboxing it throws
                 * NullPointerException.
                 */
                private Integer id;
                private String name;
                private String answer;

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

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }
            }
        }
    }
}
