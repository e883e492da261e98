/*
 * Static bridge between the native activity and the game script. It holds the running
 * TluckAppActivity, which every helper uses for context, for starting activities and for posting
 * to the GL thread, along with shared layouts and stored AppsFlyer results. It logs analytics
 * events, opens URLs and Play Store pages, builds a JSON snapshot of device and screen details,
 * and forwards stored attribution data to script. activity must be assigned before any of these
 * methods is called.
 */
package com.star.mermaid9.tluck;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SdkUtils{

	public static TluckAppActivity activity = null;

    /**
     * A Boolean rather than a boolean, so that null means no callback result has arrived yet;
     * sendAppsFlyerData skips it while it is null.
     */
    static Boolean appsFlyerCallbackFlag = null;
    static String appsFlyerData;
    static void placeholder() {

    }

    static String trackingToken = "";

    /**
     * Only the exact empty string selects the event-only overload; a null param still goes to the
     * three-argument call.
     */
    public static void logEvent(String event, String param) {
        if(!"".equals(param)) {
            MobclickAgent.onEvent(activity, event, param);
        } else {
            MobclickAgent.onEvent(activity, event);
        }
    }

    public static void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    public static void initAnalytics(Context context, String strategyChannel) {
        // Logging is turned off before set-up, and preInit runs ahead of init with the same key
        // and channel.
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(context, AdConfig.analyticsAppKey, strategyChannel);
        UMConfigure.init(context, AdConfig.analyticsAppKey, strategyChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static FrameLayout bannerLayout = null;
    public static FrameLayout overlayLayout = null;

    /**
     * Gathers DeviceInfo values and display metrics into a map and serializes it with JSONObject.
     * Ints stay JSON numbers and strings are quoted, for example "sw":1080. ver and ver_code are
     * fixed values, not read from the package.
     */
    public static String buildSysInfoJson() {
        Map<String, Object> infoMap = new HashMap<>();
        String osVersion = DeviceInfo.getOsVersion();
        int sdkVersion = DeviceInfo.getSdkVersion();
        String lang = DeviceInfo.getLanguage(activity);
        String mrf = DeviceInfo.getManufacturer();
        String model = DeviceInfo.getModel();
        String network = DeviceInfo.getNetworkType(activity);
        String resolution = DeviceInfo.getResolution(activity);
        int isRoot = DeviceInfo.getRootFlag();
        String tz = DeviceInfo.getTimeZone();
        String imsi = DeviceInfo.getImsi(activity);
        String network_config = DeviceInfo.getNetworkConfig();
        String aid = DeviceInfo.getAndroidId();
        String uid = DeviceInfo.getUid();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // getMetrics fills the passed object in place with the default display's pixel size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        infoMap.put("sdk_ver", sdkVersion);
        infoMap.put("os_ver", osVersion);
        infoMap.put("lang", lang);
        infoMap.put("mrf", mrf);
        infoMap.put("model", model);
        infoMap.put("network", network);
        infoMap.put("resolution", resolution);
        infoMap.put("root", isRoot);
        infoMap.put("tz", tz);
        infoMap.put("imsi", imsi);
        infoMap.put("network_config", network_config);
        infoMap.put("aid", aid);
        infoMap.put("uid", uid);
        infoMap.put("ver", "1.0.2");
        infoMap.put("ver_code", 102);
        infoMap.put("sw", displaymetrics.widthPixels);
        infoMap.put("sh", displaymetrics.heightPixels);

        JSONObject json = new JSONObject(infoMap);
        String jsonStr = json.toString();
        DebugLog.log("sys info:  " + jsonStr);
        return jsonStr;
    }

	/**
	 * setPackage limits the intent to the Play Store app; if nothing handles it, startActivity
	 * throws, the exception is only printed, and nothing opens.
	 */
	static void openStoreListing (String packageName){
	    try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        }catch (Exception e) {
            e.printStackTrace();
        }
	}

    /**
     * Sends whichever stored values are non-null, and nothing if both are null. Each value is
     * concatenated raw into a JS call, so appsFlyerData must already be a valid JS expression. For
     * example, a flag of true sends "LJSB.onAppsFlyerCallback( true);". The runnables read the
     * static fields when they run on the GL thread, not when they are posted.
     */
    static void sendAppsFlyerData(){
        if(appsFlyerCallbackFlag != null) {
            activity.runOnGLThread(new Runnable() {
                public void run() {
                    TluckJSBC.send("LJSB.onAppsFlyerCallback( " + appsFlyerCallbackFlag + ");");
                }
            });
            DebugLog.log("看看是什么3"+appsFlyerCallbackFlag);

        }
        DebugLog.log("ingamegamegame");
        if(appsFlyerData != null) {
            activity.runOnGLThread(new Runnable() {
                public void run() {
                    TluckJSBC.send("LJSB.setAppsFlyerData( " + appsFlyerData + ");");
                }
            });
            DebugLog.log("看看是什么3"+appsFlyerData);

        }
    }

}
