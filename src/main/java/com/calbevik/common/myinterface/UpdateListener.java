/*
 * Callback for UpdateDialog: update, exit in forced mode, dismiss otherwise.
 */
package com.calbevik.common.myinterface;

/**
 * 更新弹窗回调
 */
public interface UpdateListener {
    void exit();
    void update();
    void dismiss();
}
