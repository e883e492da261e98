/*
 * Constants read at start-up: the analytics channel, the AppsFlyer key and the interstitial ad
 * unit id.
 */
package com.star.mermaid9.tluck;

public class AdConfig {
    public static final String analyticsAppKey = "tluck_analytics_app_key";
    public static final String channel = "GooglePlay";
    public static final String interstitialAdUnitId = "tluck_interstitial";
    public static final String appsFlyerDevKey = "tluck_appsflyer";
}
