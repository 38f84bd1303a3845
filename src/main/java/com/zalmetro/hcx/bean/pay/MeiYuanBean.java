/*
 * Holds a rate reply: data carries the currency name, the bank rate as text, and the date and time
 * strings the rate belongs to.
 */
package com.zalmetro.hcx.bean.pay;

/**
 * Exchange rate of one currency; bankConversionPri is the bank rate per 100 units.
 */
public class MeiYuanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * The rate is text, so parse it first; being per 100 units, converting 250 units at a rate
         * of "640" gives 250 × 640 / 100 = 1600.
         */
        private String bankConversionPri;
        private String date;
        private String time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBankConversionPri() {
            return bankConversionPri;
        }

        public void setBankConversionPri(String bankConversionPri) {
            this.bankConversionPri = bankConversionPri;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
