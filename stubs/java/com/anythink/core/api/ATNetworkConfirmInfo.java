// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
