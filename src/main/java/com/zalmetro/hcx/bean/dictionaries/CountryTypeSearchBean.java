/*
 * Holds a search result whose data wraps a list of contents, each pairing a grpProjectConditionId
 * with its content text.
 */
package com.zalmetro.hcx.bean.dictionaries;

import java.util.List;

public class CountryTypeSearchBean {

    /**
     * Null until set; the list sits one level down in DataBean.contents.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * May be null or empty; entries keep their order.
         */
        private List<ContentsBean> contents;

        public List<ContentsBean> getContents() {
            return contents;
        }

        public void setContents(List<ContentsBean> contents) {
            this.contents = contents;
        }

        public static class ContentsBean {

            /**
             * Boxed, so it may be null; check before unboxing.
             */
            private Integer grpProjectConditionId;
            private String content;

            public Integer getGrpProjectConditionId() {
                return grpProjectConditionId;
            }

            public void setGrpProjectConditionId(Integer grpProjectConditionId) {
                this.grpProjectConditionId = grpProjectConditionId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
