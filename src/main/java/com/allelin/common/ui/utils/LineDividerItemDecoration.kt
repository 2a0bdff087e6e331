/*
 * Adds a fixed-height gap below RecyclerView rows and paints it with a full-width background
 * rectangle and an inset divider rectangle. getItemOffsets reserves the space and onDraw fills it.
 * Both read the same height and ignoreLastItem settings, so these stay in step. Height starts at
 * one dp and both paints at transparent, so nothing shows until a color is set.
 */
package com.allelin.common.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pco.offers.R

/** ItemDecoration implementation that draws a horizontal divider line below each item,
 * optionally skipping the last item.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class LineDividerItemDecoration constructor(private val context: Context) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()
    private val backgroundPaint = Paint()
    /**
     * Pixel height shared by offsets and drawing, set only through the setHeight overloads.
     */
    private var height: Int = 0

    var paddingLeft = 0
    var paddingRight = 0
    /**
     * Index of the first attached child view to draw, not an adapter position.
     */
    var startFrom = 0
    /**
     * When true the lines span the child's own left and right edges, otherwise the parent's.
     */
    var clipToPadding = true
    var ignoreLastItem = true

    init {
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = ContextCompat.getColor(context, R.color.transparent)
        dividerPaint.style = Paint.Style.FILL
        setHeight(1f)
        setColor(Color.TRANSPARENT)
    }

    /**
     * Reads a dimension resource and converts it to whole pixels.
     */
    fun setHeight(@DimenRes dimension: Int) {
        height = context.resources.getDimensionPixelSize(dimension)
    }

    /**
     * Converts dp to pixels and truncates: 1.5dp gives 3 at density 2 and 2 at density 1.5 (2.25
     * truncated).
     */
    fun setHeight(dimension: Float) {
        height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension,
                                           context.resources.displayMetrics).toInt()
    }

    fun setColor(@ColorInt color: Int) {
        dividerPaint.color = color
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        backgroundPaint.color = color
    }

    private fun isLastItem(view: View, parent: RecyclerView): Boolean {
        // Without an adapter no view counts as last.
        val adapter = parent.adapter ?: return false
        return parent.getChildAdapterPosition(view) == adapter.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Leaving outRect untouched gives the last row no gap below it.
        if (ignoreLastItem && isLastItem(view, parent)) return
        outRect.set(0, 0, 0, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in startFrom until childCount) {
            val view = parent.getChildAt(i)
            // Returns rather than skipping, so drawing stops entirely at the last adapter item.
            if (ignoreLastItem && isLastItem(view, parent)) return

            val left = if (clipToPadding) view.left else parent.left
            val right = if (clipToPadding) view.right else parent.right

            // Paints the background across the full width first, then the divider on top, inset by
            // paddingLeft and paddingRight.
            c.drawRect(left.toFloat(), view.bottom.toFloat(), right.toFloat(), (view.bottom + height).toFloat(), backgroundPaint)
            c.drawRect((left + paddingLeft).toFloat(), view.bottom.toFloat(), (right - paddingRight).toFloat(), (view.bottom + height).toFloat(), dividerPaint)
        }
    }
}
