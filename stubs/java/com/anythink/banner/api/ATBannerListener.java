// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
    void onBannerFailed(AdError adError);

    void onBannerShow(ATAdInfo adInfo);
}
