/*
 * Holds a list of dictionary entries, each a dictLabel, a dictValue and a remark, and can parse
 * itself from a JSON string.
 */
package com.zalmetro.hcx.bean.dictionaries;

import com.google.gson.Gson;

import java.util.List;

public class DictionariesBean {

    private List<DataBean> data;

    /**
     * Builds a new Gson each call and maps the whole JSON text; malformed text throws
     * JsonSyntaxException and a null string yields null.
     */
    public static DictionariesBean objectFromData(String str) {

        return new Gson().fromJson(str, DictionariesBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String dictLabel;
        /**
         * dictValue is a String, so numeric values compare as text.
         */
        private String dictValue;
        private String remark;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
