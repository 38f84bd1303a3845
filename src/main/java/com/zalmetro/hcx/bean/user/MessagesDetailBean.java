/*
 * Holds one notice's detail response. Its data object carries the notice name, content and
 * createTime, all as Strings. createTime is kept as the text sent, so any date parsing or
 * formatting is left to the reader.
 */
package com.zalmetro.hcx.bean.user;

public class MessagesDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These are the same three fields as a ResnoticesListBean row, without its id.
         */
        private String noticeName;
        private String noticeContent;
        private String createTime;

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
