/*
 * Holds a JSON reply with a top-level code, msg and data array, which Gson fills field by field.
 * objectFromData parses the whole reply. Each nested class has its own objectFromData for a
 * fragment of just its shape. Parsing goes top-down: each data element becomes a DataBean, its
 * sellSketchList and costInventoryVoList arrays become lists of SellSketchListBean and
 * CostInventoryVoListBean, and each inventory entry carries CostListBean and CostPriceBean lists.
 * Nothing static is shared between calls, since every parse builds a fresh Gson and fresh objects.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * Field names double as the JSON keys Gson matches, because no naming annotation or policy is set.
 * Renaming a field means its key is no longer read, and the field silently stays null.
 */
public class ProductServiceDetailModel {


    /**
     * Boxed, so an absent or null code stays null rather than 0. Unboxing it into an int without a
     * check throws NullPointerException.
     */
    private Integer code;
    /**
     * Gson fills this interface-typed field with an ArrayList. A missing key leaves it null while
     * [] gives an empty list, so callers must handle both before iterating.
     */
    private List<DataBean> data;
    private String msg;

    /**
     * Builds a new default Gson on every call. Null or empty input returns null. Malformed JSON,
     * or a value that cannot fit its field (such as "abc" for code), throws JsonSyntaxException.
     * Keys with no matching field are ignored.
     */
    public static ProductServiceDetailModel objectFromData(String str) {

        return new Gson().fromJson(str, ProductServiceDetailModel.class);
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
     * Hands back the list Gson built, not a copy, so changes made through it show in this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list are seen through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data array. Fields typed Object take whatever JSON value arrives: an
     * object becomes a map, an array becomes a list, text becomes a String and any number becomes
     * a Double. A sort of 3 therefore reads back as 3.0 and must be type-checked before casting.
     */
    public static class DataBean {
        private Integer id;
        private Integer productId;
        private Integer oldId;
        private Object subproductName;
        private Object onlineType;
        /**
         * Typed String, unlike the Object-typed name fields below, so a JSON number here is kept
         * as its text (12 becomes "12").
         */
        private String sellProductName;
        private Object sort;
        private Integer whetherPass;
        /**
         * The Integer status fields are read as whole numbers. A quoted "2" is accepted as 2, but
         * 1.5 makes parsing fail with JsonSyntaxException instead of rounding.
         */
        private Integer status;
        private Integer onlineStatus;
        private Integer upDealStatus;
        private Integer belowDealStatus;
        private Object contractSignType;
        private Integer inventory;
        private Integer flow;
        private Integer template;
        private Integer contents;
        private Integer material;
        private Object materialUpdateTime;
        private Object materialUpdateBy;
        private Object createBy;
        /**
         * Kept as the raw text sent in the reply; nothing in this class turns it into a date.
         */
        private String createTime;
        private Object updateBy;
        private String updateTime;
        private String sketch;
        private Object sellOrderStatus;
        private Object productName;
        private Object countryLogo;
        private Object productOnlineStatus;
        private Object seriesName;
        private Object tagName;
        private Object countryName;
        private Object taskNames;
        private Object productGroupId;
        private Object investType;
        /**
         * Each of these three text fields has a matching Status Integer below. They are separate
         * keys, and nothing here ties one to the other.
         */
        private String purchaseNotes;
        private String refundStandard;
        private String costExplain;
        private Integer purchaseNotesStatus;
        private Integer refundStandardStatus;
        private Integer costExplainStatus;
        private Object contractUrl;
        /**
         * Gson reads the element type from this field's generic type, so each array entry becomes
         * a SellSketchListBean. A missing key leaves the field null.
         */
        private List<SellSketchListBean> sellSketchList;
        /**
         * Each array entry becomes a CostInventoryVoListBean, which in turn parses its own nested
         * cost and price arrays.
         */
        private List<CostInventoryVoListBean> costInventoryVoList;
        /**
         * Object, so a numeric price arrives as a Double and a quoted one as a String. Callers
         * must check the runtime type before casting.
         */
        private Object price;
        /**
         * Starts false through this initializer, which runs because Gson creates the object with
         * the class's no-argument constructor. Gson also reads and writes it under the key isSel,
         * so a reply carrying that key overrides the default.
         */
        private boolean isSel=false;


        /**
         * The accessor names differ from plain bean naming for the field. Gson ignores these
         * accessors and works on the field directly.
         */
        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        /**
         * Parses one data element on its own, with the same null, empty-input and exception rules
         * as the outer objectFromData.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public Integer getOldId() {
            return oldId;
        }

        public void setOldId(Integer oldId) {
            this.oldId = oldId;
        }

        public Object getSubproductName() {
            return subproductName;
        }

        public void setSubproductName(Object subproductName) {
            this.subproductName = subproductName;
        }

        public Object getOnlineType() {
            return onlineType;
        }

        public void setOnlineType(Object onlineType) {
            this.onlineType = onlineType;
        }

        public String getSellProductName() {
            return sellProductName;
        }

        public void setSellProductName(String sellProductName) {
            this.sellProductName = sellProductName;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Integer getWhetherPass() {
            return whetherPass;
        }

        public void setWhetherPass(Integer whetherPass) {
            this.whetherPass = whetherPass;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(Integer onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public Integer getUpDealStatus() {
            return upDealStatus;
        }

        public void setUpDealStatus(Integer upDealStatus) {
            this.upDealStatus = upDealStatus;
        }

        public Integer getBelowDealStatus() {
            return belowDealStatus;
        }

        public void setBelowDealStatus(Integer belowDealStatus) {
            this.belowDealStatus = belowDealStatus;
        }

        public Object getContractSignType() {
            return contractSignType;
        }

        public void setContractSignType(Object contractSignType) {
            this.contractSignType = contractSignType;
        }

        public Integer getInventory() {
            return inventory;
        }

        public void setInventory(Integer inventory) {
            this.inventory = inventory;
        }

        public Integer getFlow() {
            return flow;
        }

        public void setFlow(Integer flow) {
            this.flow = flow;
        }

        public Integer getTemplate() {
            return template;
        }

        public void setTemplate(Integer template) {
            this.template = template;
        }

        public Integer getContents() {
            return contents;
        }

        public void setContents(Integer contents) {
            this.contents = contents;
        }

        public Integer getMaterial() {
            return material;
        }

        public void setMaterial(Integer material) {
            this.material = material;
        }

        public Object getMaterialUpdateTime() {
            return materialUpdateTime;
        }

        public void setMaterialUpdateTime(Object materialUpdateTime) {
            this.materialUpdateTime = materialUpdateTime;
        }

        public Object getMaterialUpdateBy() {
            return materialUpdateBy;
        }

        public void setMaterialUpdateBy(Object materialUpdateBy) {
            this.materialUpdateBy = materialUpdateBy;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public Object getSellOrderStatus() {
            return sellOrderStatus;
        }

        public void setSellOrderStatus(Object sellOrderStatus) {
            this.sellOrderStatus = sellOrderStatus;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getCountryLogo() {
            return countryLogo;
        }

        public void setCountryLogo(Object countryLogo) {
            this.countryLogo = countryLogo;
        }

        public Object getProductOnlineStatus() {
            return productOnlineStatus;
        }

        public void setProductOnlineStatus(Object productOnlineStatus) {
            this.productOnlineStatus = productOnlineStatus;
        }

        public Object getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(Object seriesName) {
            this.seriesName = seriesName;
        }

        public Object getTagName() {
            return tagName;
        }

        public void setTagName(Object tagName) {
            this.tagName = tagName;
        }

        public Object getCountryName() {
            return countryName;
        }

        public void setCountryName(Object countryName) {
            this.countryName = countryName;
        }

        public Object getTaskNames() {
            return taskNames;
        }

        public void setTaskNames(Object taskNames) {
            this.taskNames = taskNames;
        }

        public Object getProductGroupId() {
            return productGroupId;
        }

        public void setProductGroupId(Object productGroupId) {
            this.productGroupId = productGroupId;
        }

        public Object getInvestType() {
            return investType;
        }

        public void setInvestType(Object investType) {
            this.investType = investType;
        }

        public String getPurchaseNotes() {
            return purchaseNotes;
        }

        public void setPurchaseNotes(String purchaseNotes) {
            this.purchaseNotes = purchaseNotes;
        }

        public String getRefundStandard() {
            return refundStandard;
        }

        public void setRefundStandard(String refundStandard) {
            this.refundStandard = refundStandard;
        }

        public String getCostExplain() {
            return costExplain;
        }

        public void setCostExplain(String costExplain) {
            this.costExplain = costExplain;
        }

        public Integer getPurchaseNotesStatus() {
            return purchaseNotesStatus;
        }

        public void setPurchaseNotesStatus(Integer purchaseNotesStatus) {
            this.purchaseNotesStatus = purchaseNotesStatus;
        }

        public Integer getRefundStandardStatus() {
            return refundStandardStatus;
        }

        public void setRefundStandardStatus(Integer refundStandardStatus) {
            this.refundStandardStatus = refundStandardStatus;
        }

        public Integer getCostExplainStatus() {
            return costExplainStatus;
        }

        public void setCostExplainStatus(Integer costExplainStatus) {
            this.costExplainStatus = costExplainStatus;
        }

        public Object getContractUrl() {
            return contractUrl;
        }

        public void setContractUrl(Object contractUrl) {
            this.contractUrl = contractUrl;
        }

        /**
         * Returns the live list, so adding or removing entries changes this DataBean.
         */
        public List<SellSketchListBean> getSellSketchList() {
            return sellSketchList;
        }

        /**
         * Stores the given list itself rather than a copy.
         */
        public void setSellSketchList(List<SellSketchListBean> sellSketchList) {
            this.sellSketchList = sellSketchList;
        }

        public List<CostInventoryVoListBean> getCostInventoryVoList() {
            return costInventoryVoList;
        }

        public void setCostInventoryVoList(List<CostInventoryVoListBean> costInventoryVoList) {
            this.costInventoryVoList = costInventoryVoList;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        /**
         * One entry of sellSketchList. Its createBy is a String while DataBean's createBy is an
         * Object, so the same key is parsed differently depending on the level of the reply it
         * sits at.
         */
        public static class SellSketchListBean {


            private Integer id;
            private Integer sellId;
            private Integer productId;
            private String serviceContent;
            private Object sort;
            private String createBy;
            private String createTime;
            private Object updateBy;
            private String updateTime;

            /**
             * Parses one sellSketchList entry alone. Null or empty input returns null.
             */
            public static SellSketchListBean objectFromData(String str) {

                return new Gson().fromJson(str, SellSketchListBean.class);
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getSellId() {
                return sellId;
            }

            public void setSellId(Integer sellId) {
                this.sellId = sellId;
            }

            public Integer getProductId() {
                return productId;
            }

            public void setProductId(Integer productId) {
                this.productId = productId;
            }

            public String getServiceContent() {
                return serviceContent;
            }

            public void setServiceContent(String serviceContent) {
                this.serviceContent = serviceContent;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * One entry of costInventoryVoList, grouping a type code with two lists. Here the key
         * costPrice is an array of CostPriceBean, while inside CostListBean the same key is a
         * single Double.
         */
        public static class CostInventoryVoListBean {
            /**
             * Boxed, so an entry without a type leaves it null.
             */
            private Integer type;


            private List<CostListBean> costList;
            /**
             * Named costPrice to match the JSON key, though it holds a list; a JSON number here
             * instead of an array makes parsing fail.
             */
            private List<CostPriceBean> costPrice;

            /**
             * Parses a single inventory entry together with both of its nested lists.
             */
            public static CostInventoryVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, CostInventoryVoListBean.class);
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
             * One entry of costList. Its refundStandard and status are Object, unlike DataBean's
             * String refundStandard and Integer status, so values under those keys reach callers
             * in different types at the two levels.
             */
            public static class CostListBean {

                private Integer id;
                private Object taskId;
                private Object bigTitle;
                private Object smallTitle;
                private Object taskTitle;
                /**
                 * String fields such as this accept JSON numbers and booleans too, stored as text;
                 * true becomes "true".
                 */
                private String partyName;
                private Integer chargingPartyId;
                private String orgName;
                private String objectName;
                private Integer chargingObjectId;
                /**
                 * Double, so both 120 and 120.5 parse, and a missing value stays null rather than
                 * 0.0.
                 */
                private Double costPrice;
                private Integer costUnit;
                private String costName;
                private String payRemark;
                private String payTime;
                private Object refundStandard;
                private Integer thirdParty;
                private Object beginTaskName;
                private Object endTaskName;
                private String supplierName;
                private Integer costKind;
                /**
                 * Object, so a numeric rate arrives as a Double: 0.05 stays 0.05 and 5 becomes
                 * 5.0.
                 */
                private Object costRate;
                private Object status;

                /**
                 * Parses one cost line alone. Null or empty input returns null.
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

                /**
                 * May return null; unboxing it straight into a double throws NullPointerException.
                 */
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

                public Object getCostRate() {
                    return costRate;
                }

                public void setCostRate(Object costRate) {
                    this.costRate = costRate;
                }

                public Object getStatus() {
                    return status;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }
            }

            /**
             * One entry of a costPrice array: a unit, a Double price and a remark of any JSON
             * type.
             */
            public static class CostPriceBean {

                private Integer costUnit;
                private Double costPrice;
                /**
                 * Object, so the remark may come back as a String, a Double, a map or a list.
                 */
                private Object costRemark;

                /**
                 * Parses one price entry alone, with the same null and exception rules as the
                 * other objectFromData methods.
                 */
                public static CostPriceBean objectFromData(String str) {

                    return new Gson().fromJson(str, CostPriceBean.class);
                }

                public Integer getCostUnit() {
                    return costUnit;
                }

                public void setCostUnit(Integer costUnit) {
                    this.costUnit = costUnit;
                }

                /**
                 * May return null when the entry has no price, so check it before arithmetic.
                 */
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
}
