/*
 * When invoked, applies the view info's bounds to the container, so the call can be passed around
 * and run later.
 */
package com.adcolony.sdk

class SetBoundsAction(private val container: AdContainer, private val info: ViewInfo) :
    () -> Unit {
    override fun invoke() {
        container.setBounds(info)
    }
}
