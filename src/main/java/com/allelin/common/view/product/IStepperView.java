/*
 * Exposes the stepper's add and subtract taps as streams of untyped events.
 */
package com.allelin.common.view.product;

import io.reactivex.Observable;

public interface IStepperView {
    Observable<Object> addClickedAsObservable();
    Observable<Object> subtactClickedAsObservable();
}
