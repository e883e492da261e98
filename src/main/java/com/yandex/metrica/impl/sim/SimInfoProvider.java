/*
 * Reads the active SIM subscriptions through a system-service helper and turns each one into a
 * SimInfo holding MCC, MNC, a data-roaming flag and the carrier name. The helper's null result
 * becomes an empty list; otherwise subscriptions are mapped one to one, in order.
 */
package com.yandex.metrica.impl.sim;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Tells lint the class targets API 23; it adds no runtime level check of its own.
 */
@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
public final class SimInfoProvider {

    @NotNull
    public static final SimInfoProvider instance = new SimInfoProvider();

    private SimInfoProvider() {}

    @NotNull
    public static final List<SimInfo> getActiveSubscriptions(@NotNull Context context) {

        // Unchecked cast: the helper's result is assumed to be a SubscriptionInfo list or null.
        List<SubscriptionInfo> activeSubscriptionInfoList =
                (List<SubscriptionInfo>) ServiceCallHelper.callSystemService(
                        TelephonyServiceGetter.INSTANCE,
                        context,
                        "telephony_subscription_service",
                        "getting active subcription info list",
                        "SubscriptionManager"
                );

        if (activeSubscriptionInfoList == null) {
            // Callers never get null, only this immutable empty list.
            return Collections.emptyList();
        }

        // Presized to the subscription count, since each subscription yields exactly one SimInfo.
        List<SimInfo> simInfoList =
                new ArrayList<SimInfo>(activeSubscriptionInfoList.size());

        for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {

            // From API 29 on, MCC and MNC are read through the compat helper
            Integer mcc =
                    ServiceCallHelper.isApiAtLeast(Build.VERSION_CODES.Q)
                            ? SubscriptionInfoCompat.getMcc(subscriptionInfo)
                            : Integer.valueOf(subscriptionInfo.getMcc());

            Integer mnc =
                    ServiceCallHelper.isApiAtLeast(Build.VERSION_CODES.Q)
                            ? SubscriptionInfoCompat.getMnc(subscriptionInfo)
                            : Integer.valueOf(subscriptionInfo.getMnc());

            // True only for DATA_ROAMING_ENABLE; any other value, such as DATA_ROAMING_DISABLE,
            // gives false.
            boolean isDataRoaming = subscriptionInfo.getDataRoaming() == SubscriptionManager.DATA_ROAMING_ENABLE;

            CharSequence carrierNameCharSequence = subscriptionInfo.getCarrierName();

            // A missing carrier name stays null rather than becoming the text "null".
            String carrierName = carrierNameCharSequence != null ? carrierNameCharSequence.toString() : null;

            simInfoList.add(new SimInfo(mcc, mnc, isDataRoaming, carrierName));
        }

        return simInfoList;
    }
}
