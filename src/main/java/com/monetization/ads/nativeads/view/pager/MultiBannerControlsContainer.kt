/*
 * A FrameLayout subclass with no members of its own.
 */
package com.monetization.ads.nativeads.view.pager

import android.content.Context
import android.widget.FrameLayout

class MultiBannerControlsContainer(context: Context) : FrameLayout(context)
