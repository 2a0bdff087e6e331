/*
 * Card with a title, an image and a "new" label, inflated from widget_deal_card into this
 * FrameLayout. init wires the children through ButterKnife, so the setters work only after
 * construction. Clicks on the whole card are offered as an Rx stream.
 */
package com.allelin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.pcxcore.LDAccessibilityUtil;

import io.reactivex.Observable;

import kotlin.Unit;

public class DealCardView extends FrameLayout {
    @BindView(R.id.item_title)
    LDTextView title;

    @BindView(R.id.item_image)
    LDImageView mainImage;

    @BindView(R.id.item_new_deal_iv)
    LDTextView newContentImage;

    public DealCardView(Context context) {
        super(context);
        init(null);
    }

    public DealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DealCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        // attrs is null when the view is created in code with the one-argument constructor.
        LDAccessibilityUtil.configureAccessibility(this.getContext(), this, attrs, null);

        inflate(getContext(), R.layout.widget_deal_card, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String titleString) {
        title.setText(titleString);
    }

    public void setImageResource(int image) {
        mainImage.setImageResource(image);
    }

    public Observable<Unit> getClickedAsObservable() {
        // Each call builds a new observable; share lets all subscribers of that one instance use a
        // single upstream click subscription.
        return RxView.clicks(this).share();
    }

    public void changeShowNewContentLabelVisibility(boolean show) {
        // GONE also removes the label from layout, unlike INVISIBLE.
        int visibility = show ? View.VISIBLE : View.GONE;
        newContentImage.setVisibility(visibility);
    }
}
