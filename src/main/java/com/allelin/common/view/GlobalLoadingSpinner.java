/*
 * Every constructor inflates view_global_loading_spinner into this FrameLayout, so the spinner's
 * look comes wholly from that layout and the class adds no behaviour of its own.
 */
package com.allelin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allelin.cnc.R;

/**
 * A simple loading spinner view.
 */
public class GlobalLoadingSpinner extends FrameLayout {
    public GlobalLoadingSpinner(@NonNull Context context) {
        super(context);
        init();
    }

    public GlobalLoadingSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GlobalLoadingSpinner(@NonNull Context context,
                                @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as root attaches the layout's views as children of this view.
        inflate(getContext(), R.layout.view_global_loading_spinner, this);
    }
}
