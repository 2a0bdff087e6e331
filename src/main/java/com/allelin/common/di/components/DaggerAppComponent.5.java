package com.allelin.common.di.components;

import android.app.Application;

import com.contentful.java.cda.CDAClient;
import com.allelin.auth.accountsync.IAccountSyncRepository;
import com.allelin.cart.CartIdCache;
import com.allelin.checkoutui.usecases.ICalculateCartUseCase;
import com.allelin.checkoutui.viewmodel.PickupRestrictionsViewModel;
import com.allelin.cnc.usecases.cart.ICartInfoUseCase;
import com.allelin.cnc.viewmodel.ICategoryServiceApi;
import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.CategoryServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.PickupLocationServiceApi;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.managers.OnlineCartSessionManager;
import com.allelin.common.api.services.CategoryService;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.api.services.PickupLocationService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.dao.CartDbManager;
import com.allelin.common.di.modules.AnalyticsModule;
import com.allelin.common.di.modules.AnalyticsModule_ProvideAdobeAnalyticsConfigFactory;
import com.allelin.common.di.modules.AnalyticsModule_ProvideAdobeAnalyticsTrackerFactory;
import com.allelin.common.di.modules.AnalyticsModule_ProvideAnalyticsGlobalContextConfigFactory;
import com.allelin.common.di.modules.AnalyticsModule_ProvideFacebookAnalyticsConfigFactory;
import com.allelin.common.di.modules.AnalyticsModule_ProvideFacebookAnalyticsTrackerFactory;
import com.allelin.common.di.modules.AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory;
import com.allelin.common.di.modules.AppModule_ProvideBannerViewManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideCartManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideCategoryServiceApiFactory;
import com.allelin.common.di.modules.AppModule_ProvideCrashlyticsManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideHomePageBookingViewModelFactory;
import com.allelin.common.di.modules.AppModule_ProvidePageSizeProviderFactory;
import com.allelin.common.di.modules.AppModule_ProvidePickupLocationRepositoryFactory;
import com.allelin.common.di.modules.AppModule_ProvideProvideTimeSlotNavigationViewModelFactory;
import com.allelin.common.di.modules.AppModule_ProvideRxPCIDClientFactory;
import com.allelin.common.di.modules.BrowseModule;
import com.allelin.common.di.modules.BrowseModule_ProvideL1CategoryViewModelFactory;
import com.allelin.common.di.modules.CartModule_ProvideCartInfoServiceFactory;
import com.allelin.common.di.modules.DealsModule;
import com.allelin.common.di.modules.DealsModule_ProvideL1DealsViewModelFactory;
import com.allelin.common.di.modules.DebugModule;
import com.allelin.common.di.modules.FulfillmentModule;
import com.allelin.common.di.modules.FulfillmentModule_ProvideFulfillmentApiServiceFactory;
import com.allelin.common.di.modules.FulfillmentModule_ProvideFulfillmentDataServiceFactory;
import com.allelin.common.di.modules.FulfillmentModule_ProvideFulfillmentRepositoryFactory;
import com.allelin.common.di.modules.OnlineCartModule;
import com.allelin.common.di.modules.OnlineCartModule_ProvideCartViewModelFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideOnlineCartCacheFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvidePickupRestrictionsViewModelFactory;
import com.allelin.common.di.modules.OrderConfirmationModule;
import com.allelin.common.di.modules.PdpModule;
import com.allelin.common.di.modules.PdpModule_ProvideApiServiceFactory;
import com.allelin.common.di.modules.PdpModule_ProvideGetProductDetailsFactory;
import com.allelin.common.di.modules.PdpModule_ProvideMarketplaceProductServiceFactory;
import com.allelin.common.di.modules.ProductDomainModule_ProvideProductFacadeV2DomainServiceFactory;
import com.allelin.common.di.modules.ProductDomainModule_ProvideProductFacadeV3DomainServiceFactory;
import com.allelin.common.di.modules.ProductDomainModule_ProvideProductRepositoryProviderFactory;
import com.allelin.common.di.modules.ProductTileModule;
import com.allelin.common.di.modules.ShippingAddressModule;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideShippingAddressApiServiceFactory;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideShippingAddressRepositoryFactory;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideShippingAddressServiceImplementationFactory;
import com.allelin.common.di.modules.ViewModule;
import com.allelin.common.di.modules.ViewModule_ProvideGlobalLoadingSpinnerFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchCartLegacyModeV2ExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchCartUIModeExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchCheckoutMessageExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchLegacyCartMarketplaceBannerExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchMedalliaExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchPCoRedemptionExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchProductFacadeExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchProductFacadeV3ExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchProductTileV2ExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchStaticHomepageTileExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchTimeslotExpirationMessageExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFlagManagerFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideNewsAndUpdatesExperienceFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvidePrefetchContentFactory;
import com.allelin.common.di.modules.api.ApiModule;
import com.allelin.common.di.modules.api.ApiModule_ProvideAuthRepositoryFactory;
import com.allelin.common.di.modules.api.AuthApiModule;
import com.allelin.common.di.modules.api.AuthModule;
import com.allelin.common.di.modules.api.AuthModule_ProvideAccountSyncRepositoryFactory;
import com.allelin.common.di.modules.api.BookingApiModule;
import com.allelin.common.di.modules.api.CartApiModule;
import com.allelin.common.di.modules.api.CategoryApiModule;
import com.allelin.common.di.modules.api.CategoryApiModule_ProvideGetProductsFactory;
import com.allelin.common.di.modules.api.ContentfulModule;
import com.allelin.common.di.modules.api.ContentfulModule_ProvideContentfulClientFactory;
import com.allelin.common.di.modules.api.CustomerApiModule;
import com.allelin.common.di.modules.api.CustomerApiModule_ProvidePcidAccountSyncFactory;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule;
import com.allelin.common.di.modules.api.HomeModule;
import com.allelin.common.di.modules.api.HomeModule_ProvideHomeRepositoryFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideCalculateCartServiceFactory;
import com.allelin.common.di.modules.api.NewsModule;
import com.allelin.common.di.modules.api.NewsModule_ProvideNewsAndUpdatesRepositoryFactory;
import com.allelin.common.di.modules.api.OrderApiModule;
import com.allelin.common.di.modules.api.PasswordPolicyApiModule;
import com.allelin.common.di.modules.api.PickupLocationApiModule;
import com.allelin.common.di.modules.api.PickupLocationApiModule_GetTimeslotsFactory;
import com.allelin.common.di.modules.api.ProductApiModule;
import com.allelin.common.di.modules.api.ProductApiModule_ProvideGetProductDetailsFactory;
import com.allelin.common.di.modules.api.ProductApiModule_ProvidesGetRecommendedProductsFactory;
import com.allelin.common.di.modules.api.ProductFacadeV3ServiceModule_ProvideProductFacadeV3ApiServiceFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule;
import com.allelin.common.di.modules.api.ShoppingListApiModule;
import com.allelin.common.di.modules.api.SiteInfoModule;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.view.GlobalLoadingSpinner;
import com.allelin.common.view.HomePageBookingViewModel;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.homedomain.HomeRepository;
import com.allelin.marketplacecartui.viewmodel.CartViewModel;
import com.allelin.newsandupdatesdomain.NewsAndUpdatesRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcx.IPageSizeProvider;
import com.allelin.pcx.analytics.AdobeAnalyticsConfig;
import com.allelin.pcx.analytics.AnalyticsGlobalContextConfig;
import com.allelin.pcx.analytics.FacebookAnalyticsConfig;
import com.allelin.pcx.domain.product.services.ProductFacadeV2DomainService;
import com.allelin.pcx.pdp.MarketplaceProductService;
import com.allelin.pcx.pdp.ProductApi;
import com.allelin.pcx.services.FulfillmentApiService;
import com.allelin.pcx.services.ProductFacadeV2Service;
import com.allelin.pcx.services.ProductFacadeV3Service;
import com.allelin.pcxbrowse.viewmodel.L1CategoryViewModel;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FacebookAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FirebaseAnalyticsTracker;
import com.allelin.pcxdeals.viewmodel.L1DealsViewModel;
import com.allelin.pcxfulfillmentcore.repository.FulfillmentRepository;
import com.allelin.pcxfulfillmentcore.repository.IFulfillmentDataService;
import com.allelin.pdp.viewmodels.IGroceryProductRepository;
import com.allelin.repositories.AuthRepository;
import com.allelin.repositories.IPickupLocationRepository;
import dagger.internal.DoubleCheck;

import io.reactivex.Observable;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Dagger component for the app graph. Each field holds a Provider for one binding; initialize2
 * wires them. Bindings wrapped in DoubleCheck.provider are built at most once per component
 * instance and then reused. Bindings assigned a bare factory build a new object on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<LDDatabase> provideLDDatabaseProvider;

  private Provider<ApiValuesManager> provideApiValuesManagerProvider;

  private Provider<LDBannerViewManager> provideBannerViewManagerProvider;

  private Provider<AuthManager> provideAuthManagerProvider;

  private Provider<AppModeManager> provideAppModeManagerProvider;

  private Provider<CartDbManager> provideCartManagerProvider;

  private Provider<NetworkRequestManager> provideNetworkRequestManagerProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<IFulfillmentDataService> provideFulfillmentDataServiceProvider;

  private Provider<FulfillmentRepository> provideFulfillmentRepositoryProvider;

  private Provider<IOnlineCartRepository> provideOnlineCartRepositoryInterfaceProvider;

  private Provider<CartViewModel> provideCartViewModelProvider;

  private Provider<ICalculateCartUseCase> provideCalculateCartServiceProvider;

  private Provider<PickupRestrictionsViewModel> providePickupRestrictionsViewModelProvider;

  private Provider<ProductServiceApi.getProductDetails> provideGetProductDetailsProvider;

  private Provider<IGroceryProductRepository> provideApiServiceProvider;

  private Provider<IMarketplaceProductRepository> provideProductDiscoveryRepositoryProvider;

  private Provider<MarketplaceProductService> provideMarketplaceProductServiceProvider;

  private Provider<CategoryService> provideCategoryServiceProvider;

  private Provider<ProductApi> provideGetProductDetailsProvider2;

  private Provider<Integer> provideDefaultPageSizeProvider;

  private Provider<L1CategoryViewModel> provideL1CategoryViewModelProvider;

  private Provider<L1DealsViewModel> provideL1DealsViewModelProvider;

  private Provider<CategoryServiceApi.search> provideGetProductsProvider;

  private Provider<ICategoryServiceApi> provideCategoryServiceApiProvider;

  private Provider<HomePageBookingViewModel> provideHomePageBookingViewModelProvider;

  private Provider<AuthServiceApi.guestAuth> authDeviceProvider;

  private Provider<CustomerService> provideCustomerServiceProvider;

  private Provider<CustomerServiceApi.pcidAccountSync> providePcidAccountSyncProvider;

  private Provider<IAccountSyncRepository> provideAccountSyncRepositoryProvider;

  private Provider<Observable<CDAClient>> provideContentfulClientProvider;

  private Provider<NewsAndUpdatesRepository> provideNewsAndUpdatesRepositoryProvider;

  private Provider<IPickupLocationRepository> providePickupLocationRepositoryProvider2;

  private Provider<PickupLocationService> providePickupLocationServiceProvider;

  private Provider<PickupLocationServiceApi.getTimeslots> getTimeslotsProvider;

  private Provider<ICartInfoUseCase> provideCartInfoServiceProvider;

  private Provider<IFlagManager> provideFlagManagerProvider;

  private Provider<ProductFacadeV3Service> provideProductFacadeV3ApiServiceProvider;

  private Provider<IPageSizeProvider> providePageSizeProvider;

  private Provider<ProductFacadeV2Service> provideProductFacadeV2ApiServiceProvider;

  private Provider<ProductFacadeV2DomainService> provideProductFacadeV2DomainServiceProvider;

  private Provider<AdobeAnalyticsTracker> provideAdobeAnalyticsTrackerProvider;

  private Provider<GlobalLoadingSpinner> provideGlobalLoadingSpinnerProvider;

  private Provider<FacebookAnalyticsTracker> provideFacebookAnalyticsTrackerProvider;

  private Provider<FirebaseAnalyticsTracker> provideFirebaseAnalyticsTrackerProvider;

  private Provider<PcxAnalyticsController> providePcxAnalyticsControllerProvider;

  private Provider<AnalyticsGlobalContextConfig> provideAnalyticsGlobalContextConfigProvider;

  private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

  private Provider<AdobeAnalyticsConfig> provideAdobeAnalyticsConfigProvider;

  private Provider<FacebookAnalyticsConfig> provideFacebookAnalyticsConfigProvider;

  private Provider<CrashlyticsManager> provideCrashlyticsManagerProvider;

  private Provider<CartIdCache> provideInMemoryCartIdCacheProvider;

  private Provider<OnlineCartSessionManager> provideOnlineCartCacheProvider;

  private Provider<IBannerManager> provideBannerManagerProvider;

  private Provider<SiteInfoServiceApi.getNavigationInfo> getNavigationInfoProvider;

  private Provider<HomeRepository> provideHomeRepositoryProvider;

  private Provider<FulfillmentApiService> provideFulfillmentApiServiceProvider;

  private Provider<Interceptor> provideProductFacadeInterceptorProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  /**
   * The casts of applicationProvider to a raw Provider need the unchecked/rawtypes suppression.
   * The factories there take a Provider of a wider type than Application.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize2(final ApiModule apiModuleParam, final CartApiModule cartApiModuleParam, final CustomerApiModule customerApiModuleParam, final AuthApiModule authApiModuleParam, final SiteInfoModule siteInfoModuleParam, final ViewModule viewModuleParam, final ProductApiModule productApiModuleParam, final CategoryApiModule categoryApiModuleParam, final LoyaltyApiModule loyaltyApiModuleParam, final PickupLocationApiModule pickupLocationApiModuleParam, final BookingApiModule bookingApiModuleParam, final FenrolorFlyerApiModule fenrolorFlyerApiModuleParam, final OrderApiModule orderApiModuleParam, final QuickShopApiModule quickShopApiModuleParam, final PasswordPolicyApiModule passwordPolicyApiModuleParam, final ShoppingListApiModule shoppingListApiModuleParam, final OnlineCartModule onlineCartModuleParam, final ShippingAddressModule shippingAddressModuleParam, final BrowseModule browseModuleParam, final DealsModule dealsModuleParam, final PdpModule pdpModuleParam, final MarketplaceCheckoutModule marketplaceCheckoutModuleParam, final OrderConfirmationModule orderConfirmationModuleParam, final AnalyticsModule analyticsModuleParam, final FulfillmentModule fulfillmentModuleParam, final DebugModule debugModuleParam, final ProductTileModule productTileModuleParam, final NewsModule newsModuleParam, final AuthModule authModuleParam, final HomeModule homeModuleParam, final ContentfulModule contentfulModuleParam, final Application applicationParam) {
    // A single CrashlyticsManager is shared across the component. It depends on six providers, so
    // all of them, including the banner manager, must be wired before this line.
    this.provideCrashlyticsManagerProvider = DoubleCheck.provider(AppModule_ProvideCrashlyticsManagerFactory.create(provideSessionManagerProvider, provideAppModeManagerProvider, provideLDDatabaseProvider, provideSharedPreferencesProvider, provideApiValuesManagerProvider, provideBannerManagerProvider));
    this.provideCartManagerProvider = DoubleCheck.provider(AppModule_ProvideCartManagerFactory.create(provideLDDatabaseProvider));
    this.provideRxPCIDClientProvider = DoubleCheck.provider(AppModule_ProvideRxPCIDClientFactory.create(provideApiValuesManagerProvider));
    // The fulfillment chain is assigned in dependency order: API service, then data service, then
    // repository. Each step captures the provider assigned on the line above it.
    this.provideFulfillmentApiServiceProvider = DoubleCheck.provider(FulfillmentModule_ProvideFulfillmentApiServiceFactory.create(fulfillmentModuleParam, provideRetrofitProvider));
    this.provideFulfillmentDataServiceProvider = DoubleCheck.provider(FulfillmentModule_ProvideFulfillmentDataServiceFactory.create(fulfillmentModuleParam, provideFulfillmentApiServiceProvider, provideBannerManagerProvider, provideAppInfoRepositoryProvider));
    this.provideFulfillmentRepositoryProvider = DoubleCheck.provider(FulfillmentModule_ProvideFulfillmentRepositoryFactory.create(provideFulfillmentDataServiceProvider));
    // The cart view model is a component-wide singleton, so every injection site shares one
    // instance and its state. It captures the fulfillment repository provider assigned just above.
    this.provideCartViewModelProvider = DoubleCheck.provider(OnlineCartModule_ProvideCartViewModelFactory.create(onlineCartModuleParam, provideOnlineCartRepositoryInterfaceProvider, providePcxAnalyticsControllerProvider, provideFulfillmentRepositoryProvider));
    this.provideCalculateCartServiceProvider = DoubleCheck.provider(MarketplaceCheckoutModule_ProvideCalculateCartServiceFactory.create(provideOnlineCartRepositoryInterfaceProvider));
    this.providePickupRestrictionsViewModelProvider = DoubleCheck.provider(OnlineCartModule_ProvidePickupRestrictionsViewModelFactory.create(provideOnlineCartRepositoryInterfaceProvider));
    // The shipping address chain runs in the same order: API service, then service implementation,
    // then repository. This service is built from the shared OkHttpClient.Builder provider.
    this.provideShippingAddressApiServiceProvider = DoubleCheck.provider(ShippingAddressModule_ProvideShippingAddressApiServiceFactory.create(provideOkHttpClientBuilderProvider));
    this.provideShippingAddressServiceImplementationProvider = DoubleCheck.provider(ShippingAddressModule_ProvideShippingAddressServiceImplementationFactory.create(shippingAddressModuleParam, provideShippingAddressApiServiceProvider, provideLDDatabaseProvider, provideNetworkRequestManagerProvider));
    this.provideShippingAddressRepositoryProvider = DoubleCheck.provider(ShippingAddressModule_ProvideShippingAddressRepositoryFactory.create(shippingAddressModuleParam, provideShippingAddressServiceImplementationProvider));
    // This binding and the next two are unscoped. Each get() creates a fresh function object
    // through the module. Only provideApiServiceProvider, which consumes them, is cached.
    this.provideGetProductDetailsProvider = ProductApiModule_ProvideGetProductDetailsFactory.create(productApiModuleParam, provideBannerManagerProvider, provideProductServiceProvider, provideNetworkRequestManagerProvider, provideLDDatabaseProvider);
    this.providesGetRecommendedProductsProvider = ProductApiModule_ProvidesGetRecommendedProductsFactory.create(productApiModuleParam, provideBannerManagerProvider, provideProductServiceProvider, provideNetworkRequestManagerProvider);
    // This line must follow the two product lookups above, because it captures both of those
    // provider fields.
    this.provideGetProductDetailsProvider2 = PdpModule_ProvideGetProductDetailsFactory.create(pdpModuleParam, provideGetProductDetailsProvider, providesGetRecommendedProductsProvider);
    // This line captures provideGetProductDetailsProvider2. If it moved above the line before it,
    // it would hold null.
    this.provideApiServiceProvider = DoubleCheck.provider(PdpModule_ProvideApiServiceFactory.create(pdpModuleParam, provideGetProductDetailsProvider2, provideOnlineCartRepositoryInterfaceProvider, shoppingListManagerProvider));
    this.provideMarketplaceProductServiceProvider = DoubleCheck.provider(PdpModule_ProvideMarketplaceProductServiceFactory.create(provideProductDiscoveryRepositoryProvider, provideNetworkRequestManagerProvider));
    this.provideL1CategoryViewModelProvider = DoubleCheck.provider(BrowseModule_ProvideL1CategoryViewModelFactory.create(browseModuleParam, provideLDDatabaseProvider, getNavigationInfoProvider));
    // DealsModule receives the Application provider through a raw cast. BrowseModule on the line
    // above does not take it. Both share the LDDatabase and getNavigationInfo providers.
    this.provideL1DealsViewModelProvider = DoubleCheck.provider(DealsModule_ProvideL1DealsViewModelFactory.create(dealsModuleParam, (Provider) applicationProvider, provideLDDatabaseProvider, getNavigationInfoProvider));
    // The product search function is unscoped and reads the default page size provider on each
    // creation. The CategoryServiceApi wrapper on the next line is cached, so it keeps whichever
    // search instance it obtains.
    this.provideGetProductsProvider = CategoryApiModule_ProvideGetProductsFactory.create(categoryApiModuleParam, provideBannerManagerProvider, provideCategoryServiceProvider, provideNetworkRequestManagerProvider, provideDefaultPageSizeProvider);
    this.provideCategoryServiceApiProvider = DoubleCheck.provider(AppModule_ProvideCategoryServiceApiFactory.create(provideGetProductsProvider));
    this.provideHomePageBookingViewModelProvider = DoubleCheck.provider(AppModule_ProvideHomePageBookingViewModelFactory.create(provideLDDatabaseProvider, provideOnlineCartRepositoryInterfaceProvider, provideAppInfoRepositoryProvider));
    // The timeslot lookup is unscoped. It must be assigned before the time slot navigation view
    // model on the next line, which captures it.
    this.getTimeslotsProvider = PickupLocationApiModule_GetTimeslotsFactory.create(pickupLocationApiModuleParam, providePickupLocationServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider, provideLDDatabaseProvider);
    this.provideProvideTimeSlotNavigationViewModelProvider = DoubleCheck.provider(AppModule_ProvideProvideTimeSlotNavigationViewModelFactory.create(getTimeslotsProvider, provideOnlineCartRepositoryInterfaceProvider));
    // The account sync call is unscoped. The repository on the next line is cached and combines it
    // with the device auth, auth manager and database providers.
    this.providePcidAccountSyncProvider = CustomerApiModule_ProvidePcidAccountSyncFactory.create(customerApiModuleParam, provideCustomerServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider);
    this.provideAccountSyncRepositoryProvider = DoubleCheck.provider(AuthModule_ProvideAccountSyncRepositoryFactory.create(authModuleParam, authDeviceProvider, providePcidAccountSyncProvider, provideAuthManagerProvider, provideLDDatabaseProvider));
    // The Contentful client is exposed as a cached Observable of CDAClient. Both the news
    // repository and the home repository below reuse this same Observable instance.
    this.provideContentfulClientProvider = DoubleCheck.provider(ContentfulModule_ProvideContentfulClientFactory.create(contentfulModuleParam, provideSharedPreferencesProvider));
    this.provideNewsAndUpdatesRepositoryProvider = DoubleCheck.provider(NewsModule_ProvideNewsAndUpdatesRepositoryFactory.create(newsModuleParam, provideContentfulClientProvider));
    // The pickup location repository is unscoped, so each request builds a new one. The cart info
    // service on the next line is cached and keeps the instance it first receives.
    this.providePickupLocationRepositoryProvider2 = AppModule_ProvidePickupLocationRepositoryFactory.create(provideLDDatabaseProvider, providePickupLocationServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider);
    this.provideCartInfoServiceProvider = DoubleCheck.provider(CartModule_ProvideCartInfoServiceFactory.create(provideOnlineCartRepositoryInterfaceProvider, providePickupLocationRepositoryProvider2));
    // The flag manager itself is unscoped. Every experience fetcher is passed as a fresh factory
    // rather than a stored field, so none of them is shared with other bindings. The product
    // repository below uses this flag manager to choose between the V3 and V2 domain services.
    this.provideFlagManagerProvider = TargetModule_ProvideFlagManagerFactory.create(provideSharedPreferencesProvider, TargetModule_ProvidePrefetchContentFactory.create(), TargetModule_ProvideFetchCartLegacyModeV2ExperienceFactory.create(), TargetModule_ProvideFetchCartUIModeExperienceFactory.create(), TargetModule_ProvideFetchCheckoutMessageExperienceFactory.create(), TargetModule_ProvideFetchLegacyCartMarketplaceBannerExperienceFactory.create(), TargetModule_ProvideFetchStaticHomepageTileExperienceFactory.create(), TargetModule_ProvideFetchMedalliaExperienceFactory.create(), TargetModule_ProvideFetchTimeslotExpirationMessageExperienceFactory.create(), TargetModule_ProvideNewsAndUpdatesExperienceFactory.create(), TargetModule_ProvideFetchProductTileV2ExperienceFactory.create(), TargetModule_ProvideFetchProductFacadeExperienceFactory.create(), TargetModule_ProvideFetchProductFacadeV3ExperienceFactory.create(), TargetModule_ProvideFetchPCoRedemptionExperienceFactory.create());
    // The V3 facade API service is built from the shared OkHttpClient.Builder plus the product
    // facade interceptor. Both must be assigned earlier.
    this.provideProductFacadeV3ApiServiceProvider = DoubleCheck.provider(ProductFacadeV3ServiceModule_ProvideProductFacadeV3ApiServiceFactory.create(provideOkHttpClientBuilderProvider, provideProductFacadeInterceptorProvider));
    // The page size provider is cached. It wraps the Integer default page size binding, which the
    // V3 and V2 domain services below share.
    this.providePageSizeProvider = DoubleCheck.provider(AppModule_ProvidePageSizeProviderFactory.create(provideDefaultPageSizeProvider));
    // The V3 domain service depends on the API service and page size provider assigned on the two
    // lines above.
    this.provideProductFacadeV3DomainServiceProvider = DoubleCheck.provider(ProductDomainModule_ProvideProductFacadeV3DomainServiceFactory.create(provideProductFacadeV3ApiServiceProvider, provideNetworkRequestManagerProvider, providePageSizeProvider));
    this.provideProductFacadeV2DomainServiceProvider = DoubleCheck.provider(ProductDomainModule_ProvideProductFacadeV2DomainServiceFactory.create(provideProductFacadeV2ApiServiceProvider, provideNetworkRequestManagerProvider, providePageSizeProvider));
    // The product repository must come after both domain services and the flag manager. It
    // captures all three providers.
    this.provideProductRepositoryProvider = DoubleCheck.provider(ProductDomainModule_ProvideProductRepositoryProviderFactory.create(provideFlagManagerProvider, provideProductFacadeV3DomainServiceProvider, provideProductFacadeV2DomainServiceProvider));
    this.provideAdobeAnalyticsConfigProvider = DoubleCheck.provider(AnalyticsModule_ProvideAdobeAnalyticsConfigFactory.create(analyticsModuleParam));
    // Each analytics tracker is built after its config, because the factory captures the config
    // provider assigned on the line above.
    this.provideAdobeAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAdobeAnalyticsTrackerFactory.create(analyticsModuleParam, provideAdobeAnalyticsConfigProvider));
    this.provideBannerViewManagerProvider = DoubleCheck.provider(AppModule_ProvideBannerViewManagerFactory.create());
    // The global loading spinner is one cached instance per component, created with the
    // Application provider through a raw cast.
    this.provideGlobalLoadingSpinnerProvider = DoubleCheck.provider(ViewModule_ProvideGlobalLoadingSpinnerFactory.create(viewModuleParam, (Provider) applicationProvider));
    this.provideFacebookAnalyticsConfigProvider = DoubleCheck.provider(AnalyticsModule_ProvideFacebookAnalyticsConfigFactory.create(analyticsModuleParam));
    this.provideFacebookAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideFacebookAnalyticsTrackerFactory.create(analyticsModuleParam, provideFacebookAnalyticsConfigProvider));
    // The Firebase tracker is created from the Facebook analytics config provider. No separate
    // Firebase config is wired here.
    this.provideFirebaseAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory.create(analyticsModuleParam, provideFacebookAnalyticsConfigProvider));
    // The global analytics context captures nine providers, including the flag manager. It
    // therefore has to stay below line 315.
    this.provideAnalyticsGlobalContextConfigProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsGlobalContextConfigFactory.create(analyticsModuleParam, providePcxAnalyticsControllerProvider, provideSessionManagerProvider, provideLDDatabaseProvider, provideBannerManagerProvider, provideAppModeManagerProvider, provideOnlineCartRepositoryInterfaceProvider, provideSharedPreferencesProvider, provideFlagManagerProvider));
    // The online cart session cache combines the session manager, banner manager and in-memory
    // cart id cache providers. All three must be set before this method runs.
    this.provideOnlineCartCacheProvider = DoubleCheck.provider(OnlineCartModule_ProvideOnlineCartCacheFactory.create(provideSessionManagerProvider, provideBannerManagerProvider, provideInMemoryCartIdCacheProvider));
    // The home repository shares the cached Contentful client Observable with the news repository
    // above.
    this.provideHomeRepositoryProvider = DoubleCheck.provider(HomeModule_ProvideHomeRepositoryFactory.create(homeModuleParam, provideContentfulClientProvider));
    this.provideAuthRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideAuthRepositoryFactory.create(apiModuleParam));
  }

}
