// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.core.api;

public class ATAdInfo {
    public Double getPublisherRevenue() {
        // Always 0.0 in this stub; the SDK reports the ad's revenue.
        return 0.0;
    }

    public String getFormat() {
        return "";
    }

    public String getNetworkName() {
        return "";
    }
}
