package com.allelin.common.util

import android.app.Application
import com.allelin.common.api.Response
import com.allelin.common.di.modules.adobe.TargetService
import io.reactivex.Maybe
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlagManagerTest {

    @Test
    fun fetchedExperiencesAreStoredUnderTheFlagsTheAppReads() {
        LDRxPreferences.init("flag-manager-test")
        val preferences = LDRxPreferences.create(RuntimeEnvironment.getApplication())
        val manager = FlagManager(
            preferences,
            TargetService.PrefetchContent { Maybe.just(Response.success(Object.NULL)) },
            TargetService.FetchCartLegacyModeV2Experience { Maybe.just(it) },
            TargetService.FetchCartUiModeExperience { Maybe.just(it.copy(active = true)) },
            TargetService.FetchCheckoutMessageExperience { Maybe.just(it.copy(active = true)) },
            TargetService.FetchLegacyCartMarketplaceBannerExperience { Maybe.just(it) },
            TargetService.FetchStaticHomepageTileExperience { Maybe.just(it) },
            TargetService.FetchMedalliaExperience { Maybe.just(it) },
            TargetService.FetchTimeslotExpirationMessageExperience { Maybe.just(it) },
            TargetService.FetchNewsAndUpdatesExperience { Maybe.just(it) },
            TargetService.FetchProductTileV2Experience { Maybe.just(it) },
            TargetService.FetchProductFacadeExperience { Maybe.just(it) },
            TargetService.FetchPCORedemptionExperience { Maybe.just(it.apply { active = true }) },
            TargetService.FetchProductFacadeV3Experience { Maybe.just(it) }
        )

        manager.fetchAll().blockingGet()

        assertTrue(preferences.getExperienceEnabled(AdobeTargetFlag.MARKET_PLACE_CART_UI))
        assertTrue(preferences.getExperienceEnabled(AdobeTargetFlag.ADOBE_TARGET_CHECKOUT_MESSAGE_ENABLED))
        assertTrue(preferences.getExperienceEnabled(AdobeTargetFlag.PCO_REDEMPTION_CHECKOUT))
        assertFalse(preferences.getExperienceEnabled(AdobeTargetFlag.MEDALLIA_ENABLED))
    }
}
