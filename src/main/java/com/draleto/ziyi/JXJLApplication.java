/*
 * Application object that runs the base-class start-up and then sets up DialogX. The database, ad
 * SDK, WebView directory and analytics set-ups are separate public methods, and onCreate runs none
 * of them, so other code must call them. getInstance casts the shared base-class instance so that
 * callers can reach these methods.
 */
package com.draleto.ziyi;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.kongzue.dialogx.DialogX;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

/**
 * 应用入口
 */
public class JXJLApplication extends CApplication {

    private String deviceNo;

    public static JXJLApplication getInstance() {
        // Throws ClassCastException if the running application is not this class.
        return (JXJLApplication) CApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DialogX.init(this);
    }

    /**
     * 创建数据库
     */
    public void initLitePal() {
        LitePal.initialize(this);
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    /**
     * 初始化广告sdk
     */
    public void initAdSDK() {
        ATSDK.init(this, getString(R.string.taku_app_id), getString(R.string.taku_app_key));
    }

    /**
     * 9.0以上不同进程不能共用WebView数据目录
     */
    public void initWebViewSet() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (processName != null && !getPackageName().equals(processName)) {
                // Android requires this call before the process creates its first WebView, or the
                // call throws, so it must run early in every non-main process.
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 初始化友盟sdk
     */
    public void initUmeng() {
        UMConfigure.init(this, getString(R.string.umeng_key), channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
