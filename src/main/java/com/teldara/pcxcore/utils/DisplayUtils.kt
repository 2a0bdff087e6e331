package com.teldara.pcxcore.utils

import android.content.Context
import android.util.TypedValue

/**
 * Converts this many density-independent pixels to pixels on the display of [context].
 */
fun Int.dp(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)
