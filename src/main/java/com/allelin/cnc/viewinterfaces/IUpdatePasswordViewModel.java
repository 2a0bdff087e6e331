/*
 * Exposes the update-password form as streams of typed passwords, validity, update clicks and the
 * choice to keep a weak password, and lets the presenter set the strength meter to weak.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IUpdatePasswordViewModel  {
    Observable<String> getConfirmPasswordTextAsObservable();
    Observable<Boolean> getIsPasswordValidAsObservable();
    Observable<String> getPasswordTextAsObservable();
    Observable<Unit> getUpdatePasswordClickedAsObservable();
    Observable<Object> getUserWantsToProceedWithWeakPassword();

    void setStrengthMeterToWeak();
}
