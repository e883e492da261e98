/*
 * Returns true only when the lookup for the container's context is non-null and its P() is false.
 */
package com.monetization.ads.nativeads.view.pager

import com.yandex.mobile.ads.impl.r81

internal class ControlsVisibilityCheck(
    private val container: MultiBannerControlsContainer,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val deviceInfo = r81.c().a(container.context)
        return deviceInfo?.P() == false
    }
}
