/*
 * Describes one person as a flat set of string fields plus a list of nested JiarenqingkuangBean
 * entries, all read from JSON by objectFromData with a lenient Gson parser. Gson builds the nested
 * list from the JSON array under the key jiarenqingkuang, turning each element into a
 * JiarenqingkuangBean by the same field-name matching. Every value is kept as a String, including
 * ones that look numeric, so callers parse and validate themselves. The accessors do no copying or
 * checking, so a list passed to the setter or returned by the getter is the same object the model
 * holds.
 */
package com.zalmetro.hcx.model;

import com.google.gson.GsonBuilder;

import java.util.List;

public class GeRenXinXiModel {

    /**
     * Held as a String, so Gson's string handling stores a JSON number such as 30 as the text
     * "30", and no range check is made.
     */
    private String nianling;
    private String xingming;
    private String huzhaohao;
    private String shoujihao;
    private String zuigaoxueli;
    private String zengyongming;
    private String dianziyouxiang;
    private String juzhudizhi;
    private String hunyinqingkuang;
    private String huzhaoyouxiaoqi;
    private String shenfenzhenghao;
    private String shifouyoumeiqian;
    private String meiqianshifouyizhi;
    /**
     * Stays null when the JSON has no jiarenqingkuang key, while an empty array gives an empty
     * list, so callers need to handle both.
     */
    private List<JiarenqingkuangBean> jiarenqingkuang;
    private String chushengnianyue;
    private String chushengdi;
    private String xingbie;
    private String biyexuexiao;
    private String zhiye;
    private String gongsi;
    private String zhiyegangwei;
    private String cengyongming;
    private String meiqiannianfen;
    private String juzhudizhitongxindizhi;


    public String getJuzhudizhitongxindizhi() {
        return juzhudizhitongxindizhi;
    }

    public void setJuzhudizhitongxindizhi(String juzhudizhitongxindizhi) {
        this.juzhudizhitongxindizhi = juzhudizhitongxindizhi;
    }

    public String getZhiyegangwei() {
        return zhiyegangwei;
    }

    public void setZhiyegangwei(String zhiyegangwei) {
        this.zhiyegangwei = zhiyegangwei;
    }

    public String getCengyongming() {
        return cengyongming;
    }

    public void setCengyongming(String cengyongming) {
        this.cengyongming = cengyongming;
    }

    /**
     * Unlike the models in this package that use new Gson(), this parse uses a lenient Gson, which
     * also takes relaxed syntax such as unquoted names or single-quoted strings; a null or empty
     * input gives null instead of a model, and input that still cannot be read throws
     * JsonSyntaxException.
     */
    public static GeRenXinXiModel objectFromData(String str) {

        return new GsonBuilder().setLenient().create().fromJson(str, GeRenXinXiModel.class);
    }

    public String getZhiye() {
        return zhiye;
    }

    public void setZhiye(String zhiye) {
        this.zhiye = zhiye;
    }

    public String getGongsi() {
        return gongsi;
    }

    public void setGongsi(String gongsi) {
        this.gongsi = gongsi;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public String getNianling() {
        return nianling;
    }

    public void setNianling(String nianling) {
        this.nianling = nianling;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getHuzhaohao() {
        return huzhaohao;
    }

    public void setHuzhaohao(String huzhaohao) {
        this.huzhaohao = huzhaohao;
    }

    public String getShoujihao() {
        return shoujihao;
    }

    public void setShoujihao(String shoujihao) {
        this.shoujihao = shoujihao;
    }

    public String getChushengdi() {
        return chushengdi;
    }

    public void setChushengdi(String chushengdi) {
        this.chushengdi = chushengdi;
    }

    public String getJuzhudizhi() {
        return juzhudizhi;
    }

    public void setJuzhudizhi(String juzhudizhi) {
        this.juzhudizhi = juzhudizhi;
    }

    public String getBiyexuexiao() {
        return biyexuexiao;
    }

    public void setBiyexuexiao(String biyexuexiao) {
        this.biyexuexiao = biyexuexiao;
    }

    public String getZuigaoxueli() {
        return zuigaoxueli;
    }

    public void setZuigaoxueli(String zuigaoxueli) {
        this.zuigaoxueli = zuigaoxueli;
    }

    public String getZengyongming() {
        return zengyongming;
    }

    public void setZengyongming(String zengyongming) {
        this.zengyongming = zengyongming;
    }

    public String getDianziyouxiang() {
        return dianziyouxiang;
    }

    public void setDianziyouxiang(String dianziyouxiang) {
        this.dianziyouxiang = dianziyouxiang;
    }

    public String getMeiqiannianfen() {
        return meiqiannianfen;
    }

    public void setMeiqiannianfen(String meiqiannianfen) {
        this.meiqiannianfen = meiqiannianfen;
    }

    public String getChushengnianyue() {
        return chushengnianyue;
    }

    public void setChushengnianyue(String chushengnianyue) {
        this.chushengnianyue = chushengnianyue;
    }

    public String getHunyinqingkuang() {
        return hunyinqingkuang;
    }

    public void setHunyinqingkuang(String hunyinqingkuang) {
        this.hunyinqingkuang = hunyinqingkuang;
    }

    public String getHuzhaoyouxiaoqi() {
        return huzhaoyouxiaoqi;
    }

    public void setHuzhaoyouxiaoqi(String huzhaoyouxiaoqi) {
        this.huzhaoyouxiaoqi = huzhaoyouxiaoqi;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show up in this model.
     */
    public List<JiarenqingkuangBean> getJiarenqingkuang() {
        return jiarenqingkuang;
    }

    /**
     * Stores the given list without a copy; passing null removes all entries.
     */
    public void setJiarenqingkuang(List<JiarenqingkuangBean> jiarenqingkuang) {
        this.jiarenqingkuang = jiarenqingkuang;
    }

    public String getShenfenzhenghao() {
        return shenfenzhenghao;
    }

    public void setShenfenzhenghao(String shenfenzhenghao) {
        this.shenfenzhenghao = shenfenzhenghao;
    }

    public String getShifouyoumeiqian() {
        return shifouyoumeiqian;
    }

    public void setShifouyoumeiqian(String shifouyoumeiqian) {
        this.shifouyoumeiqian = shifouyoumeiqian;
    }

    public String getMeiqianshifouyizhi() {
        return meiqianshifouyizhi;
    }

    public void setMeiqianshifouyizhi(String meiqianshifouyizhi) {
        this.meiqianshifouyizhi = meiqianshifouyizhi;
    }



    /**
     * Element type for the jiarenqingkuang list, with seven string fields read from each object of
     * that JSON array.
     */
    public static class JiarenqingkuangBean {


        private String xingming;
        /**
         * Gson binds this field to the JSON key chushegndi, spelled exactly like this, so data
         * under any other spelling of the key leaves it null.
         */
        private String chushegndi;
        private String chengyuanguanxi;
        private String shenfenzhenghao;
        private String chushengnianyue;
        private String xingbie;
        private String nianling;

        /**
         * Parses a single element on its own with the same lenient settings as the outer model;
         * GeRenXinXiModel.objectFromData does not call this, because Gson fills the list elements
         * directly.
         */
        public static JiarenqingkuangBean objectFromData(String str) {

            return new GsonBuilder().setLenient().create().fromJson(str, JiarenqingkuangBean.class);
        }

        public String getXingbie() {
            return xingbie;
        }

        public void setXingbie(String xingbie) {
            this.xingbie = xingbie;
        }

        public String getNianling() {
            return nianling;
        }

        public void setNianling(String nianling) {
            this.nianling = nianling;
        }

        /**
         * The class has no no-argument constructor, so when Gson creates elements from JSON it
         * allocates them without running this constructor and sets only the fields present in the
         * JSON; code that calls it directly gets chushengnianyue, xingbie and nianling left null
         * until their setters run.
         */
        public JiarenqingkuangBean(String xingming, String chushegndi, String chengyuanguanxi, String shenfenzhenghao) {
            this.xingming = xingming;
            this.chushegndi = chushegndi;
            this.chengyuanguanxi = chengyuanguanxi;
            this.shenfenzhenghao = shenfenzhenghao;
        }

        public String getXingming() {
            return xingming;
        }

        public void setXingming(String xingming) {
            this.xingming = xingming;
        }

        public String getChushegndi() {
            return chushegndi;
        }

        public void setChushegndi(String chushegndi) {
            this.chushegndi = chushegndi;
        }

        public String getChengyuanguanxi() {
            return chengyuanguanxi;
        }

        public void setChengyuanguanxi(String chengyuanguanxi) {
            this.chengyuanguanxi = chengyuanguanxi;
        }

        public String getChushengnianyue() {
            return chushengnianyue;
        }

        public void setChushengnianyue(String chushengnianyue) {
            this.chushengnianyue = chushengnianyue;
        }

        public String getShenfenzhenghao() {
            return shenfenzhenghao;
        }

        public void setShenfenzhenghao(String shenfenzhenghao) {
            this.shenfenzhenghao = shenfenzhenghao;
        }
    }


}
