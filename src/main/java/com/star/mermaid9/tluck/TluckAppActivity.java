/*
 * Starts the game. The activity puts itself in SdkUtils.activity before anything reads that field,
 * then starts analytics with the configured channel. It then registers for AppsFlyer conversion
 * data and starts attribution. Last, it creates the shared interstitial and asks it for a first
 * ad. The conversion callbacks only record their outcome in SdkUtils fields for later sending.
 */
package com.star.mermaid9.tluck;

import android.os.Bundle;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class TluckAppActivity extends Cocos2dxActivity {
    /**
     * Null until the first onCreate sets it.
     */
    public static InterstitialAdActivity interstitialAdActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkUtils.activity = this;
        SdkUtils.initAnalytics(this, AdConfig.channel);
        AppsFlyerLib.getInstance().init(AdConfig.appsFlyerDevKey, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // On success the flag is set and the data stored as a JSON string. On failure only
                // the flag is cleared, and any earlier data stays.
                SdkUtils.appsFlyerCallbackFlag = true;
                SdkUtils.appsFlyerData = new JSONObject(conversionData).toString();
            }

            @Override
            public void onConversionDataFail(String error) {
                SdkUtils.appsFlyerCallbackFlag = false;
            }
        }, this);
        AppsFlyerLib.getInstance().start(this);
        interstitialAdActivity = new InterstitialAdActivity();
        interstitialAdActivity.createAd(AdConfig.interstitialAdUnitId);
    }
}
