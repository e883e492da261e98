/*
 * Loads a drawable from a URL, giving success or failure as a Result.
 */
package com.ironsource.sdk.utils.image

import android.graphics.drawable.Drawable

interface ResourceLoader {
    fun load(url: String): Result<Drawable>
}
