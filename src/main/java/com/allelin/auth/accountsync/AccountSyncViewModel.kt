package com.allelin.auth.accountsync

import androidx.annotation.StringRes
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Drives the account sync screen: the finish button is enabled once both names are filled in and
 * the terms are accepted; finishing enrols the customer; the policy links open their pages.
 */
class AccountSyncViewModel(
    private val repository: IAccountSyncRepository,
    @StringRes val bannerNameId: Int,
    private val privacyPolicyUrl: String,
    private val termsOfUseUrl: String
) {
    private val isLoadingSubject = BehaviorSubject.createDefault(false)

    val isLoading: Observable<Boolean> = isLoadingSubject.hide()

    lateinit var finishEnabled: Observable<Boolean>
        private set

    lateinit var openLink: Observable<String>
        private set

    lateinit var successfullyEnrolled: Observable<Unit>
        private set

    fun init(view: IAccountSyncViewController) {
        // a checkbox keeps one change listener: both streams share one subscription to it
        val terms = view.getTermsObservable.replay(1).refCount()
        finishEnabled = Observable.combineLatest(
            view.getFirstNameObservable.map { it.isNotBlank() },
            view.getSecondNameObservable.map { it.isNotBlank() },
            terms,
            { hasFirstName: Boolean, hasLastName: Boolean, termsAccepted: Boolean -> hasFirstName && hasLastName && termsAccepted }
        ).distinctUntilChanged()

        openLink = Observable.merge(
            view.getPrivacyPolicyClicked.map { privacyPolicyUrl },
            view.getTermsOfUseClicked.map { termsOfUseUrl }
        )

        successfullyEnrolled = repository.enrollCustomer(
            view.getFirstNameObservable.map { it.trim() },
            view.getSecondNameObservable.map { it.trim() },
            terms,
            view.getCaslObservable,
            view.getTokenObservable,
            view.getFinishClickedObservable,
            isLoadingSubject
        ).doOnNext { isLoadingSubject.onNext(false) }
    }
}
