/*
 * A constraint-layout compound view that inflates its own layout of one image and one text. It
 * fills them from the suggestionImage and suggestionText XML attributes. The shorter constructors
 * chain down to the three-argument one, so every creation path inflates, binds and applies
 * attributes in the same order.
 */
package com.allelin.cnc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public class ShopAndScanSuggestionView extends ConstraintLayout {

    @BindView(R.id.image_view)
    LDImageView imageView;
    @BindView(R.id.text_view)
    LDTextView textView;

    public ShopAndScanSuggestionView(Context context) {
        this(context, null);
    }

    public ShopAndScanSuggestionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopAndScanSuggestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before binding, because the bound fields are
        // looked up among its children.
        inflate(getContext(), R.layout.view_shop_scan_suggestion, this);

        ButterKnife.bind(this);

        // The default style comes from defStyleAttr, and there is no default style resource. The
        // TypedArray must be recycled once both attributes have been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShopAndScanSuggestionView, defStyleAttr, 0);

        // -1 marks a missing attribute, so the image keeps whatever the layout gives it unless
        // suggestionImage is set.
        int imageResId = a.getResourceId(R.styleable.ShopAndScanSuggestionView_suggestionImage, -1);
        if (imageResId != -1) {
            imageView.setImageResource(imageResId);
        }
        // The text is always applied. A missing suggestionText gives null, and the text view
        // receives it as is.
        textView.setText(a.getString(R.styleable.ShopAndScanSuggestionView_suggestionText));
        a.recycle();
    }
}
