// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    /**
     * Does nothing in this stub; the SDK sets itself up here.
     */
    public static void init(Context context, String appId, String appKey) {
    }
}
