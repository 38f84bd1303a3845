/*
 * Holds a JSON object of four top-level Strings plus a list array, which Gson fills by matching
 * each field name to a key. Each list element becomes a ListBean of seven Strings. Every field is
 * a String, so a JSON number or boolean given for any of them is kept as its text. objectFromData
 * parses the whole object and ListBean.objectFromData parses a single element. Both build a new
 * Gson per call.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * 签证历史
 */
public class QianZhengLiShiModel {

    /**
     * Field names, including the underscored ones in ListBean, are the exact JSON keys; no
     * annotation maps them differently, so renaming one stops it being filled.
     */
    private String liuxueqianzheng;
    private String shangwuqianzheng;
    private String shenqingguomeiguoyimin;
    private String shenqingguomeiguoqianzheng;
    /**
     * A missing key leaves this null, while an empty array gives an empty ArrayList.
     */
    private List<ListBean> list;


    /**
     * Null or empty input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static QianZhengLiShiModel objectFromData(String str) {

        return new Gson().fromJson(str, QianZhengLiShiModel.class);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getLiuxueqianzheng() {
        return liuxueqianzheng;
    }

    public void setLiuxueqianzheng(String liuxueqianzheng) {
        this.liuxueqianzheng = liuxueqianzheng;
    }

    public String getShangwuqianzheng() {
        return shangwuqianzheng;
    }

    public void setShangwuqianzheng(String shangwuqianzheng) {
        this.shangwuqianzheng = shangwuqianzheng;
    }

    public String getShenqingguomeiguoyimin() {
        return shenqingguomeiguoyimin;
    }

    public void setShenqingguomeiguoyimin(String shenqingguomeiguoyimin) {
        this.shenqingguomeiguoyimin = shenqingguomeiguoyimin;
    }

    public String getShenqingguomeiguoqianzheng() {
        return shenqingguomeiguoqianzheng;
    }

    public void setShenqingguomeiguoqianzheng(String shenqingguomeiguoqianzheng) {
        this.shenqingguomeiguoqianzheng = shenqingguomeiguoqianzheng;
    }

    /**
     * One element of list. listType is an ordinary String, and nothing in this class checks it
     * against the other six fields.
     */
    public static class ListBean {
        private String listType;
        private String list_yiminleibie;
        private String list_qianzhengleibie;
        private String list_shenqingshijian;
        private String list_shenqingjieguo;
        private String list_tongguojvqianriqi;
        private String list_douliuchengshi;

        public String getList_yiminleibie() {
            return list_yiminleibie;
        }

        public void setList_yiminleibie(String list_yiminleibie) {
            this.list_yiminleibie = list_yiminleibie;
        }

        /**
         * Parses one element alone. Absent keys leave their fields null.
         */
        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        public String getListType() {
            return listType;
        }

        public void setListType(String listType) {
            this.listType = listType;
        }

        public String getList_qianzhengleibie() {
            return list_qianzhengleibie;
        }

        public void setList_qianzhengleibie(String list_qianzhengleibie) {
            this.list_qianzhengleibie = list_qianzhengleibie;
        }

        public String getList_shenqingshijian() {
            return list_shenqingshijian;
        }

        public void setList_shenqingshijian(String list_shenqingshijian) {
            this.list_shenqingshijian = list_shenqingshijian;
        }

        public String getList_shenqingjieguo() {
            return list_shenqingjieguo;
        }

        public void setList_shenqingjieguo(String list_shenqingjieguo) {
            this.list_shenqingjieguo = list_shenqingjieguo;
        }

        public String getList_tongguojvqianriqi() {
            return list_tongguojvqianriqi;
        }

        public void setList_tongguojvqianriqi(String list_tongguojvqianriqi) {
            this.list_tongguojvqianriqi = list_tongguojvqianriqi;
        }

        public String getList_douliuchengshi() {
            return list_douliuchengshi;
        }

        public void setList_douliuchengshi(String list_douliuchengshi) {
            this.list_douliuchengshi = list_douliuchengshi;
        }
    }
}
