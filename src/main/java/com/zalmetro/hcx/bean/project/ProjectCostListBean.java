/*
 * Holds one display row of a cost table, filled in one step by the constructor; setters allow
 * later edits, and no field is checked.
 */
package com.zalmetro.hcx.bean.project;

/**
 * One row of a cost table; title is the payment time, unit a currency dictValue.
 */
public class ProjectCostListBean {

    private String title;
    private String costName;
    /**
     * Named chargingPartyName, while the cost beans in ProjectDetailBean and
     * OrderDetailCostPayBean carry chargingMechanismName and have no field of this name.
     */
    private String chargingPartyName;
    private String chargingObjectName;
    /**
     * amount and unit are boxed and may be null; unboxing a null one throws NullPointerException.
     */
    private Double amount;
    private Integer unit;
    private String remark;

    /**
     * The first four parameters are all Strings, so arguments in the wrong order still compile;
     * match them to title, costName, chargingPartyName and chargingObjectName in that order.
     */
    public ProjectCostListBean(
            String title,
            String costName,
            String chargingPartyName,
            String chargingObjectName,
            Double amount,
            Integer unit,
            String remark) {
        this.title = title;
        this.costName = costName;
        this.chargingPartyName = chargingPartyName;
        this.chargingObjectName = chargingObjectName;
        this.amount = amount;
        this.unit = unit;
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getChargingPartyName() {
        return chargingPartyName;
    }

    public void setChargingPartyName(String chargingPartyName) {
        this.chargingPartyName = chargingPartyName;
    }

    public String getChargingObjectName() {
        return chargingObjectName;
    }

    public void setChargingObjectName(String chargingObjectName) {
        this.chargingObjectName = chargingObjectName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
