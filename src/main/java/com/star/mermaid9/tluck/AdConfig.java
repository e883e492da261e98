package com.star.mermaid9.tluck;

public class AdConfig {
    public static final String analyticsAppKey = "64f0c1a2b3d4e5f60718293a";
    public static final String channel = "GooglePlay";
    public static final String interstitialAdUnitId = "tluck_interstitial";
    public static final String appsFlyerDevKey = "tluck_appsflyer";
}
