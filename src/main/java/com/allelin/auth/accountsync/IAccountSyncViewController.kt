package com.allelin.auth.accountsync

import io.reactivex.Observable

/**
 * What the account sync screen gives its view model: the entered names, the two consents, the
 * finish taps, the sign-in token and the policy link taps.
 */
interface IAccountSyncViewController {
    val getFirstNameObservable: Observable<String>
    val getSecondNameObservable: Observable<String>
    val getCaslObservable: Observable<Boolean>
    val getTermsObservable: Observable<Boolean>
    val getFinishClickedObservable: Observable<Unit>
    val getTokenObservable: Observable<String>
    val getPrivacyPolicyClicked: Observable<Unit>
    val getTermsOfUseClicked: Observable<Unit>
}
