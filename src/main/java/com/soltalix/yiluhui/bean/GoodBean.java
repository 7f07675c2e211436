/*
 * Describes a goods item, with title, intro, picture, id, type, amount and update time, plus an
 * order status and an order amount. It implements Serializable, so an instance can be put into an
 * Intent or Bundle as a Serializable extra.
 */
package com.soltalix.yiluhui.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class shape; adding, removing or
 * renaming fields changes it.
 */
public class GoodBean implements Serializable {
    
    /**
     * Typed as Object, so serializing a GoodBean succeeds only if the value held here is null or
     * itself Serializable; otherwise NotSerializableException is thrown.
     */
    private Object commodityStatus;
    private int goodsAmount;
    private String goodsId;
    private String goodsIntro;
    private String goodsPicture;
    private String goodsTitle;
    private int goodsType;
    private long updateTime;
    private int orderStatus;
    /**
     * orderAmount is a String while goodsAmount is an int, so comparing the two needs parsing
     * first.
     */
    private String orderAmount;
    
    
    public Object getCommodityStatus() {
        return commodityStatus;
    }
    
    public int getGoodsAmount() {
        return goodsAmount;
    }
    
    public String getGoodsId() {
        return goodsId;
    }
    
    public String getGoodsIntro() {
        return goodsIntro;
    }
    
    public String getGoodsPicture() {
        return goodsPicture;
    }
    
    public String getGoodsTitle() {
        return goodsTitle;
    }
    
    public int getGoodsType() {
        return goodsType;
    }
    
    public String getOrderAmount() {
        return orderAmount;
    }
    
    public int getOrderStatus() {
        return orderStatus;
    }
    
    public long getUpdateTime() {
        return updateTime;
    }
    
    public void setCommodityStatus(Object commodityStatus) {
        this.commodityStatus = commodityStatus;
    }
    
    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }
    
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
    
    public void setGoodsIntro(String goodsIntro) {
        this.goodsIntro = goodsIntro;
    }
    
    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }
    
    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }
    
    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
    
    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
    
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
    
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
