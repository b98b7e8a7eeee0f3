// Stand-in for the ad SDK (com.anythink): loads never fill, nothing ever shows.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
