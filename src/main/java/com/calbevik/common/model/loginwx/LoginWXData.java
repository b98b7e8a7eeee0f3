/*
 * Login reply pairing an access token with a nested User profile parsed from the same JSON.
 */
package com.calbevik.common.model.loginwx;

import com.calbevik.common.model.User;

/**
 * 登录结果
 */
public class LoginWXData {
    private String accessToken;
    private User user;

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }
}
