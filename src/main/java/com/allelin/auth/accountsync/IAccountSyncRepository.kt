package com.allelin.auth.accountsync

import io.reactivex.Observable
import io.reactivex.subjects.Subject

/**
 * Enrols the signed-in identity as a customer each time [enroll] emits, with the latest names,
 * consents and token, and emits once the customer session is set up. [isLoading] hears true when
 * a request starts and false when one fails.
 */
interface IAccountSyncRepository {
    fun enrollCustomer(
        firstName: Observable<String>,
        lastName: Observable<String>,
        termsOfUse: Observable<Boolean>,
        newsAndDeals: Observable<Boolean>,
        jwtToken: Observable<String>,
        enroll: Observable<Unit>,
        isLoading: Subject<Boolean>
    ): Observable<Unit>
}
