/*
 * Shows short toasts with the application instance as context, so callers need no activity.
 */
package com.calbevik.common.util;

import android.widget.Toast;

import com.calbevik.common.CApplication;

/**
 * 吐司工具
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(CApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
