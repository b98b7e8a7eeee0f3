/*
 * Getters read through to the ActiveData passed to setData and return null until it is set. The
 * report flag is stored in SPUtils under activeLoaded, so it outlives this in-memory data.
 */
package com.calbevik.common.ad.util;

import com.calbevik.common.model.jihuo.ActiveData;
import com.calbevik.common.util.SPUtils;

/**
 * 激活数据（启动时由 WelcomeActivity 传入），以及是否已上报达标（跨启动保存）
 */
public class ActiveDataUtil {
    private static ActiveDataUtil instance;
    private ActiveData data;

    public static ActiveDataUtil getInstance() {
        if (instance == null) {
            instance = new ActiveDataUtil();
        }
        return instance;
    }

    public void setData(ActiveData data) {
        this.data = data;
    }

    public String getEcpm() {
        // Each getter returns null, not an error, when setData was never called or was passed
        // null.
        return data == null ? null : data.getEcpm();
    }

    public String getAllIpu() {
        return data == null ? null : data.getAllIpu();
    }

    public String getAllType() {
        return data == null ? null : data.getAllType();
    }

    public String getTotalLtv() {
        return data == null ? null : data.getTotalLtv();
    }

    public String getAccount() {
        return data == null ? null : data.getAccount();
    }

    public String getPlanId() {
        return data == null ? null : data.getPlanId();
    }

    //还未上报达标时为 true
    public boolean isUpload() {
        return !(Boolean) SPUtils.getParam("activeLoaded", false);
    }

    public void setLoaded() {
        // Once this is written, isUpload returns false in this launch and every later one; nothing
        // here resets it.
        SPUtils.setParam("activeLoaded", true);
    }
}
