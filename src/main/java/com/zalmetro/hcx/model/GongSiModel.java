/*
 * Holds four string fields and a typed list of ListBean rows read from JSON; objectFromData parses
 * the outer object, and Gson builds each ListBean from its array element in the same pass. Values
 * are kept as strings, so any sum or comparison across rows needs the caller to parse them first.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class GongSiModel {

    private String gongsimingcheng;
    private String gufenbaifenbi;
    private String chiyouren;
    private String danrenzhiwu;
    /**
     * Typed as List<ListBean>, so Gson creates real ListBean objects here instead of maps; stays
     * null when the key list is absent.
     */
    private List<ListBean> list;

    public static GongSiModel objectFromData(String str) {

        return new Gson().fromJson(str, GongSiModel.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getChiyouren() {
        return chiyouren;
    }

    public void setChiyouren(String chiyouren) {
        this.chiyouren = chiyouren;
    }

    public String getDanrenzhiwu() {
        return danrenzhiwu;
    }

    public void setDanrenzhiwu(String danrenzhiwu) {
        this.danrenzhiwu = danrenzhiwu;
    }

    public String getGufenbaifenbi() {
        return gufenbaifenbi;
    }

    public void setGufenbaifenbi(String gufenbaifenbi) {
        this.gufenbaifenbi = gufenbaifenbi;
    }

    public String getGongsimingcheng() {
        return gongsimingcheng;
    }

    public void setGongsimingcheng(String gongsimingcheng) {
        this.gongsimingcheng = gongsimingcheng;
    }

    /**
     * Row type for list; its four fields carry a list_ prefix, so the JSON keys inside each array
     * element must carry that prefix too.
     */
    public static class ListBean {

        private String list_niandu;
        private String list_jinglirun;
        private String list_yeshourushu;
        private String list_suoyouzhequanyi;

        /**
         * Parses one row on its own; the outer objectFromData does not call this, since Gson
         * builds rows directly.
         */
        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        public String getList_niandu() {
            return list_niandu;
        }

        public void setList_niandu(String list_niandu) {
            this.list_niandu = list_niandu;
        }

        public String getList_jinglirun() {
            return list_jinglirun;
        }

        public void setList_jinglirun(String list_jinglirun) {
            this.list_jinglirun = list_jinglirun;
        }

        public String getList_yeshourushu() {
            return list_yeshourushu;
        }

        public void setList_yeshourushu(String list_yeshourushu) {
            this.list_yeshourushu = list_yeshourushu;
        }

        public String getList_suoyouzhequanyi() {
            return list_suoyouzhequanyi;
        }

        public void setList_suoyouzhequanyi(String list_suoyouzhequanyi) {
            this.list_suoyouzhequanyi = list_suoyouzhequanyi;
        }
    }
}
