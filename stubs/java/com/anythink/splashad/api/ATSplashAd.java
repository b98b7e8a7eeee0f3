// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Never requests an ad; the listener always gets onNoAdError.
        AdError.post(() -> listener.onNoAdError(AdError.noFill()));
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ViewGroup container) {
    }

    public void destroy() {
    }
}
