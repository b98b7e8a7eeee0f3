/*
 * Process-wide holder for ad-slot configuration, promotion data, VIP and device-check flags,
 * reached by other classes through the static getInstance. Ad helpers pass a slot key to isShowAd
 * and getPlacementId, which look it up in the list given to setAdDataList. The VIP, consent and
 * device-check flags are read from SPUtils rather than fields, so they survive restarts. Activity
 * start and stop counts detect a return from background, which sets isForeground until a caller
 * clears it.
 */
package com.calbevik.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.model.promote.PromoteAction;
import com.calbevik.common.model.promote.PromoteWebData;
import com.calbevik.common.model.vip.VipData;
import com.calbevik.common.myinterface.AliyunDeviceListener;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.util.SPUtils;

import net.security.device.api.SecurityDevice;

import java.util.List;

/**
 * 公共Application
 */
public class CApplication extends Application {

    /**
     * Assigned in onCreate; null until the Application has been created.
     */
    private static CApplication instance;

    /**
     * Read by LoginDialog for the login request and the mjName suffix; stays empty until assigned
     * elsewhere.
     */
    public String channel = "";
    public double vipMoney;
    public VipData allVipData;
    public boolean isOne;
    public boolean isVipBack;
    public boolean isWXPaySuccess;
    public boolean isBack;
    public Activity activity;
    public boolean isAliyunDeviceOpen;
    /**
     * Must be assigned before initAliyunDeivice, which hands it to the SecurityDevice SDK.
     */
    public String aliyunKey;
    public int vipNoticeTime;

    private List<AdData> adDataList;
    private PromoteWebData promoteWebData;
    private List<PromoteAction> promoteActionLists;
    private boolean isForeground;//从后台回到前台
    /**
     * Activities started and not yet stopped; 0 means none is visible.
     */
    private int activityCount;
    /**
     * Raised when the count drops to 0. Only a later start with this set raises isForeground, so
     * the very first launch does not.
     */
    private boolean isBackground;

    public static CApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so any code that runs from here on gets a non-null getInstance.
        instance = this;
        HttpBuiler.initClient();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment tests the old count. For example, after the last activity
                // stops (count 0, isBackground true), the next start sees 0, makes the count 1 and
                // switches to foreground.
                if (activityCount++ == 0 && isBackground) {
                    isBackground = false;
                    isForeground = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--activityCount == 0) {
                    isBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /*********************************************广告***************************************************/

    public void setAdDataList(List<AdData> adDataList) {
        this.adDataList = adDataList;
    }

    /**
     * Linear search by name: on duplicates the first match wins. Returns null when the list was
     * never set or no name matches. key must be non-null because equals is called on it.
     */
    private AdData getAdData(String key) {
        if (adDataList != null) {
            for (AdData adData : adDataList) {
                if (key.equals(adData.getName())) {
                    return adData;
                }
            }
        }
        return null;
    }

    /**
     * 广告位开启且非会员才显示
     */
    public boolean isShowAd(String key) {
        AdData adData = getAdData(key);
        // True only if the slot exists, its status is exactly 1 and the stored isVip flag is
        // false. For example, status 0 or a VIP user gives false.
        return adData != null && adData.getStatus() == 1 && !getIsVip();
    }

    public String getPlacementId(String key) {
        AdData adData = getAdData(key);
        // Returns an empty string, never null, when the slot or its id is missing; getSceneId
        // below does the same.
        return adData == null || adData.getPlacementId() == null ? "" : adData.getPlacementId();
    }

    public String getSceneId(String key) {
        AdData adData = getAdData(key);
        return adData == null || adData.getSceneId() == null ? "" : adData.getSceneId();
    }

    /*********************************************推广***************************************************/

    public PromoteWebData getPromoteWebData() {
        return promoteWebData;
    }

    public void setPromoteWebData(PromoteWebData promoteWebData) {
        this.promoteWebData = promoteWebData;
    }

    public void setPromoteActionLists(List<PromoteAction> promoteActionLists) {
        this.promoteActionLists = promoteActionLists;
    }

    /*********************************************设备检测***************************************************/

    public boolean getAliyunDeviceStatus() {
        return (boolean) SPUtils.getParam("aliyunDeviceStatus", false);
    }

    public void setAliyunDeviceStatus(boolean status) {
        SPUtils.setParam("aliyunDeviceStatus", status);
    }

    public void initAliyunDeivice(AliyunDeviceListener listener) {
        // The SDK's result code is forwarded unchanged to listener.initDevice.
        SecurityDevice.getInstance().init(this, aliyunKey, code -> listener.initDevice(code));
    }

    /**
     * 同意隐私政策后才可初始化第三方sdk
     */
    public boolean isSDKOpen() {
        return (boolean) SPUtils.getParam("isFirst", false);
    }

    public boolean getIsVip() {
        return (boolean) SPUtils.getParam("isVip", false);
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        // Callers clear the flag after handling a return to foreground; onActivityStarted only
        // ever sets it to true.
        isForeground = foreground;
    }
}
