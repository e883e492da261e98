// Stand-in for AppsFlyer (attribution service): there is no attribution server here, so start
// reports a failed conversion.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * The dev key is ignored here, unlike AppsFlyer, which needs it.
     */
    public void init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
    }

    public void start(Context context) {
        listener.onConversionDataFail("no attribution server");
    }
}
