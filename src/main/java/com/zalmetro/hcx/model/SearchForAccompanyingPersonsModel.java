package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Person types that can be charged for a sell, e.g. the main applicant and companions. isSel and
 * number are local: whether a type is chosen and how many of it.
 */
public class SearchForAccompanyingPersonsModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer id;
        private String name;
        private boolean isSel = false;
        private int number;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
