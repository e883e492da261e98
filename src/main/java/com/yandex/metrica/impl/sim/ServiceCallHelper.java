/*
 * Guards calls into Android system services. A service is fetched by name and a getter applied to
 * it. A missing service, or anything the getter throws, becomes a warning log and a null result.
 * isApiAtLeast compares the running SDK level with a given one.
 */
package com.yandex.metrica.impl.sim;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.functions.Function1;

public final class ServiceCallHelper {
    private static final String TAG = "ServiceCallHelper";

    // The getter applied to the named system service; null when the service is missing or the getter throws.
    @SuppressWarnings("unchecked")
    public static Object callSystemService(Function1 getter, Context context, String serviceName, String whatDoing,
                                           String serviceLabel) {
        try {
            Object service = context.getSystemService(serviceName);
            if (service == null) {
                Log.w(TAG, serviceLabel + " is missing while " + whatDoing);
                return null;
            }
            return getter.invoke(service);
        } catch (Throwable e) {
            Log.w(TAG, "Exception while " + whatDoing + " from " + serviceLabel, e);
            return null;
        }
    }

    public static boolean isApiAtLeast(int apiLevel) {
        // On API 30, for example, isApiAtLeast(29) is true and isApiAtLeast(31) is false.
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
