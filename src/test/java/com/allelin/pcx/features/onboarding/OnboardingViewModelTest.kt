package com.allelin.pcx.features.onboarding

import com.allelin.common.util.LDRxPreferences
import com.allelin.pcx.R
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingViewModelTest {

    private val page = PublishSubject.create<Int>()
    private val next = PublishSubject.create<Unit>()
    private val finish = PublishSubject.create<Unit>()
    private val view = object : IOnboardingViewController {
        override val getSelectedPageAsObservable = page
        override val getNextClickedAsObservable = next
        override val getFinishClickedAsObservable = finish
    }

    private fun viewModel(): OnboardingViewModel {
        LDRxPreferences.init("onboarding-test")
        return OnboardingViewModel(LDRxPreferences.create(RuntimeEnvironment.getApplication())).also { it.init(view) }
    }

    @Test
    fun theThirdPageOffersGotItWithoutSkipAndNextWaitsForAPage() {
        val vm = viewModel()
        val texts = vm.buttonText.map { it.id }.test()
        val skip = vm.showSkip.test()
        val nextPages = vm.showNextPage.test()

        next.onNext(Unit)
        page.onNext(0)
        page.onNext(2)
        next.onNext(Unit)

        texts.assertValues(R.string.pcx_onboarding_next_cta, R.string.pcx_onboarding_gotit_cta)
        skip.assertValues(true, false)
        // The click before any page was shown is dropped.
        nextPages.assertValueCount(1)
    }

    @Test
    fun finishingRecordsThatOnboardingWasSeen() {
        val vm = viewModel()
        val prefs = vm.preferences.sharedPreferences
        prefs.edit().remove("has_seen_onboarding").commit()

        finish.onNext(Unit)
        assertFalse("nothing is written before the stream is subscribed", prefs.getBoolean("has_seen_onboarding", false))

        val finished = vm.onboardingFinished.test()
        finish.onNext(Unit)

        finished.assertValueCount(1)
        assertTrue(prefs.getBoolean("has_seen_onboarding", false))
    }
}
