/*
 * Holds the agreement response. data wraps one String field, contents, and data is null until set,
 * so reading contents needs a check on data first.
 */
package com.zalmetro.hcx.bean.user;

/**
 * data.contents is the agreement as HTML.
 */
public class AgreementBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String contents;

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }
    }
}
