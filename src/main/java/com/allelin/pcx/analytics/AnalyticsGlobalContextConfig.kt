/*
 * Publishes app-wide analytics context to the PcxAnalyticsController. init sends a few one-off
 * values (the app open event, language, device experience, offline mode and visit start timestamp)
 * and starts a set of Rx subscriptions. These re-send global context properties each time the
 * session state, province setting, customer details, banner, app mode, either cart or the Adobe
 * Target experiences emit. Each subscription is added to one CompositeDisposable. The session and
 * customer-details streams both write the PcInsiders and PcOptimum keys, and both cart streams
 * write CartStatus, so the latest emission from either source sets the value.
 */
package com.allelin.pcx.analytics

import com.allelin.analytics.Analytics
import com.allelin.cart.ICart
import com.allelin.common.AppModeManager
import com.allelin.common.Banner
import com.allelin.common.analytics.adobe.AdobeAnalyticsUtils
import com.allelin.common.analytics.adobe.experience.AdobeExperience
import com.allelin.common.analytics.adobe.experience.ProductTileV2Experience
import com.allelin.common.api.managers.SessionManager
import com.allelin.common.db.LDDatabase
import com.allelin.common.db.entity.CustomerDetails
import com.allelin.common.ui.IBannerManager
import com.allelin.common.util.AdobeTargetFlag
import com.allelin.common.util.Flag
import com.allelin.common.util.IFlagManager
import com.allelin.common.util.LDRxPreferences
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.analytics.getGroceryFulfillmentLocationId
import com.allelin.onlinecart.analytics.getGroceryFulfillmentTimeAnalyticsData
import com.allelin.onlinecart.analytics.getGroceryFulfillmentTypeAnalyticsData
import com.allelin.pcxcore.analytics.components.GlobalPropertyKey
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.reflect.full.memberProperties

/**
 * The constructor dependencies are the observable sources; analyticsController is the only sink,
 * and every tracked value ends up there.
 */
@Suppress("Detekt.UnsafeCallOnNullableType")
class AnalyticsGlobalContextConfig(
    private val analyticsController: PcxAnalyticsController,
    private val sessionManager: SessionManager,
    private val database: LDDatabase,
    private val bannerManager: IBannerManager,
    private val appModeManager: AppModeManager,
    private val onlineCartRepository: IOnlineCartRepository,
    private val preferences: LDRxPreferences,
    private val flagManager: IFlagManager
) {

    /**
     * Holds every subscription started by the track methods, so disposing it stops all further
     * context updates from this instance.
     */
    private val disposableBag = CompositeDisposable()

    /**
     * Key for the UserProperty map sent from trackCustomerDetails; its value is the enum name
     * lowercased with the default locale, giving "customerproperties".
     */
    private enum class UserMapKey : IAnalyticsKey {
        CustomerProperties;

        override val value: String
            get() = name.lowercase(Locale.getDefault())
    }

    /**
     * Keys inside the customer-properties map; value returns the string passed to the constructor,
     * not the enum name.
     */
    private enum class UserPropertyKey(val key: String) : IAnalyticsKey {
        CustomerId("pcid_idsync"),
        PCOptimumMemberId("walletid_idsync");

        override val value: String
            get() = key
    }

    /**
     * The value strings are sent as the PcInsiders property. Unknown is set only by
     * trackUserSession, and Member or NonMember only by trackCustomerDetails.
     */
    private enum class PcInsiderStatus(val key: String) : IAnalyticsKey {
        Member("pc insiders member"),
        NonMember("not pc insiders member"),
        Unknown("pc insiders membership unknown");

        override val value: String
            get() = key
    }

    /**
     * The value strings are sent as the PcOptimum property. Unknown comes from session state; the
     * other four come from the two membership booleans in trackCustomerDetails.
     */
    private enum class PcOptimumStatus(val key: String) : IAnalyticsKey {
        PcPlus("pcplus"),
        NonMember("non-member"),
        Unknown("unknown"),
        PCOClaimed("pcoptimum-claimed"),
        PCOUnclaimed("pcoptimum-not-claimed");

        override val value: String
            get() = key
    }

    /**
     * Only LoggedIn and LoggedOut are sent by the shown code; Unknown is never tracked here.
     */
    private enum class UserStatus(val key: String) : IAnalyticsKey {
        LoggedIn("logged-in"),
        LoggedOut("not-logged-in"),
        Unknown("unknown");

        override val value: String
            get() = key
    }

    /**
     * Each call adds a fresh set of subscriptions to disposableBag, so calling init twice makes
     * every change tracked twice. OfflineMode and VisitStartTimestamp are tracked after all
     * subscriptions have been started.
     */
    fun init() {
        analyticsController.track(PcxAnalyticsComponent.AppOpenEvent(Analytics.Action.UNSET, null))
        analyticsController.track(
            PcxAnalyticsComponent.GlobalContextProperty(
                Analytics.GlobalKey.Language,
                getAnalyticsKey(Locale.getDefault())
            )
        )
        analyticsController.track(
            PcxAnalyticsComponent.GlobalContextProperty(
                Analytics.GlobalKey.DeviceExperience,
                getDeviceExperienceAnalyticsKey()
            )
        )
        // These calls only subscribe; the values they track arrive whenever each upstream
        // observable emits.
        trackUserSession()
        trackProvince()
        trackCustomerDetails()
        trackBanner()
        trackSection()
        trackScanAndGo()
        trackCart()
        trackAdobeTarget()
        analyticsController.track(
            PcxAnalyticsComponent.GlobalContextProperty(
                Analytics.GlobalKey.OfflineMode,
                "0"
            )
        )
        analyticsController.track(
            PcxAnalyticsComponent.GlobalContextProperty(
                Analytics.GlobalKey.VisitStartTimestamp,
                AdobeAnalyticsUtils.getTimestamp()
            )
        )
    }

    /**
     * LOGGED_IN and SHOP_AND_SCAN set only UserStatus and leave the membership keys for
     * trackCustomerDetails to fill. LOADING resets both membership keys to unknown without
     * touching UserStatus. NOT_AUTHED sets logged-out plus both unknowns. Any other state changes
     * nothing, so earlier values stay.
     */
    private fun trackUserSession() {
        sessionManager.sessionStateAsObservable
            .doOnNext {
                when (it) {
                    SessionManager.SessionState.LOGGED_IN,
                    SessionManager.SessionState.SHOP_AND_SCAN -> {
                        analyticsController.track(
                            PcxAnalyticsComponent.GlobalContextProperty(
                                Analytics.GlobalKey.UserStatus,
                                UserStatus.LoggedIn.value
                            )
                        )
                    }
                    SessionManager.SessionState.LOADING -> {
                        analyticsController.track(
                            PcxAnalyticsComponent.GlobalContextProperty(
                                Analytics.GlobalKey.PcInsiders,
                                PcInsiderStatus.Unknown.value
                            )
                        )
                        analyticsController.track(
                            PcxAnalyticsComponent.GlobalContextProperty(
                                Analytics.GlobalKey.PcOptimum,
                                PcOptimumStatus.Unknown.value
                            )
                        )
                    }
                    SessionManager.SessionState.NOT_AUTHED -> {
                        analyticsController.track(
                            PcxAnalyticsComponent.GlobalContextProperty(
                                Analytics.GlobalKey.UserStatus,
                                UserStatus.LoggedOut.value
                            )
                        )
                        analyticsController.track(
                            PcxAnalyticsComponent.GlobalContextProperty(
                                Analytics.GlobalKey.PcInsiders,
                                PcInsiderStatus.Unknown.value
                            )
                        )
                        analyticsController.track(
                            PcxAnalyticsComponent.GlobalContextProperty(
                                Analytics.GlobalKey.PcOptimum,
                                PcOptimumStatus.Unknown.value
                            )
                        )
                    }
                    else -> {
                        // ignore
                    }
                }
            }
            .subscribe()
            .addTo(disposableBag)
    }

    /**
     * flatMap merges the per-flag preference streams, so an emission from any flag produces a new
     * accumulated map. scan with a seed emits that seed before any flag value. withLatestFrom
     * drops every map until the ProductTileV2 flag stream has emitted at least once, and it does
     * not re-emit when only that flag changes.
     */
    private fun trackAdobeTarget() {
        /*
          - AdobeTargetFlag.values()
          - retrieve the experience from each AdobeTargetFlag
          - accumulate the results into a map
          - combine with the latest ProductTileV2 flag
          - set as GlobalContextProperty
         */
        Observable.fromIterable(AdobeTargetFlag.values().toMutableList())
            .flatMap { preferences.getExperienceAsObservable(it).map(AnalyticsGlobalContextConfigTrackAdobeTargetPairWithFlagClosure(it)) }
            .scan(HashMap<String, Boolean>(), AnalyticsGlobalContextConfigTrackAdobeTargetAccumulateClosure)
            .withLatestFrom(flagManager.getAsObservable(Flag.ProductTileV2), AnalyticsGlobalContextConfigTrackAdobeTargetInlinedWithLatestFromClosure())
            .map(AnalyticsGlobalContextConfigTrackAdobeTargetFormatClosure)
            .doOnNext {
                // Each emission replaces the whole TargetExperience value rather than merging into
                // it.
                analyticsController.track(PcxAnalyticsComponent.GlobalContextProperty(Analytics.GlobalKey.TargetExperience, it))
            }
            .subscribe()
            .addTo(disposableBag)
    }

    /**
     * Every emission of the settings default value is passed through the province closure, and its
     * prettyPrint string overwrites the Province property.
     */
    private fun trackProvince() {
        database.pcxSettingsDbManager
            .defaultValueAsObservable
            .map(AnalyticsGlobalContextConfigTrackProvinceClosure)
            .doOnNext {
                analyticsController.track(
                    PcxAnalyticsComponent.GlobalContextProperty(
                        Analytics.GlobalKey.Province,
                        it.prettyPrint
                    )
                )
            }
            .subscribe()
            .addTo(disposableBag)
    }

    /**
     * For each present customer-details value, the five doOnNext stages run in order and send
     * CustomerId, PcOptimum, CustomerWalletId, the user property map and PcInsiders. Absent values
     * are filtered out before the get closure runs, so nothing is tracked or cleared for them.
     */
    private fun trackCustomerDetails() {
        database
            .customerDetailsManager
            .customerDetails
            .toObservable()
            .filter(AnalyticsGlobalContextConfigTrackCustomerDetailsIsPresentClosure)
            .map(AnalyticsGlobalContextConfigTrackCustomerDetailsGetClosure)
            .doOnNext {
                // A null customerId sends nothing, so a CustomerId sent earlier stays in the
                // global context.
                if (it.customerId != null) {
                    analyticsController.track(
                        PcxAnalyticsComponent.GlobalContextProperty(
                            Analytics.GlobalKey.CustomerId,
                            it.customerId
                        )
                    )
                }
            }
            .doOnNext {
                // For example, inPCOptimum=true with inPCPlus=true gives "pcplus", and true with
                // false gives "pcoptimum-claimed". inPCOptimum=false with inPCPlus=true gives
                // "pcoptimum-not-claimed", and false with false gives "non-member".
                val status = when {
                    it.inPCOptimum -> {
                        when {
                            it.inPCPlus -> PcOptimumStatus.PcPlus
                            else -> PcOptimumStatus.PCOClaimed
                        }
                    }
                    else -> {
                        when {
                            it.inPCPlus -> PcOptimumStatus.PCOUnclaimed
                            else -> PcOptimumStatus.NonMember
                        }
                    }
                }
                analyticsController.track(
                    PcxAnalyticsComponent.GlobalContextProperty(
                        Analytics.GlobalKey.PcOptimum,
                        status.value
                    )
                )
            }
            .doOnNext {
                // The wallet id is sent only when the optional details exist and hold a value;
                // otherwise any earlier CustomerWalletId is left as it was.
                if (it.pcOptimumDetails != null && it.pcOptimumDetails.isPresent) {
                    analyticsController.track(
                        PcxAnalyticsComponent.GlobalContextProperty(
                            Analytics.GlobalKey.CustomerWalletId,
                            (it.pcOptimumDetails.get() as CustomerDetails.PcOptimum).memberId
                        )
                    )
                }
            }
            .doOnNext {
                // The map can hold zero, one or two entries. It is still tracked when empty, for
                // example when customerId is null and there are no PC Optimum details.
                val map = HashMap<IAnalyticsKey, Any?>()
                if (it.customerId != null) {
                    map[UserPropertyKey.CustomerId] = it.customerId
                }
                if (it.pcOptimumDetails != null && it.pcOptimumDetails.isPresent) {
                    map[UserPropertyKey.PCOptimumMemberId] = (it.pcOptimumDetails.get() as CustomerDetails.PcOptimum).memberId
                }
                analyticsController.track(
                    PcxAnalyticsComponent.UserProperty(
                        UserMapKey.CustomerProperties,
                        map
                    )
                )
            }
            .doOnNext {
                // A null membership, a null pcId and an empty pcId all yield NonMember; only a
                // non-empty pcId gives Member.
                var status = PcInsiderStatus.NonMember
                if (it.pcInsiderMembership?.pcId?.isNotEmpty() == true) {
                    status = PcInsiderStatus.Member
                }
                analyticsController.track(
                    PcxAnalyticsComponent.GlobalContextProperty(
                        Analytics.GlobalKey.PcInsiders,
                        status.value
                    )
                )
            }
            .subscribe()
            .addTo(disposableBag)
    }

    /**
     * The same analyticsName is sent under two keys on each banner emission:
     * Analytics.GlobalKey.Banner and GlobalPropertyKey.Affiliation.
     */
    private fun trackBanner() {
        bannerManager
            .bannerAsObservable
            .doOnNext {
                analyticsController.track(
                    PcxAnalyticsComponent.GlobalContextProperty(
                        Analytics.GlobalKey.Banner,
                        it.analyticsName
                    )
                )
            }
            .doOnNext {
                analyticsController.track(
                    PcxAnalyticsComponent.GlobalContextProperty(
                        GlobalPropertyKey.Affiliation,
                        it.analyticsName
                    )
                )
            }
            .subscribe()
            .addTo(disposableBag)
    }

    /**
     * combineLatest emits only once both app mode and banner have emitted, then again on each
     * change of either one. SCAN_GO gives "scan-and-go", and every other mode gives the banner
     * key, which is "pcxapp".
     */
    private fun trackSection() {
        Observables
            .combineLatest(appModeManager.appModeObservable, bannerManager.bannerAsObservable)
            .map { getAnalyticsKey(it.first, it.second) }
            .doOnNext {
                analyticsController.track(
                    PcxAnalyticsComponent.GlobalContextProperty(
                        Analytics.GlobalKey.Section,
                        it
                    )
                )
            }
            .subscribe()
            .addTo(disposableBag)
    }

    /**
     * The closure result is sent as its toString, so the property value is that string form,
     * whatever type the closure returns.
     */
    private fun trackScanAndGo() {
        appModeManager.appModeObservable
            .map(AnalyticsGlobalContextConfigTrackScanAndGoClosure)
            .doOnNext {
                analyticsController.track(
                    PcxAnalyticsComponent.GlobalContextProperty(
                        Analytics.GlobalKey.ScanInGoProgress,
                        it.toString()
                    )
                )
            }
            .subscribe()
            .addTo(disposableBag)
    }

    /**
     * observeOn moves the tracking calls to the io scheduler. In SCAN_GO mode, ScanAndGoStore is
     * set from the pickup location's storeId, or removed when there is none, and CartStatus is set
     * to the lowercased status. In any other mode only ScanAndGoStore is removed, and CartStatus
     * is left as it was.
     */
    private fun trackScanAndGoCart() {
        database
            .cartManager
            .defaultValueAsObservable
            .observeOn(Schedulers.io())
            .doOnNext { cart ->
                if (cart.shoppingMode == ICart.ShoppingMode.SCAN_GO) {
                    with(cart.booking) {
                        if (pickupLocation.isPresent) {
                            analyticsController.track(
                                PcxAnalyticsComponent.GlobalContextProperty(
                                    Analytics.GlobalKey.ScanAndGoStore,
                                    pickupLocation.get().storeId
                                )
                            )
                        } else {
                            analyticsController.removeGlobalContext(Analytics.GlobalKey.ScanAndGoStore.value)
                        }
                    }
                    analyticsController.track(
                        PcxAnalyticsComponent.GlobalContextProperty(
                            Analytics.GlobalKey.CartStatus,
                            cart.status.toString().lowercase(Locale.getDefault())
                        )
                    )
                } else {
                    analyticsController.removeGlobalContext(Analytics.GlobalKey.ScanAndGoStore.value)
                }
            }
            .subscribe()
            .addTo(disposableBag)
    }

    // region Cart - Online Grocery
    private fun trackOnlineGroceryCart() {
        // Carts with an empty order list are filtered out, and only the first order is used.
        // StoreId and Timeslot are sent only when their getters return non-null, so stale values
        // are not cleared. GroceryFulfillmentType is always sent, falling back to an empty string,
        // and CartStatus comes from the order's status.
        onlineCartRepository
            .cart()
            .map(AnalyticsGlobalContextConfigTrackOnlineGroceryCartOrdersClosure)
            .filter(AnalyticsGlobalContextConfigTrackOnlineGroceryCartIsNotEmptyClosure)
            .map(AnalyticsGlobalContextConfigTrackOnlineGroceryCartFirstOrderClosure)
            .observeOn(Schedulers.io())
            .doOnNext {
                it.getGroceryFulfillmentLocationId()?.let { storeId ->
                    analyticsController.track(
                        PcxAnalyticsComponent.GlobalContextProperty(
                            Analytics.GlobalKey.StoreId,
                            storeId
                        )
                    )
                }
                it.getGroceryFulfillmentTimeAnalyticsData()?.let { timeAnalyticsData ->
                    analyticsController.track(
                        PcxAnalyticsComponent.GlobalContextProperty(
                            Analytics.GlobalKey.Timeslot,
                            timeAnalyticsData
                        )
                    )
                }
                analyticsController.track(
                    PcxAnalyticsComponent.GlobalContextProperty(
                        Analytics.GlobalKey.GroceryFulfillmentType,
                        it.getGroceryFulfillmentTypeAnalyticsData()?.value ?: ""
                    )
                )
                analyticsController.track(
                    PcxAnalyticsComponent.GlobalContextProperty(
                        Analytics.GlobalKey.CartStatus,
                        it.status.toString().lowercase(Locale.getDefault())
                    )
                )
            }
            .subscribe()
            .addTo(disposableBag)
    }
    // endregion

    private fun trackCart() {
        // Both cart streams write CartStatus, so whichever cart emits last sets the value.
        trackScanAndGoCart()
        trackOnlineGroceryCart()
    }

    /**
     * The when is exhaustive over AppMode with no else branch, so adding a mode requires a new
     * branch here to compile.
     */
    private fun getAnalyticsKey(mode: AppModeManager.AppMode, banner: Banner): String {
        return when (mode) {
            AppModeManager.AppMode.SCAN_GO -> "scan-and-go"
            AppModeManager.AppMode.CNC,
            AppModeManager.AppMode.CNC_DISABLED,
            AppModeManager.AppMode.NONE -> getAnalyticsKey(banner)
        }
    }

    private fun getAnalyticsKey(locale: Locale): String = when {
        // This is an equality check against the CANADA_FRENCH constant. A locale built separately
        // with the same language and country also reports "fr". Any locale other than that one
        // reports "en".
        locale == Locale.CANADA_FRENCH -> "fr"
        else -> "en"
    }

    /**
     * Returns "pcxapp" for every banner.
     */
    private fun getAnalyticsKey(banner: Banner): String = "pcxapp"

    /**
     * Always reports "Phone" as the device experience.
     */
    private fun getDeviceExperienceAnalyticsKey(): String = "Phone"

    companion object {
        /**
         * Uses kotlin-reflect to read every member property of the experience's runtime class.
         * Each property name maps to true only when its value is an AdobeExperience whose
         * isActive() returns true. Null values and values of any other type map to false. For
         * example, an active experience property p and a String property s give {p=true, s=false}.
         */
        fun productTileExperienceToGlobalContextMap(experience: ProductTileV2Experience): Map<String, Boolean> {
            return experience::class.memberProperties.associate { prop ->
                prop.name to ((prop.getter.call(experience) as? AdobeExperience)?.isActive() ?: false)
            }
        }
    }
}
