/*
 * Gson reads this record from JSON, including a nested array whose elements each become a
 * ListBean. The outer object and any single ListBean can each be parsed alone through their own
 * objectFromData. The accessors pass values and list references through unchanged.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * 军队背景
 */
public class JunDuiBeiJingModel {

    private String junxian;
    private String junduibianhao;
    private String canjiaguzhanyi;
    private String zhanguanxingming;
    /**
     * A JSON array of strings under this exact key. The field stays null, not empty, when the key
     * is absent.
     */
    private List<String> shijian;
    /**
     * Gson builds one ListBean for each element of the array under the key "list", matching that
     * element's keys to ListBean's field names.
     */
    private List<ListBean> list;

    /**
     * A new Gson is created for every call; malformed input throws JsonSyntaxException.
     */
    public static JunDuiBeiJingModel objectFromData(String str) {

        return new Gson().fromJson(str, JunDuiBeiJingModel.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getJunxian() {
        return junxian;
    }

    public void setJunxian(String junxian) {
        this.junxian = junxian;
    }

    public List<String> getShijian() {
        return shijian;
    }

    public void setShijian(List<String> shijian) {
        this.shijian = shijian;
    }

    public String getJunduibianhao() {
        return junduibianhao;
    }

    public void setJunduibianhao(String junduibianhao) {
        this.junduibianhao = junduibianhao;
    }

    public String getCanjiaguzhanyi() {
        return canjiaguzhanyi;
    }

    public void setCanjiaguzhanyi(String canjiaguzhanyi) {
        this.canjiaguzhanyi = canjiaguzhanyi;
    }

    public String getZhanguanxingming() {
        return zhanguanxingming;
    }

    public void setZhanguanxingming(String zhanguanxingming) {
        this.zhanguanxingming = zhanguanxingming;
    }



    /**
     * Static nested class, so Gson can build it without an enclosing JunDuiBeiJingModel instance.
     */
    public static class ListBean {

        private String list_didian;
        private List<String> list_shijian;

        /**
         * Parses one array element by itself, for example a single object taken out of the outer
         * "list" array.
         */
        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        public String getList_didian() {
            return list_didian;
        }

        public void setList_didian(String list_didian) {
            this.list_didian = list_didian;
        }

        public List<String> getList_shijian() {
            return list_shijian;
        }

        public void setList_shijian(List<String> list_shijian) {
            this.list_shijian = list_shijian;
        }
    }
}
