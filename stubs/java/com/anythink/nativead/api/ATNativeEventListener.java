// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo);

    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}
