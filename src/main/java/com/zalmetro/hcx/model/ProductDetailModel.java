/*
 * Turns JSON response text into a tree of plain Java objects with Gson and gives field-by-field
 * access to the result. The outer type holds a code, a message and one nested data record. The
 * data record holds many product attributes plus a list of image records. Each of the three types
 * has its own objectFromData factory, so a caller can parse the whole envelope, just the data
 * object, or a single image entry from its own JSON text. Gson fills fields by reflection,
 * matching each JSON key to the field of the same name, so the getters and setters play no part in
 * parsing.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * Top-level envelope of the response. Every field is a reference type, so any key absent from the
 * JSON, or sent as JSON null, leaves the field null. Callers must null-check before unboxing:
 * comparing getCode() with an int literal throws NullPointerException when the key was missing.
 */
public class ProductDetailModel {

    /**
     * Bound from the JSON key "code". Gson reads it as an int, so a fractional value such as 1.5
     * makes fromJson throw JsonSyntaxException rather than truncating to 1.
     */
    private Integer code;
    /**
     * Gson's string handling also accepts a JSON number or boolean here and stores its text, so a
     * msg of 404 arrives as the String "404".
     */
    private String msg;
    /**
     * Parsed from the nested JSON object under "data". If the JSON holds a string or an array
     * there instead, Gson throws JsonSyntaxException rather than leaving the field null.
     */
    private DataBean data;

    /**
     * Builds a new Gson instance on each call and binds the whole text in one pass, including the
     * nested data record and its image list. A null argument yields null instead of an object, and
     * malformed JSON throws JsonSyntaxException. Keys with no matching field are skipped without
     * error.
     */
    public static ProductDetailModel objectFromData(String str) {

        return new Gson().fromJson(str, ProductDetailModel.class);
    }

    /**
     * Returns the boxed value as stored, so it can be null; see the class comment on unboxing.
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
     * Returns null when the JSON had no "data" key or data was null, so chained calls such as
     * getData().getId() need a guard.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds one product record. Field names double as the JSON keys, misspellings included.
     * Renaming a field here makes the matching key go unread, and the field then stays null
     * without any error.
     */
    public static class DataBean {

        /**
         * The Integer fields must arrive as whole JSON numbers in int range. A value such as
         * 3000000000 exceeds int, and parsing fails instead of wrapping around.
         */
        private Integer id;
        private String productCode;
        private String productName;
        /**
         * Fields typed Object take whatever JSON value appears. Gson turns a JSON string into a
         * String, any number into a Double, true/false into a Boolean, an object into a map and an
         * array into a list. A value of 12 therefore comes back as the Double 12.0, and callers
         * must cast or convert according to the actual runtime type.
         */
        private Object productEnName;
        private Integer countryId;
        private Integer seriesId;
        private Integer tagId;
        private String productUrl;
        /**
         * Kept as a raw Integer; no meaning is attached to its values anywhere in this class.
         */
        private Integer status;
        private Object reason;
        private Object bindFlowCount;
        private Object bindFlowName;
        private Object checkTime;
        private Integer onlineStatus;
        private String resume;
        /**
         * The four app pictures and the four pc pictures are separate String fields, not a list. A
         * caller wanting all of them reads each getter in turn, and any one missing from the JSON
         * is null on its own.
         */
        private String productPictureApp1;
        private String productPictureApp2;
        private String productPictureApp3;
        private String productPictureApp4;
        private Integer advantageType;
        /**
         * Timestamps are kept as the raw JSON strings. No date parsing happens here, so any format
         * handling falls to whoever reads them.
         */
        private String createTime;
        private String updateTime;
        private String createBy;
        private String updateBy;
        private String productPicturePc1;
        private String productPicturePc2;
        private String productPicturePc3;
        private String productPicturePc4;
        private String checkType;
        private Object brief;
        private Object apply;
        private Object naturalization;
        private Object employ;
        private Object enterprise;
        private Object purchaseNotes;
        private Object onlineSale;
        private Object offlineSale;
        private Integer innerVisible;
        private Integer offlineTrade;
        private Integer createUserId;
        private Integer identityType;
        /**
         * Nothing here checks that cycleStart is not above cycleEnd, or that cycleUnit is present
         * when the other two are; each is bound independently.
         */
        private Integer cycleStart;
        private Integer cycleEnd;
        private Integer cycleUnit;
        /**
         * Binds only to the key spelled exactly "liveRequset", per the field-name matching
         * described on the class.
         */
        private String liveRequset;
        private String bannerUrl;
        private Object bannerTelUrl;
        /**
         * A price sent with a fractional part makes fromJson throw, as with the other Integer
         * fields. priceUnit is a separate field, and nothing combines the two.
         */
        private Integer investmentPrice;
        private Integer priceUnit;
        private Object edition;
        private Integer degree;
        private Integer investType;
        private Integer language;
        private Integer languageTypeId;
        /**
         * languageScore is a String while language and languageTypeId are Integer, so a score sent
         * as a JSON number is still accepted. Gson's string adapter keeps the number's text, e.g.
         * 6.5 becomes "6.5".
         */
        private String languageScore;
        /**
         * productId here is an Object, unlike the Integer productId on each image record. A
         * numeric value here arrives as a Double and must be converted before it is compared with
         * an image record's productId.
         */
        private Object productId;
        private String tagName;
        private String seriesName;
        private String countryName;
        private Object continentId;
        private Object continentName; // 洲
        private Object otherTags;
        private Object otherTagsIds;
        private Object advantages;
        private Object advantageImgs;
        private Object otherAttrs;
        private Object thirdCosts;
        private Object useConditions;
        private Object updateRecord;
        private Object bindRecord;
        private Object mainFlowChangeRecord;
        private Object productSellList;
        private Object migrateTypes;
        private Object costDes;
        /**
         * With a wildcard element type, Gson has no bean class for the elements. Each entry
         * becomes whatever the generic Object mapping yields, such as a map for a JSON object or a
         * String for a JSON string.
         */
        private List<?> detailsImgs;
        /**
         * Gson reads the declared element type through reflection, so each entry of this list is
         * bound to a TelDetailsImgsBean. A JSON null here leaves the field null rather than an
         * empty list, so iterate only after a null check.
         */
        private List<TelDetailsImgsBean> telDetailsImgs;
        private String identityName; //身份名称
        private Object countryLogo; // 国家logo
        private Object productDetailsUrl; // 详情图

        /**
         * Parses a data record on its own, e.g. the inner object of a response, without the
         * code/msg envelope. Null input and malformed JSON behave as in the outer factory.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Getters return the stored references as they are, with no copying or defaulting, so a
         * null from a missing key passes straight through to the caller.
         */
        public Integer getId() {
            return id;
        }

        /**
         * Setters overwrite without validation, and nothing links fields to each other. Setting
         * countryId, for instance, leaves countryName unchanged.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getProductEnName() {
            return productEnName;
        }

        public void setProductEnName(Object productEnName) {
            this.productEnName = productEnName;
        }

        public Integer getCountryId() {
            return countryId;
        }

        public void setCountryId(Integer countryId) {
            this.countryId = countryId;
        }

        public Integer getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(Integer seriesId) {
            this.seriesId = seriesId;
        }

        public Integer getTagId() {
            return tagId;
        }

        public void setTagId(Integer tagId) {
            this.tagId = tagId;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public Object getBindFlowCount() {
            return bindFlowCount;
        }

        public void setBindFlowCount(Object bindFlowCount) {
            this.bindFlowCount = bindFlowCount;
        }

        public Object getBindFlowName() {
            return bindFlowName;
        }

        public void setBindFlowName(Object bindFlowName) {
            this.bindFlowName = bindFlowName;
        }

        /**
         * checkTime is an Object, so unlike the String createTime it may come back as a String, a
         * Double or null depending on the JSON.
         */
        public Object getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public Integer getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(Integer onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public String getProductPicturePc1() {
            return productPicturePc1;
        }

        public void setProductPicturePc1(String productPicturePc1) {
            this.productPicturePc1 = productPicturePc1;
        }

        public String getProductPicturePc2() {
            return productPicturePc2;
        }

        public void setProductPicturePc2(String productPicturePc2) {
            this.productPicturePc2 = productPicturePc2;
        }

        public String getProductPicturePc3() {
            return productPicturePc3;
        }

        public void setProductPicturePc3(String productPicturePc3) {
            this.productPicturePc3 = productPicturePc3;
        }

        public String getProductPicturePc4() {
            return productPicturePc4;
        }

        public void setProductPicturePc4(String productPicturePc4) {
            this.productPicturePc4 = productPicturePc4;
        }

        public String getProductPictureApp1() {
            return productPictureApp1;
        }

        public void setProductPictureApp1(String productPictureApp1) {
            this.productPictureApp1 = productPictureApp1;
        }

        public String getProductPictureApp2() {
            return productPictureApp2;
        }

        public void setProductPictureApp2(String productPictureApp2) {
            this.productPictureApp2 = productPictureApp2;
        }

        public String getProductPictureApp3() {
            return productPictureApp3;
        }

        public void setProductPictureApp3(String productPictureApp3) {
            this.productPictureApp3 = productPictureApp3;
        }

        public String getProductPictureApp4() {
            return productPictureApp4;
        }

        public void setProductPictureApp4(String productPictureApp4) {
            this.productPictureApp4 = productPictureApp4;
        }

        public Integer getAdvantageType() {
            return advantageType;
        }

        public void setAdvantageType(Integer advantageType) {
            this.advantageType = advantageType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public Object getMigrateTypes() {
            return migrateTypes;
        }

        public void setMigrateTypes(Object migrateTypes) {
            this.migrateTypes = migrateTypes;
        }

        public Object getCostDes() {
            return costDes;
        }

        public void setCostDes(Object costDes) {
            this.costDes = costDes;
        }

        public String getCheckType() {
            return checkType;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public Object getBrief() {
            return brief;
        }

        public void setBrief(Object brief) {
            this.brief = brief;
        }

        public Object getApply() {
            return apply;
        }

        public void setApply(Object apply) {
            this.apply = apply;
        }

        public Object getNaturalization() {
            return naturalization;
        }

        public void setNaturalization(Object naturalization) {
            this.naturalization = naturalization;
        }

        public Object getEmploy() {
            return employ;
        }

        public void setEmploy(Object employ) {
            this.employ = employ;
        }

        public Object getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(Object enterprise) {
            this.enterprise = enterprise;
        }

        public Object getPurchaseNotes() {
            return purchaseNotes;
        }

        public void setPurchaseNotes(Object purchaseNotes) {
            this.purchaseNotes = purchaseNotes;
        }

        public Object getOnlineSale() {
            return onlineSale;
        }

        public void setOnlineSale(Object onlineSale) {
            this.onlineSale = onlineSale;
        }

        public Object getOfflineSale() {
            return offlineSale;
        }

        public void setOfflineSale(Object offlineSale) {
            this.offlineSale = offlineSale;
        }

        public Integer getInnerVisible() {
            return innerVisible;
        }

        public void setInnerVisible(Integer innerVisible) {
            this.innerVisible = innerVisible;
        }

        public Integer getOfflineTrade() {
            return offlineTrade;
        }

        public void setOfflineTrade(Integer offlineTrade) {
            this.offlineTrade = offlineTrade;
        }

        public Integer getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(Integer createUserId) {
            this.createUserId = createUserId;
        }

        public Integer getIdentityType() {
            return identityType;
        }

        public void setIdentityType(Integer identityType) {
            this.identityType = identityType;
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

        public String getLiveRequset() {
            return liveRequset;
        }

        public void setLiveRequset(String liveRequset) {
            this.liveRequset = liveRequset;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public Object getBannerTelUrl() {
            return bannerTelUrl;
        }

        public void setBannerTelUrl(Object bannerTelUrl) {
            this.bannerTelUrl = bannerTelUrl;
        }

        public Integer getInvestmentPrice() {
            return investmentPrice;
        }

        public void setInvestmentPrice(Integer investmentPrice) {
            this.investmentPrice = investmentPrice;
        }

        public Integer getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(Integer priceUnit) {
            this.priceUnit = priceUnit;
        }

        public Object getEdition() {
            return edition;
        }

        public void setEdition(Object edition) {
            this.edition = edition;
        }

        public Integer getDegree() {
            return degree;
        }

        public void setDegree(Integer degree) {
            this.degree = degree;
        }

        public Integer getInvestType() {
            return investType;
        }

        public void setInvestType(Integer investType) {
            this.investType = investType;
        }

        public Integer getLanguage() {
            return language;
        }

        public void setLanguage(Integer language) {
            this.language = language;
        }

        public Integer getLanguageTypeId() {
            return languageTypeId;
        }

        public void setLanguageTypeId(Integer languageTypeId) {
            this.languageTypeId = languageTypeId;
        }

        public String getLanguageScore() {
            return languageScore;
        }

        public void setLanguageScore(String languageScore) {
            this.languageScore = languageScore;
        }

        /**
         * Returns the Object as bound, e.g. a Double for a numeric JSON value; see the note on the
         * field.
         */
        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public Object getContinentId() {
            return continentId;
        }

        public void setContinentId(Object continentId) {
            this.continentId = continentId;
        }

        public Object getContinentName() {
            return continentName;
        }

        public void setContinentName(Object continentName) {
            this.continentName = continentName;
        }

        public Object getOtherTags() {
            return otherTags;
        }

        public void setOtherTags(Object otherTags) {
            this.otherTags = otherTags;
        }

        public Object getOtherTagsIds() {
            return otherTagsIds;
        }

        public void setOtherTagsIds(Object otherTagsIds) {
            this.otherTagsIds = otherTagsIds;
        }

        public Object getAdvantages() {
            return advantages;
        }

        public void setAdvantages(Object advantages) {
            this.advantages = advantages;
        }

        public Object getAdvantageImgs() {
            return advantageImgs;
        }

        public void setAdvantageImgs(Object advantageImgs) {
            this.advantageImgs = advantageImgs;
        }

        public Object getOtherAttrs() {
            return otherAttrs;
        }

        public void setOtherAttrs(Object otherAttrs) {
            this.otherAttrs = otherAttrs;
        }

        public Object getThirdCosts() {
            return thirdCosts;
        }

        public void setThirdCosts(Object thirdCosts) {
            this.thirdCosts = thirdCosts;
        }

        public Object getUseConditions() {
            return useConditions;
        }

        public void setUseConditions(Object useConditions) {
            this.useConditions = useConditions;
        }

        public Object getUpdateRecord() {
            return updateRecord;
        }

        public void setUpdateRecord(Object updateRecord) {
            this.updateRecord = updateRecord;
        }

        public Object getBindRecord() {
            return bindRecord;
        }

        public void setBindRecord(Object bindRecord) {
            this.bindRecord = bindRecord;
        }

        public Object getMainFlowChangeRecord() {
            return mainFlowChangeRecord;
        }

        public void setMainFlowChangeRecord(Object mainFlowChangeRecord) {
            this.mainFlowChangeRecord = mainFlowChangeRecord;
        }

        public Object getProductSellList() {
            return productSellList;
        }

        public void setProductSellList(Object productSellList) {
            this.productSellList = productSellList;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing entries through it
         * changes this record's contents.
         */
        public List<?> getDetailsImgs() {
            return detailsImgs;
        }

        public void setDetailsImgs(List<?> detailsImgs) {
            this.detailsImgs = detailsImgs;
        }

        /**
         * Gson builds this list as an ArrayList, and the same instance is returned, so edits made
         * through it are visible to every later caller of this getter.
         */
        public List<TelDetailsImgsBean> getTelDetailsImgs() {
            return telDetailsImgs;
        }

        public void setTelDetailsImgs(List<TelDetailsImgsBean> telDetailsImgs) {
            this.telDetailsImgs = telDetailsImgs;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public Object getCountryLogo() {
            return countryLogo;
        }

        public void setCountryLogo(Object countryLogo) {
            this.countryLogo = countryLogo;
        }

        /**
         * The type depends on the JSON, as with the other Object fields: a String for a text
         * value, a list for an array.
         */
        public Object getProductDetailsUrl() {
            return productDetailsUrl;
        }

        public void setProductDetailsUrl(Object productDetailsUrl) {
            this.productDetailsUrl = productDetailsUrl;
        }


        /**
         * One image entry attached to a product. Its id, productId and type are Integer, while
         * whetherPass, sort, createBy and updateBy are Object. A numeric sort value therefore
         * arrives as a Double, e.g. 2 becomes 2.0, and any ordering by sort must convert first.
         */
        public static class TelDetailsImgsBean {

            private Integer id;
            /**
             * Integer here, so it unboxes directly once null-checked, unlike the Object-typed
             * productId on the data record.
             */
            private Integer productId;
            private String url;
            private Object whetherPass;
            private Object sort;
            private Integer type;
            private Object createBy;
            /**
             * createTime is a String but updateTime is an Object, so the two timestamps of one
             * entry may come back as different runtime types and need separate handling.
             */
            private String createTime;
            private Object updateBy;
            private Object updateTime;

            /**
             * Parses one image entry from standalone JSON text, creating its own Gson per call. A
             * null argument yields null, as with the other factories.
             */
            public static TelDetailsImgsBean objectFromData(String str) {

                return new Gson().fromJson(str, TelDetailsImgsBean.class);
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public Object getWhetherPass() {
                return whetherPass;
            }

            public void setWhetherPass(Object whetherPass) {
                this.whetherPass = whetherPass;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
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

            /**
             * May hold a String, a Double or null depending on the JSON; check the runtime type
             * before casting.
             */
            public Object getUpdateTime() {
                return updateTime;
            }

            /**
             * Accepts any object, so a value set here need not match what Gson would have produced
             * for the same JSON.
             */
            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }


}
