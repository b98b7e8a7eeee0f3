// Stand-in for Aliyun's device-risk SecurityInitListener: told when init finishes.
package net.security.device.api;

public interface SecurityInitListener {

    void onInitFinish(int code);
}
