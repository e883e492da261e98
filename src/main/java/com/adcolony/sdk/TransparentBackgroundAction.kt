package com.adcolony.sdk

import kotlin.jvm.functions.Function0

class TransparentBackgroundAction(private val container: AdContainer, private val info: ViewInfo) :
    Function0<Unit> {
    override fun invoke() {
        // Reads the "transparent" option at invoke time, not at construction.
        container.applyBackground(ColorUtils.getColor(info.options, "transparent"))
    }
}
