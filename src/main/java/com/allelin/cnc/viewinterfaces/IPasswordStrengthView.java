package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

/**
 * Inputs the password-strength view model reads: the typed password and the field's focus.
 */
public interface IPasswordStrengthView {
    Observable<String> getPassword();

    Observable<Boolean> getPasswordFocusChanges();
}
