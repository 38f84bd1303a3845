/*
 * Holds one paid cost line of an order as plain values set and read one by one, with no logic or
 * checks between fields. It carries the same cost columns as ProjectDetailBean's CostVosBean
 * (costName, chargingMechanismName, chargingObjectName, amount, unit, remark), plus title, type
 * and a payTime kept as text.
 */
package com.zalmetro.hcx.bean.order;

public class OrderDetailCostPayBean {

    private String title;
    private String costName;
    private String chargingMechanismName;
    private String chargingObjectName;
    /**
     * amount, unit and type are boxed, so each reads as null until set; unboxing one into a double
     * or int at that point throws NullPointerException.
     */
    private Double amount;
    private Integer unit;
    private Integer type;
    /**
     * payTime is stored as the given text; nothing here parses or formats it.
     */
    private String payTime;
    private String remark;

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

    public String getChargingMechanismName() {
        return chargingMechanismName;
    }

    public void setChargingMechanismName(String chargingMechanismName) {
        this.chargingMechanismName = chargingMechanismName;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
