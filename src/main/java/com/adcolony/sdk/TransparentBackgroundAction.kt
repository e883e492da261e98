/*
 * When invoked, sets the container's background to the color ColorUtils.getColor derives from the
 * info's options for "transparent".
 */
package com.adcolony.sdk

class TransparentBackgroundAction(private val container: AdContainer, private val info: ViewInfo) :
    () -> Unit {
    override fun invoke() {
        container.applyBackground(ColorUtils.getColor(info.options, "transparent"))
    }
}
