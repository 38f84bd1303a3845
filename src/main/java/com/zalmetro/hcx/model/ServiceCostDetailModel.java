/*
 * Holds a cost-detail response that Gson parses from JSON: a top-level code and msg, plus a list
 * of DataBean groups, each with a type, a list of CostListBean line items and a list of
 * CostPriceBean price entries. Gson fills each field from the JSON key with exactly the same name,
 * so renaming a field changes which key it reads. Every level has its own objectFromData, so a
 * whole response or one nested object can be parsed alone. The isOpen and writerStatus fields are
 * plain mutable state that callers may change through setters after parsing.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class ServiceCostDetailModel {

    /**
     * Boxed Integer, so a response with no code key leaves null here, and unboxing it into an int
     * comparison throws NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * Stays null rather than an empty list when the JSON has no data key, so callers must check it
     * before iterating.
     */
    private List<DataBean> data;

    /**
     * Builds a new default Gson on each call; malformed JSON or a value of the wrong shape throws
     * JsonSyntaxException, and a null argument returns null instead of an object.
     */
    public static ServiceCostDetailModel objectFromData(String str) {
        return new Gson().fromJson(str, ServiceCostDetailModel.class);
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
     * Groups line items and price entries under one type value; nothing in this class links the
     * two lists to each other, so any pairing is left to the caller.
     */
    public static class DataBean {

        private Integer type;
        private List<CostListBean> costList;
        /**
         * Gson reads this from a JSON key named isOpen, which is the field name, even though the
         * accessors are isOpen and setOpen; when the key is missing it stays false.
         */
        private boolean isOpen;
        private List<CostPriceBean> costPrice;

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        /**
         * Parses one group object on its own under the same Gson rules as the outer
         * objectFromData.
         */
        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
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
         * One charge line. The Object-typed fields take whatever JSON arrives: Gson turns a string
         * into String, a number into Double, an object into LinkedTreeMap and an array into
         * ArrayList, so check the runtime type before casting.
         */
        public static class CostListBean {

            private Integer id;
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
             * Null when the key is missing, so arithmetic on the getter result must guard against
             * unboxing null.
             */
            private Double costPrice;
            private Integer costUnit;
            private String costName;
            private String payRemark;
            /**
             * Kept as the raw JSON text; no parsing of its contents happens here.
             */
            private String payTime;
            private String refundStandard;
            private Integer thirdParty;
            private Object beginTaskName;
            private Object endTaskName;
            private String supplierName;
            private Integer costKind;
            private Object costRate;
            private Integer status;
            /**
             * A primitive int, unlike the boxed Integer fields: a missing key or a JSON null
             * leaves 0, so an explicit 0 cannot be told apart from no value.
             */
            private int writerStatus;

            public int getWriterStatus() {
                return writerStatus;
            }

            public void setWriterStatus(int writerStatus) {
                this.writerStatus = writerStatus;
            }

            /**
             * Works like DataBean.isOpen: it is read from the JSON key isOpen, is false when that
             * key is absent, and is changed by callers through setOpen.
             */
            private boolean isOpen;

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            /**
             * Parses a single line-item object; a JSON array here throws instead of returning the
             * first element.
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

            public String getRefundStandard() {
                return refundStandard;
            }

            public void setRefundStandard(String refundStandard) {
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

            public Object getCostRate() {
                return costRate;
            }

            public void setCostRate(Object costRate) {
                this.costRate = costRate;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }
        }

        /**
         * One price entry: a unit, a price and a remark whose JSON shape is kept as it arrives.
         */
        public static class CostPriceBean {

            private Integer costUnit;
            /**
             * Double, so a fractional rate such as 1.5 keeps its fraction.
             */
            private Double costPrice;
            /**
             * Typed Object, so a numeric remark comes back as Double (a JSON 5 reads as 5.0) and a
             * text remark as String.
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
    }
}
