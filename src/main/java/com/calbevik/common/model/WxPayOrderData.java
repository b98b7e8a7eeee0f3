/*
 * Order reply holding a url and an order number, both as text.
 */
package com.calbevik.common.model;

/**
 * 微信订单
 */
public class WxPayOrderData {
    private String url;
    private String orderNo;

    public String getUrl() {
        return url;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
