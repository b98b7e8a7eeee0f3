// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Never requests an ad; a set listener just gets a load failure.
        if (listener != null) AdError.post(() -> listener.onInterstitialAdLoadFail(AdError.noFill()));
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
