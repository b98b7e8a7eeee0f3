/*
 * Loads an interstitial for a placement key and shows it as soon as it loads. If backFromSec is
 * set, the flag is cleared instead and this one request is skipped; load failures and closes are
 * ignored.
 */
package com.draleto.ziyi.jy

import android.app.Activity
import com.anythink.core.api.AdError
import com.calbevik.common.ad.myinterface.IntersititialAdListener
import com.calbevik.common.ad.util.InterstitialAdUtil

object AdJyUtils {
    /** 从二级页面返回时置 true，下一次插屏跳过一次 */
    var backFromSec = false

    fun showInsert(activity: Activity, key: String) {
        if (backFromSec) {
            backFromSec = false
            return
        }
        InterstitialAdUtil.getInstance().loadAd(activity, key, object : IntersititialAdListener {
            override fun adLoadFail(adError: AdError?) {}

            override fun adLoaded() {
                InterstitialAdUtil.getInstance().showAd()
            }

            override fun adClose() {}
        })
    }
}
