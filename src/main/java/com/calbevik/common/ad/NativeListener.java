/*
 * Callback for a native ad's close button, given the ad view and its ad info.
 */
package com.calbevik.common.ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;

public interface NativeListener {
    void onCloseAd(ATNativeAdView nativeAdView, ATAdInfo atAdInfo);
}
