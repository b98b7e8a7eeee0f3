/*
 * Order request with product id and package name, filled through setters only.
 */
package com.calbevik.common.ro;

/**
 * 支付下单
 */
public class PayRo {
    private String productId;
    private String packageName;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
