/*
 * Builds the application-wide object graph for Dagger. Each @Provides method makes one dependency
 * from the ones named in its parameters, so the shared database and preferences feed
 * ApiValuesManager, AppModeManager and SessionManager, and those in turn feed AuthManager,
 * GeofenceMonitor and the analytics managers. Methods marked @Singleton yield one instance per
 * component. Unmarked ones, such as the connectivity stream, location provider, category listing,
 * L4 listing and pickup location repository, build a new object at every injection point. The
 * Application is bound as the Context, so every Context parameter here receives the application
 * context.
 */
package com.allelin.common.di.modules;

import android.app.Application;
import android.content.Context;
import android.net.NetworkInfo;

import androidx.room.Room;

import ca.allelin.pcid.login.PcidLoginWebViewConfiguration;
import ca.allelin.pcid.login.internal.Language;
import ca.allelin.pcid.login.internal.PcidIntent;
import ca.allelin.pcid.login.rxjava2.RxPCIDClient;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;
import com.allelin.cnc.BuildConfig;
import com.allelin.cnc.GooglePlacesService;
import com.allelin.cnc.IGooglePlacesService;
import com.allelin.cnc.feature.timeslot.TimeslotSuggestionViewModel;
import com.allelin.cnc.usecases.cart.ICartInfoUseCase;
import com.allelin.cnc.usecases.timeslot.ITimeslotSuggestionUseCase;
import com.allelin.cnc.viewmodel.CategoryListingViewModel;
import com.allelin.cnc.viewmodel.ICategoryServiceApi;
import com.allelin.cnc.viewmodel.L4PlpViewModel;
import com.allelin.cnc.viewmodel.SearchResultPlpViewModel;
import com.allelin.cnc.viewmodel.TimeSlotNavigationViewModel;
import com.allelin.common.AppModeManager;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.analytics.adobe.experience.ProductFacadeV3Experience;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CategoryServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.PickupLocationServiceApi;
import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.managers.QuickshopRepository;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.services.PickupLocationService;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.dao.CartDbManager;
import com.allelin.common.db.dao.InMemoryCartDbManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.di.qualifiers.InMemory;
import com.allelin.common.ui.BannerManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.utils.LDDialogManager;
import com.allelin.common.util.AppUIStateLock;
import com.allelin.common.util.Flag;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.StringUtils;
import com.allelin.common.view.HomePageBookingViewModel;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcx.IPageSizeProvider;
import com.allelin.pcx.PageSizeProvider;
import com.allelin.pcx.services.ProductSearchRepository;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.producttile.ProductTileAdapterViewModel;
import com.allelin.quickshop.viewmodels.IQuickShopRepository;
import com.allelin.quickshop.viewmodels.QuickShopAislesListViewModel;
import com.allelin.quickshop.viewmodels.QuickShopAislesPLPViewModel;
import com.allelin.repositories.IPickupLocationRepository;
import com.allelin.repositories.PickupLocationRepository;
import com.allelin.repositories.ProductRepositoryProvider;

import dagger.Binds;
import dagger.Provides;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

/**
 * Module for provides and binds that need to happen on an application level.
 *
 */
@dagger.Module
public abstract class AppModule {

    /**
     * Any request for a plain Context gets the Application instance. The in-memory Room database,
     * the places service and the location provider therefore receive the application context
     * rather than a short-lived Activity.
     */
    @Binds
    abstract Context bindContext(Application application);

    /**
     * One banner manager, held through IBannerManager, is shared by app info, analytics, crash
     * reporting and the pickup location repository in this module.
     */
    @Provides
    @Singleton
    static IBannerManager provideBannerManager(AppModeManager appModeManager,
                                               ApiValuesManager apiValuesManager, LDDatabase database) {
        return new BannerManager(appModeManager, apiValuesManager, database);
    }

    /**
     * Uses the library's default settings for the internet check. It is not scoped, so each
     * connectivity stream gets its own settings object.
     */
    @Provides
    static InternetObservingSettings provideInternetObservingSettings() {

        return InternetObservingSettings
                .create();
    }

    /**
     * Reports connectivity as a stream of CONNECTED and DISCONNECTED states, polled every five
     * seconds. It is not scoped, so each injection point starts its own polling chain and timer.
     */
    @Provides
    static Observable<NetworkInfo.State> provideNetworkConnectivityObservable(InternetObservingSettings internetObservingSettings) {
        // share() lets the two zip inputs below ride on one interval timer, so there is one
        // network check per tick, not two. switchMapSingle drops a check that is still running
        // when the next tick arrives. The first check runs five seconds after subscription.
        Observable observable = Observable
                .interval(5, TimeUnit.SECONDS)
                .switchMapSingle(interval -> {
                    // Each tick resolves to a single true or false result for internet
                    // reachability.
                    return ReactiveNetwork.checkInternetConnectivity(internetObservingSettings);
                }).share();

        // Start with a connected state
        Observable<Boolean> startWithObservable = observable.startWith(true);

        /*
         * Pair each check with the previous one so that only two failed checks in a row report a disconnect
         */
        Observable<Boolean> connectivityObservable =
                Observable.zip(startWithObservable,
                        startWithObservable.startWith(true), (oldValue, newValue) -> (!oldValue ? newValue : oldValue));

        // The zip's first input is the check sequence led by one true, and its second input is led
        // by two trues, so it lags one step. Each pair is therefore (latest check, previous
        // check), and the lambda's first argument is the latest. Trace for checks true, false,
        // false: the pairs are (t,t) (t,t) (f,t) (f,f), giving true, true, true, false. The first
        // pair is ready at subscription, so subscribers see CONNECTED at once, and a single
        // success flips the state back to CONNECTED.
        observable = connectivityObservable.map(value -> {
            NetworkInfo.State state;
            if (value) {
                state = NetworkInfo.State.CONNECTED;
            } else {
                state = NetworkInfo.State.DISCONNECTED;
            }

            return state;
        });
        return observable;
    }

    @Provides
    @Singleton
    static LDBannerViewManager provideBannerViewManager() {
        return new LDBannerViewManager();
    }

    /**
     * Returns the database already held by LDApp instead of building one. Every unqualified
     * LDDatabase here is that same instance, also used by code that calls LDApp.getDb() directly.
     */
    @Provides
    @Singleton
    static LDDatabase provideLDDatabase() {
        return LDApp.getDb();
    }

    @Provides
    @InMemory
    @Singleton
    static LDDatabase provideInMemoryDatabase(Context app) {
        return Room.inMemoryDatabaseBuilder(app, LDDatabase.class).build();
    }

    /**
     * This cart manager is constructed directly, not taken from either database, and is a
     * different type from the CartDbManager below.
     */
    @Provides
    @Singleton
    static InMemoryCartDbManager provideInMemeoryCartManager() {
        return new InMemoryCartDbManager();
    }

    @Provides
    @Singleton
    static CartDbManager provideCartManager(LDDatabase db) {
        return db.getCartManager();
    }

    /**
     * The preferences wrapper is built on the application context. ApiValuesManager,
     * AppModeManager, SessionManager, GeofenceMonitor and CrashlyticsManager in this module all
     * share it.
     */
    @Provides
    @Singleton
    static LDRxPreferences provideSharedPreferences(Context application) {
        return LDRxPreferences.create(application);
    }

    /**
     * provideRxPCIDClient below reads the current PCID configuration from this shared instance.
     */
    @Provides
    @Singleton
    static ApiValuesManager provideApiValuesManager(Context context, LDRxPreferences ldRxPreferences) {
        return new ApiValuesManager(context, ldRxPreferences);
    }

    /**
     * The lock and dialog manager passed in are the singletons below, so AppModeManager shares the
     * same AppUIStateLock with anything else that injects it.
     */
    @Provides
    @Singleton
    static AppModeManager provideAppModeManager(LDDatabase database,
                                                LDRxPreferences preferences,
                                                AppUIStateLock appUIStateLock,
                                                LDDialogManager dialogManager) {

        return new AppModeManager(database,
                preferences,
                appUIStateLock,
                dialogManager);
    }

    @Provides
    @Singleton
    static IGooglePlacesService provideGooglePlacesService(Context context) {
        return new GooglePlacesService(context);
    }

    @Provides
    @Singleton
    static DeeplinkManager provideDeeplinkManager() {
        return new DeeplinkManager();
    }

    /**
     * SessionManager receives the polled connectivity stream, so it sees CONNECTED at once and
     * DISCONNECTED only after two failed checks in a row.
     */
    @Provides
    @Singleton
    static SessionManager provideSessionManager(LDRxPreferences preferences, LDDatabase db, AppModeManager appModeManager,
                                                Observable<NetworkInfo.State> observable, AppInfoRepository appInfoRepository) {

        return new SessionManager(preferences, db, appModeManager, observable, appInfoRepository);
    }

    /**
     * The repository receives a method reference to getAppInfo.asObservable, a function that
     * produces the app-info observable, not the endpoint object itself.
     */
    @Provides
    @Singleton
    static AppInfoRepository provideAppInfoRepository(SiteInfoServiceApi.getAppInfo getAppInfo, IBannerManager manager) {
        return new AppInfoRepository(getAppInfo::asObservable, manager);
    }

    /**
     * Gathers the auth, customer, loyalty, navigation and cart endpoints with the shared app info
     * repository, database and online cart repository. No logic is added here, so the argument
     * order must match the AuthManager constructor.
     */
    @Provides
    @Singleton
    static AuthManager provideAuthManager(AuthServiceApi.auth authApi, AuthServiceApi.authCode authCodeApi,
                                          CustomerServiceApi.getCustomerDetails getCustomerDetails,
                                          LoyaltyServiceApi.updatePcoWithUserAccessDetails updatePcoWithUserAccessDetails,
                                          SiteInfoServiceApi.getNavigationInfo getNavigationInfo, CartServiceApi.getCart getCart,
                                          AppInfoRepository appInfoRepository, LDDatabase db, IOnlineCartRepository onlineCartRepository) {

        return new AuthManager(authApi, authCodeApi, getCustomerDetails,
                updatePcoWithUserAccessDetails, getNavigationInfo, getCart, appInfoRepository, db, onlineCartRepository);
    }

    /**
     * This method asks for the concrete PickupLocationRepository type, not
     * IPickupLocationRepository. Dagger resolves it by a different key than
     * providePickupLocationRepository at the end of this module.
     */
    @Provides
    @Singleton
    static GeofenceMonitor provideGeofenceMonitor(SessionManager sessionManager, AppInfoRepository appInfoRepository,
                                                  LDRxPreferences ldRxPreferences, ReactiveLocationProvider reactiveLocationProvider, PickupLocationRepository pickupLocationRepository) {

        return new GeofenceMonitor(sessionManager, appInfoRepository, ldRxPreferences, reactiveLocationProvider, pickupLocationRepository);
    }

    @Provides
    @Singleton
    static AnalyticsManager provideAnalyticsManager(IBannerManager bannerManager, PcxAnalyticsController pcxAnalyticsController) {

        return new AnalyticsManager(bannerManager, pcxAnalyticsController);
    }

    @Provides
    @Singleton
    static CrashlyticsManager provideCrashlyticsManager(SessionManager sessionManager, AppModeManager appModeManager,
                                                        LDDatabase db, LDRxPreferences ldRxPreferences, ApiValuesManager apiValuesManager, IBannerManager bannerManager) {

        return new CrashlyticsManager(sessionManager, appModeManager, db, ldRxPreferences, apiValuesManager, bannerManager);
    }

    /**
     * Not scoped: each injection point gets a new ReactiveLocationProvider built on the
     * application context.
     */
    @Provides
    static ReactiveLocationProvider provideLocationsProvider(Context app) {
        return new ReactiveLocationProvider(app);
    }

    @Provides
    @Singleton
    static LDDialogManager provideDialogManager() {
        return new LDDialogManager();
    }

    @Provides
    @Singleton
    static AppUIStateLock provideAppUILock() {
        return new AppUIStateLock();
    }

    // Category listing dependencies

    @Provides
    @Singleton
    static ICategoryServiceApi provideCategoryServiceApi(CategoryServiceApi.search search) {
        // A method reference to search.asObservable stands in for the whole interface. This
        // compiles only because ICategoryServiceApi has a single abstract method.
        return search::asObservable;
    }

    /**
     * Not scoped, so each screen that injects this gets its own CategoryListingViewModel.
     */
    @Provides
    static CategoryListingViewModel provideCategoryListingViewModel(ICategoryServiceApi categoryServiceApi,
                                                                    IFlagManager flagManager,
                                                                    ProductTileAdapterViewModel productTileAdapterViewModel, LDDatabase ldDatabase) {

        // take(1) cuts both flag streams to their first value, so a flag change after creation
        // never reaches this view model. The tile V2 value becomes true only when its clp part
        // exists and is active; a missing clp yields false instead of a null dereference.
        return new CategoryListingViewModel(
                categoryServiceApi,
                flagManager.getAsObservable(Flag.ProductTileV2.INSTANCE)
                        .take(1)
                        .map(productTileV2Experience -> productTileV2Experience.getClp() != null &&
                                productTileV2Experience.getClp().getActive()),
                flagManager.getAsObservable(Flag.ProductFacadeV3.INSTANCE)
                        .take(1),
                ldDatabase,
                productTileAdapterViewModel);
    }

    @Provides
    @Singleton
    static HomePageBookingViewModel provideHomePageBookingViewModel(LDDatabase ldDatabase, IOnlineCartRepository onlineCartRepository,
                                                                    AppInfoRepository appInfoRepository) {
        return new HomePageBookingViewModel(ldDatabase, onlineCartRepository, appInfoRepository);
    }

    @Provides
    @Singleton
    static TimeslotSuggestionViewModel provideTimeslotSuggestionViewModel(ITimeslotSuggestionUseCase useCase, IOnlineCartRepository cartRepository,
                                                                          PcxAnalyticsController analyticsController) {
        // The constructor order differs from the parameters: cart repository first, analytics
        // controller second, use case last.
        return new TimeslotSuggestionViewModel(cartRepository, analyticsController, useCase);
    }

    @Provides
    @Singleton
    static TimeSlotNavigationViewModel provideProvideTimeSlotNavigationViewModel(PickupLocationServiceApi.getTimeslots getTimeSlots, IOnlineCartRepository cartRepository) {
        // getTimeslots is passed as a method reference, like the app info and category endpoints
        // above.
        return new TimeSlotNavigationViewModel(getTimeSlots::asObservable, cartRepository);
    }


    @Provides
    @Singleton
    static IQuickShopRepository provideQuickShopServiceApi(QuickShopServiceApi.getAisles getAisles,
                                                           QuickShopServiceApi.getAisleProducts getAisleProducts) {
        // Both aisle view models below share this single repository instance.
        return new QuickshopRepository(getAisles, getAisleProducts);
    }


    @Provides
    @Singleton
    static QuickShopAislesListViewModel provideProvideQuickShopAislesListViewModel(IQuickShopRepository repository) {
        return new QuickShopAislesListViewModel(repository);
    }

    @Provides
    @Singleton
    static QuickShopAislesPLPViewModel provideQuickShopAislesPLPViewModel(IQuickShopRepository repository, ProductTileAdapterViewModel productTileAdapterViewModel) {
        return new QuickShopAislesPLPViewModel(repository, productTileAdapterViewModel);
    }

    /**
     * The client is built once from whatever configuration ApiValuesManager reports as current at
     * first injection. Later changes to the current values do not reach it, so it keeps the old
     * URLs and client credentials.
     */
    @Provides
    @Singleton
    static RxPCIDClient provideRxPCIDClient(ApiValuesManager apiValuesManager) {
        // The accepted language is lowercased before the lookup, so matching depends on the
        // lowercase form.
        String acceptLanguage = LocaleUtils.getAcceptedLanguage().toLowerCase();
        Language language = Language.Companion.from(acceptLanguage);
        String baseUrl = apiValuesManager.getCurrent().getPcidConfiguration().getPcidEnvironment().getBaseUrl();
        String callBackUrl = apiValuesManager.getCurrent().getPcidConfiguration().getPcidRedirectUrl();
        String audienceUrl = apiValuesManager.getCurrent().getPcidConfiguration().getPcidEnvironment().getAudienceUrl();
        String sharedKey = apiValuesManager.getCurrent().getPcidConfiguration().getPcidClientId();
        String sharedSecret = apiValuesManager.getCurrent().getPcidConfiguration().getPcidClientSecret();
        PcidIntent pcidIntent = PcidIntent.LOGIN;

        // Language.Companion.from can return null when nothing matches. English is then used so
        // the configuration always gets a language.
        if (language == null) language = Language.ENGLISH;

        // The basic auth username and password are stored in BuildConfig as int arrays and turned
        // into strings at runtime by StringUtils.
        String basicAuthUsername = StringUtils.convertIntArrayToString(BuildConfig.PCID_BASIC_AUTH_USERNAME_ARRAY);
        String basicAuthPassword = StringUtils.convertIntArrayToString(BuildConfig.PCID_BASIC_AUTH_PWD_ARRAY);

        // The client tag and the LOGIN intent are fixed. The URLs, client id and secret, language
        // and basic auth pair come from the values read above.
        PcidLoginWebViewConfiguration pcidConfig = new PcidLoginWebViewConfiguration(baseUrl, callBackUrl,
                audienceUrl, sharedKey, sharedSecret, "pcexpress-android", pcidIntent, language, basicAuthUsername, basicAuthPassword, -1);

        return new RxPCIDClient(pcidConfig);
    }

    @Provides
    @Singleton
    static IPageSizeProvider providePageSizeProvider(@Named("DEFAULT_PAGE_SIZE") int productPageSize) {
        return new PageSizeProvider(productPageSize);
    }

    // Search Listing
    @Provides
    @Singleton
    static SearchResultPlpViewModel provideSearchResultPlpViewModel(ProductSearchRepository searchRepository,
                                                                    ProductTileAdapterViewModel productTileAdapterViewModel,
                                                                    LDDatabase database,
                                                                    PcxAnalyticsController pcxAnalyticsController) {
        return new SearchResultPlpViewModel(searchRepository,
                productTileAdapterViewModel,
                database, pcxAnalyticsController);

    }

    /**
     * Not scoped. The repository provider is asked for the category listing repository that
     * matches the LISTING product facade flag.
     */
    @Provides
    static L4PlpViewModel provideL4PlpViewModel(ProductTileAdapterViewModel productTileAdapterViewModel,
                                                ICartInfoUseCase cartInfoUseCase, ProductRepositoryProvider repositoryProvider) {
        return new L4PlpViewModel(
                productTileAdapterViewModel,
                repositoryProvider.provideProductCategoryListingRepository(ProductFacadeV3Experience.Flag.LISTING),
                cartInfoUseCase
        );
    }

    /**
     * Not scoped, so each injection gets its own repository, but every one of them uses the pickup
     * location manager of the shared database.
     */
    @Provides
    static IPickupLocationRepository providePickupLocationRepository(LDDatabase db, PickupLocationService apiService, NetworkRequestManager networkRequestManager,
                                                                     IBannerManager bannerManager) {
        return new PickupLocationRepository(apiService, db.getPickupLocationManager(), networkRequestManager, bannerManager);
    }
}
