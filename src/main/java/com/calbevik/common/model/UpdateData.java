/*
 * Update details; isForce is an Integer, so a missing key leaves it null rather than 0.
 */
package com.calbevik.common.model;

/**
 * 更新信息
 */
public class UpdateData {
    private Integer isForce;
    private String url;
    private String content;

    public Integer getIsForce() {
        return isForce;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
