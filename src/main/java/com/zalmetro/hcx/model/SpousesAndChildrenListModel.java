/*
 * Wraps a JSON array under the key jiarenqingkuang as a list of JiarenqingkuangBean records, each
 * holding four string values. Only the bean has an objectFromData helper; the wrapper has none, so
 * it is filled by a Gson call made elsewhere or through setJiarenqingkuang.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class SpousesAndChildrenListModel {

    /**
     * Null, not an empty list, until it is set or parsed from JSON that contains the key.
     */
    private List<JiarenqingkuangBean> jiarenqingkuang;

    public List<JiarenqingkuangBean> getJiarenqingkuang() {
        return jiarenqingkuang;
    }

    public void setJiarenqingkuang(List<JiarenqingkuangBean> jiarenqingkuang) {
        this.jiarenqingkuang = jiarenqingkuang;
    }

    public static class JiarenqingkuangBean {

        private String xingming;
        private String chushegndi;
        private String chengyuanguanxi;
        private String shenfenzhenghao;

        public static JiarenqingkuangBean objectFromData(String str) {
            return new Gson().fromJson(str, JiarenqingkuangBean.class);
        }
        /**
         * The no-argument constructor lets a caller build an empty bean and fill it through
         * setters, and Gson uses it when it creates instances.
         */
        public JiarenqingkuangBean() {
        }

        /**
         * Stores all four arguments in parameter order exactly as passed, including nulls, with no
         * checks.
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

        public String getShenfenzhenghao() {
            return shenfenzhenghao;
        }

        public void setShenfenzhenghao(String shenfenzhenghao) {
            this.shenfenzhenghao = shenfenzhenghao;
        }
    }
}
