/*
 * Holds a list of sub-projects with a total: data carries total and list, and each ListBean row
 * gives a sub-project's id, name, explain text, two picture strings, amount, sumAmount and a list
 * of useConditions. Each condition is a name and content pair with a whetherShow value. Nothing
 * here computes or checks values; all are set from outside through setters.
 */
package com.zalmetro.hcx.bean.country;

import java.util.List;

public class CountryProjectListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is kept apart from list, so it can differ from list.size(); it is null when unset.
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

            /**
             * Boxed, so an absent id reads as null; unboxing it without a check throws
             * NullPointerException.
             */
            private Integer subProjectId;
            private String subProjectName;
            private String explain;
            /**
             * Two separate picture fields rather than a list; either may be null.
             */
            private String projectPicture1;
            private String projectPicture2;
            /**
             * amount and sumAmount are Doubles, so whole values read back as 100.0, and binary
             * floating point means sums like 0.1 + 0.2 give 0.30000000000000004; format before
             * display.
             */
            private Double amount;
            private Double sumAmount;
            /**
             * Conditions keep their order; a row may have a null or empty list.
             */
            private List<UseConditionsBean> useConditions;

            public Integer getSubProjectId() {
                return subProjectId;
            }

            public void setSubProjectId(Integer subProjectId) {
                this.subProjectId = subProjectId;
            }

            public String getSubProjectName() {
                return subProjectName;
            }

            public void setSubProjectName(String subProjectName) {
                this.subProjectName = subProjectName;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getProjectPicture1() {
                return projectPicture1;
            }

            public void setProjectPicture1(String projectPicture1) {
                this.projectPicture1 = projectPicture1;
            }

            public String getProjectPicture2() {
                return projectPicture2;
            }

            public void setProjectPicture2(String projectPicture2) {
                this.projectPicture2 = projectPicture2;
            }

            public Double getAmount() {
                return amount;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public Double getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(Double sumAmount) {
                this.sumAmount = sumAmount;
            }

            public List<UseConditionsBean> getUseConditions() {
                return useConditions;
            }

            public void setUseConditions(List<UseConditionsBean> useConditions) {
                this.useConditions = useConditions;
            }

            public static class UseConditionsBean {

                private String name;
                private String content;
                /**
                 * whetherShow is a raw Integer; nothing here turns it into a boolean, and it can
                 * be null, so compare with equals before using it as a flag.
                 */
                private Integer whetherShow;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public Integer getWhetherShow() {
                    return whetherShow;
                }

                public void setWhetherShow(Integer whetherShow) {
                    this.whetherShow = whetherShow;
                }
            }
        }
    }
}
