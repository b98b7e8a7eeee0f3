/*
 * Read-only record with four text fields; Gson, as used by JsonGenericsSerializator, fills them by
 * field name, so renaming a field breaks its JSON mapping.
 */
package com.calbevik.common.model;

/**
 * 免费领会员审核记录
 */
public class FreeVipData {
    private String createTime;
    private String goodScreenshot;
    private String userInfoUrl;
    private String status;

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodScreenshot() {
        return goodScreenshot;
    }

    public String getUserInfoUrl() {
        return userInfoUrl;
    }

    public String getStatus() {
        return status;
    }
}
