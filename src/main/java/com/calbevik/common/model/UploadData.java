/*
 * Upload result holding only the returned file url.
 */
package com.calbevik.common.model;

/**
 * 上传结果
 */
public class UploadData {
    private String url;

    public String getUrl() {
        return url;
    }
}
