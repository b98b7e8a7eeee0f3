/*
 * Returns a per-install id kept in preferences, creating it on the first call.
 */
package com.calbevik.common.util;

import android.content.Context;

import java.util.UUID;

/**
 * 设备唯一标识，安装后首次生成并保存
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String deviceId = (String) SPUtils.getParam("deviceId", "");
        if (deviceId.isEmpty()) {
            // Removing the dashes turns the 36-character UUID into 32 hex characters.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            SPUtils.setParam("deviceId", deviceId);
        }
        return deviceId;
    }
}
