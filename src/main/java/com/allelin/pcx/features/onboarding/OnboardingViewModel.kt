/*
 * Derives onboarding UI streams from the view controller: the selected page sets the button label
 * and skip visibility, next clicks become advance signals, and finish clicks store the seen flag.
 * init must run before any lateinit stream is read.
 */
package com.allelin.pcx.features.onboarding

import com.allelin.common.util.LDRxPreferences
import com.allelin.pcx.R
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

import javax.inject.Inject

class OnboardingViewModel @Inject constructor(var preferences: LDRxPreferences) {

    lateinit var buttonText: Observable<StringResourceAccessor>
    lateinit var showSkip: Observable<Boolean>
    lateinit var showNextPage: Observable<Unit>
    lateinit var onboardingFinished: Observable<Unit>

    fun init(view: IOnboardingViewController) {

        // Page 2 yields true, giving the gotit label and hiding skip; page 1 gives the next label
        // and shows skip.
        val lastPageVisible = view.getSelectedPageAsObservable.map { it == LAST_PAGE }
        buttonText = lastPageVisible.map {
            if (it) {
                StringResourceAccessor(R.string.pcx_onboarding_gotit_cta)
            } else {
                StringResourceAccessor(R.string.pcx_onboarding_next_cta)
            }
        }

        showSkip = lastPageVisible.map { !it }

        // withLatestFrom drops next clicks until the selected page has emitted once.
        showNextPage = view.getNextClickedAsObservable
                .withLatestFrom(view.getSelectedPageAsObservable)
                .map {}

        onboardingFinished = view.getFinishClickedAsObservable
                .doOnNext {
                    // Runs once per subscriber on each finish click.
                    preferences.sharedPreferences.edit()
                            .putBoolean("has_seen_onboarding", true).apply()
                }
                .map { }
    }

    companion object {
        private const val LAST_PAGE = 2
    }
}
