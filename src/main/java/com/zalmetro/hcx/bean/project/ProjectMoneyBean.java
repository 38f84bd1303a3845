/*
 * Holds a project money response. Its data object carries thirdAmount and totalAmount as boxed
 * Double values, which stay null when the response leaves them out, so callers must check them
 * before unboxing.
 */
package com.zalmetro.hcx.bean.project;

public class ProjectMoneyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Double thirdAmount;
        private Double totalAmount;

        public Double getThirdAmount() {
            return thirdAmount;
        }

        public void setThirdAmount(Double thirdAmount) {
            this.thirdAmount = thirdAmount;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
