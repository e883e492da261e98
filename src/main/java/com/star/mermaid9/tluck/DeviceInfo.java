/*
 * Static getters that each read one fact about the device from build constants, resources, system
 * services, files, system properties or settings. Most take a Context. getAndroidId and getUid
 * read SdkUtils.activity instead, so they need TluckAppActivity.onCreate to have set it first. The
 * IMSI and proxy reads give an empty string rather than null when there is nothing to report.
 */
package com.star.mermaid9.tluck;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceInfo {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage(Context context) {
        // Only the first locale in the user's preference list counts, and getLocales needs API 24.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network and a network that is not connected both give "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, ethernet included, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Raw pixel sizes from the current metrics; for example, 1080 by 2340 gives "1080x2340".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static int getRootFlag() {
        // Gives 1 when an su file exists at any of these three paths, else 0; su files elsewhere
        // are not found.
        for (String path : new String[] {"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                return 1;
            }
        }
        return 0;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getImsi(Context context) {
        try {
            String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            // A null id from the telephony manager and a missing permission (SecurityException)
            // both become an empty string.
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getNetworkConfig() {
        String host = System.getProperty("http.proxyHost");
        return host == null || host.isEmpty() ? "" : host + ":" + System.getProperty("http.proxyPort");
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(SdkUtils.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUid() {
        // The id lives in the private "device" preferences, so it lasts until the app's data is
        // cleared.
        SharedPreferences preferences = SdkUtils.activity.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        // The first call saves a random UUID. apply writes to disk in the background, but later
        // reads in this process already see the new value, so every call returns the same id.
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
