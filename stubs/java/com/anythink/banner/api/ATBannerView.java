// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Never requests an ad; a set listener just gets no fill.
        if (listener != null) AdError.post(() -> listener.onBannerFailed(AdError.noFill()));
    }

    public void destroy() {
    }
}
