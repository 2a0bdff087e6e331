/*
 * Margins around each slider dot: 8 pixels at the sides, none above or below.
 */
package com.allelin.pdp.adapter

internal const val LEFT_RIGHT_MARGIN = 8
internal const val TOP_BOTTOM_MARGIN = 0
