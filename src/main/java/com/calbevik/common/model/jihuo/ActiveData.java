/*
 * Read-only record of six values, all stored as String even where they hold numbers, so any
 * arithmetic needs parsing first and a missing key reads as null.
 */
package com.calbevik.common.model.jihuo;

/**
 * 激活数据
 */
public class ActiveData {
    private String ecpm;
    private String allIpu;
    private String allType;
    private String totalLtv;
    private String account;
    private String planId;

    public String getEcpm() {
        return ecpm;
    }

    public String getAllIpu() {
        return allIpu;
    }

    public String getAllType() {
        return allType;
    }

    public String getTotalLtv() {
        return totalLtv;
    }

    public String getAccount() {
        return account;
    }

    public String getPlanId() {
        return planId;
    }
}
