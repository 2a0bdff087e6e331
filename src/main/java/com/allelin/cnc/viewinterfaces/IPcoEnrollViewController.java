/*
 * Enrolment screen contract built from Rx streams: continue, try-again and learn-more clicks as
 * Unit, terms and privacy-policy clicks as untyped Object events, and the terms checkbox and Casl
 * click as Boolean values.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.IRxViewController;

import kotlin.Unit;

public interface IPcoEnrollViewController extends IRxViewController {
    Observable<Unit> getContinueClickedAsObservable();

    Observable<Unit> getTryEnrollAgainAsObservable();

    Observable<Object> getShowTermsAndConditionsClickedAsObservable();

    Observable<Object> getShowPrivacyPolicyClickedAsObservable();

    Observable<Unit> getLearnMoreClickedAsObservable();

    Observable<Boolean> getTermsAndConditionsCheckedAsObservable();

    Observable<Boolean> getCaslClickedAsObservable();
}
