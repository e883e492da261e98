/*
 * A FrameLayout that takes its width, height and left and top margins from a ViewInfo's JSON
 * options, where a missing key gives 0, and can take a solid background color.
 */
package com.adcolony.sdk

import android.content.Context
import android.widget.FrameLayout

class AdContainer(context: Context) : FrameLayout(context) {
    fun setBounds(info: ViewInfo) {
        val options = info.options
        layoutParams = LayoutParams(options.optInt("width"), options.optInt("height")).apply {
            leftMargin = options.optInt("x")
            topMargin = options.optInt("y")
        }
    }

    fun applyBackground(color: Int) {
        setBackgroundColor(color)
    }
}
