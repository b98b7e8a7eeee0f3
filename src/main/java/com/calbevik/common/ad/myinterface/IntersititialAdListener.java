/*
 * Callbacks that InterstitialAdUtil forwards for load failure, load success and close.
 */
package com.calbevik.common.ad.myinterface;

import com.anythink.core.api.AdError;

public interface IntersititialAdListener {
    void adLoadFail(AdError adError);

    void adLoaded();

    void adClose();
}
