/*
 * Keeps feature flags as Gson-serialized strings in preferences and refreshes them from Adobe
 * Target. fetchAll prefetches every Target location and then runs one fetch per location from
 * fetchFromAdobeTargetAsMaybe. Each fetch logs the returned experience and passes it on to be
 * stored. Readers use get for a synchronous value or getAsObservable for a stream. Both decode
 * with the same Flag whose serialize wrote the value, so each flag's key and serializer must stay
 * paired.
 */
package com.allelin.common.util

import android.util.Log
import com.google.gson.Gson
import com.allelin.common.analytics.adobe.experience.CartLegacyModeExperience
import com.allelin.common.analytics.adobe.experience.CartUiModeExperience
import com.allelin.common.analytics.adobe.experience.CheckoutMessageExperience
import com.allelin.common.analytics.adobe.experience.LegacyCartMarketplaceBannerExperience
import com.allelin.common.analytics.adobe.experience.MedalliaExperience
import com.allelin.common.analytics.adobe.experience.NewsAndUpdatesExperience
import com.allelin.common.analytics.adobe.experience.PCORedemptionExperience
import com.allelin.common.analytics.adobe.experience.ProductFacadeExperience
import com.allelin.common.analytics.adobe.experience.StaticHomepageTileExperience
import com.allelin.common.analytics.adobe.experience.TimeslotExpirationMessageExperience
import com.allelin.common.di.modules.adobe.TargetService
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * The constructor takes one Target service for each location that has a live fetch. The internal
 * fields preferences and gson are visible to other classes in the same module, including the
 * callback classes built with this manager below.
 */
class FlagManager(
    internal val preferences: LDRxPreferences,
    private val prefetchTargetContent: TargetService.PrefetchContent,
    private val fetchCartLegacyModeV2Experience: TargetService.FetchCartLegacyModeV2Experience,
    private val fetchCartUiModeExperience: TargetService.FetchCartUiModeExperience,
    private val fetchCheckoutMessageExperience: TargetService.FetchCheckoutMessageExperience,
    private val marketplaceBannerExperience: TargetService.FetchLegacyCartMarketplaceBannerExperience,
    private val fetchStaticHomepageTileExperience: TargetService.FetchStaticHomepageTileExperience,
    private val fetchMedalliaExperience: TargetService.FetchMedalliaExperience,
    private val fetchTimeslotExpirationMessageExperience: TargetService.FetchTimeslotExpirationMessageExperience,
    private val fetchNewsAndUpdatesExperience: TargetService.FetchNewsAndUpdatesExperience,
    private val productTileV2Experience: TargetService.FetchProductTileV2Experience,
    private val productFacadeSearchExperience: TargetService.FetchProductFacadeExperience,
    private val fetchPCORedemptionExperience: TargetService.FetchPCORedemptionExperience,
    private val productFacadeV3Experience: TargetService.FetchProductFacadeV3Experience,
) : IFlagManager {
    /**
     * One Gson instance serves set, get, getAsObservable and the direct writes in
     * fetchFromAdobeTargetAsMaybe, so every flag is encoded and decoded with the same
     * configuration.
     */
    internal val gson = Gson()

    /**
     * Prefetches every Target location and, if that succeeds, fetches each experience
     * and stores it in the flags. Skipped entirely when "Skip_Adobe_Target" is set.
     *
     * @return emits a unit once done
     */
    override fun fetchAll(): Maybe<Unit> =
        if (preferences.sharedPreferences.getBoolean("Skip_Adobe_Target", false)) {
            // With the skip switch on, no network call is made and stored flags keep whatever
            // values they already had.
            Maybe.just(Unit)
        } else {
            // The per-location fetches below start only after this prefetch of all locations
            // returns, and only if its response is successful.
            prefetchTargetContent.asMaybe(AdobeTarget.Location.values())
                .flatMapObservable { response ->
                    if (response.isSuccessful) {
                        // Each location becomes an Observable of at most one item. merge
                        // subscribes to all of them, and an error from any one ends the whole
                        // stream. buffer with the location count gathers their emissions into a
                        // list, so with N locations all emitting, one list of N units comes out
                        // after the last. The later map and firstElement turn that list into
                        // fetchAll's single Unit.
                        AdobeTarget.Location.values().toList()
                            .map(::fetchFromAdobeTargetAsMaybe)
                            .map(Maybe<Unit>::toObservable)
                            .let { Observable.merge(it).buffer(AdobeTarget.Location.values().size) }
                    } else {
                        // A prefetch that is not successful still completes fetchAll with a Unit,
                        // skipping every per-location fetch and leaving stored flags untouched.
                        Observable.just(Unit)
                    }
                }
                .map { Unit }
                .firstElement()
        }

    /**
     * Each string emitted by preferences for the flag's key is decoded with the flag's own
     * deserializer. Unlike get, no default is substituted here, so deserialize receives whatever
     * raw value the stream gives.
     */
    override fun <T> getAsObservable(flag: Flag<T>): Observable<T> =
        preferences.getString(flag.key)
            .map { raw -> flag.deserialize(gson, raw) }

    /**
     * Stores the flag's Gson serialization under its key, the same encoding that get and
     * getAsObservable decode.
     */
    override fun <T> set(flag: Flag<T>, obj: T) {
        preferences.setString(flag.key, flag.serialize(gson, obj))
    }

    /**
     * Synchronous read straight from the backing SharedPreferences rather than the Rx wrapper.
     */
    override fun <T> get(flag: Flag<T>): T {
        val raw = preferences.sharedPreferences.getString(flag.key, null)
        // A missing key (null) or a blank value, for example one of only spaces, returns
        // flag.default without calling deserialize.
        return if (raw.isNullOrBlank()) flag.default else flag.deserialize(gson, raw)
    }

    /**
     * The when covers every Location, so adding a Location requires a new branch here. Each live
     * branch passes a freshly built experience object to its service's asMaybe and logs the
     * success value under the "FlagManager" tag. It then hands the value to a callback constructed
     * with this manager, or, in the two Flag-based branches, writes it directly. The trailing map
     * makes every branch a Maybe<Unit>.
     */
    private fun fetchFromAdobeTargetAsMaybe(location: AdobeTarget.Location): Maybe<Unit> =
        when (location) {
            // These four locations have no fetch here and emit Unit at once, so they still fill
            // slots in the buffer in fetchAll.
            AdobeTarget.Location.QUICK_SHOP_TITLE -> Maybe.just(Unit)
            AdobeTarget.Location.CART_LEGACY_MODE -> Maybe.just(Unit)
            AdobeTarget.Location.LANDING_MESSAGE -> Maybe.just(Unit)
            AdobeTarget.Location.NEW_PDP -> Maybe.just(Unit)


            AdobeTarget.Location.CART_LEGACY_MODE_V2 -> fetchCartLegacyModeV2Experience.asMaybe(CartLegacyModeExperience()).doOnSuccess {
                Log.d("FlagManager", "${AdobeTarget.Location.CART_LEGACY_MODE_V2}: $it")
            }.doOnSuccess(FlagManagerFetchFromAdobeTargetAsMaybeStoreCartLegacyModeClosure(this))
            // Here the callback runs before the log line, the reverse of most branches; both act
            // on the same success value.
            AdobeTarget.Location.CART_UI_MODE -> fetchCartUiModeExperience.asMaybe(CartUiModeExperience()).doOnSuccess(FlagManagerFetchFromAdobeTargetAsMaybeStoreCartUiModeClosure(this)).doOnSuccess { Log.d("FlagManager", "${AdobeTarget.Location.CART_UI_MODE}: $it") }
            AdobeTarget.Location.LEGACY_CART_MARKETPLACE_BANNER -> marketplaceBannerExperience.asMaybe(
                LegacyCartMarketplaceBannerExperience()
            ).doOnSuccess {
                Log.d("FlagManager", "${AdobeTarget.Location.LEGACY_CART_MARKETPLACE_BANNER}: $it")
            }.doOnSuccess(FlagManagerFetchFromAdobeTargetAsMaybeStoreMarketplaceBannerClosure(this))
            AdobeTarget.Location.CHECKOUT_MESSAGE -> fetchCheckoutMessageExperience.asMaybe(
                CheckoutMessageExperience()
            ).doOnSuccess {
                Log.d("FlagManager", "${AdobeTarget.Location.CHECKOUT_MESSAGE}: $it")
            }.doOnSuccess(FlagManagerFetchFromAdobeTargetAsMaybeStoreCheckoutMessageClosure(this))
            AdobeTarget.Location.STATIC_HOMEPAGE_TILE -> fetchStaticHomepageTileExperience.asMaybe(
                StaticHomepageTileExperience()
            ).doOnSuccess {
                Log.d("FlagManager", "${AdobeTarget.Location.STATIC_HOMEPAGE_TILE}: $it")
            }.doOnSuccess(FlagManagerFetchFromAdobeTargetAsMaybeStoreStaticHomepageTileClosure(this))

            AdobeTarget.Location.MEDALLIA -> {
                fetchMedalliaExperience.asMaybe(MedalliaExperience())
                    .doOnSuccess {
                        Log.d("FlagManager", "${AdobeTarget.Location.MEDALLIA}: $it")
                    }
                    .doOnSuccess(FlagManagerFetchFromAdobeTargetAsMaybeStoreMedalliaClosure(this))
            }

            AdobeTarget.Location.TIMESLOT_EXPIRATION_MSG -> fetchTimeslotExpirationMessageExperience.asMaybe(
                TimeslotExpirationMessageExperience()
            ).doOnSuccess {
                Log.d("FlagManager", "${AdobeTarget.Location.TIMESLOT_EXPIRATION_MSG}: $it")
            }.doOnSuccess(FlagManagerFetchFromAdobeTargetAsMaybeStoreTimeslotExpirationClosure(this))

            // The flag's own default is the argument to the service. The result is serialized with
            // ProductTileV2's serializer and stored under its key, so get(Flag.ProductTileV2)
            // decodes exactly what was written here.
            AdobeTarget.Location.V2_PRODUCT_TILE -> productTileV2Experience
                .asMaybe(Flag.ProductTileV2.default)
                .doOnSuccess { Log.d("FlagManager", "${AdobeTarget.Location.V2_PRODUCT_TILE}: $it") }
                .map { productTileLayers -> Flag.ProductTileV2.serialize(gson, productTileLayers) }
                .doOnSuccess { preferences.setString(Flag.ProductTileV2.key, it) }


            AdobeTarget.Location.NEWS_AND_UPDATES -> fetchNewsAndUpdatesExperience.asMaybe(
                NewsAndUpdatesExperience()
            ).doOnSuccess {
                Log.d("FlagManager", "${AdobeTarget.Location.NEWS_AND_UPDATES}: $it")
            }.doOnSuccess(FlagManagerFetchFromAdobeTargetAsMaybeStoreNewsAndUpdatesClosure(this))
            AdobeTarget.Location.PCO_REDEMPTION -> {
                // This experience is built with explicit constructor arguments, unlike the
                // no-argument ones in the other branches.
                fetchPCORedemptionExperience.asMaybe(PCORedemptionExperience(false, 0, emptyList()))
                    .doOnSuccess { Log.d("FlagManager", "${AdobeTarget.Location.PCO_REDEMPTION}: $it") }
                    .doOnSuccess(FlagManagerFetchFromAdobeTargetAsMaybeStorePcoRedemptionClosure(this))
            }
            // As in CART_UI_MODE, the callback runs before the log line.
            AdobeTarget.Location.PRODUCT_FACADE_SEARCH -> {
                productFacadeSearchExperience.asMaybe(ProductFacadeExperience())
                    .doOnSuccess(FlagManagerFetchFromAdobeTargetAsMaybeStoreProductFacadeClosure(this))
                    .doOnSuccess { Log.d("FlagManager", "${AdobeTarget.Location.PRODUCT_FACADE_SEARCH}: $it") }
            }

            // Same pattern as V2_PRODUCT_TILE: the default of ProductFacadeV3 goes to the service,
            // and the result is serialized and stored under that flag's key for get to read back.
            AdobeTarget.Location.PRODUCT_FACADE_V3 -> productFacadeV3Experience
                .asMaybe(Flag.ProductFacadeV3.default)
                .doOnSuccess { Log.d("FlagManager", "${AdobeTarget.Location.PRODUCT_FACADE_V3}: $it") }
                .map { productTileLayers -> Flag.ProductFacadeV3.serialize(gson, productTileLayers) }
                .doOnSuccess { preferences.setString(Flag.ProductFacadeV3.key, it) }
        }.map { Unit }
}
