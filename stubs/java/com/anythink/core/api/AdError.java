// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    /** Posts r on the main looper: how every stand-in load answers. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static AdError noFill() {
        return new AdError();
    }
}
