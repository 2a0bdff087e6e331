package com.allelin.pcx.features.onboarding

import io.reactivex.Observable

/**
 * Inputs the onboarding view model reads: the page shown (zero-based) and the button taps.
 */
interface IOnboardingViewController {
    val getSelectedPageAsObservable: Observable<Int>
    val getNextClickedAsObservable: Observable<Unit>
    val getFinishClickedAsObservable: Observable<Unit>
}
