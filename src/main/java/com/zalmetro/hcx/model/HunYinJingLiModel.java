/*
 * Holds one record that Gson parses from JSON, with a nested ListBean type for the elements of its
 * list field. objectFromData builds a new Gson and fills each field from the JSON key of exactly
 * the same name. A key with no matching field is dropped, and a field whose key is absent stays
 * null. Gson sets the fields by reflection through the implicit no-arg constructor and bypasses
 * the setters, so logic added to a setter will not run during parsing.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class HunYinJingLiModel {

    private String qianrenhunyin;
    private String hunyinhaizi;
    /**
     * Gson reads the element type from the field's generic signature, so each array element
     * becomes a ListBean rather than a map.
     */
    private List<ListBean> list;
    private String qianrenxingming;
    private List<String> hunyincunxushijian;
    private String chushengriqi;
    private String chushengdi;
    private String xiangxizhuzhi;

    /**
     * Null input returns null, and text that is not valid JSON for this shape throws
     * JsonSyntaxException.
     */
    public static HunYinJingLiModel objectFromData(String str) {

        return new Gson().fromJson(str, HunYinJingLiModel.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getQianrenxingming() {
        return qianrenxingming;
    }

    public void setQianrenxingming(String qianrenxingming) {
        this.qianrenxingming = qianrenxingming;
    }

    public List<String> getHunyincunxushijian() {
        return hunyincunxushijian;
    }

    public void setHunyincunxushijian(List<String> hunyincunxushijian) {
        this.hunyincunxushijian = hunyincunxushijian;
    }

    public String getChushengriqi() {
        return chushengriqi;
    }

    public void setChushengriqi(String chushengriqi) {
        this.chushengriqi = chushengriqi;
    }

    public String getChushengdi() {
        return chushengdi;
    }

    public void setChushengdi(String chushengdi) {
        this.chushengdi = chushengdi;
    }

    public String getXiangxizhuzhi() {
        return xiangxizhuzhi;
    }

    public void setXiangxizhuzhi(String xiangxizhuzhi) {
        this.xiangxizhuzhi = xiangxizhuzhi;
    }

    public String getQianrenhunyin() {
        return qianrenhunyin;
    }

    public void setQianrenhunyin(String qianrenhunyin) {
        this.qianrenhunyin = qianrenhunyin;
    }

    public String getHunyinhaizi() {
        return hunyinhaizi;
    }

    public void setHunyinhaizi(String hunyinhaizi) {
        this.hunyinhaizi = hunyinhaizi;
    }

    /**
     * Static, so Gson can create it without an enclosing instance; its keys must match these field
     * names exactly, underscores included.
     */
    public static class ListBean {

        private String list_haizixingming;
        private String list_haizifuyang;

        /**
         * Parses one element on its own, for JSON that holds a single entry rather than the whole
         * record.
         */
        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        public String getList_haizixingming() {
            return list_haizixingming;
        }

        public void setList_haizixingming(String list_haizixingming) {
            this.list_haizixingming = list_haizixingming;
        }

        public String getList_haizifuyang() {
            return list_haizifuyang;
        }

        public void setList_haizifuyang(String list_haizifuyang) {
            this.list_haizifuyang = list_haizifuyang;
        }
    }
}
