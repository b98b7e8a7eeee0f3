// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Never requests an ad; a set listener just gets a failure.
        if (listener != null) AdError.post(() -> listener.onRewardedVideoAdFailed(AdError.noFill()));
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
