/*
 * Turns a JSON reply into a code, a message and a list of groups, where each group holds detailed
 * cost entries plus count, price and type values. One call to the outer objectFromData makes Gson
 * build the whole tree down through both nested classes. The nested objectFromData methods parse a
 * single group or a single entry on their own. Many entry fields are typed Object, so their
 * runtime type depends on the JSON value that arrives, while the Integer fields reject anything
 * but whole numbers.
 */
package com.zalmetro.hcx.bean.order;

import com.google.gson.Gson;

import java.util.List;

public class OrderTaskCostCustomerAppBean {

    /**
     * Boxed, so a reply without a code key leaves null here. Comparing it with == against an int
     * then unboxes it and throws NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * Null when the reply has no data key, and an empty list when the key holds an empty JSON
     * array. Callers must handle both cases before iterating.
     */
    private List<DataBean> data;

    /**
     * Creates a new Gson per call and fills fields by exact name match. Keys with no matching
     * field are ignored, and malformed JSON raises JsonSyntaxException from this call.
     */
    public static OrderTaskCostCustomerAppBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderTaskCostCustomerAppBean.class);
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data list: its cost entries plus summary values about them. Gson creates
     * it through the implicit no-argument constructor and then sets fields by reflection.
     */
    public static class DataBean {

        /**
         * Each element is built as a CostListBean. The list itself is null when the group omits
         * the key.
         */
        private List<CostListBean> costList;
        /**
         * Typed Object, so Gson keeps the raw JSON shape. A JSON number arrives as a Double, so a
         * count of 3 reads back as 3.0 and prints as "3.0". A quoted value stays a String, and a
         * missing key leaves null.
         */
        private Object costNum;
        /**
         * Also Object, unlike the Integer costPrice inside each entry, so the two same-named
         * values can differ in runtime type. For example, equals returns false between Double 5.0
         * and Integer 5.
         */
        private Object costPrice;
        /**
         * Boxed, so an absent key gives null, and unboxing that into an int throws
         * NullPointerException.
         */
        private Integer type;

        /**
         * Parses one group object with its nested cost list, without the code and msg wrapper.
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

        /**
         * Check the runtime type before casting: depending on the JSON, Gson may have stored a
         * Double, a String, a Map or a List here.
         */
        public Object getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(Object costPrice) {
            this.costPrice = costPrice;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * The setter accepts any Object, so a value set in code need not have the type that
         * parsing would produce.
         */
        public Object getCostNum() {
            return costNum;
        }

        public void setCostNum(Object costNum) {
            this.costNum = costNum;
        }

        /**
         * One cost entry, whose fields hold whatever the reply sends under matching keys. Only the
         * twelve Integer fields and five String fields have fixed types; the other thirty are
         * Object.
         */
        public static class CostListBean {

            /**
             * Object-typed fields like this one take any JSON value: numbers become Double, JSON
             * objects become Map instances and arrays become List instances.
             */
            private Object accountId;
            private Object accountName;
            private Object accountNo;
            private Object accountType;
            private Object beginTaskName;
            private Object bigTitle;
            private Object chargingObjectId;
            private Object chargingOrgId;
            private Integer chargingPartyId;
            private Object companyId;
            private Object companyName;
            private Integer costKind;
            private String costName;
            /**
             * Typed Integer, so a fractional value such as 12.5 makes the whole fromJson call fail
             * with JsonSyntaxException, not just this entry.
             */
            private Integer costPrice;
            private Object costRate;
            private Integer costUnit;
            private Object createTime;
            private Object endTaskName;
            private Integer financialType;
            private Object foreignPrice;
            private Object foreignUnit;
            /**
             * Boxed like every Integer field here, so it reads null, not 0, when its key is
             * missing.
             */
            private Integer id;
            /**
             * Stored as an Integer, not a Boolean, so a JSON true or false under this key makes
             * parsing fail. Only numeric values are accepted.
             */
            private Integer isRmb;
            private Object name;
            private Object nickName;
            private String objectName;
            private Object orderNo;
            /**
             * Follows the same whole-number rule as costPrice: a fractional value makes the whole
             * parse fail.
             */
            private Integer orderPrice;
            private String orgName;
            private Object partyName;
            /**
             * Gson's String handling also accepts a bare JSON number or boolean and stores its
             * text, so a payRemark of 7 arrives as "7".
             */
            private String payRemark;
            private Object payTime;
            private Object productName;
            private Object rate;
            private Integer receipt;
            private Object refundStandard;
            private Object sellProductName;
            private Object smallTitle;
            private Integer status;
            private Object supplierName;
            private Object taskId;
            private Object taskTitle;
            private Object thirdParty;
            private Integer tollType;
            private Object topStatus;
            private String voucher;
            private Integer writerStatus;

            /**
             * Parses a single entry object without any enclosing group or reply.
             */
            public static CostListBean objectFromData(String str) {

                return new Gson().fromJson(str, CostListBean.class);
            }

            /**
             * The getter and setter pairs below are not in field order. Each pair reads or writes
             * only its own field, with no checks across fields.
             */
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

            public Object getPartyName() {
                return partyName;
            }

            public void setPartyName(Object partyName) {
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

            public Object getChargingObjectId() {
                return chargingObjectId;
            }

            public void setChargingObjectId(Object chargingObjectId) {
                this.chargingObjectId = chargingObjectId;
            }

            public Object getChargingOrgId() {
                return chargingOrgId;
            }

            public void setChargingOrgId(Object chargingOrgId) {
                this.chargingOrgId = chargingOrgId;
            }

            /**
             * Returns the boxed entry price. Assigning it to an int when the key was absent throws
             * NullPointerException.
             */
            public Integer getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(Integer costPrice) {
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

            /**
             * Object-typed, so a numeric payTime comes back as a Double. Getting a long requires
             * casting to Number and calling longValue(), and whole numbers above 2^53 may already
             * have lost precision.
             */
            public Object getPayTime() {
                return payTime;
            }

            public void setPayTime(Object payTime) {
                this.payTime = payTime;
            }

            public Object getRefundStandard() {
                return refundStandard;
            }

            public void setRefundStandard(Object refundStandard) {
                this.refundStandard = refundStandard;
            }

            public Object getThirdParty() {
                return thirdParty;
            }

            public void setThirdParty(Object thirdParty) {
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

            public Object getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(Object supplierName) {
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

            public Object getTopStatus() {
                return topStatus;
            }

            public void setTopStatus(Object topStatus) {
                this.topStatus = topStatus;
            }

            public Integer getTollType() {
                return tollType;
            }

            public void setTollType(Integer tollType) {
                this.tollType = tollType;
            }

            public Integer getReceipt() {
                return receipt;
            }

            public void setReceipt(Integer receipt) {
                this.receipt = receipt;
            }

            public Integer getFinancialType() {
                return financialType;
            }

            public void setFinancialType(Integer financialType) {
                this.financialType = financialType;
            }

            public Integer getWriterStatus() {
                return writerStatus;
            }

            public void setWriterStatus(Integer writerStatus) {
                this.writerStatus = writerStatus;
            }

            public String getVoucher() {
                return voucher;
            }

            public void setVoucher(String voucher) {
                this.voucher = voucher;
            }

            public Object getAccountId() {
                return accountId;
            }

            public void setAccountId(Object accountId) {
                this.accountId = accountId;
            }

            public Object getAccountName() {
                return accountName;
            }

            public void setAccountName(Object accountName) {
                this.accountName = accountName;
            }

            public Object getAccountNo() {
                return accountNo;
            }

            public void setAccountNo(Object accountNo) {
                this.accountNo = accountNo;
            }

            public Object getAccountType() {
                return accountType;
            }

            public void setAccountType(Object accountType) {
                this.accountType = accountType;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public Integer getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(Integer orderPrice) {
                this.orderPrice = orderPrice;
            }

            /**
             * May be null when the key is absent, so test against null before comparing it with an
             * int.
             */
            public Integer getIsRmb() {
                return isRmb;
            }

            public void setIsRmb(Integer isRmb) {
                this.isRmb = isRmb;
            }

            /**
             * A numeric value here is a Double, while costPrice and orderPrice are Integer, so
             * arithmetic that mixes them needs both converted to one numeric type first.
             */
            public Object getForeignPrice() {
                return foreignPrice;
            }

            public void setForeignPrice(Object foreignPrice) {
                this.foreignPrice = foreignPrice;
            }

            public Object getForeignUnit() {
                return foreignUnit;
            }

            public void setForeignUnit(Object foreignUnit) {
                this.foreignUnit = foreignUnit;
            }

            /**
             * Like costRate, holds whatever JSON value arrived. Check it with instanceof Number
             * before using it as a multiplier.
             */
            public Object getRate() {
                return rate;
            }

            public void setRate(Object rate) {
                this.rate = rate;
            }

            public Object getProductName() {
                return productName;
            }

            public void setProductName(Object productName) {
                this.productName = productName;
            }

            public Object getSellProductName() {
                return sellProductName;
            }

            public void setSellProductName(Object sellProductName) {
                this.sellProductName = sellProductName;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getNickName() {
                return nickName;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            /**
             * Object-typed, so a numeric orderNo becomes a Double and prints in exponent form:
             * 12345678 prints as "1.2345678E7". A quoted orderNo stays an exact String.
             */
            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }
        }
    }
}
