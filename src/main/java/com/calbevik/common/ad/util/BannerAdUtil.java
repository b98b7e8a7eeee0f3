/*
 * Loads a banner ad for a configured slot into a given container and reports revenue each time it
 * is shown. The shared instance keeps the latest banner so that destroyAd can release it.
 */
package com.calbevik.common.ad.util;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.calbevik.common.CApplication;

public class BannerAdUtil {
    private static BannerAdUtil instance;
    private ATBannerView bannerView;

    public static BannerAdUtil getInstance() {
        if (instance == null) {
            instance = new BannerAdUtil();
        }
        return instance;
    }

    public void showAd(Context context, String key, ViewGroup container) {
        // If the slot is off or the user is VIP, the container is left untouched and no banner is
        // created.
        if (!CApplication.getInstance().isShowAd(key)) return;
        String placementId = CApplication.getInstance().getPlacementId(key);
        bannerView = new ATBannerView(context);
        bannerView.setPlacementId(placementId);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerFailed(AdError adError) {
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                UploadAdPriceUtil.uploadPrice(context, atAdInfo, placementId);
                UploadAdPriceUtil.uploadReportUserInfo(context);
            }
        });
        container.addView(bannerView);
        bannerView.loadAd();
    }

    public void destroyAd() {
        if (bannerView != null) {
            bannerView.destroy();
            // Cleared so that a second destroyAd call does nothing.
            bannerView = null;
        }
    }
}
