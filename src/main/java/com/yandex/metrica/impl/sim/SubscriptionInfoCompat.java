package com.yandex.metrica.impl.sim;

import android.annotation.TargetApi;
import android.telephony.SubscriptionInfo;

@TargetApi(29)
final class SubscriptionInfoCompat {
    private SubscriptionInfoCompat() {}

    static Integer getMcc(SubscriptionInfo info) {
        return toInteger(info.getMccString());
    }

    static Integer getMnc(SubscriptionInfo info) {
        return toInteger(info.getMncString());
    }

    // Null when the code is absent.
    private static Integer toInteger(String code) {
        return code == null ? null : Integer.valueOf(code);
    }
}
