/*
 * Ad entry points with fixed placement keys. showInsert delegates to AdJyUtils with the
 * interstitial key, and showNative loads a native ad sized to a view and shows it in that view.
 */
package com.draleto.ziyi.util

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.calbevik.common.ad.NativeListener
import com.calbevik.common.ad.util.NativeAdUtil
import com.draleto.ziyi.jy.AdJyUtils
import com.draleto.ziyi.jy.ext.isShow

object NewAdJyUtils {
    @JvmStatic
    fun showInsert(activity: Activity) {
        AdJyUtils.showInsert(activity, "插屏")
    }

    /**
     * Loads after layout so the ad gets the view's real size; closing the ad hides the view.
     */
    fun showNative(view: ATNativeAdView, util: NativeAdUtil, activity: Activity) {
        view.post {
            // Width and height are read inside post, after layout; read any earlier, they could be
            // 0.
            util.loadNativeAd(activity, "原生", view.width, view.height, view, object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    util.showNativeAd("原生", object : NativeListener {
                        override fun onCloseAd(adView: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                            view.isShow(false)
                        }
                    })
                }

                // A failed load leaves the view untouched and does not retry.
                override fun onNativeAdLoadFail(adError: AdError?) {}
            })
        }
    }
}
