// Stand-in for an outside ads SDK internal: the single provider of device info.
package com.yandex.mobile.ads.impl

import android.content.Context
import android.content.res.Configuration

class r81 private constructor() {
    class DeviceInfo(private val context: Context) {
        fun P() = context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun a(context: Context): DeviceInfo? = DeviceInfo(context)

    companion object {
        private val instance = r81()

        fun c() = instance
    }
}
