/*
 * Exposes forgot-password clicks as Unit signals and email text as a String stream.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IForgotPasswordView {
    Observable<Unit> getForgotPasswordClickedAsObservable();
    Observable<String> getEmailAsObservable();
}
