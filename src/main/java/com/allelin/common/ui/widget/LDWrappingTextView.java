package com.allelin.common.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * A {@link LDTextView} that, unless its width is measured exactly, shrinks its width
 * so that the longest line of text determines it.
 */

public class LDWrappingTextView extends LDTextView {

    public LDWrappingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LDWrappingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // The first pass lets TextView build the layout that the line widths below are read from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // width is determined by other constraints, nothing to do here
            return;
        }

        final Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        // Line widths are fractional, so rounding up keeps the last glyph from being clipped;
        // compound padding covers drawables and padding on both sides.
        int maxLineWidth = (int) Math.ceil(getMaxLineWidth(layout)) +
                getCompoundPaddingLeft() +  getCompoundPaddingRight();
        // Only ever shrinks: if the widest line plus padding already fills the measured width, the
        // first measurement stands.
        if (maxLineWidth < getMeasuredWidth()) {
            // AT_MOST keeps the lines as wrapped in the first pass while letting TextView settle
            // on the narrower width.
            super.onMeasure(MeasureSpec.makeMeasureSpec(
                    maxLineWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
        }
    }

    private static float getMaxLineWidth(Layout layout) {
        // Zero when the layout has no lines, so the width becomes just the compound padding.
        float result = 0;
        for (int ii = 0; ii < layout.getLineCount(); ii++) {
            result = Math.max(layout.getLineWidth(ii), result);
        }
        return result;
    }
}
