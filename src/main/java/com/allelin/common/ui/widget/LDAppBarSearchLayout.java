package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.toolbars.LDToolbarSearch;

/**
 * App bar with a search toolbar and, below it, an extended layout holding the filter and sort
 * buttons, inflated from its own layouts when constructed.
 */
public class LDAppBarSearchLayout extends AppBarLayout {

    @BindView(R.id.toolbar) LDToolbarSearch toolbar;
    @BindView(R.id.extended_layout) View filterLayout;

    public LDAppBarSearchLayout(Context context) {
        super(context);
        init(context);
    }

    public LDAppBarSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LDApp.getAppComponent().inject(this);
        // The layout must be inflated into this view before ButterKnife.bind, or the required
        // views are not found and binding throws.
        inflate(context, R.layout.widget_appbar_withsearch, this);
        ButterKnife.bind(this);
        // Callers look the filter and sort buttons up inside the extended layout.
        inflate(context, R.layout.widget_filter_sort, (ViewGroup) filterLayout);
    }

    public View getFilterLayout() {
        return filterLayout;
    }
}
