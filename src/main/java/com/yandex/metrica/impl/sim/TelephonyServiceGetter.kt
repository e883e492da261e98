/*
 * A getter for ServiceCallHelper that gives a SubscriptionManager's active subscriptions, a list
 * the type lets be null.
 */
package com.yandex.metrica.impl.sim

import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager

object TelephonyServiceGetter : (SubscriptionManager) -> List<SubscriptionInfo>? {
    override fun invoke(manager: SubscriptionManager): List<SubscriptionInfo>? = manager.activeSubscriptionInfoList
}
