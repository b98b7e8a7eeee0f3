/*
 * Product entry; id, name and discount are read-only, while price and check have setters so a
 * screen can change them on the object it holds.
 */
package com.calbevik.common.model.vip;

/**
 * 会员商品
 */
public class VipData {
    private long id;
    private String productName;
    /**
     * Prices are doubles, so exact differences need decimal arithmetic such as
     * ArithmeticUtils.sub.
     */
    private double productPrice;
    private double discount;
    private boolean check;

    public long getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
