/*
 * Holds nine order and payment values. All nine are set together through the constructor and can
 * then be read or replaced one at a time. There is no parsing method and no no-argument
 * constructor, so every instance comes from an explicit constructor call.
 */
package com.zalmetro.hcx.bean.order;

public class OrderSpeedBean {

    private int type;
    private String title;
    private String body;
    /**
     * Price is kept as text, so this class never parses or rounds it.
     */
    private String price;
    private String aliTradeNo;
    private String outerTradeNo;
    /**
     * The three whether fields are primitive ints, so an unset value reads as 0, never null. No
     * range is checked for any of them here.
     */
    private int whetherCost;
    private int whetherContract;
    private int whetherMaterial;

    /**
     * Copies each argument into the field of the same name, in order. Nothing is validated, so
     * null strings are stored as given.
     */
    public OrderSpeedBean(int type, String title, String body, String price, String aliTradeNo,
                          String outerTradeNo, int whetherCost, int whetherContract,
                          int whetherMaterial) {
        this.type = type;
        this.title = title;
        this.body = body;
        this.price = price;
        this.aliTradeNo = aliTradeNo;
        this.outerTradeNo = outerTradeNo;
        this.whetherCost = whetherCost;
        this.whetherContract = whetherContract;
        this.whetherMaterial = whetherMaterial;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAliTradeNo() {
        return aliTradeNo;
    }

    public void setAliTradeNo(String aliTradeNo) {
        this.aliTradeNo = aliTradeNo;
    }

    public String getOuterTradeNo() {
        return outerTradeNo;
    }

    public void setOuterTradeNo(String outerTradeNo) {
        this.outerTradeNo = outerTradeNo;
    }

    public int getWhetherCost() {
        return whetherCost;
    }

    public void setWhetherCost(int whetherCost) {
        this.whetherCost = whetherCost;
    }

    public int getWhetherContract() {
        return whetherContract;
    }

    public void setWhetherContract(int whetherContract) {
        this.whetherContract = whetherContract;
    }

    public int getWhetherMaterial() {
        return whetherMaterial;
    }

    public void setWhetherMaterial(int whetherMaterial) {
        this.whetherMaterial = whetherMaterial;
    }
}
