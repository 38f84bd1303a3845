/*
 * Turns a JSON response into a tree of Gson-bound objects. The top level holds code, msg and data.
 * Data holds a total and a list of rows, and each row holds a list of sell entries. Each sell
 * entry holds a list of cost inventory groups, and each group holds two lists, costList and
 * costPrice. Gson fills every field by reflection from JSON keys that match the field names
 * exactly, so the getters and setters play no part in parsing. Each class offers a static
 * objectFromData that parses a string into that level alone, builds its own Gson, and shares no
 * state with any other instance.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * Root of the tree. A caller parses the whole response with objectFromData here and then walks
 * down through getData().getRows(). All three fields stay null when their keys are absent or null
 * in the JSON, so each level needs a null check before it is dereferenced.
 */
public class ProductListModel {

    /**
     * Boxed, so a missing "code" key reads as null rather than 0. Writing int c = getCode() then
     * throws NullPointerException during unboxing.
     */
    private Integer code;
    /**
     * Filled from the "msg" key by Gson's String handling. A JSON number or boolean there is kept
     * as its text, for example 7 becomes "7", while a JSON object or array at this key makes
     * parsing throw JsonSyntaxException.
     */
    private String msg;
    /**
     * Holds the nested "data" object. A JSON array or primitive at that key makes fromJson throw
     * JsonSyntaxException rather than leaving this null.
     */
    private DataBean data;

    /**
     * Parses the complete response text in one call. A null or empty string returns null instead
     * of an instance. Malformed JSON, or a value whose shape does not fit a field, throws the
     * unchecked JsonSyntaxException, and that exception aborts the whole parse. Keys with no
     * matching field are skipped, and fields whose keys are missing keep their initial values.
     */
    public static ProductListModel objectFromData(String str) {

        return new Gson().fromJson(str, ProductListModel.class);
    }

    /**
     * Returns the boxed value as parsed. Compare it with equals or check it for null first,
     * because == on two Integer objects compares references.
     */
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
     * Returns null when the response carried no "data" key, so chained calls such as
     * getData().getRows() need a guard at this step.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, like every class in this file. Gson can therefore build it through its
     * implicit no-argument constructor without an enclosing ProductListModel instance. Nothing
     * here ties total to rows.size(), so a response with total 40 and 10 rows is kept exactly as
     * sent.
     */
    public static class DataBean {

        /**
         * An integral JSON number such as 40 or 40.0 fits here, and so does a quoted "40". A value
         * such as 40.5 makes parsing throw JsonSyntaxException.
         */
        private Integer total;
        /**
         * Gson builds this as an ArrayList of RowsBean from a JSON array. A missing key or a JSON
         * null leaves it null rather than empty, so a loop over it needs a null check first.
         */
        private List<RowsBean> rows;

        /**
         * Expects text that holds only the inner data object, not the full response. Given the
         * full response, it yields a DataBean whose fields are all null, because total and rows
         * are not top-level keys there and the code, msg and data keys are skipped.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * Returns the held list itself, not a copy. Adding, removing or reordering through it
         * changes this DataBean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Stores the given reference as it is. Later changes to the caller's list show through
         * getRows.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of rows. Fields typed Object take whatever JSON shape arrives. Gson's default
         * Object handling turns a number into Double, a string into String, a boolean into
         * Boolean, an array into a List and an object into a Map. So a JSON 5 in price reads back
         * as Double 5.0, not Integer 5.
         */
        public static class RowsBean {

            private Integer id;
            private String productName;
            private Object tagName;
            private Integer countryId;
            private String countryName;
            private String countryLogo;
            private Integer continentId;
            private Integer sort;
            /**
             * cycleStart, cycleEnd and cycleUnit are independent boxed values. No code here checks
             * that cycleStart is not above cycleEnd, so whatever order the JSON sends is kept.
             */
            private Integer cycleStart;
            private Integer cycleEnd;
            private Integer cycleUnit;
            private Object investType;
            /**
             * Double accepts any JSON number, so 100 becomes 100.0. A quoted numeric string such
             * as "100" is parsed as well. A non-numeric string makes the parse throw.
             */
            private Double investmentPrice;
            private Integer priceUnit;
            private Object language;
            private Object languageTypeId;
            private Object languageScore;
            private Object degree;
            /**
             * hotNum and actualHotNum are separate Integer fields. Nothing in this class derives
             * one from the other, and either can be null on its own.
             */
            private Integer hotNum;
            private Integer actualHotNum;
            /**
             * Typed Object, unlike the two Integer counters above it. A JSON 12 here arrives as
             * Double 12.0 and must be converted before use as an integer. Gson fills it only from
             * a key spelled allhotNum, with a lower-case h.
             */
            private Object allhotNum;
            /**
             * The runtime type follows the JSON: a number gives Double and a string gives String.
             * Code that casts it needs an instanceof check to see which one arrived.
             */
            private Object price;
            private Object unit;
            private Object productUrl;
            private Object productTelUrl;
            private Object productDetailsUrl;
            private Object priceRmb;
            /**
             * Eight picture fields, Pc1 to Pc4 and App1 to App4, each typed Object and filled on
             * its own. A missing key leaves only that slot null.
             */
            private Object productPicturePc1;
            private Object productPicturePc2;
            private Object productPicturePc3;
            private Object productPicturePc4;
            private Object productPictureApp1;
            private Object productPictureApp2;
            private Object productPictureApp3;
            private Object productPictureApp4;
            private Object costPrice;
            /**
             * Primitive boolean initialized to false. Gson creates rows through the implicit
             * no-argument constructor, so this initializer runs. A row parsed without an "isSel"
             * key therefore starts false, and a JSON null there also leaves it false. Gson binds
             * by field name, so the matching JSON key is isSel, not the sel suggested by the
             * accessors. Serializing a row writes it under isSel too.
             */
            private boolean isSel=false;

            /**
             * Unlike the other fields, this one starts with a known value, false, so reading it
             * never needs a null check.
             */
            public boolean isSel() {
                return isSel;
            }

            /**
             * Changes only this row's flag. Rows are separate objects, so setting one row to true
             * leaves the others as they were; no code here clears the flag on the other rows.
             */
            public void setSel(boolean sel) {
                isSel = sel;
            }

            /**
             * Declared after the accessors, but Gson binds it like any other field, from a JSON
             * array of objects. An absent key or a null value leaves it null.
             */
            private List<ResCenterProductSellVoListBean> resCenterProductSellVoList;


            /**
             * Parses the JSON of a single row object. Passing a JSON array of rows instead makes
             * Gson throw JsonSyntaxException, because the expected shape is an object.
             */
            public static RowsBean objectFromData(String str) {

                return new Gson().fromJson(str, RowsBean.class);
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public Object getTagName() {
                return tagName;
            }

            public void setTagName(Object tagName) {
                this.tagName = tagName;
            }

            public Integer getCountryId() {
                return countryId;
            }

            public void setCountryId(Integer countryId) {
                this.countryId = countryId;
            }

            public String getCountryName() {
                return countryName;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            public String getCountryLogo() {
                return countryLogo;
            }

            public void setCountryLogo(String countryLogo) {
                this.countryLogo = countryLogo;
            }

            public Integer getContinentId() {
                return continentId;
            }

            public void setContinentId(Integer continentId) {
                this.continentId = continentId;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public Integer getCycleStart() {
                return cycleStart;
            }

            public void setCycleStart(Integer cycleStart) {
                this.cycleStart = cycleStart;
            }

            public Integer getCycleEnd() {
                return cycleEnd;
            }

            public void setCycleEnd(Integer cycleEnd) {
                this.cycleEnd = cycleEnd;
            }

            public Integer getCycleUnit() {
                return cycleUnit;
            }

            public void setCycleUnit(Integer cycleUnit) {
                this.cycleUnit = cycleUnit;
            }

            public Object getInvestType() {
                return investType;
            }

            public void setInvestType(Object investType) {
                this.investType = investType;
            }

            /**
             * Returns the boxed Double. Writing double p = getInvestmentPrice() throws
             * NullPointerException when the key was missing.
             */
            public Double getInvestmentPrice() {
                return investmentPrice;
            }

            public void setInvestmentPrice(Double investmentPrice) {
                this.investmentPrice = investmentPrice;
            }

            public Integer getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(Integer priceUnit) {
                this.priceUnit = priceUnit;
            }

            public Object getLanguage() {
                return language;
            }

            public void setLanguage(Object language) {
                this.language = language;
            }

            public Object getLanguageTypeId() {
                return languageTypeId;
            }

            public void setLanguageTypeId(Object languageTypeId) {
                this.languageTypeId = languageTypeId;
            }

            public Object getLanguageScore() {
                return languageScore;
            }

            public void setLanguageScore(Object languageScore) {
                this.languageScore = languageScore;
            }

            public Object getDegree() {
                return degree;
            }

            public void setDegree(Object degree) {
                this.degree = degree;
            }

            public Integer getHotNum() {
                return hotNum;
            }

            public void setHotNum(Integer hotNum) {
                this.hotNum = hotNum;
            }

            public Integer getActualHotNum() {
                return actualHotNum;
            }

            public void setActualHotNum(Integer actualHotNum) {
                this.actualHotNum = actualHotNum;
            }

            public Object getAllhotNum() {
                return allhotNum;
            }

            public void setAllhotNum(Object allhotNum) {
                this.allhotNum = allhotNum;
            }

            public Object getPrice() {
                return price;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public Object getUnit() {
                return unit;
            }

            public void setUnit(Object unit) {
                this.unit = unit;
            }

            public Object getProductUrl() {
                return productUrl;
            }

            public void setProductUrl(Object productUrl) {
                this.productUrl = productUrl;
            }

            public Object getProductTelUrl() {
                return productTelUrl;
            }

            public void setProductTelUrl(Object productTelUrl) {
                this.productTelUrl = productTelUrl;
            }

            public Object getProductDetailsUrl() {
                return productDetailsUrl;
            }

            public void setProductDetailsUrl(Object productDetailsUrl) {
                this.productDetailsUrl = productDetailsUrl;
            }

            public Object getPriceRmb() {
                return priceRmb;
            }

            public void setPriceRmb(Object priceRmb) {
                this.priceRmb = priceRmb;
            }

            public Object getProductPicturePc1() {
                return productPicturePc1;
            }

            public void setProductPicturePc1(Object productPicturePc1) {
                this.productPicturePc1 = productPicturePc1;
            }

            public Object getProductPicturePc2() {
                return productPicturePc2;
            }

            public void setProductPicturePc2(Object productPicturePc2) {
                this.productPicturePc2 = productPicturePc2;
            }

            public Object getProductPicturePc3() {
                return productPicturePc3;
            }

            public void setProductPicturePc3(Object productPicturePc3) {
                this.productPicturePc3 = productPicturePc3;
            }

            public Object getProductPicturePc4() {
                return productPicturePc4;
            }

            public void setProductPicturePc4(Object productPicturePc4) {
                this.productPicturePc4 = productPicturePc4;
            }

            public Object getProductPictureApp1() {
                return productPictureApp1;
            }

            public void setProductPictureApp1(Object productPictureApp1) {
                this.productPictureApp1 = productPictureApp1;
            }

            public Object getProductPictureApp2() {
                return productPictureApp2;
            }

            public void setProductPictureApp2(Object productPictureApp2) {
                this.productPictureApp2 = productPictureApp2;
            }

            public Object getProductPictureApp3() {
                return productPictureApp3;
            }

            public void setProductPictureApp3(Object productPictureApp3) {
                this.productPictureApp3 = productPictureApp3;
            }

            public Object getProductPictureApp4() {
                return productPictureApp4;
            }

            public void setProductPictureApp4(Object productPictureApp4) {
                this.productPictureApp4 = productPictureApp4;
            }

            public Object getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(Object costPrice) {
                this.costPrice = costPrice;
            }

            /**
             * Returns the live list. It is the next step down when walking from a row to its sell
             * entries, and then to getCostInventoryVoList on each entry.
             */
            public List<ResCenterProductSellVoListBean> getResCenterProductSellVoList() {
                return resCenterProductSellVoList;
            }

            public void setResCenterProductSellVoList(List<ResCenterProductSellVoListBean> resCenterProductSellVoList) {
                this.resCenterProductSellVoList = resCenterProductSellVoList;
            }

            /**
             * Nested entry of a row. Several fields share names with RowsBean fields, among them
             * productName, countryName, countryLogo, tagName, investType and price. They are
             * separate fields, filled only from keys inside this nested JSON object and never
             * copied from the enclosing row. Here productName, countryName and countryLogo are
             * Object, where RowsBean types them as String.
             */
            public static class ResCenterProductSellVoListBean {

                private Integer id;
                /**
                 * A plain Integer read from its own key. Nothing in this class checks it against
                 * the id of the row that holds this entry.
                 */
                private Integer productId;
                private Object oldId;
                private Object subproductName;
                private Integer onlineType;
                private String sellProductName;
                /**
                 * Object here, while RowsBean.sort is Integer. A JSON 3 therefore reads as Double
                 * 3.0 in this class but as Integer 3 in a row, and code that compares the two
                 * needs to convert one side.
                 */
                private Object sort;
                /**
                 * whetherPass, status, onlineStatus, upDealStatus and belowDealStatus are raw
                 * boxed Integers. This class defines no constants or range checks for them, so any
                 * integer the JSON carries is stored unchanged.
                 */
                private Integer whetherPass;
                private Integer status;
                private Integer onlineStatus;
                private Integer upDealStatus;
                private Integer belowDealStatus;
                private Object contractSignType;
                /**
                 * inventory, flow, template, contents and material are Integer fields. A
                 * fractional JSON value in any of them fails the entire parse, not just this
                 * entry.
                 */
                private Integer inventory;
                private Integer flow;
                private Integer template;
                private Integer contents;
                private Integer material;
                /**
                 * Object, unlike createTime and updateTime, which are String. A JSON string gives
                 * a String either way. A JSON number such as 42 arrives here as Double 42.0, while
                 * in createTime Gson would keep the text "42".
                 */
                private Object materialUpdateTime;
                private String materialUpdateBy;
                private Object createBy;
                /**
                 * Kept as the raw string from the JSON. Nothing here parses it, so any format
                 * passes through, and comparing two values compares text, not time.
                 */
                private String createTime;
                private Object updateBy;
                private String updateTime;
                private String sketch;
                private Integer sellOrderStatus;
                private Object productName;
                private Object countryLogo;
                private Object productOnlineStatus;
                private Object seriesName;
                private Object tagName;
                private Object countryName;
                private Object taskNames;
                private Object productGroupId;
                private Object investType;
                private Object purchaseNotes;
                private Object refundStandard;
                private Object costExplain;
                /**
                 * The three Integer fields purchaseNotesStatus, refundStandardStatus and
                 * costExplainStatus pair by name with the Object fields purchaseNotes,
                 * refundStandard and costExplain above. The class keeps each pair independent, so
                 * a status can be set while its matching content is null.
                 */
                private Integer purchaseNotesStatus;
                private Integer refundStandardStatus;
                private Integer costExplainStatus;
                private Object contractUrl;
                private Integer top;
                /**
                 * Typed Object, so a JSON array arrives as a List of Gson-made values, not of any
                 * class in this file. Items that are JSON objects become Maps keyed by their JSON
                 * names.
                 */
                private Object sellSketchList;
                private Object price;
                /**
                 * A typed list, so each element is built as a CostInventoryVoListBean. It is the
                 * next level down when walking the tree.
                 */
                private List<CostInventoryVoListBean> costInventoryVoList;

                /**
                 * Parses one sell-entry object on its own. Like the other parsers, it returns null
                 * for null or empty text and throws JsonSyntaxException on a shape mismatch.
                 */
                public static ResCenterProductSellVoListBean objectFromData(String str) {

                    return new Gson().fromJson(str, ResCenterProductSellVoListBean.class);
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

                public Object getOldId() {
                    return oldId;
                }

                public void setOldId(Object oldId) {
                    this.oldId = oldId;
                }

                public Object getSubproductName() {
                    return subproductName;
                }

                public void setSubproductName(Object subproductName) {
                    this.subproductName = subproductName;
                }

                public Integer getOnlineType() {
                    return onlineType;
                }

                public void setOnlineType(Integer onlineType) {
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

                public String getMaterialUpdateBy() {
                    return materialUpdateBy;
                }

                public void setMaterialUpdateBy(String materialUpdateBy) {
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

                public Integer getSellOrderStatus() {
                    return sellOrderStatus;
                }

                public void setSellOrderStatus(Integer sellOrderStatus) {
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

                public Object getPurchaseNotes() {
                    return purchaseNotes;
                }

                public void setPurchaseNotes(Object purchaseNotes) {
                    this.purchaseNotes = purchaseNotes;
                }

                public Object getRefundStandard() {
                    return refundStandard;
                }

                public void setRefundStandard(Object refundStandard) {
                    this.refundStandard = refundStandard;
                }

                public Object getCostExplain() {
                    return costExplain;
                }

                public void setCostExplain(Object costExplain) {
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

                public Integer getTop() {
                    return top;
                }

                public void setTop(Integer top) {
                    this.top = top;
                }

                public Object getSellSketchList() {
                    return sellSketchList;
                }

                public void setSellSketchList(Object sellSketchList) {
                    this.sellSketchList = sellSketchList;
                }

                public Object getPrice() {
                    return price;
                }

                public void setPrice(Object price) {
                    this.price = price;
                }

                /**
                 * Returns the held list, which is null when the JSON had no such key. The list and
                 * its elements belong to this object, so edits through the returned reference are
                 * seen by every holder of this entry.
                 */
                public List<CostInventoryVoListBean> getCostInventoryVoList() {
                    return costInventoryVoList;
                }

                public void setCostInventoryVoList(List<CostInventoryVoListBean> costInventoryVoList) {
                    this.costInventoryVoList = costInventoryVoList;
                }

                /**
                 * Groups a type code with two lists of different element classes: costList of
                 * CostListBean and costPrice of CostPriceBean. Nothing here links entries of one
                 * list to the other by index or size, so lengths of 3 and 1 are kept as sent.
                 */
                public static class CostInventoryVoListBean {

                    /**
                     * Declared first, though its accessors come last. Field order has no effect on
                     * Gson, which matches by key name.
                     */
                    private Integer type;
                    private List<CostListBean> costList;
                    /**
                     * Named costPrice but holds a list, so in this object the key must carry an
                     * array of objects. A bare number here, the shape the same key has in
                     * CostListBean and CostPriceBean, makes parsing throw JsonSyntaxException.
                     */
                    private List<CostPriceBean> costPrice;

                    /**
                     * Parses a single group object. Its two lists come back null unless the text
                     * contains costList or costPrice arrays.
                     */
                    public static CostInventoryVoListBean objectFromData(String str) {

                        return new Gson().fromJson(str, CostInventoryVoListBean.class);
                    }

                    /**
                     * Returns the live list of charge entries, or null when the key was absent.
                     */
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
                     * Element of the costPrice list. It holds a fractional amount, a remark of any
                     * JSON shape and a unit code, each filled by key name from one array item.
                     */
                    public static class CostPriceBean {

                        /**
                         * Double here, so 99.5 is kept as parsed. The costPrice key in
                         * CostListBean is Integer and rejects fractions, so an item carrying 99.5
                         * fits this class but not that one.
                         */
                        private Double costPrice;
                        private Object costRemark;
                        /**
                         * Boxed Integer read as sent. This class holds no mapping from its values
                         * to anything else.
                         */
                        private Integer costUnit;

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
                     * Element of the costList list. Its String fields keep whatever text the JSON
                     * sends, its Integer fields need integral JSON numbers, and its Object fields
                     * take any shape under the Double, String, List and Map rules described for
                     * rows.
                     */
                    public static class CostListBean {

                        private Integer id;
                        private Object taskId;
                        private Object bigTitle;
                        private Object smallTitle;
                        private Object taskTitle;
                        /**
                         * partyName with chargingPartyId, and objectName with chargingObjectId,
                         * are separate fields. Nothing here keeps a name consistent with its id;
                         * each is filled from its own key.
                         */
                        private String partyName;
                        private Integer chargingPartyId;
                        private String orgName;
                        private String objectName;
                        private Integer chargingObjectId;
                        /**
                         * Integer, so a JSON 200 or 200.0 reads as 200. A JSON 200.5 throws
                         * JsonSyntaxException and aborts the whole parse, not just this item.
                         */
                        private Integer costPrice;
                        private Integer costUnit;
                        private String costName;
                        private String payRemark;
                        /**
                         * Kept as the raw JSON string. No parsing or validation happens here, so
                         * any text, including an empty one, is stored as is.
                         */
                        private String payTime;
                        private Object refundStandard;
                        private Integer thirdParty;
                        private Object beginTaskName;
                        private Object endTaskName;
                        private String supplierName;
                        private Integer costKind;
                        /**
                         * Object, so a JSON 5 arrives as Double 5.0 and a quoted value arrives as
                         * String. Readers need an instanceof check before any arithmetic.
                         */
                        private Object costRate;
                        /**
                         * Object here, whereas status in the sell entry is Integer. A numeric
                         * status in this class therefore comes back as a Double, for example 1
                         * becomes 1.0.
                         */
                        private Object status;

                        /**
                         * Parses one charge item on its own. Unknown keys are skipped and missing
                         * keys leave their fields null.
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
                         * Returns Integer here, but Double from CostPriceBean.getCostPrice, so
                         * code that handles both needs different unboxing. Unboxing a null to int
                         * throws NullPointerException.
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

                        /**
                         * Returns the boxed code as sent, or null when the key was missing. No
                         * values are defined for it in this class.
                         */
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

                        /**
                         * Returns whatever Gson built for the "status" key, a Double, String,
                         * Boolean, List or Map, or null. Callers check the type before casting.
                         */
                        public Object getStatus() {
                            return status;
                        }

                        public void setStatus(Object status) {
                            this.status = status;
                        }
                    }
                }
            }
        }
    }
}
