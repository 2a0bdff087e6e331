/*
 * Exposes an account settings screen as reactive streams: Boolean streams carry the current state
 * of each notification, substitution and Casl toggle, and Unit streams signal clicks that carry no
 * value.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IAccountSettingsViewController {
    Observable<Boolean> getPushNotificationEnabled();
    Observable<Boolean> getSystemNotificationEnabled();

    Observable<Boolean> getEmailSubstitutionsEnabled();
    Observable<Boolean> getTextSubstitutionsEnabled();
    Observable<Boolean> getCaslEnabled();
    /**
     * Both acceptance clicks and both policy link clicks carry no data, so subscribers can only
     * react to their arrival.
     */
    Observable<Unit> getEmailNotificationCheckAcceptClicked();
    Observable<Unit> getPushNotificationCheckAcceptClicked();
    Observable<Unit> getTermsAndConditionsClickedAsObservable();
    Observable<Unit> getPrivacyPolicyClickedAsObservable();
}
