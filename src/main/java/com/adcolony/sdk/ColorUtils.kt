/*
 * A true option gives transparent; false or a missing key gives black.
 */
package com.adcolony.sdk

import android.graphics.Color
import org.json.JSONObject

object ColorUtils {
    fun getColor(options: JSONObject, key: String) =
        if (options.optBoolean(key)) Color.TRANSPARENT else Color.BLACK
}
