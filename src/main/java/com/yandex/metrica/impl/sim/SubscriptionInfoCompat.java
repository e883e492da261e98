/*
 * Reads a subscription's country and network code strings (API 29 getters) as numbers, keeping
 * null when a code is absent.
 */
package com.yandex.metrica.impl.sim;

import android.telephony.SubscriptionInfo;

final class SubscriptionInfoCompat {
    static Integer getMcc(SubscriptionInfo info) {
        return toInteger(info.getMccString());
    }

    static Integer getMnc(SubscriptionInfo info) {
        return toInteger(info.getMncString());
    }

    private static Integer toInteger(String code) {
        // Leading zeros drop, so "01" gives 1; a code that is not a number throws
        // NumberFormatException.
        return code == null ? null : Integer.valueOf(code);
    }
}
