/*
 * Package name and version code taken from the running context.
 */
package com.calbevik.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 包信息
 */
public class PackageUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package the manager can't find reports version 0.
            return 0;
        }
    }
}
