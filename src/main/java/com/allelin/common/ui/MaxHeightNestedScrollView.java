/*
 * NestedScrollView that caps its measured height at maxHeight, read from the maxHeight XML
 * attribute or set through setMaxHeight. onMeasure applies the cap before normal measuring.
 */
package com.allelin.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.allelin.cnc.R;

public class MaxHeightNestedScrollView extends NestedScrollView {

    float maxHeight;

    public float getMaxHeight() {
        return maxHeight;
    }

    public MaxHeightNestedScrollView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
            // Falls back to 320dp converted to pixels for this display, which is 640px at density
            // 2.0. When built from code with no attributes, maxHeight stays 0 until setMaxHeight
            // is called.
            maxHeight = a.getDimension(R.styleable.MaxHeightNestedScrollView_maxHeight, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 320, getContext().getResources().getDisplayMetrics()));
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec;
        // A parent offering 800px against a 640px cap gets an AT_MOST 640 spec even if its own
        // mode was EXACTLY; offers at or under the cap pass through unchanged.
        if (MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            measureSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
        }
        else {
             measureSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        // invalidate only schedules a redraw, so the new cap takes effect at the next measure
        // pass.
        invalidate();
    }
}
