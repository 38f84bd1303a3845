/*
 * Holds seven string fields and a list of ListBean rows read from one JSON object; Gson builds the
 * outer model and each row in one call to objectFromData, and the accessors return or store the
 * same references.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class HuZhaoLeiBuChongModel {

    /**
     * Kept as a String and never compared with the rows in list, so the two values are not kept in
     * step.
     */
    private String baohanrenshu;
    private String hukoudizhi;
    private String hukoudizhiyoubian;
    private String zanzhuzheng;
    private String juzhuzhengming;
    private String wufanzuizhengming;
    private String chushengzhengming;
    /**
     * Stays null when the JSON lacks a list key, and an empty array gives an empty list; each
     * element needs keys with the list_ prefix to fill its fields.
     */
    private List<ListBean> list;

    public static HuZhaoLeiBuChongModel objectFromData(String str) {

        return new Gson().fromJson(str, HuZhaoLeiBuChongModel.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getBaohanrenshu() {
        return baohanrenshu;
    }

    public void setBaohanrenshu(String baohanrenshu) {
        this.baohanrenshu = baohanrenshu;
    }

    public String getHukoudizhi() {
        return hukoudizhi;
    }

    public void setHukoudizhi(String hukoudizhi) {
        this.hukoudizhi = hukoudizhi;
    }

    public String getHukoudizhiyoubian() {
        return hukoudizhiyoubian;
    }

    public void setHukoudizhiyoubian(String hukoudizhiyoubian) {
        this.hukoudizhiyoubian = hukoudizhiyoubian;
    }

    public String getChushengzhengming() {
        return chushengzhengming;
    }

    public void setChushengzhengming(String chushengzhengming) {
        this.chushengzhengming = chushengzhengming;
    }

    public String getZanzhuzheng() {
        return zanzhuzheng;
    }

    public void setZanzhuzheng(String zanzhuzheng) {
        this.zanzhuzheng = zanzhuzheng;
    }

    public String getJuzhuzhengming() {
        return juzhuzhengming;
    }

    public void setJuzhuzhengming(String juzhuzhengming) {
        this.juzhuzhengming = juzhuzhengming;
    }

    public String getWufanzuizhengming() {
        return wufanzuizhengming;
    }

    public void setWufanzuizhengming(String wufanzuizhengming) {
        this.wufanzuizhengming = wufanzuizhengming;
    }

    public static class ListBean {

        private String list_huzhaohao;
        /**
         * A list rather than one value, so each row's JSON must give an array of strings here; a
         * plain string makes Gson throw JsonSyntaxException.
         */
        private List<String> list_huzhaoyouxiaoqi;

        /**
         * Parses one row on its own; the outer objectFromData does not use it.
         */
        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        public String getList_huzhaohao() {
            return list_huzhaohao;
        }

        public void setList_huzhaohao(String list_huzhaohao) {
            this.list_huzhaohao = list_huzhaohao;
        }

        public List<String> getList_huzhaoyouxiaoqi() {
            return list_huzhaoyouxiaoqi;
        }

        public void setList_huzhaoyouxiaoqi(List<String> list_huzhaoyouxiaoqi) {
            this.list_huzhaoyouxiaoqi = list_huzhaoyouxiaoqi;
        }
    }
}
