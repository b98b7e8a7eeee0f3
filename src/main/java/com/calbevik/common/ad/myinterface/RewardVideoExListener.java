/*
 * Callbacks that RewardVideoAdUtil forwards. onRewardFailed receives an empty ATAdInfo because
 * load failures carry no ad info.
 */
package com.calbevik.common.ad.myinterface;

import com.anythink.core.api.ATAdInfo;

public interface RewardVideoExListener {
    void onRewardFailed(ATAdInfo atAdInfo);

    void onRewardedVideoAdLoaded();

    void onReward(ATAdInfo atAdInfo);

    void onClose(ATAdInfo atAdInfo);
}
