package com.allelin.pcxcore.ext

object ScrollViewExt {

    private const val DEFAULT_OFFSET_TITLE_VISIBILITY = 200f

    /**
     * Calculates an alpha for a given offset, to fade out of a certain offset (default 200f)
     */
    @JvmStatic
    fun calculateAlphaForScrollOffset(scrollOffset: Float, offsetTitleVisibility: Float = DEFAULT_OFFSET_TITLE_VISIBILITY): Float {
        // The ×100 and ÷100 cancel, so this is scrollOffset / offsetTitleVisibility; offset 50
        // with the default 200 gives 0.25.
        var alpha = (((scrollOffset * 100f / offsetTitleVisibility) / 100))

        // If offset is greater then defined constant, then title visibility should be 1
        if (alpha > 1) {
            alpha = 1f
        } else if (alpha < 0) {
            alpha = 0f
        }

        return alpha
    }
}
