/*
 * Card with a title, a subtitle, an optional low subtitle and a divider, built by inflating
 * layout_header_card into itself. init fills the texts from XML attributes. It anchors the divider
 * below the title, or below the low subtitle when one is given. Once init has found the inner
 * views, addView sends every further child into the header_content frame, so children declared
 * inside this layout in XML land in the card body.
 */
package com.allelin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.allelin.cnc.R;
import com.allelin.common.ui.accessibility.AccessibleConstraintLayout;
import com.allelin.common.ui.widget.LDTextView;

public class HeaderCardLayout extends AccessibleConstraintLayout {
    /**
     * Stays null while the template is being inflated; addView uses that to tell template views
     * apart from client children.
     */
    ConstraintLayout contentView;
    FrameLayout childView;

    public HeaderCardLayout(Context context) {
        super(context);
        init(null);
    }

    public HeaderCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HeaderCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_header_card, this);
        contentView = findViewById(R.id.header_content_view);
        childView = findViewById(R.id.header_content);

        // Views created in code keep the divider anchor from the layout resource and get no texts.
        if (attrs == null) {
            return;
        }

        LDTextView titleView = findViewById(R.id.header_card_title);
        LDTextView subtitleView = findViewById(R.id.header_card_subtitle);

        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.HeaderCardLayout);

        String title = styledAttributes.getString(R.styleable.HeaderCardLayout_cardTitle);
        String subtitle = styledAttributes.getString(R.styleable.HeaderCardLayout_cardSubtitle);
        String lowSubtitle = styledAttributes.getString(R.styleable.HeaderCardLayout_cardLowSubtitle);

        titleView.setText(title);
        subtitleView.setText(subtitle);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(contentView);
        // 16dp rounded to pixels, for example 48px at density 3.
        int margin = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, getContext().getResources().getDisplayMetrics()));
        // isEmpty is true for a missing attribute as well as for an empty string.
        if (TextUtils.isEmpty(lowSubtitle)) {
            constraintSet.connect(R.id.header_divider, ConstraintSet.TOP, R.id.header_card_title, ConstraintSet.BOTTOM, margin);
        } else {
            constraintSet.connect(R.id.header_divider, ConstraintSet.TOP, R.id.header_card_low_subtitle, ConstraintSet.BOTTOM, margin);
            LDTextView lowSubtitleView = findViewById(R.id.header_card_low_subtitle);
            lowSubtitleView.setText(lowSubtitle);
        }

        constraintSet.applyTo(contentView);
        // The TypedArray must be recycled once all values have been read.
        styledAttributes.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The inflate in init already calls this method for the template's own views; contentView
        // is still null at that point, so they are added to this layout itself.
        if (contentView == null) {
            super.addView(child, index, params);
        } else {
            childView.addView(child, index, params);
        }
    }

    public void setTitle(String title) {
        ((LDTextView) findViewById(R.id.header_card_title)).setText(title);
    }

    public void setTitle(CharSequence title) {
        ((LDTextView) findViewById(R.id.header_card_title)).setText(title);
    }

    public void setSubtitle(String subtitle) {
        ((LDTextView) findViewById(R.id.header_card_subtitle)).setText(subtitle);
    }

    /**
     * Only sets the text; the divider anchor chosen in init does not change.
     */
    public void setLowSubtitle(String lowSubtitle) {
        ((LDTextView) findViewById(R.id.header_card_low_subtitle)).setText(lowSubtitle);
    }
}
