/*
 * A ConstraintLayout that applies the shared accessibility setup from its XML attributes when
 * constructed. It also republishes every setVisibility call as a stream of visibility values that
 * outside code can subscribe to.
 */
package com.allelin.common.ui.accessibility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import pco.offers.utils.AccessibilityUtils;

public class AccessibleConstraintLayout extends ConstraintLayout {

    public Observable<Integer> visibilityChanged;
    /**
     * Subscribers only receive values set after they subscribe, because a PublishSubject replays
     * nothing.
     */
    private PublishSubject<Integer> visibilityChangedSubject = PublishSubject.create();

    public AccessibleConstraintLayout(Context context) {
        // To enable programmatic UI building
        super(context);
        init(context, null);
    }

    public AccessibleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AccessibleConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        AccessibilityUtils.configureAccessibility(context, this, attrs, null);
        // hide() exposes the subject as a plain Observable, so callers can observe it but cannot
        // push values into it.
        visibilityChanged = visibilityChangedSubject.hide();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Emits after the base call, so subscribers see the view already in its new state;
        // repeated equal values are emitted too.
        visibilityChangedSubject.onNext(visibility);
    }

}
