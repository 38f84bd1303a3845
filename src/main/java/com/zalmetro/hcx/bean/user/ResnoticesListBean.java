/*
 * Holds a notice list response whose rows sit at data.list. Each row has an Integer id, a
 * noticeName, a noticeContent and a createTime. Either wrapper level may be null when the response
 * leaves it out.
 */
package com.zalmetro.hcx.bean.user;

import java.util.List;

public class ResnoticesListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The list stays null, not empty, until it is set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Boxed, so a missing id is null, and unboxing it for an int parameter throws
             * NullPointerException.
             */
            private Integer id;
            private String noticeName;
            private String noticeContent;
            private String createTime;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getNoticeName() {
                return noticeName;
            }

            public void setNoticeName(String noticeName) {
                this.noticeName = noticeName;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
