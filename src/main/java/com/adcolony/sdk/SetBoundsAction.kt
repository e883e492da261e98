package com.adcolony.sdk

import kotlin.jvm.functions.Function0

/**
 * Holds both references so the bounds update runs only when invoked.
 */
class SetBoundsAction(private val container: AdContainer, private val info: ViewInfo) :
    Function0<Unit> {
    override fun invoke() {
        container.setBounds(info)
    }
}
