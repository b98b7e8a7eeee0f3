/*
 * Callback that receives an int status from device-check initialisation.
 */
package com.calbevik.common.myinterface;

/**
 * 设备检测初始化回调
 */
public interface AliyunDeviceListener {
    void initDevice(int status);
}
