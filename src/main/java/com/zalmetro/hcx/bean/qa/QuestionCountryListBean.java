/*
 * Models a JSON response made of a code, a message and a list of country entries, and turns text
 * into that tree with Gson. Each entry holds one nested block of country details. Each of the
 * three classes has a static objectFromData that runs a fresh Gson over a JSON string and binds
 * keys to fields by exact field name. The top-level call fills the list and every nested object in
 * one pass, while the nested factories parse a single entry or a single detail block on their own.
 * No state is shared between instances, and the getters and setters only read and replace the
 * bound values, with no checks or copies.
 */
package com.zalmetro.hcx.bean.qa;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson writes the private fields directly by reflection rather than through the setters, so any
 * logic added to a setter would not run on parsed data; renaming a field also changes the JSON key
 * it binds to.
 */
public class QuestionCountryListBean {

    /**
     * Held as text; Gson's string handling also accepts a bare JSON number here and keeps its
     * digits as a string, so comparisons against it should be string comparisons.
     */
    private String code;
    private String msg;
    /**
     * Stays null rather than empty when the key is missing or null in the JSON, so callers
     * iterating it need a null check, while an empty JSON array gives an empty list.
     */
    private List<DataBean> data;

    /**
     * Returns null for a null input string and throws Gson's JsonSyntaxException for malformed
     * JSON or for a value of the wrong shape, such as an object where the list is expected; keys
     * with no matching field are ignored.
     */
    public static QuestionCountryListBean objectFromData(String str) {

        // A Gson built with defaults applies no custom adapters or naming policy, so the field
        // names below must match the JSON keys exactly, including case.
        return new Gson().fromJson(str, QuestionCountryListBean.class);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show through this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the passed reference as is; passing null clears the list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One country entry from the response list; its own objectFromData can also parse a single
     * entry object outside the wrapper.
     */
    public static class DataBean {

        /**
         * Boxed Integer fields stay null when their key is absent, so unboxing, as in int x =
         * getId(), then throws NullPointerException; a fractional JSON number such as 3.5 makes
         * Gson fail rather than truncate.
         */
        private Integer id;
        private String countryName;
        private String countryEnName;
        private String countryLogo;
        private Integer continentId;
        private Integer status;
        private Integer praiseNum;
        private Integer whetherRegion;
        /**
         * Kept as raw text with no date parsing, so its format is whatever the JSON carries.
         */
        private String createTime;
        private String updateTime;
        private String createBy;
        private String updateBy;
        /**
         * Bound as a single nested object, so a JSON array under this key makes the whole parse
         * throw instead of yielding an empty value.
         */
        private GrpCountryIntrosBean grpCountryIntros;

        /**
         * Same parsing rules as the outer factory, applied to one entry object instead of the
         * whole response.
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

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getCountryEnName() {
            return countryEnName;
        }

        public void setCountryEnName(String countryEnName) {
            this.countryEnName = countryEnName;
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

        /**
         * Returns an Integer that may be null; compare it with equals after a null check, since ==
         * compares identity and two separately parsed values of 200 need not be ==, while 1 would
         * be, because of Integer caching.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * Held as Integer, so a JSON count above 2147483647 fails the parse rather than wrapping
         * to a negative value.
         */
        public Integer getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(Integer praiseNum) {
            this.praiseNum = praiseNum;
        }

        public Integer getWhetherRegion() {
            return whetherRegion;
        }

        public void setWhetherRegion(Integer whetherRegion) {
            this.whetherRegion = whetherRegion;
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

        public GrpCountryIntrosBean getGrpCountryIntros() {
            return grpCountryIntros;
        }

        /**
         * Stores the reference only, so passing the same details object to two entries makes them
         * share it.
         */
        public void setGrpCountryIntros(GrpCountryIntrosBean grpCountryIntros) {
            this.grpCountryIntros = grpCountryIntros;
        }

        /**
         * Detail block for one country; Gson fills it as part of the entry parse or on its own
         * through its factory.
         */
        public static class GrpCountryIntrosBean {

            private Integer id;
            private Integer countryId;
            private String backgroundImage;
            private Integer visaExemptionNum;
            private Integer whetherHot;
            /**
             * Bound separately from landAreaStr; Gson fills each from its own key and nothing here
             * derives one from the other, so one may be set while the other is null.
             */
            private Integer landArea;
            private Integer peopleNum;
            private String peopleNumUnit;
            /**
             * Any JSON number fits here, and a whole number such as 12 comes back as 12.0.
             */
            private Double gdp;
            private Integer gdpUnit;
            /**
             * Integer-typed, unlike gdp, so a fractional value under this key fails the parse
             * where gdp would accept it.
             */
            private Integer jdpPerCapita;
            private Integer jdpPerCapitaUnit;
            /**
             * Typed as Object, so Gson picks the Java type from the JSON: an object becomes a
             * LinkedTreeMap, an array an ArrayList, text a String, a number a Double (5 becomes
             * 5.0), and null stays null; callers must check the runtime type before casting.
             */
            private Object legalSystem;
            private String politicalSystem;
            private Object nationalMotto;
            private String roadTraffic;
            private Object centralBank;
            private String officialLanguage;
            private String countryCurrency;
            /**
             * Double, so values such as 0.9 are kept exactly as parsed, unlike the Integer fields.
             */
            private Double humanDevIndex;
            private String largestCity;
            private String majorReligions;
            private String costLiving;
            private String countryIntro;
            /**
             * Same Object handling as legalSystem, while its counterpart countryIntro is
             * String-typed, so each of these Pc fields may come back as text, a map, a list or
             * null.
             */
            private Object countryIntroPc;
            private String immigrationAct;
            private Object immigrationActPc;
            private String countryWelfare;
            private Object countryWelfarePc;
            private String countryEdu;
            private Object countryEduPc;
            private String degreePolicyEasing;
            private Object degreePolicyEasingPc;
            private String countryConomics;
            private Object countryConomicsPc;
            private String countryHistory;
            private Object countryHistoryPc;
            private Integer starLevel;
            private Integer populationDensity;
            private String timeZone;
            /**
             * May be null per entry, so sorting with Comparator.comparing on getSort throws
             * NullPointerException unless nulls are handled, for example with
             * Comparator.nullsLast.
             */
            private Integer sort;
            private Integer submitNum;
            private String mostChineseCities;
            private String createTime;
            private String updateTime;
            private String createBy;
            private String updateBy;
            /**
             * Text fields carried beside their numeric counterparts; setting one never updates the
             * other.
             */
            private String populationDensityStr;
            private String landAreaStr;
            private String peopleNumStr;
            private String gdpStr;
            private String jdpPerCapitaStr;

            /**
             * Parses one detail object on its own with the same default Gson rules; returns null
             * for null input.
             */
            public static GrpCountryIntrosBean objectFromData(String str) {

                return new Gson().fromJson(str, GrpCountryIntrosBean.class);
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getCountryId() {
                return countryId;
            }

            public void setCountryId(Integer countryId) {
                this.countryId = countryId;
            }

            public String getBackgroundImage() {
                return backgroundImage;
            }

            public void setBackgroundImage(String backgroundImage) {
                this.backgroundImage = backgroundImage;
            }

            public Integer getVisaExemptionNum() {
                return visaExemptionNum;
            }

            public void setVisaExemptionNum(Integer visaExemptionNum) {
                this.visaExemptionNum = visaExemptionNum;
            }

            public Integer getWhetherHot() {
                return whetherHot;
            }

            public void setWhetherHot(Integer whetherHot) {
                this.whetherHot = whetherHot;
            }

            public Integer getLandArea() {
                return landArea;
            }

            public void setLandArea(Integer landArea) {
                this.landArea = landArea;
            }

            public Integer getPeopleNum() {
                return peopleNum;
            }

            public void setPeopleNum(Integer peopleNum) {
                this.peopleNum = peopleNum;
            }

            public String getPeopleNumUnit() {
                return peopleNumUnit;
            }

            public void setPeopleNumUnit(String peopleNumUnit) {
                this.peopleNumUnit = peopleNumUnit;
            }

            public Double getGdp() {
                return gdp;
            }

            public void setGdp(Double gdp) {
                this.gdp = gdp;
            }

            /**
             * Returns the unit code as an Integer that may be null; nothing in this class combines
             * it with gdp.
             */
            public Integer getGdpUnit() {
                return gdpUnit;
            }

            public void setGdpUnit(Integer gdpUnit) {
                this.gdpUnit = gdpUnit;
            }

            public Integer getJdpPerCapita() {
                return jdpPerCapita;
            }

            public void setJdpPerCapita(Integer jdpPerCapita) {
                this.jdpPerCapita = jdpPerCapita;
            }

            public Integer getJdpPerCapitaUnit() {
                return jdpPerCapitaUnit;
            }

            public void setJdpPerCapitaUnit(Integer jdpPerCapitaUnit) {
                this.jdpPerCapitaUnit = jdpPerCapitaUnit;
            }

            public Object getLegalSystem() {
                return legalSystem;
            }

            public void setLegalSystem(Object legalSystem) {
                this.legalSystem = legalSystem;
            }

            public String getPoliticalSystem() {
                return politicalSystem;
            }

            public void setPoliticalSystem(String politicalSystem) {
                this.politicalSystem = politicalSystem;
            }

            public Object getNationalMotto() {
                return nationalMotto;
            }

            public void setNationalMotto(Object nationalMotto) {
                this.nationalMotto = nationalMotto;
            }

            public String getRoadTraffic() {
                return roadTraffic;
            }

            public void setRoadTraffic(String roadTraffic) {
                this.roadTraffic = roadTraffic;
            }

            public Object getCentralBank() {
                return centralBank;
            }

            public void setCentralBank(Object centralBank) {
                this.centralBank = centralBank;
            }

            public String getOfficialLanguage() {
                return officialLanguage;
            }

            public void setOfficialLanguage(String officialLanguage) {
                this.officialLanguage = officialLanguage;
            }

            public String getCountryCurrency() {
                return countryCurrency;
            }

            public void setCountryCurrency(String countryCurrency) {
                this.countryCurrency = countryCurrency;
            }

            public Double getHumanDevIndex() {
                return humanDevIndex;
            }

            public void setHumanDevIndex(Double humanDevIndex) {
                this.humanDevIndex = humanDevIndex;
            }

            public String getLargestCity() {
                return largestCity;
            }

            public void setLargestCity(String largestCity) {
                this.largestCity = largestCity;
            }

            public String getMajorReligions() {
                return majorReligions;
            }

            public void setMajorReligions(String majorReligions) {
                this.majorReligions = majorReligions;
            }

            public String getCostLiving() {
                return costLiving;
            }

            public void setCostLiving(String costLiving) {
                this.costLiving = costLiving;
            }

            public String getCountryIntro() {
                return countryIntro;
            }

            public void setCountryIntro(String countryIntro) {
                this.countryIntro = countryIntro;
            }

            public Object getCountryIntroPc() {
                return countryIntroPc;
            }

            public void setCountryIntroPc(Object countryIntroPc) {
                this.countryIntroPc = countryIntroPc;
            }

            public String getImmigrationAct() {
                return immigrationAct;
            }

            public void setImmigrationAct(String immigrationAct) {
                this.immigrationAct = immigrationAct;
            }

            public Object getImmigrationActPc() {
                return immigrationActPc;
            }

            public void setImmigrationActPc(Object immigrationActPc) {
                this.immigrationActPc = immigrationActPc;
            }

            public String getCountryWelfare() {
                return countryWelfare;
            }

            public void setCountryWelfare(String countryWelfare) {
                this.countryWelfare = countryWelfare;
            }

            public Object getCountryWelfarePc() {
                return countryWelfarePc;
            }

            public void setCountryWelfarePc(Object countryWelfarePc) {
                this.countryWelfarePc = countryWelfarePc;
            }

            public String getCountryEdu() {
                return countryEdu;
            }

            public void setCountryEdu(String countryEdu) {
                this.countryEdu = countryEdu;
            }

            public Object getCountryEduPc() {
                return countryEduPc;
            }

            public void setCountryEduPc(Object countryEduPc) {
                this.countryEduPc = countryEduPc;
            }

            public String getDegreePolicyEasing() {
                return degreePolicyEasing;
            }

            public void setDegreePolicyEasing(String degreePolicyEasing) {
                this.degreePolicyEasing = degreePolicyEasing;
            }

            public Object getDegreePolicyEasingPc() {
                return degreePolicyEasingPc;
            }

            public void setDegreePolicyEasingPc(Object degreePolicyEasingPc) {
                this.degreePolicyEasingPc = degreePolicyEasingPc;
            }

            public String getCountryConomics() {
                return countryConomics;
            }

            public void setCountryConomics(String countryConomics) {
                this.countryConomics = countryConomics;
            }

            public Object getCountryConomicsPc() {
                return countryConomicsPc;
            }

            public void setCountryConomicsPc(Object countryConomicsPc) {
                this.countryConomicsPc = countryConomicsPc;
            }

            public String getCountryHistory() {
                return countryHistory;
            }

            public void setCountryHistory(String countryHistory) {
                this.countryHistory = countryHistory;
            }

            public Object getCountryHistoryPc() {
                return countryHistoryPc;
            }

            public void setCountryHistoryPc(Object countryHistoryPc) {
                this.countryHistoryPc = countryHistoryPc;
            }

            /**
             * May be null when the key is absent, so unbox it only after a null check.
             */
            public Integer getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(Integer starLevel) {
                this.starLevel = starLevel;
            }

            public Integer getPopulationDensity() {
                return populationDensity;
            }

            public void setPopulationDensity(Integer populationDensity) {
                this.populationDensity = populationDensity;
            }

            public String getTimeZone() {
                return timeZone;
            }

            public void setTimeZone(String timeZone) {
                this.timeZone = timeZone;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public Integer getSubmitNum() {
                return submitNum;
            }

            public void setSubmitNum(Integer submitNum) {
                this.submitNum = submitNum;
            }

            public String getMostChineseCities() {
                return mostChineseCities;
            }

            public void setMostChineseCities(String mostChineseCities) {
                this.mostChineseCities = mostChineseCities;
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

            /**
             * Returns the text form as received; it is not computed from populationDensity.
             */
            public String getPopulationDensityStr() {
                return populationDensityStr;
            }

            public void setPopulationDensityStr(String populationDensityStr) {
                this.populationDensityStr = populationDensityStr;
            }

            public String getLandAreaStr() {
                return landAreaStr;
            }

            public void setLandAreaStr(String landAreaStr) {
                this.landAreaStr = landAreaStr;
            }

            public String getPeopleNumStr() {
                return peopleNumStr;
            }

            public void setPeopleNumStr(String peopleNumStr) {
                this.peopleNumStr = peopleNumStr;
            }

            public String getGdpStr() {
                return gdpStr;
            }

            public void setGdpStr(String gdpStr) {
                this.gdpStr = gdpStr;
            }

            public String getJdpPerCapitaStr() {
                return jdpPerCapitaStr;
            }

            /**
             * Replaces only the text form; jdpPerCapita keeps its own value.
             */
            public void setJdpPerCapitaStr(String jdpPerCapitaStr) {
                this.jdpPerCapitaStr = jdpPerCapitaStr;
            }
        }
    }
}
