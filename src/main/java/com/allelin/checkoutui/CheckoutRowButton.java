package com.allelin.checkoutui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * A checkout row with an icon, a title and a call-to-action button (layout row_button_checkout).
 * Callers reach the button itself by its id, R.id.button.
 */
public class CheckoutRowButton extends ConstraintLayout {

    public CheckoutRowButton(Context context) {
        this(context, null);
    }

    public CheckoutRowButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutRowButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.getResources().getDisplayMetrics()));
        inflate(context, R.layout.row_button_checkout, this);
    }

    public CharSequence getTitle() {
        return ((PcExpressTextView) findViewById(R.id.title_tv)).getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        ((PcExpressTextView) findViewById(R.id.title_tv)).setText(title);
    }

    public CharSequence getCta() {
        return ((PcExpressTextView) findViewById(R.id.cta_tv)).getText();
    }

    public void setCta(@Nullable CharSequence cta) {
        ((PcExpressTextView) findViewById(R.id.cta_tv)).setText(cta);
    }

    /**
     * Taps on the row's button.
     */
    public Observable<Unit> getClicks() {
        return RxView.clicks(findViewById(R.id.button));
    }
}
