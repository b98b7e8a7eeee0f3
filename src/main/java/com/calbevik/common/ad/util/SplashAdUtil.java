/*
 * Splash ad lifecycle in four steps: initSplashAd builds an ad for a slot, loadAd starts loading,
 * showAd records where to go next and shows the ad if it is ready, and destroyAd releases it.
 * Every SDK event is forwarded to the caller's listener, and a show also reports revenue. On a
 * cold start, dismissing the ad launches the recorded target activity by class name.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.calbevik.common.CApplication;

public class SplashAdUtil {
    private static SplashAdUtil instance;
    private ATSplashAd splashAd;
    private Context context;
    private String targetActivity;
    private boolean isHotStart;

    public static SplashAdUtil getInstance() {
        if (instance == null) {
            instance = new SplashAdUtil();
        }
        return instance;
    }

    public void initSplashAd(Context context, String key, ATSplashExListener listener) {
        // Cleared first so that a disabled slot leaves no earlier ad for loadAd or showAd to act
        // on.
        splashAd = null;
        if (!CApplication.getInstance().isShowAd(key)) return;
        // Stored for showAd, which can display the ad only when this is an Activity.
        this.context = context;
        String placementId = CApplication.getInstance().getPlacementId(key);
        splashAd = new ATSplashAd(context, placementId, new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                listener.onAdLoaded(isTimeout);
            }

            @Override
            public void onAdLoadTimeout() {
                listener.onAdLoadTimeout();
            }

            @Override
            public void onNoAdError(AdError adError) {
                listener.onNoAdError(adError);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                listener.onAdShow(atAdInfo);
                UploadAdPriceUtil.uploadPrice(context, atAdInfo, placementId);
                UploadAdPriceUtil.uploadReportUserInfo(context);
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                listener.onAdClick(atAdInfo);
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo extraInfo) {
                listener.onAdDismiss(atAdInfo, extraInfo);
                //冷启动：广告关闭后进入目标页面
                if (!isHotStart && targetActivity != null) {
                    // Here context is the initSplashAd parameter captured by this listener, not
                    // the field, so it outlives destroyAd. NEW_TASK lets the application context
                    // start an activity.
                    Intent intent = new Intent().setClassName(context, targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(intent);
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                listener.onDeeplinkCallback(atAdInfo, isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context c, ATAdInfo atAdInfo, ATNetworkConfirmInfo info) {
                listener.onDownloadConfirm(c, atAdInfo, info);
            }
        });
    }

    public void loadAd() {
        if (splashAd != null) splashAd.load();
    }

    //type: 1 冷启动, 2 热启动 (与 isHotStart 一致)
    public void showAd(String targetActivity, boolean isHotStart, int type) {
        // Stored even when the ad is not ready; onAdDismiss reads both values.
        this.targetActivity = targetActivity;
        this.isHotStart = isHotStart;
        if (splashAd != null && splashAd.isAdReady() && context instanceof Activity) {
            Activity activity = (Activity) context;
            // The ad is drawn into the activity's root content view, over the current layout.
            splashAd.show(activity, (ViewGroup) activity.findViewById(android.R.id.content));
        }
    }

    public void destroyAd() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        // Dropping the reference means this shared instance no longer holds the activity after the
        // splash ends.
        context = null;
    }
}
