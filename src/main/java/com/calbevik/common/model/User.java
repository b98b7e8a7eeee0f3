/*
 * Read-only user profile filled by JSON field name; avator must match its JSON key exactly, and
 * userId stays 0 when the key is absent.
 */
package com.calbevik.common.model;

/**
 * 用户信息
 */
public class User {
    private String nickName;
    private String avator;
    private String userNumber;
    private String loginChannel;
    private long userId;

    public String getNickName() {
        return nickName;
    }

    public String getAvator() {
        return avator;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getLoginChannel() {
        return loginChannel;
    }

    public long getUserId() {
        return userId;
    }
}
