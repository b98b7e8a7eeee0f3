/*
 * Configuration entry exposing one text value, dictValue.
 */
package com.calbevik.common.model.aliyun;

/**
 * 设备检测配置
 */
public class AliyunTime {
    private String dictValue;

    public String getDictValue() {
        return dictValue;
    }
}
