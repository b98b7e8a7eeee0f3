/*
 * Login outcome callback with one method for success and one for failure.
 */
package com.calbevik.common.myinterface;

/**
 * 登录回调
 */
public interface LoginListener {
    void LoginSuccess();
    void LoginFail();
}
