/*
 * Interstitial flow in two steps: loadAd builds and loads an ad for a slot and remembers the
 * activity, then showAd displays it once it is ready. Load, failure and close events go to the
 * caller's listener, and each display triggers a revenue report.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.IntersititialAdListener;

public class InterstitialAdUtil {
    private static InterstitialAdUtil instance;
    private ATInterstitial interstitial;
    private Activity activity;

    public static InterstitialAdUtil getInstance() {
        if (instance == null) {
            instance = new InterstitialAdUtil();
        }
        return instance;
    }

    public void loadAd(Activity activity, String key, IntersititialAdListener listener) {
        // If the slot is disabled or the user is VIP, the listener is never called, so callers
        // must not wait on it.
        if (!CApplication.getInstance().isShowAd(key)) return;
        // Kept because showAd takes no arguments and shows the ad on this activity.
        this.activity = activity;
        String placementId = CApplication.getInstance().getPlacementId(key);
        interstitial = new ATInterstitial(activity, placementId);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                listener.adLoaded();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                listener.adLoadFail(adError);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                UploadAdPriceUtil.uploadPrice(activity, atAdInfo, placementId);
                UploadAdPriceUtil.uploadReportUserInfo(activity);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                listener.adClose();
            }
        });
        interstitial.load();
    }

    public void showAd() {
        // Does nothing before any load, or while the ad is still loading.
        if (interstitial != null && interstitial.isAdReady()) {
            interstitial.show(activity);
        }
    }
}
