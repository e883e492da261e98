/*
 * Opens a stream for the URL through java.net.URL; the caller must close it.
 */
package com.ironsource.sdk.utils.image

import java.io.InputStream
import java.net.URL

internal object UrlStreamOpener : StreamOpener {
    override fun open(url: String): InputStream = URL(url).openStream()
}
