package com.calbevik.common.model;

/**
 * 更新信息
 */
public class UpdateData {
    private Integer isForce;
    private String url;
    private String content;
    private Integer versionCode;

    public Integer getIsForce() {
        return isForce;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public Integer getVersionCode() {
        return versionCode;
    }
}
