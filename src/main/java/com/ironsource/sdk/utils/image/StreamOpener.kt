/*
 * Opens an input stream for the given URL string.
 */
package com.ironsource.sdk.utils.image

import java.io.InputStream

interface StreamOpener {
    fun open(url: String): InputStream
}
