// Stand-in for Aliyun's device-risk SecurityDevice: init answers ready (10000) and each token is a fresh random string.
package net.security.device.api;

import android.content.Context;

import java.util.UUID;

public class SecurityDevice {

    private static final SecurityDevice INSTANCE = new SecurityDevice();

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String key, SecurityInitListener listener) {
        listener.onInitFinish(10000);
    }

    public SecurityToken getDeviceToken() {
        SecurityToken token = new SecurityToken();
        token.code = 10000;
        token.token = UUID.randomUUID().toString();
        return token;
    }
}
