/*
 * Loads a Drawable from an HTTPS URL, read through the injected StreamOpener, or else from a local
 * file path, and wraps the outcome in a Result. Any exception from opening or decoding is caught
 * in load and returned as a failure.
 */
package com.ironsource.sdk.utils.image

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import java.io.File

class DrawableLoader private constructor(private val streamOpener: StreamOpener) : ResourceLoader {
    constructor() : this(UrlStreamOpener)

    private fun loadHttps(url: String) = streamOpener.open(url)
        .use {
            // use closes the stream once decoding returns, and a null decode becomes a failure.
            Drawable.createFromStream(it, File(url).name)
        }?.let {
            Result.success(it)
        } ?: Result.failure(Exception("failed to create a drawable"))

    // HTTPS URLs are downloaded; anything else is treated as a local file path.
    override fun load(url: String): Result<Drawable> {
        return try {
            if (URLUtil.isHttpsUrl(url)) {
                return loadHttps(url)
            }
            val file = File(url)
            if (file.exists()) {
                Drawable.createFromPath(file.path)?.let {
                    Result.success(it)
                } ?: Result.failure(Exception("failed to create a drawable"))
            } else {
                Result.failure(Exception("file does not exists"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
