/*
 * Holds one question's detail response. It carries the question's name and answer, the country and
 * label names each as a single String, the answering adviser, related projects and other
 * questions. The nested types reuse row types from other responses: grpProjectAdviser is an
 * adviser list row, ProjectListVosBean is a country project row and OtherQuestionBean is a
 * question row. Changes to those types therefore reach this one.
 */
package com.zalmetro.hcx.bean.qa;

import com.zalmetro.hcx.bean.adviser.AdviserListBean;
import com.zalmetro.hcx.bean.country.CountryProjectListBean;

import java.util.List;

/**
 * adviserNo "0" means the question was answered by the official account.
 */
public class QuestionDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String answer;
        /**
         * countryNames and labelNames each arrive as one String, not as a list, so any splitting
         * into names is up to the caller.
         */
        private String countryNames;
        private String labelNames;
        /**
         * Kept as a String, so the "0" case needs an equals check against the text "0". Calling
         * equals on the literal also handles a null adviserNo.
         */
        private String adviserNo;
        /**
         * Holds a single row of the adviser list type, not a list.
         */
        private AdviserListBean.DataBean.ListBean grpProjectAdviser;
        /**
         * Both lists stay null until they are set, so check them before iterating.
         */
        private List<ProjectListVosBean> projectListVos;
        private List<OtherQuestionBean> otherQuestion;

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

        public String getCountryNames() {
            return countryNames;
        }

        public void setCountryNames(String countryNames) {
            this.countryNames = countryNames;
        }

        public String getLabelNames() {
            return labelNames;
        }

        public void setLabelNames(String labelNames) {
            this.labelNames = labelNames;
        }

        public String getAdviserNo() {
            return adviserNo;
        }

        public void setAdviserNo(String adviserNo) {
            this.adviserNo = adviserNo;
        }

        public AdviserListBean.DataBean.ListBean getGrpProjectAdviser() {
            return grpProjectAdviser;
        }

        public void setGrpProjectAdviser(AdviserListBean.DataBean.ListBean grpProjectAdviser) {
            this.grpProjectAdviser = grpProjectAdviser;
        }

        public List<ProjectListVosBean> getProjectListVos() {
            return projectListVos;
        }

        public void setProjectListVos(List<ProjectListVosBean> projectListVos) {
            this.projectListVos = projectListVos;
        }

        public List<OtherQuestionBean> getOtherQuestion() {
            return otherQuestion;
        }

        public void setOtherQuestion(List<OtherQuestionBean> otherQuestion) {
            this.otherQuestion = otherQuestion;
        }

        /** A related project: the fields of a country's project row. */
        public static class ProjectListVosBean extends CountryProjectListBean.DataBean.ListBean {
        }

        /** A related question: the fields of a question row. */
        public static class OtherQuestionBean extends QuestionAndAnswersListBean.DataBean.QuestionsListBean.ListBean {
        }
    }
}
