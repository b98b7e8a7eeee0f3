/*
 * Loads a rewarded video for a configured slot and shows it when ready. Load, failure, reward and
 * close events are forwarded to a RewardVideoExListener, and revenue is reported when playback
 * starts. The shared instance holds only the latest ad, so a new loadAd replaces an earlier one.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;

public class RewardVideoAdUtil {
    private static RewardVideoAdUtil instance;
    private ATRewardVideoAd rewardVideoAd;

    public static RewardVideoAdUtil getInstance() {
        if (instance == null) {
            instance = new RewardVideoAdUtil();
        }
        return instance;
    }

    public void loadAd(String key, Context context, RewardVideoExListener listener) {
        // A disabled slot or a VIP user produces no callback at all, not onRewardFailed.
        if (!CApplication.getInstance().isShowAd(key)) return;
        String placementId = CApplication.getInstance().getPlacementId(key);
        rewardVideoAd = new ATRewardVideoAd(context, placementId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                //失败时没有广告信息，给一个空的（Kotlin 实现的参数不可为 null）
                listener.onRewardFailed(new ATAdInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                UploadAdPriceUtil.uploadPrice(context, atAdInfo, placementId);
                UploadAdPriceUtil.uploadReportUserInfo(context);
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                listener.onReward(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Close and reward are forwarded as separate events, so a caller that grants a
                // reward should key it on onReward, not on close.
                listener.onClose(atAdInfo);
            }
        });
        rewardVideoAd.load();
    }

    public void showAd(Activity activity) {
        // A show request made before the ad is ready is dropped without any callback.
        if (rewardVideoAd != null && rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(activity);
        }
    }
}
