/*
 * Generic response envelope; ConvertUtil treats code 200 as success, message holds the server's
 * text and data the typed payload.
 */
package com.calbevik.common.model;

/**
 * 接口返回数据 {"code":200,"message":"","data":...}
 */
public class PublicData<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
