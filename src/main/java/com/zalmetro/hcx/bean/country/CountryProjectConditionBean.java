/*
 * Carries four strings for one project condition entry. The only constructor requires all four,
 * and each is exposed through its own getter and setter with no checks or conversion.
 */
package com.zalmetro.hcx.bean.country;

public class CountryProjectConditionBean {

    private String conditionContentId;//项目条件内容id
    private String conditionId;//项目条件id
    private String countryId;//国家id
    /**
     * Kept as a single string even though the name is plural. Nothing here splits or parses it, so
     * any format inside it is left to the code that reads it.
     */
    private String migrateTypes;

    public CountryProjectConditionBean(String conditionContentId, String conditionId, String countryId, String migrateTypes) {
        this.conditionContentId = conditionContentId;
        this.conditionId = conditionId;
        this.countryId = countryId;
        this.migrateTypes = migrateTypes;
    }

    public String getConditionContentId() {
        return conditionContentId;
    }

    public void setConditionContentId(String conditionContentId) {
        this.conditionContentId = conditionContentId;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getMigrateTypes() {
        return migrateTypes;
    }

    public void setMigrateTypes(String migrateTypes) {
        this.migrateTypes = migrateTypes;
    }
}
