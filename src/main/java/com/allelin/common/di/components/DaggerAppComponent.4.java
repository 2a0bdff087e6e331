package com.allelin.common.di.components;

import android.app.Application;
import android.net.NetworkInfo;
import com.google.gson.Gson;
import com.allelin.cart.CartIdCache;
import com.allelin.cart.DatabaseService;
import com.allelin.cnc.IGooglePlacesService;
import com.allelin.cnc.usecases.pickuplocation.IPickupLocationUseCase;
import com.allelin.cnc.usecases.timeslot.ITimeslotSuggestionUseCase;
import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.ShoppingListServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.interceptors.DynamicHostInterceptor;
import com.allelin.common.api.interceptors.DynamicHostInterceptor_Factory;
import com.allelin.common.api.interceptors.HeadersInterceptor;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.AuthService;
import com.allelin.common.api.services.BookingService;
import com.allelin.common.api.services.CategoryService;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.api.services.FenrolorFlyerService;
import com.allelin.common.api.services.PasswordPolicyService;
import com.allelin.common.api.services.QuickShopService;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.CartSyncManager_Factory;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager_Factory;
import com.allelin.common.db.dao.InMemoryCartDbManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.di.modules.AnalyticsModule;
import com.allelin.common.di.modules.AnalyticsModule_ProvidePcxAnalyticsControllerFactory;
import com.allelin.common.di.modules.AnalyticsModule_ProvidePcxPageViewControllerFactory;
import com.allelin.common.di.modules.AppModule_ProvideAnalyticsManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideApiValuesManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideAppInfoRepositoryFactory;
import com.allelin.common.di.modules.AppModule_ProvideAppModeManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideAppUILockFactory;
import com.allelin.common.di.modules.AppModule_ProvideAuthManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideBannerManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideDeeplinkManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideDialogManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideGeofenceMonitorFactory;
import com.allelin.common.di.modules.AppModule_ProvideGooglePlacesServiceFactory;
import com.allelin.common.di.modules.AppModule_ProvideInMemeoryCartManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideInternetObservingSettingsFactory;
import com.allelin.common.di.modules.AppModule_ProvideLDDatabaseFactory;
import com.allelin.common.di.modules.AppModule_ProvideLocationsProviderFactory;
import com.allelin.common.di.modules.AppModule_ProvideNetworkConnectivityObservableFactory;
import com.allelin.common.di.modules.AppModule_ProvideProvideQuickShopAislesListViewModelFactory;
import com.allelin.common.di.modules.AppModule_ProvideQuickShopAislesPLPViewModelFactory;
import com.allelin.common.di.modules.AppModule_ProvideQuickShopServiceApiFactory;
import com.allelin.common.di.modules.AppModule_ProvideSearchResultPlpViewModelFactory;
import com.allelin.common.di.modules.AppModule_ProvideSessionManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideSharedPreferencesFactory;
import com.allelin.common.di.modules.AppModule_ProvideTimeslotSuggestionViewModelFactory;
import com.allelin.common.di.modules.BrowseModule;
import com.allelin.common.di.modules.DealsModule;
import com.allelin.common.di.modules.DebugModule;
import com.allelin.common.di.modules.FulfillmentModule;
import com.allelin.common.di.modules.OnlineCartModule;
import com.allelin.common.di.modules.OnlineCartModule_ProvideCartApiServiceFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideICartSyncRequestUseCaseFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideInMemoryCartIdCacheFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideOnlineCartDatabaseServiceFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideOnlineCartRepositoryInterfaceFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideOnlineCartServiceFactory;
import com.allelin.common.di.modules.OrderConfirmationModule;
import com.allelin.common.di.modules.PcxCustomerModule_ProvideCustomerApiServiceFactory;
import com.allelin.common.di.modules.PcxCustomerModule_ProvideCustomerServiceFactory;
import com.allelin.common.di.modules.PcxCustomerModule_ProvidePcxCustomerRepositoryFactory;
import com.allelin.common.di.modules.PdpModule;
import com.allelin.common.di.modules.ProductDiscoveryModule_ProvideProductDiscoveryRepositoryFactory;
import com.allelin.common.di.modules.ProductDiscoveryModule_ProvideProductDiscoveryServiceFactory;
import com.allelin.common.di.modules.ProductTileModule;
import com.allelin.common.di.modules.ProductTileModule_ProvideProductTileAdapterViewModelFactory;
import com.allelin.common.di.modules.ProductTileModule_ProvideProductTileServiceFactory;
import com.allelin.common.di.modules.ShippingAddressModule;
import com.allelin.common.di.modules.ShippingOptionModule_ProvideOnlineShippingServiceFactory;
import com.allelin.common.di.modules.ShippingOptionModule_ProvideShippingOptionServiceApiServiceFactory;
import com.allelin.common.di.modules.ViewModule;
import com.allelin.common.di.modules.api.ApiModule;
import com.allelin.common.di.modules.api.ApiModule_ProvideActiveNetworkRequestManagerFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideDefaultPageSizeFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideFlyerKitRetrofitFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideGroceryOkHttpClientFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideGsonFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideHeadersInterceptorFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideLoggingInterceptorFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideNetworkErrorManagerFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideNetworkRequestManagerFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideOkHttpClientBuilderFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideProductFacadeInterceptorFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideRetrofitFactory;
import com.allelin.common.di.modules.api.AuthApiModule;
import com.allelin.common.di.modules.api.AuthApiModule_AuthCodeFactory;
import com.allelin.common.di.modules.api.AuthApiModule_AuthDeviceFactory;
import com.allelin.common.di.modules.api.AuthApiModule_AuthFactory;
import com.allelin.common.di.modules.api.AuthApiModule_ProvideAuthServiceFactory;
import com.allelin.common.di.modules.api.AuthModule;
import com.allelin.common.di.modules.api.BookingApiModule;
import com.allelin.common.di.modules.api.BookingApiModule_ProvideBookingServiceFactory;
import com.allelin.common.di.modules.api.CartApiModule;
import com.allelin.common.di.modules.api.CartApiModule_ProvideCartHeartbeatFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideCartServiceFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideGetCartFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideSyncCartFactory;
import com.allelin.common.di.modules.api.CategoryApiModule;
import com.allelin.common.di.modules.api.CategoryApiModule_ProvideCategoryServiceFactory;
import com.allelin.common.di.modules.api.ContentfulModule;
import com.allelin.common.di.modules.api.CustomerApiModule;
import com.allelin.common.di.modules.api.CustomerApiModule_GetCustomerDetailsFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetOrdersFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_ProvideCustomerServiceFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_UpdatePaymentFactory;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule_ProvideFenrolorFlyerApiModuleFactory;
import com.allelin.common.di.modules.api.HomeModule;
import com.allelin.common.di.modules.api.LoyaltyApiModule;
import com.allelin.common.di.modules.api.LoyaltyApiModule_ProvideSiteServiceFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule_UpdatePcoWithUserAccessDetailsFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideMarketplaceCheckoutServiceFactory;
import com.allelin.common.di.modules.api.NewsModule;
import com.allelin.common.di.modules.api.OrderApiModule;
import com.allelin.common.di.modules.api.OrderApiModule_ProvideOrderServiceFactory;
import com.allelin.common.di.modules.api.PasswordPolicyApiModule;
import com.allelin.common.di.modules.api.PasswordPolicyApiModule_ProvideCustomerServiceFactory;
import com.allelin.common.di.modules.api.PaymentModule_ProvidePaymentApiServiceFactory;
import com.allelin.common.di.modules.api.PaymentModule_ProvidePaymentRespositoryFactory;
import com.allelin.common.di.modules.api.PaymentModule_ProvidePaymentServiceFactory;
import com.allelin.common.di.modules.api.PickupLocationApiModule;
import com.allelin.common.di.modules.api.PickupLocationApiModule_ProvidePickupLocationRepositoryFactory;
import com.allelin.common.di.modules.api.PickupLocationApiModule_ProvidePickupLocationServiceFactory;
import com.allelin.common.di.modules.api.ProductApiModule;
import com.allelin.common.di.modules.api.ProductApiModule_GetProductByUPCFactory;
import com.allelin.common.di.modules.api.ProductApiModule_ProvideProductServiceFactory;
import com.allelin.common.di.modules.api.ProductFacadeV2ServiceModule_ProvideProductFacadeV2ApiServiceFactory;
import com.allelin.common.di.modules.api.ProductFacadeV2ServiceModule_ProvideProductFacadeV2SearchRepositoryFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule;
import com.allelin.common.di.modules.api.QuickShopApiModule_GetAisleProductsFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule_GetAislesFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule_ProvideCategoryServiceFactory;
import com.allelin.common.di.modules.api.ShapeModule_ProvideShapeInterceptorFactory;
import com.allelin.common.di.modules.api.ShapeModule_ProvideShapeManagerFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideAddProductToShoppingListFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideCreateShoppingListFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideGetShoppingListDetailsFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideGetShoppingListsFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideRemoveProductFromShoppingListFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideShoppingListServiceFactory;
import com.allelin.common.di.modules.api.SiteInfoModule;
import com.allelin.common.di.modules.api.SiteInfoModule_GetAppInfoServiceFactory;
import com.allelin.common.di.modules.api.SiteInfoModule_GetNavigationInfoFactory;
import com.allelin.common.di.modules.api.SiteInfoModule_ProviteSiteServiceFactory;
import com.allelin.common.di.modules.usecases.PickupLocationUseCasesModule_ProvideIPickupLocationUseCaseFactory;
import com.allelin.common.di.modules.usecases.TimeslotUseCasesModule_ProvideITimeslotSuggestionUseCaseFactory;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.utils.LDDialogManager;
import com.allelin.common.util.AppUIStateLock;
import com.allelin.customer.repository.PcxCustomerService;
import com.allelin.onlinecart.IOnlineCart;
import com.allelin.onlinecart.usecases.ICartSyncRequestUseCase;
import com.allelin.pcx.services.CartService;
import com.allelin.pcx.services.MarketplaceCheckoutService;
import com.allelin.pcx.services.PcxCustomerApiService;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.Observable;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import retrofit2.Retrofit;

/**
 * Generated Dagger component that owns the app-wide object graph. Every field is a Provider; those
 * wrapped in DoubleCheck return one shared instance for the life of this component, the rest build
 * a new object on every get().
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider;

    private Provider<HeadersInterceptor> provideHeadersInterceptorProvider;

    private Provider<Application> applicationProvider;

    private Provider<ApiValuesManager> provideApiValuesManagerProvider;

    private Provider<LDDatabase> provideLDDatabaseProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

    private Provider<AppUIStateLock> provideAppUILockProvider;

    private Provider<LDDialogManager> provideDialogManagerProvider;

    private Provider<AppModeManager> provideAppModeManagerProvider;

    private Provider<OkHttpClient> provideGroceryOkHttpClientProvider;

    private Provider<CustomerService> provideCustomerServiceProvider;

    private Provider<NetworkRequestManager> provideNetworkRequestManagerProvider;

    private Provider<IBannerManager> provideBannerManagerProvider;

    private Provider<com.allelin.common.api.services.CartService> provideCartServiceProvider;

    private Provider<DatabaseService<IOnlineCart>> provideOnlineCartDatabaseServiceProvider;

    private Provider<CartService> provideCartApiServiceProvider;

    private Provider<NetworkErrorManager> provideNetworkErrorManagerProvider;

    private Provider<SiteInfoServiceApi.getAppInfo> getAppInfoServiceProvider;

    private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

    private Provider<MarketplaceCheckoutService> provideMarketplaceCheckoutServiceProvider;

    private Provider<PcxCustomerApiService> provideCustomerApiServiceProvider;

    private Provider<PcxCustomerService> provideCustomerServiceProvider2;

    private Provider<Observable<NetworkInfo.State>> provideNetworkConnectivityObservableProvider;

    private Provider<ICartSyncRequestUseCase> provideICartSyncRequestUseCaseProvider;

    private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

    private Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider;

    private Provider<CartSyncManager> cartSyncManagerProvider;

    private Provider<ActiveNetworkRequestManager> provideActiveNetworkRequestManagerProvider;

    private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    private Provider<ShoppingListServiceApi.getShoppingLists> provideGetShoppingListsProvider;

    private Provider<ShoppingListServiceApi.createShoppingList> provideCreateShoppingListProvider;

    private Provider<ShoppingListServiceApi.getShoppingListDetails> provideGetShoppingListDetailsProvider;

    private Provider<ShoppingListServiceApi.addProductsToShoppingList> provideAddProductToShoppingListProvider;

    private Provider<Integer> provideDefaultPageSizeProvider;

    private Provider<CartServiceApi.getCart> provideGetCartProvider;

    private Provider<CartServiceApi.cartHeartbeat> provideCartHeartbeatProvider;

    private Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider;

    private Provider<CustomerServiceApi.getOrders> getOrdersProvider;

    private Provider<CategoryService> provideCategoryServiceProvider;

    private Provider<QuickShopService> provideCategoryServiceProvider2;

    private Provider<AuthServiceApi.authCode> authCodeProvider;

    private Provider<AuthServiceApi.guestAuth> authDeviceProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<IPickupLocationUseCase> provideIPickupLocationUseCaseProvider;

    private Provider<ITimeslotSuggestionUseCase> provideITimeslotSuggestionUseCaseProvider;

    private Provider<ReactiveLocationProvider> provideLocationsProvider;

    private Provider<PasswordPolicyService> provideCustomerServiceProvider3;

    private Provider<AuthServiceApi.auth> authProvider;

    private Provider<SiteInfoServiceApi.getNavigationInfo> getNavigationInfoProvider;

    private Provider<AuthManager> provideAuthManagerProvider;

    private Provider<CartIdCache> provideInMemoryCartIdCacheProvider;

    private Provider<GeofenceMonitor> provideGeofenceMonitorProvider;

    private Provider<BookingService> provideBookingServiceProvider;

    private Provider<IGooglePlacesService> provideGooglePlacesServiceProvider;

    private Provider<FenrolorFlyerService> provideFenrolorFlyerApiModuleProvider;

    private Provider<Retrofit> provideFlyerKitRetrofitProvider;

    private Provider<QuickShopServiceApi.getAisles> getAislesProvider;

    private Provider<QuickShopServiceApi.getAisleProducts> getAisleProductsProvider;

    private Provider<InMemoryCartDbManager> provideInMemeoryCartManagerProvider;

    /**
     * Wires every provider once, in dependency order. A provider must be assigned before any later
     * factory that takes it as an argument, because the factory captures the field's value at
     * create() time; a field still null here would be captured as null and fail only when first
     * resolved.
     */
    private void initialize(final ApiModule apiModuleParam, final CartApiModule cartApiModuleParam,
                            final CustomerApiModule customerApiModuleParam, final AuthApiModule authApiModuleParam,
                            final SiteInfoModule siteInfoModuleParam, final ViewModule viewModuleParam,
                            final ProductApiModule productApiModuleParam, final CategoryApiModule categoryApiModuleParam,
                            final LoyaltyApiModule loyaltyApiModuleParam,
                            final PickupLocationApiModule pickupLocationApiModuleParam,
                            final BookingApiModule bookingApiModuleParam,
                            final FenrolorFlyerApiModule fenrolorFlyerApiModuleParam,
                            final OrderApiModule orderApiModuleParam,
                            final QuickShopApiModule quickShopApiModuleParam,
                            final PasswordPolicyApiModule passwordPolicyApiModuleParam,
                            final ShoppingListApiModule shoppingListApiModuleParam,
                            final OnlineCartModule onlineCartModuleParam,
                            final ShippingAddressModule shippingAddressModuleParam,
                            final BrowseModule browseModuleParam, final DealsModule dealsModuleParam,
                            final PdpModule pdpModuleParam, final MarketplaceCheckoutModule marketplaceCheckoutModuleParam,
                            final OrderConfirmationModule orderConfirmationModuleParam,
                            final AnalyticsModule analyticsModuleParam, final FulfillmentModule fulfillmentModuleParam,
                            final DebugModule debugModuleParam, final ProductTileModule productTileModuleParam,
                            final NewsModule newsModuleParam, final AuthModule authModuleParam,
                            final HomeModule homeModuleParam, final ContentfulModule contentfulModuleParam,
                            final Application applicationParam) {
        // Gson is shared by both Retrofit instances below, so it is created as a single cached
        // instance.
        this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));
        // InstanceFactory hands back the same Application object passed in; it needs no
        // DoubleCheck because it already holds exactly one instance.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        this.provideShapeManagerProvider =
                DoubleCheck.provider(ShapeModule_ProvideShapeManagerFactory.create(applicationProvider));
        this.provideShapeInterceptorProvider =
                DoubleCheck.provider(ShapeModule_ProvideShapeInterceptorFactory.create(provideShapeManagerProvider));
        this.provideLoggingInterceptorProvider =
                DoubleCheck.provider(ApiModule_ProvideLoggingInterceptorFactory.create(apiModuleParam));
        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create((Provider) applicationProvider));
        this.provideApiValuesManagerProvider = DoubleCheck.provider(AppModule_ProvideApiValuesManagerFactory.create((Provider) applicationProvider, provideSharedPreferencesProvider));
        // Not wrapped in DoubleCheck, so each OkHttp builder request gets a fresh
        // DynamicHostInterceptor, while the ApiValuesManager it reads from stays shared.
        this.dynamicHostInterceptorProvider = DynamicHostInterceptor_Factory.create(provideApiValuesManagerProvider);
        this.provideLDDatabaseProvider = DoubleCheck.provider(AppModule_ProvideLDDatabaseFactory.create());
        // The headers interceptor is also unscoped: a new instance per builder, all reading the
        // one shared LDDatabase.
        this.provideHeadersInterceptorProvider = ApiModule_ProvideHeadersInterceptorFactory.create(apiModuleParam, provideLDDatabaseProvider);
        // The builder is unscoped on purpose in this wiring: several services below each take
        // provideOkHttpClientBuilderProvider and so each receives its own OkHttpClient.Builder.
        // Sharing one mutable builder would let one service's settings leak into another's client.
        this.provideOkHttpClientBuilderProvider =
                ApiModule_ProvideOkHttpClientBuilderFactory.create(apiModuleParam,
                        provideShapeInterceptorProvider, provideLoggingInterceptorProvider,
                        dynamicHostInterceptorProvider, provideHeadersInterceptorProvider,
                        provideLDDatabaseProvider, (Provider) applicationProvider);
        // The UI lock and dialog manager must exist before AppModeManager, which takes both.
        this.provideAppUILockProvider = DoubleCheck.provider(AppModule_ProvideAppUILockFactory.create());
        this.provideDialogManagerProvider = DoubleCheck.provider(AppModule_ProvideDialogManagerFactory.create());
        this.provideAppModeManagerProvider =
                DoubleCheck.provider(AppModule_ProvideAppModeManagerFactory.create(provideLDDatabaseProvider,
                        provideSharedPreferencesProvider, provideAppUILockProvider,
                        provideDialogManagerProvider));
        // The grocery client depends on AppModeManager, so that manager has to be assigned above;
        // reordering these two lines would capture a null provider.
        this.provideGroceryOkHttpClientProvider =
                DoubleCheck.provider(ApiModule_ProvideGroceryOkHttpClientFactory.create(apiModuleParam,
                        provideOkHttpClientBuilderProvider, provideAppModeManagerProvider));
        // This Retrofit instance is the one shared by all the module-based service APIs that
        // follow (customer, cart, site, product, shopping list, category, auth, pickup, booking,
        // order, quick shop, password policy).
        this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModuleParam,
                provideGsonProvider, provideGroceryOkHttpClientProvider));
        this.provideCustomerServiceProvider =
                DoubleCheck.provider(CustomerApiModule_ProvideCustomerServiceFactory.create(customerApiModuleParam,
                        provideRetrofitProvider));
        this.provideNetworkRequestManagerProvider = DoubleCheck.provider(ApiModule_ProvideNetworkRequestManagerFactory.create(apiModuleParam));
        this.provideBannerManagerProvider = DoubleCheck.provider(AppModule_ProvideBannerManagerFactory.create(provideAppModeManagerProvider, provideApiValuesManagerProvider, provideLDDatabaseProvider));
        this.provideCartServiceProvider = DoubleCheck.provider(CartApiModule_ProvideCartServiceFactory.create(cartApiModuleParam, provideRetrofitProvider));
        // Payment, online cart, marketplace checkout, product discovery, PCX customer, shipping
        // option and product facade services build from the builder provider rather than the
        // shared Retrofit, so each can add its own setup.
        this.providePaymentApiServiceProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentApiServiceFactory.create(provideOkHttpClientBuilderProvider));
        this.provideOnlineCartDatabaseServiceProvider = DoubleCheck.provider(OnlineCartModule_ProvideOnlineCartDatabaseServiceFactory.create(provideLDDatabaseProvider));
        this.provideCartApiServiceProvider = DoubleCheck.provider(OnlineCartModule_ProvideCartApiServiceFactory.create(provideOkHttpClientBuilderProvider));
        this.proviteSiteServiceProvider = DoubleCheck.provider(SiteInfoModule_ProviteSiteServiceFactory.create(siteInfoModuleParam, provideRetrofitProvider));
        this.provideNetworkErrorManagerProvider = DoubleCheck.provider(ApiModule_ProvideNetworkErrorManagerFactory.create(apiModuleParam));
        // Unscoped: a new getAppInfo call object is made per request, while the AppInfoRepository
        // that consumes it is a single shared instance.
        this.getAppInfoServiceProvider =
                SiteInfoModule_GetAppInfoServiceFactory.create(siteInfoModuleParam, proviteSiteServiceProvider,
                        provideNetworkErrorManagerProvider);
        this.provideAppInfoRepositoryProvider = DoubleCheck.provider(AppModule_ProvideAppInfoRepositoryFactory.create(getAppInfoServiceProvider, provideBannerManagerProvider));
        this.provideMarketplaceCheckoutServiceProvider =
                DoubleCheck.provider(MarketplaceCheckoutModule_ProvideMarketplaceCheckoutServiceFactory.create(marketplaceCheckoutModuleParam, provideOkHttpClientBuilderProvider));
        this.provideProductDiscoveryServiceProvider = DoubleCheck.provider(ProductDiscoveryModule_ProvideProductDiscoveryServiceFactory.create(provideOkHttpClientBuilderProvider, provideBannerManagerProvider));
        this.provideProductDiscoveryRepositoryProvider = DoubleCheck.provider(ProductDiscoveryModule_ProvideProductDiscoveryRepositoryFactory.create(provideProductDiscoveryServiceProvider));
        this.provideCustomerApiServiceProvider = DoubleCheck.provider(PcxCustomerModule_ProvideCustomerApiServiceFactory.create(provideOkHttpClientBuilderProvider));
        this.provideCustomerServiceProvider2 = DoubleCheck.provider(PcxCustomerModule_ProvideCustomerServiceFactory.create(provideCustomerApiServiceProvider, provideBannerManagerProvider, provideLDDatabaseProvider, provideNetworkRequestManagerProvider));
        this.providePcxCustomerRepositoryProvider = DoubleCheck.provider(PcxCustomerModule_ProvidePcxCustomerRepositoryFactory.create(provideCustomerServiceProvider2));
        // Unscoped, so every consumer gets a newly built connectivity Observable; the settings
        // factory is inlined because nothing else in this graph uses it.
        this.provideNetworkConnectivityObservableProvider = AppModule_ProvideNetworkConnectivityObservableFactory.create(AppModule_ProvideInternetObservingSettingsFactory.create());
        // SessionManager needs the connectivity observable and AppInfoRepository, so both must be
        // assigned above this line.
        this.provideSessionManagerProvider =
                DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(provideSharedPreferencesProvider,
                        provideLDDatabaseProvider, provideAppModeManagerProvider, provideNetworkConnectivityObservableProvider, provideAppInfoRepositoryProvider));
        this.provideShippingOptionServiceApiServiceProvider = DoubleCheck.provider(ShippingOptionModule_ProvideShippingOptionServiceApiServiceFactory.create(provideOkHttpClientBuilderProvider));
        this.provideOnlineShippingServiceProvider = DoubleCheck.provider(ShippingOptionModule_ProvideOnlineShippingServiceFactory.create(provideShippingOptionServiceApiServiceProvider, provideNetworkRequestManagerProvider));
        // Unscoped use case built around the shared online cart database service.
        this.provideICartSyncRequestUseCaseProvider = OnlineCartModule_ProvideICartSyncRequestUseCaseFactory.create(onlineCartModuleParam, provideOnlineCartDatabaseServiceProvider);
        this.provideInMemoryCartIdCacheProvider = DoubleCheck.provider(OnlineCartModule_ProvideInMemoryCartIdCacheFactory.create());
        // The online cart service takes ten dependencies; every one of them, including
        // SessionManager and the in-memory cart id cache, has to be assigned earlier in this
        // method.
        this.provideOnlineCartServiceProvider =
                DoubleCheck.provider(OnlineCartModule_ProvideOnlineCartServiceFactory.create(provideCartApiServiceProvider, provideAppInfoRepositoryProvider,
                        provideMarketplaceCheckoutServiceProvider,
                        provideProductDiscoveryRepositoryProvider,
                        providePcxCustomerRepositoryProvider,
                        provideSharedPreferencesProvider,
                        provideBannerManagerProvider,
                        provideSessionManagerProvider,
                        provideNetworkRequestManagerProvider,
                        provideInMemoryCartIdCacheProvider));

        // The repository interface combines local storage, the remote cart service, shipping and
        // the sync use case; payment, product tiles, timeslot view model, cart sync and auth all
        // depend on this one shared instance, so it must come before them.
        this.provideOnlineCartRepositoryInterfaceProvider =
                DoubleCheck.provider(OnlineCartModule_ProvideOnlineCartRepositoryInterfaceFactory.create(onlineCartModuleParam, provideOnlineCartDatabaseServiceProvider,
                        provideOnlineCartServiceProvider, provideOnlineShippingServiceProvider,
                        provideICartSyncRequestUseCaseProvider));
        // updatePayment is an unscoped per-call API wrapper, while the payment service that
        // receives it is shared.
        this.updatePaymentProvider = CustomerApiModule_UpdatePaymentFactory.create(customerApiModuleParam, provideCustomerServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider, provideLDDatabaseProvider);
        this.providePaymentServiceProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentServiceFactory.create(providePaymentApiServiceProvider, provideOnlineCartRepositoryInterfaceProvider, provideBannerManagerProvider, provideSharedPreferencesProvider, updatePaymentProvider, provideNetworkRequestManagerProvider));
        this.providePaymentRespositoryProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentRespositoryFactory.create(providePaymentServiceProvider));
        this.provideDeeplinkManagerProvider = DoubleCheck.provider(AppModule_ProvideDeeplinkManagerFactory.create());
        this.provideSiteServiceProvider = DoubleCheck.provider(LoyaltyApiModule_ProvideSiteServiceFactory.create(loyaltyApiModuleParam, provideRetrofitProvider));
        this.provideProductServiceProvider = DoubleCheck.provider(ProductApiModule_ProvideProductServiceFactory.create(productApiModuleParam, provideRetrofitProvider));
        // getProductByUPC is assigned before the cart sync and get-cart wrappers because both take
        // it as a dependency.
        this.getProductByUPCProvider = ProductApiModule_GetProductByUPCFactory.create(productApiModuleParam, provideBannerManagerProvider, provideProductServiceProvider, provideNetworkRequestManagerProvider);
        this.provideCartHeartbeatProvider = CartApiModule_ProvideCartHeartbeatFactory.create(cartApiModuleParam, provideCartServiceProvider, provideBannerManagerProvider, provideNetworkRequestManagerProvider);
        this.provideSyncCartProvider = CartApiModule_ProvideSyncCartFactory.create(cartApiModuleParam, provideCartServiceProvider, provideBannerManagerProvider, provideNetworkRequestManagerProvider, provideSharedPreferencesProvider, provideLDDatabaseProvider, getProductByUPCProvider);
        this.provideGetCartProvider = CartApiModule_ProvideGetCartFactory.create(cartApiModuleParam, provideCartServiceProvider, provideBannerManagerProvider, provideNetworkRequestManagerProvider, provideLDDatabaseProvider, getProductByUPCProvider, provideSharedPreferencesProvider);
        this.getCustomerDetailsProvider = CustomerApiModule_GetCustomerDetailsFactory.create(customerApiModuleParam, provideCustomerServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider);
        this.getOrdersProvider = CustomerApiModule_GetOrdersFactory.create(customerApiModuleParam, provideCustomerServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider);
        // CartSyncManager is a single shared instance pulling together twelve providers; every one
        // must already be assigned, which is why it sits after the cart, customer and online cart
        // wiring.
        this.cartSyncManagerProvider = DoubleCheck.provider(CartSyncManager_Factory.create(provideLDDatabaseProvider, provideGetCartProvider, provideSyncCartProvider, provideCartHeartbeatProvider, provideSessionManagerProvider, getCustomerDetailsProvider, getOrdersProvider, getProductByUPCProvider, provideSharedPreferencesProvider, provideAppModeManagerProvider, provideAppInfoRepositoryProvider, provideOnlineCartRepositoryInterfaceProvider));
        this.provideActiveNetworkRequestManagerProvider = DoubleCheck.provider(ApiModule_ProvideActiveNetworkRequestManagerFactory.create(apiModuleParam));
        // The page view controller must be created before the analytics controller that wraps it.
        this.providePcxPageViewControllerProvider =
                DoubleCheck.provider(AnalyticsModule_ProvidePcxPageViewControllerFactory.create(analyticsModuleParam));
        this.providePcxAnalyticsControllerProvider = DoubleCheck.provider(AnalyticsModule_ProvidePcxAnalyticsControllerFactory.create(analyticsModuleParam, providePcxPageViewControllerProvider));
        this.provideAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsManagerFactory.create(provideBannerManagerProvider, providePcxAnalyticsControllerProvider));
        this.provideShoppingListServiceProvider = DoubleCheck.provider(ShoppingListApiModule_ProvideShoppingListServiceFactory.create(shoppingListApiModuleParam, provideRetrofitProvider));
        // The five shopping list call wrappers are unscoped, so each get() yields a new call
        // object backed by the same shared ShoppingListService.
        this.provideGetShoppingListsProvider = ShoppingListApiModule_ProvideGetShoppingListsFactory.create(shoppingListApiModuleParam, provideBannerManagerProvider, provideShoppingListServiceProvider, provideNetworkRequestManagerProvider);
        this.provideCreateShoppingListProvider = ShoppingListApiModule_ProvideCreateShoppingListFactory.create(shoppingListApiModuleParam, provideBannerManagerProvider, provideShoppingListServiceProvider, provideNetworkRequestManagerProvider);
        this.provideGetShoppingListDetailsProvider = ShoppingListApiModule_ProvideGetShoppingListDetailsFactory.create(shoppingListApiModuleParam, provideBannerManagerProvider, provideShoppingListServiceProvider, provideNetworkRequestManagerProvider);
        this.provideRemoveProductFromShoppingListProvider = ShoppingListApiModule_ProvideRemoveProductFromShoppingListFactory.create(shoppingListApiModuleParam, provideBannerManagerProvider, provideShoppingListServiceProvider, provideNetworkRequestManagerProvider, provideLDDatabaseProvider);
        this.provideAddProductToShoppingListProvider = ShoppingListApiModule_ProvideAddProductToShoppingListFactory.create(shoppingListApiModuleParam, provideBannerManagerProvider, provideShoppingListServiceProvider, provideNetworkRequestManagerProvider, provideLDDatabaseProvider);
        // The shopping list manager is cached and needs all five call wrappers plus SessionManager
        // assigned first.
        this.shoppingListManagerProvider = DoubleCheck.provider(ShoppingListManager_Factory.create(provideGetShoppingListsProvider, provideCreateShoppingListProvider, provideGetShoppingListDetailsProvider, provideRemoveProductFromShoppingListProvider, provideAddProductToShoppingListProvider, provideLDDatabaseProvider, provideSessionManagerProvider));
        // Product tiles depend on both the shopping list manager and the online cart repository,
        // so this line follows both.
        this.provideProductTileServiceProvider = DoubleCheck.provider(ProductTileModule_ProvideProductTileServiceFactory.create(productTileModuleParam,
                shoppingListManagerProvider,
                provideOnlineCartRepositoryInterfaceProvider));
        this.provideProductFacadeInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideProductFacadeInterceptorFactory.create(provideApiValuesManagerProvider));
        this.provideProductFacadeV2ApiServiceProvider = DoubleCheck.provider(ProductFacadeV2ServiceModule_ProvideProductFacadeV2ApiServiceFactory.create(provideOkHttpClientBuilderProvider, provideProductFacadeInterceptorProvider));
        // The default page size is an unscoped Integer provider derived from the Application; it
        // is recomputed each time it is requested.
        this.provideDefaultPageSizeProvider = ApiModule_ProvideDefaultPageSizeFactory.create(apiModuleParam, (Provider) applicationProvider);
        this.provideProductFacadeV2SearchRepositoryProvider = DoubleCheck.provider(ProductFacadeV2ServiceModule_ProvideProductFacadeV2SearchRepositoryFactory.create(provideBannerManagerProvider, provideProductFacadeV2ApiServiceProvider, provideNetworkRequestManagerProvider, provideLDDatabaseProvider, provideDefaultPageSizeProvider));
        // Unscoped: each screen asking for it gets its own tile adapter view model, while the
        // search and quick shop PLP view models built from it are cached once.
        this.provideProductTileAdapterViewModelProvider = ProductTileModule_ProvideProductTileAdapterViewModelFactory.create(productTileModuleParam, provideProductTileServiceProvider, shoppingListManagerProvider, provideOnlineCartRepositoryInterfaceProvider, providePcxAnalyticsControllerProvider);
        this.provideSearchResultPlpViewModelProvider = DoubleCheck.provider(AppModule_ProvideSearchResultPlpViewModelFactory.create(provideProductFacadeV2SearchRepositoryProvider, provideProductTileAdapterViewModelProvider, provideLDDatabaseProvider, providePcxAnalyticsControllerProvider));
        this.provideCategoryServiceProvider = DoubleCheck.provider(CategoryApiModule_ProvideCategoryServiceFactory.create(categoryApiModuleParam, provideRetrofitProvider));
        this.provideAuthServiceProvider = DoubleCheck.provider(AuthApiModule_ProvideAuthServiceFactory.create(authApiModuleParam, provideRetrofitProvider));
        // Guest device auth is cached and relies on the shared AuthService assigned just above.
        this.authDeviceProvider = DoubleCheck.provider(AuthApiModule_AuthDeviceFactory.create(authApiModuleParam, provideAuthServiceProvider, provideNetworkRequestManagerProvider));
        this.providePickupLocationServiceProvider = DoubleCheck.provider(PickupLocationApiModule_ProvidePickupLocationServiceFactory.create(pickupLocationApiModuleParam, provideRetrofitProvider));
        this.providePickupLocationRepositoryProvider = DoubleCheck.provider(PickupLocationApiModule_ProvidePickupLocationRepositoryFactory.create(pickupLocationApiModuleParam, providePickupLocationServiceProvider, provideLDDatabaseProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider));
        // The pickup use case must exist before the timeslot suggestion use case, which takes it
        // along with the pickup repository.
        this.provideIPickupLocationUseCaseProvider = DoubleCheck.provider(PickupLocationUseCasesModule_ProvideIPickupLocationUseCaseFactory.create(providePickupLocationRepositoryProvider, provideBannerManagerProvider, provideSharedPreferencesProvider));
        this.provideITimeslotSuggestionUseCaseProvider = DoubleCheck.provider(TimeslotUseCasesModule_ProvideITimeslotSuggestionUseCaseFactory.create(provideAppInfoRepositoryProvider, providePickupLocationRepositoryProvider, provideIPickupLocationUseCaseProvider));
        this.provideTimeslotSuggestionViewModelProvider = DoubleCheck.provider(AppModule_ProvideTimeslotSuggestionViewModelFactory.create(provideITimeslotSuggestionUseCaseProvider, provideOnlineCartRepositoryInterfaceProvider, providePcxAnalyticsControllerProvider));
        // Unscoped, so each consumer gets a new ReactiveLocationProvider; the geofence monitor
        // below holds whichever one it received.
        this.provideLocationsProvider = AppModule_ProvideLocationsProviderFactory.create((Provider) applicationProvider);
        this.provideGeofenceMonitorProvider = DoubleCheck.provider(AppModule_ProvideGeofenceMonitorFactory.create(provideSessionManagerProvider, provideAppInfoRepositoryProvider, provideSharedPreferencesProvider, provideLocationsProvider, providePickupLocationRepositoryProvider));
        this.provideBookingServiceProvider = DoubleCheck.provider(BookingApiModule_ProvideBookingServiceFactory.create(bookingApiModuleParam, provideRetrofitProvider));
        this.provideGooglePlacesServiceProvider = DoubleCheck.provider(AppModule_ProvideGooglePlacesServiceFactory.create((Provider) applicationProvider));
        this.provideOrderServiceProvider = DoubleCheck.provider(OrderApiModule_ProvideOrderServiceFactory.create(orderApiModuleParam, provideRetrofitProvider));
        // The flyer Retrofit reuses the shared Gson but not the grocery OkHttp client, and is
        // unscoped; the flyer service that consumes it is cached, so in practice it is built once.
        this.provideFlyerKitRetrofitProvider = ApiModule_ProvideFlyerKitRetrofitFactory.create(apiModuleParam, provideGsonProvider);
        this.provideFenrolorFlyerApiModuleProvider = DoubleCheck.provider(FenrolorFlyerApiModule_ProvideFenrolorFlyerApiModuleFactory.create(fenrolorFlyerApiModuleParam, provideFlyerKitRetrofitProvider));
        this.provideCategoryServiceProvider2 = DoubleCheck.provider(QuickShopApiModule_ProvideCategoryServiceFactory.create(quickShopApiModuleParam, provideRetrofitProvider));
        // getAisles and getAisleProducts are unscoped wrappers over the shared QuickShopService;
        // the combined QuickShopServiceApi built from them is cached.
        this.getAislesProvider =
                QuickShopApiModule_GetAislesFactory.create(quickShopApiModuleParam, provideBannerManagerProvider,
                        provideCategoryServiceProvider2, provideNetworkRequestManagerProvider);
        this.getAisleProductsProvider =
                QuickShopApiModule_GetAisleProductsFactory.create(quickShopApiModuleParam, provideBannerManagerProvider,
                        provideCategoryServiceProvider2, provideNetworkRequestManagerProvider);
        this.provideQuickShopServiceApiProvider =
                DoubleCheck.provider(AppModule_ProvideQuickShopServiceApiFactory.create(getAislesProvider,
                        getAisleProductsProvider));
        this.provideProvideQuickShopAislesListViewModelProvider =
                DoubleCheck.provider(AppModule_ProvideProvideQuickShopAislesListViewModelFactory.create(provideQuickShopServiceApiProvider));
        this.provideQuickShopAislesPLPViewModelProvider =
                DoubleCheck.provider(AppModule_ProvideQuickShopAislesPLPViewModelFactory.create(provideQuickShopServiceApiProvider, provideProductTileAdapterViewModelProvider));
        this.provideInMemeoryCartManagerProvider = DoubleCheck.provider(AppModule_ProvideInMemeoryCartManagerFactory.create());
        this.provideCustomerServiceProvider3 = DoubleCheck.provider(PasswordPolicyApiModule_ProvideCustomerServiceFactory.create(passwordPolicyApiModuleParam, provideRetrofitProvider));
        this.authProvider = DoubleCheck.provider(AuthApiModule_AuthFactory.create(authApiModuleParam, provideNetworkRequestManagerProvider, provideAuthServiceProvider));
        this.authCodeProvider = DoubleCheck.provider(AuthApiModule_AuthCodeFactory.create(authApiModuleParam, provideNetworkRequestManagerProvider, provideAuthServiceProvider));
        // Unscoped per-call wrapper over the loyalty site service; it uses the network error
        // manager rather than the request manager.
        this.updatePcoWithUserAccessDetailsProvider = LoyaltyApiModule_UpdatePcoWithUserAccessDetailsFactory.create(loyaltyApiModuleParam, provideSiteServiceProvider, provideNetworkErrorManagerProvider);
        this.getNavigationInfoProvider = SiteInfoModule_GetNavigationInfoFactory.create(siteInfoModuleParam, proviteSiteServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider, provideLDDatabaseProvider);
        // AuthManager is assigned last because it depends on auth, auth code, customer details,
        // loyalty update, navigation info, get-cart, app info and the online cart repository, all
        // of which are built above.
        this.provideAuthManagerProvider = DoubleCheck.provider(AppModule_ProvideAuthManagerFactory.create(authProvider, authCodeProvider, getCustomerDetailsProvider, updatePcoWithUserAccessDetailsProvider, getNavigationInfoProvider, provideGetCartProvider, provideAppInfoRepositoryProvider, provideLDDatabaseProvider, provideOnlineCartRepositoryInterfaceProvider));
    }

}
