// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        AdError.post(() -> listener.onNativeAdLoadFail(AdError.noFill()));
    }

    /** Renders the loaded ad into view; there is none here. */
    public void show(ATNativeAdView view, ATNativeEventListener eventListener) {
    }

    public void destroy() {
    }
}
