/*
 * A LinearLayout that applies the shared accessibility setup from its attributes on construction
 * and turns each setVisibility call into an emission on a public visibility stream.
 */
package com.allelin.common.ui.accessibility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import pco.offers.utils.AccessibilityUtils;

public class AccessibleLinearLayout extends LinearLayout {

    public Observable<Integer> visibilityChanged;
    /**
     * A PublishSubject, so late subscribers miss earlier changes and get no current value on
     * subscribe.
     */
    private PublishSubject<Integer> visibilityChangedSubject = PublishSubject.create();

    public AccessibleLinearLayout(Context context) {
        // To enable programmatic UI building
        super(context);
        init(context, null);
    }

    public AccessibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AccessibleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        AccessibilityUtils.configureAccessibility(context, this, attrs, null);
        // Wrapped with hide() so outside code can only listen, never emit.
        visibilityChanged = visibilityChangedSubject.hide();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Runs after super.setVisibility, so listeners react to a view already showing the new
        // value; no check skips unchanged values.
        visibilityChangedSubject.onNext(visibility);
    }

}
