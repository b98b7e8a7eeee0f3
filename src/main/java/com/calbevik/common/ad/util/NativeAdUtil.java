/*
 * Helper for one native ad, not shared. loadNativeAd requests the ad and stores the context,
 * target view and placement id. showNativeAd later renders the ad into that view, reports revenue
 * on impression and forwards close clicks.
 */
package com.calbevik.common.ad.util;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.NativeListener;

public class NativeAdUtil {
    private ATNative atNative;
    private ATNativeAdView adView;
    private Context context;
    private String placementId;

    public void loadNativeAd(Context context, String key, int width, int height, ATNativeAdView adView, ATNativeNetworkListener listener) {
        // For a disabled slot or a VIP user nothing is stored, atNative stays null, and a later
        // showNativeAd returns at once.
        if (!CApplication.getInstance().isShowAd(key)) return;
        this.context = context;
        this.adView = adView;
        placementId = CApplication.getInstance().getPlacementId(key);
        // Load results go straight to the caller's network listener; this helper does not observe
        // them.
        atNative = new ATNative(context, placementId, listener);
        atNative.makeAdRequest();
    }

    public void showNativeAd(String key, NativeListener listener) {
        if (atNative == null) return;
        atNative.show(adView, new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
                UploadAdPriceUtil.uploadPrice(context, atAdInfo, placementId);
                UploadAdPriceUtil.uploadReportUserInfo(context);
            }

            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                listener.onCloseAd(view, atAdInfo);
            }
        });
    }

    public void destroyAd() {
        if (atNative != null) {
            atNative.destroy();
            atNative = null;
        }
    }
}
