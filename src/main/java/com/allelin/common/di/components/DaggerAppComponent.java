package com.allelin.common.di.components;

import android.app.Application;
import android.net.NetworkInfo;

import ca.allelin.pcid.login.rxjava2.RxPCIDClient;

import com.contentful.java.cda.CDAClient;
import com.google.gson.Gson;
import com.allelin.auth.accountsync.IAccountSyncRepository;
import com.allelin.cart.CartIdCache;
import com.allelin.cart.DatabaseService;
import com.allelin.checkoutui.usecases.ICalculateCartUseCase;
import com.allelin.checkoutui.viewmodel.PickupRestrictionsViewModel;
import com.allelin.cnc.IGooglePlacesService;
import com.allelin.cnc.feature.timeslot.TimeslotSuggestionViewModel;
import com.allelin.cnc.usecases.cart.ICartInfoUseCase;
import com.allelin.cnc.usecases.pickuplocation.IPickupLocationUseCase;
import com.allelin.cnc.usecases.timeslot.ITimeslotSuggestionUseCase;
import com.allelin.cnc.viewmodel.ICategoryServiceApi;
import com.allelin.cnc.viewmodel.SearchResultPlpViewModel;
import com.allelin.cnc.viewmodel.TimeSlotNavigationViewModel;
import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CategoryServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.PickupLocationServiceApi;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.ShoppingListServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.interceptors.DynamicHostInterceptor;
import com.allelin.common.api.interceptors.HeadersInterceptor;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.managers.OnlineCartSessionManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.services.AuthService;
import com.allelin.common.api.services.BookingService;
import com.allelin.common.api.services.CategoryService;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.api.services.FenrolorFlyerService;
import com.allelin.common.api.services.LoyaltyService;
import com.allelin.common.api.services.OrderService;
import com.allelin.common.api.services.PasswordPolicyService;
import com.allelin.common.api.services.PickupLocationService;
import com.allelin.common.api.services.ProductService;
import com.allelin.common.api.services.QuickShopService;
import com.allelin.common.api.services.ShoppingListService;
import com.allelin.common.api.services.SiteInfoService;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.db.dao.CartDbManager;
import com.allelin.common.db.dao.InMemoryCartDbManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.di.modules.ProductTileModule;
import com.allelin.common.di.modules.api.ApiModule;
import com.allelin.common.di.modules.api.BookingApiModule;
import com.allelin.common.di.modules.api.CartApiModule;
import com.allelin.common.di.modules.api.CategoryApiModule;
import com.allelin.common.di.modules.api.CustomerApiModule;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule;
import com.allelin.common.di.modules.api.LoyaltyApiModule;
import com.allelin.common.di.modules.api.OrderApiModule;
import com.allelin.common.di.modules.api.ProductApiModule;
import com.allelin.common.di.modules.api.QuickShopApiModule;
import com.allelin.common.di.modules.api.SiteInfoModule;
import com.allelin.common.shape.IShapeManager;
import com.allelin.common.shape.LDAGInterceptor;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.utils.LDDialogManager;
import com.allelin.common.util.AppUIStateLock;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.view.GlobalLoadingSpinner;
import com.allelin.common.view.HomePageBookingViewModel;
import com.allelin.customer.repository.PcxCustomerRepository;
import com.allelin.customer.repository.PcxCustomerService;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.homedomain.HomeRepository;
import com.allelin.marketplacecartui.viewmodel.CartViewModel;
import com.allelin.newsandupdatesdomain.NewsAndUpdatesRepository;
import com.allelin.onlinecart.IOnlineCart;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.OnlineCartService;
import com.allelin.onlinecart.OnlineShippingOptionService;
import com.allelin.onlinecart.usecases.ICartSyncRequestUseCase;
import com.allelin.paymentservice.repository.IPaymentService;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.pcx.IPageSizeProvider;
import com.allelin.pcx.analytics.AdobeAnalyticsConfig;
import com.allelin.pcx.analytics.AnalyticsGlobalContextConfig;
import com.allelin.pcx.analytics.FacebookAnalyticsConfig;
import com.allelin.pcx.domain.product.services.ProductFacadeV2DomainService;
import com.allelin.pcx.domain.product.services.ProductFacadeV3DomainService;
import com.allelin.pcx.pdp.MarketplaceProductService;
import com.allelin.pcx.pdp.ProductApi;
import com.allelin.pcx.services.CartService;
import com.allelin.pcx.services.FulfillmentApiService;
import com.allelin.pcx.services.MarketplaceCheckoutService;
import com.allelin.pcx.services.PaymentService;
import com.allelin.pcx.services.PcxCustomerApiService;
import com.allelin.pcx.services.ProductFacadeV2Service;
import com.allelin.pcx.services.ProductFacadeV3Service;
import com.allelin.pcx.services.ProductSearchRepository;
import com.allelin.pcx.services.ShippingAddressService;
import com.allelin.pcx.services.ShippingOptionService;
import com.allelin.pcxbrowse.viewmodel.L1CategoryViewModel;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.controllers.PcxPageViewAnalyticsController;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FacebookAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FirebaseAnalyticsTracker;
import com.allelin.pcxdeals.viewmodel.L1DealsViewModel;
import com.allelin.pcxfulfillmentcore.repository.FulfillmentRepository;
import com.allelin.pcxfulfillmentcore.repository.IFulfillmentDataService;
import com.allelin.pdp.viewmodels.IGroceryProductRepository;
import com.allelin.producttile.ProductTileAdapterViewModel;
import com.allelin.producttile.models.ProductTileService;
import com.allelin.quickshop.viewmodels.IQuickShopRepository;
import com.allelin.quickshop.viewmodels.QuickShopAislesListViewModel;
import com.allelin.quickshop.viewmodels.QuickShopAislesPLPViewModel;
import com.allelin.repositories.AuthRepository;
import com.allelin.repositories.IPickupLocationRepository;
import com.allelin.repositories.PickupLocationRepository;
import com.allelin.repositories.ProductRepositoryProvider;
import com.allelin.shippingaddress.repository.IShippingAddressRepository;
import com.allelin.shippingaddress.repository.ShippingAddressApiService;

import io.reactivex.Observable;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import retrofit2.Retrofit;

/**
 * Holds the provider fields for the app's dependency factories, along with the
 * module fields that supply them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider field hands out instances of its type through get(). Whether repeated calls
   * return the same object depends on how that binding is scoped, so callers should not assume
   * either way. The Provider fields are not final, so they are filled in after the constructor has
   * set the final fields below.
   */
  private Provider<Application> applicationProvider;

  private Provider<ReactiveLocationProvider> provideLocationsProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * The Contentful client is wrapped in an Observable, so consumers subscribe to receive it rather
   * than getting a client back directly from get().
   */
  private Provider<Observable<CDAClient>> provideContentfulClientProvider;

  private Provider<LDRxPreferences> provideSharedPreferencesProvider;

  private Provider<NetworkRequestManager> provideNetworkRequestManagerProvider;

  private Provider<LDDatabase> provideLDDatabaseProvider;

  private Provider<ShoppingListService> provideShoppingListServiceProvider;

  private Provider<GeofenceMonitor> provideGeofenceMonitorProvider;

  /**
   * The ShoppingListServiceApi nested types are named after single API calls. Each provider of
   * this kind supplies one endpoint operation, not a whole service.
   */
  private Provider<ShoppingListServiceApi.getShoppingListDetails>
      provideGetShoppingListDetailsProvider;

  private Provider<ShoppingListManager> shoppingListManagerProvider;

  /**
   * The field name is kept as it stands. The in-memory cart manager is a separate type from
   * CartDbManager below, and each has its own provider.
   */
  private Provider<InMemoryCartDbManager> provideInMemeoryCartManagerProvider;

  private Provider<CartDbManager> provideCartManagerProvider;

  private Provider<LDAGInterceptor> provideShapeInterceptorProvider;

  private Provider<HeadersInterceptor> provideHeadersInterceptorProvider;

  private Provider<PaymentService> providePaymentApiServiceProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<NewsAndUpdatesRepository> provideNewsAndUpdatesRepositoryProvider;

  private Provider<OnlineShippingOptionService> provideOnlineShippingServiceProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<CartIdCache> provideInMemoryCartIdCacheProvider;

  /**
   * The page size exists in two forms: a raw Integer here and an IPageSizeProvider on the next
   * field. Changing one does not change the other through this class.
   */
  private Provider<Integer> provideDefaultPageSizeProvider;

  private Provider<IPageSizeProvider> providePageSizeProvider;

  private Provider<CartViewModel> provideCartViewModelProvider;

  private Provider<Observable<NetworkInfo.State>> provideNetworkConnectivityObservableProvider;

  private Provider<ApiValuesManager> provideApiValuesManagerProvider;

  /**
   * Two different CartService types are held side by side. This one comes from
   * com.allelin.pcx.services, and the next is written fully qualified to avoid the name clash with
   * the import.
   */
  private Provider<CartService> provideCartApiServiceProvider;

  private Provider<com.allelin.common.api.services.CartService> provideCartServiceProvider;

  private Provider<PcxCustomerApiService> provideCustomerApiServiceProvider;

  /**
   * Retrofit appears twice, here and in provideFlyerKitRetrofitProvider. The type alone does not
   * tell them apart, so the field must be chosen by name.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider;

  /**
   * This field is typed as a plain okhttp3 Interceptor, unlike the named interceptor types above.
   * Only the field name identifies which interceptor it supplies.
   */
  private Provider<Interceptor> provideProductFacadeInterceptorProvider;

  private Provider<ProductFacadeV2Service> provideProductFacadeV2ApiServiceProvider;

  private Provider<OkHttpClient> provideGroceryOkHttpClientProvider;

  private Provider<AppModeManager> provideAppModeManagerProvider;

  /**
   * Two MarketplaceProductService types exist. This one is from com.allelin.discovery.repository
   * and is written fully qualified, while the imported com.allelin.pcx.pdp type is held by
   * provideMarketplaceProductServiceProvider.
   */
  private Provider<com.allelin.discovery.repository.MarketplaceProductService>
      provideProductDiscoveryServiceProvider;

  private Provider<IMarketplaceProductRepository> provideProductDiscoveryRepositoryProvider;

  private Provider<MarketplaceProductService> provideMarketplaceProductServiceProvider;

  private Provider<FulfillmentApiService> provideFulfillmentApiServiceProvider;

  private Provider<IFulfillmentDataService> provideFulfillmentDataServiceProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<BookingService> provideBookingServiceProvider;

  private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

  /**
   * The field type is LoyaltyService even though the field name mentions a site service. The site
   * info service is held separately in proviteSiteServiceProvider.
   */
  private Provider<LoyaltyService> provideSiteServiceProvider;

  private Provider<OnlineCartService> provideOnlineCartServiceProvider;

  private Provider<RxPCIDClient> provideRxPCIDClientProvider;

  private Provider<IPaymentService> providePaymentServiceProvider;

  private Provider<DatabaseService<IOnlineCart>> provideOnlineCartDatabaseServiceProvider;

  private Provider<OnlineCartSessionManager> provideOnlineCartCacheProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<ActiveNetworkRequestManager> provideActiveNetworkRequestManagerProvider;

  private Provider<CartSyncManager> cartSyncManagerProvider;

  private Provider<IOnlineCartRepository> provideOnlineCartRepositoryInterfaceProvider;

  private Provider<ShippingAddressService> provideShippingAddressApiServiceProvider;

  private Provider<ShippingAddressApiService> provideShippingAddressServiceImplementationProvider;

  private Provider<IShippingAddressRepository> provideShippingAddressRepositoryProvider;

  private Provider<CustomerService> provideCustomerServiceProvider;

  private Provider<SiteInfoService> proviteSiteServiceProvider;

  private Provider<CategoryService> provideCategoryServiceProvider;

  private Provider<HomeRepository> provideHomeRepositoryProvider;

  private Provider<PickupLocationService> providePickupLocationServiceProvider;

  /**
   * The concrete PickupLocationRepository and the IPickupLocationRepository interface have
   * separate providers. The numeric suffix on the next field only avoids a name clash.
   */
  private Provider<PickupLocationRepository> providePickupLocationRepositoryProvider;

  private Provider<IPickupLocationRepository> providePickupLocationRepositoryProvider2;

  private Provider<FulfillmentRepository> provideFulfillmentRepositoryProvider;

  private Provider<OrderService> provideOrderServiceProvider;

  /**
   * The numbered suffixes on provideCustomerServiceProvider, 2 and 3 do not mark versions. Each
   * one holds a different type: CustomerService, PcxCustomerService and PasswordPolicyService.
   */
  private Provider<PcxCustomerService> provideCustomerServiceProvider2;

  private Provider<PasswordPolicyService> provideCustomerServiceProvider3;

  private Provider<PcxCustomerRepository> providePcxCustomerRepositoryProvider;

  private Provider<AuthManager> provideAuthManagerProvider;

  private Provider<Retrofit> provideFlyerKitRetrofitProvider;

  private Provider<FenrolorFlyerService> provideFenrolorFlyerApiModuleProvider;

  private Provider<ShoppingListServiceApi.getShoppingLists> provideGetShoppingListsProvider;

  private Provider<ShoppingListServiceApi.addProductsToShoppingList>
      provideAddProductToShoppingListProvider;

  private Provider<ShoppingListServiceApi.createShoppingList> provideCreateShoppingListProvider;

  private Provider<ProductServiceApi.getProductDetails> provideGetProductDetailsProvider;

  private Provider<ShoppingListServiceApi.removeProductFromShoppingList>
      provideRemoveProductFromShoppingListProvider;

  private Provider<SiteInfoServiceApi.getAppInfo> getAppInfoServiceProvider;

  private Provider<SiteInfoServiceApi.getNavigationInfo> getNavigationInfoProvider;

  private Provider<LoyaltyServiceApi.updatePcoWithUserAccessDetails>
      updatePcoWithUserAccessDetailsProvider;

  private Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider;

  private Provider<CustomerServiceApi.getOrders> getOrdersProvider;

  private Provider<CustomerServiceApi.updatePayment> updatePaymentProvider;

  private Provider<CustomerServiceApi.pcidAccountSync> providePcidAccountSyncProvider;

  private Provider<QuickShopServiceApi.getAisles> getAislesProvider;

  private Provider<ProductServiceApi.getRecommendedProducts> providesGetRecommendedProductsProvider;

  private Provider<QuickShopAislesPLPViewModel> provideQuickShopAislesPLPViewModelProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private Provider<AuthServiceApi.auth> authProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<TimeSlotNavigationViewModel> provideProvideTimeSlotNavigationViewModelProvider;

  private Provider<AuthServiceApi.guestAuth> authDeviceProvider;

  private Provider<AuthServiceApi.authCode> authCodeProvider;

  private Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider;

  private Provider<QuickShopServiceApi.getAisleProducts> getAisleProductsProvider;

  /**
   * This field holds a QuickShopService even though its name says category. CategoryService is in
   * provideCategoryServiceProvider.
   */
  private Provider<QuickShopService> provideCategoryServiceProvider2;

  private Provider<IQuickShopRepository> provideQuickShopServiceApiProvider;

  private Provider<IAccountSyncRepository> provideAccountSyncRepositoryProvider;

  private Provider<PickupLocationServiceApi.getTimeslots> getTimeslotsProvider;

  private Provider<QuickShopAislesListViewModel> provideProvideQuickShopAislesListViewModelProvider;

  private Provider<IBannerManager> provideBannerManagerProvider;

  private Provider<LDBannerViewManager> provideBannerViewManagerProvider;

  private Provider<NetworkErrorManager> provideNetworkErrorManagerProvider;

  private Provider<LDDialogManager> provideDialogManagerProvider;

  private Provider<CartServiceApi.cartHeartbeat> provideCartHeartbeatProvider;

  private Provider<CartServiceApi.getCart> provideGetCartProvider;

  private Provider<CartServiceApi.syncCart> provideSyncCartProvider;

  private Provider<CrashlyticsManager> provideCrashlyticsManagerProvider;

  private Provider<FirebaseAnalyticsTracker> provideFirebaseAnalyticsTrackerProvider;

  private Provider<AdobeAnalyticsConfig> provideAdobeAnalyticsConfigProvider;

  private Provider<AdobeAnalyticsTracker> provideAdobeAnalyticsTrackerProvider;

  private Provider<FacebookAnalyticsConfig> provideFacebookAnalyticsConfigProvider;

  private Provider<FacebookAnalyticsTracker> provideFacebookAnalyticsTrackerProvider;

  private Provider<AnalyticsGlobalContextConfig> provideAnalyticsGlobalContextConfigProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<PcxAnalyticsController> providePcxAnalyticsControllerProvider;

  private Provider<PcxPageViewAnalyticsController> providePcxPageViewControllerProvider;

  private Provider<ITimeslotSuggestionUseCase> provideITimeslotSuggestionUseCaseProvider;

  private Provider<IPickupLocationUseCase> provideIPickupLocationUseCaseProvider;

  private Provider<IGooglePlacesService> provideGooglePlacesServiceProvider;

  private Provider<TimeslotSuggestionViewModel> provideTimeslotSuggestionViewModelProvider;

  private Provider<SearchResultPlpViewModel> provideSearchResultPlpViewModelProvider;

  private Provider<IFlagManager> provideFlagManagerProvider;

  private Provider<PaymentCustomerRepository> providePaymentRespositoryProvider;

  private Provider<PickupRestrictionsViewModel> providePickupRestrictionsViewModelProvider;

  private Provider<HomePageBookingViewModel> provideHomePageBookingViewModelProvider;

  private Provider<ICartSyncRequestUseCase> provideICartSyncRequestUseCaseProvider;

  /**
   * The V2 and V3 product facade services each have their own API service and domain service
   * providers. Both sets exist side by side here.
   */
  private Provider<ProductFacadeV3Service> provideProductFacadeV3ApiServiceProvider;

  private Provider<ProductFacadeV2DomainService> provideProductFacadeV2DomainServiceProvider;

  private Provider<ProductFacadeV3DomainService> provideProductFacadeV3DomainServiceProvider;

  private Provider<ProductSearchRepository> provideProductFacadeV2SearchRepositoryProvider;

  private Provider<ProductRepositoryProvider> provideProductRepositoryProvider;

  private Provider<AppUIStateLock> provideAppUILockProvider;

  private Provider<ICartInfoUseCase> provideCartInfoServiceProvider;

  private Provider<ICalculateCartUseCase> provideCalculateCartServiceProvider;

  private Provider<GlobalLoadingSpinner> provideGlobalLoadingSpinnerProvider;

  private Provider<IShapeManager> provideShapeManagerProvider;

  private Provider<MarketplaceCheckoutService> provideMarketplaceCheckoutServiceProvider;

  private Provider<ICategoryServiceApi> provideCategoryServiceApiProvider;

  private Provider<IGroceryProductRepository> provideApiServiceProvider;

  private Provider<L1CategoryViewModel> provideL1CategoryViewModelProvider;

  private Provider<ShippingOptionService> provideShippingOptionServiceApiServiceProvider;

  private Provider<CategoryServiceApi.search> provideGetProductsProvider;

  private Provider<L1DealsViewModel> provideL1DealsViewModelProvider;

  private Provider<ProductTileService> provideProductTileServiceProvider;

  /**
   * The suffix 2 separates this ProductApi provider from provideGetProductDetailsProvider, which
   * supplies a ProductServiceApi.getProductDetails call instead.
   */
  private Provider<ProductApi> provideGetProductDetailsProvider2;

  private Provider<ProductTileAdapterViewModel> provideProductTileAdapterViewModelProvider;

  /**
   * The Application instance and the module objects are final and fixed for the component's
   * lifetime. The provider fields above are built from them.
   */
  private final Application application;

  private final ApiModule apiModule;

  private final CartApiModule cartApiModule;

  private final CustomerApiModule customerApiModule;

  private final CategoryApiModule categoryApiModule;

  private final SiteInfoModule siteInfoModule;

  private final OrderApiModule orderApiModule;

  private final FenrolorFlyerApiModule fenrolorFlyerApiModule;

  private final LoyaltyApiModule loyaltyApiModule;

  private final QuickShopApiModule quickShopApiModule;

  private final ProductApiModule productApiModule;

  private final BookingApiModule bookingApiModule;

  private final ProductTileModule productTileModule;
}
