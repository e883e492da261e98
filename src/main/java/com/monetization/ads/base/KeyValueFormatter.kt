/*
 * Formats an entry as its key and value joined by an equals sign.
 */
package com.monetization.ads.base

import com.yandex.mobile.ads.impl.t01

internal object KeyValueFormatter : (t01) -> String {
    override fun invoke(entry: t01): String = "${entry.key}=${entry.value}"
}
