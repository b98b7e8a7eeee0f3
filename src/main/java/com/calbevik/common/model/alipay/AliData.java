/*
 * Order reply holding a single body string.
 */
package com.calbevik.common.model.alipay;

/**
 * 支付宝订单
 */
public class AliData {
    private String body;

    public String getBody() {
        return body;
    }
}
