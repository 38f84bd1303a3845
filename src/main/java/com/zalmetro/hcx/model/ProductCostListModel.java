/*
 * Parses a cost-list response through Gson into an envelope of code, msg and a data list. Each
 * DataBean groups a type number with two nested lists: price rows and detailed cost rows. DataBean
 * and CostListBean also each carry an isOpen flag that sits beside the parsed data. Only setOpen
 * or a matching JSON key changes that flag, so one object can hold view state next to server
 * values. Every level has its own objectFromData, so any fragment of the response can be parsed
 * alone under the same rules.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ProductCostListModel {

    private Integer code;
    private String msg;
    /**
     * Null if the key is missing or set to JSON null. Gson builds each element as a DataBean from
     * the declared generic type.
     */
    private List<DataBean> data;

    /**
     * Uses a new default Gson on each call. A null or empty str returns null, malformed JSON
     * throws JsonSyntaxException, and code is not checked here.
     */
    public static ProductCostListModel objectFromData(String str) {

        return new Gson().fromJson(str, ProductCostListModel.class);
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of costs, labelled by a type value that nothing in this class interprets.
     */
    public static class DataBean {

        private Integer type;
        /**
         * Starts false because Gson builds DataBean through its implicit no-arg constructor, which
         * runs the initializer. A JSON null is skipped for this primitive. Gson matches the field
         * name isOpen, not the accessor names.
         */
        private boolean isOpen = false;
        /**
         * This costPrice is a list of CostPriceBean. CostListBean has a field with the same key
         * name that holds a single Double.
         */
        private List<CostPriceBean> costPrice;
        private List<CostListBean> costList;

        /**
         * Parses one group alone, with the same null, empty and error behavior as the outer
         * objectFromData.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public boolean isOpen() {
            return isOpen;
        }

        /**
         * Named setOpen rather than setIsOpen, so JavaBeans tools that derive names from the
         * accessors see a property called open.
         */
        public void setOpen(boolean open) {
            isOpen = open;
        }

        public List<CostListBean> getCostList() {
            return costList;
        }

        public void setCostList(List<CostListBean> costList) {
            this.costList = costList;
        }

        public List<CostPriceBean> getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(List<CostPriceBean> costPrice) {
            this.costPrice = costPrice;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * One price row. costPrice is a boxed Double: a JSON 12 becomes 12.0 and a missing key
         * leaves null. Unboxing it to double without a check throws NullPointerException.
         */
        public static class CostPriceBean {

            private Double costPrice;
            private Integer costUnit;
            /**
             * Object-typed, so a text remark arrives as String and a numeric one arrives as
             * Double.
             */
            private Object costRemark;

            public static CostPriceBean objectFromData(String str) {

                return new Gson().fromJson(str, CostPriceBean.class);
            }

            public Integer getCostUnit() {
                return costUnit;
            }

            public void setCostUnit(Integer costUnit) {
                this.costUnit = costUnit;
            }

            public Double getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(Double costPrice) {
                this.costPrice = costPrice;
            }

            public Object getCostRemark() {
                return costRemark;
            }

            public void setCostRemark(Object costRemark) {
                this.costRemark = costRemark;
            }

        }

        /**
         * One detailed cost row, with each field parsed from the key of the same name. Its isOpen
         * flag is independent of the flag on the enclosing DataBean.
         */
        public static class CostListBean {

            /**
             * Stays false when the JSON has no isOpen key or has a null one, because the
             * initializer value is kept.
             */
            private boolean isOpen = false;
            private Integer id;
            /**
             * taskId and the title fields are Object-typed, so a numeric taskId of 42 comes back
             * as the Double 42.0 and a text title comes back as String. Check with instanceof
             * before casting.
             */
            private Object taskId;
            private Object bigTitle;
            private Object smallTitle;
            private Object taskTitle;
            private String partyName;
            private Integer chargingPartyId;
            private String orgName;
            private String objectName;
            private Integer chargingObjectId;
            /**
             * Boxed Double, null when absent; a JSON 99 parses to 99.0.
             */
            private Double costPrice;
            private Integer costUnit;
            private String costName;
            private String payRemark;
            /**
             * Kept as the raw string from the JSON, with no date parsing.
             */
            private String payTime;
            private Object refundStandard;
            /**
             * thirdParty and costKind are boxed Integers whose codes this class does not
             * interpret. A fractional JSON number such as 1.5 makes parsing fail.
             */
            private Integer thirdParty;
            private Object beginTaskName;
            private Object endTaskName;
            private String supplierName;
            private Integer costKind;
            /**
             * Taken exactly as sent. Nothing in this class applies it to costPrice.
             */
            private Double costRate;
            /**
             * Object-typed, so a numeric 1 arrives as the Double 1.0 and would not equal
             * Integer.valueOf(1).
             */
            private Object status;

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            /**
             * Parses a single cost row on its own. Null or empty input gives null, and malformed
             * JSON throws JsonSyntaxException.
             */
            public static CostListBean objectFromData(String str) {

                return new Gson().fromJson(str, CostListBean.class);
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Object getTaskId() {
                return taskId;
            }

            public void setTaskId(Object taskId) {
                this.taskId = taskId;
            }

            public Object getBigTitle() {
                return bigTitle;
            }

            public void setBigTitle(Object bigTitle) {
                this.bigTitle = bigTitle;
            }

            public Object getSmallTitle() {
                return smallTitle;
            }

            public void setSmallTitle(Object smallTitle) {
                this.smallTitle = smallTitle;
            }

            public Object getTaskTitle() {
                return taskTitle;
            }

            public void setTaskTitle(Object taskTitle) {
                this.taskTitle = taskTitle;
            }

            public String getPartyName() {
                return partyName;
            }

            public void setPartyName(String partyName) {
                this.partyName = partyName;
            }

            public Integer getChargingPartyId() {
                return chargingPartyId;
            }

            public void setChargingPartyId(Integer chargingPartyId) {
                this.chargingPartyId = chargingPartyId;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getObjectName() {
                return objectName;
            }

            public void setObjectName(String objectName) {
                this.objectName = objectName;
            }

            public Integer getChargingObjectId() {
                return chargingObjectId;
            }

            public void setChargingObjectId(Integer chargingObjectId) {
                this.chargingObjectId = chargingObjectId;
            }

            public Double getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(Double costPrice) {
                this.costPrice = costPrice;
            }

            public Integer getCostUnit() {
                return costUnit;
            }

            public void setCostUnit(Integer costUnit) {
                this.costUnit = costUnit;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getPayRemark() {
                return payRemark;
            }

            public void setPayRemark(String payRemark) {
                this.payRemark = payRemark;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public Object getRefundStandard() {
                return refundStandard;
            }

            public void setRefundStandard(Object refundStandard) {
                this.refundStandard = refundStandard;
            }

            public Integer getThirdParty() {
                return thirdParty;
            }

            public void setThirdParty(Integer thirdParty) {
                this.thirdParty = thirdParty;
            }

            public Object getBeginTaskName() {
                return beginTaskName;
            }

            public void setBeginTaskName(Object beginTaskName) {
                this.beginTaskName = beginTaskName;
            }

            public Object getEndTaskName() {
                return endTaskName;
            }

            public void setEndTaskName(Object endTaskName) {
                this.endTaskName = endTaskName;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public Integer getCostKind() {
                return costKind;
            }

            public void setCostKind(Integer costKind) {
                this.costKind = costKind;
            }

            public Double getCostRate() {
                return costRate;
            }

            public void setCostRate(Double costRate) {
                this.costRate = costRate;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }
        }
    }
}
