/*
 * Assembles the app's object graph and hands out its parts. Builder.build checks that an
 * Application was set, supplies a default ApiModule when none was given and constructs every other
 * module itself. The constructor then stores the modules that later getters need and runs
 * initialize followed by initialize2, which fill the provider fields in dependency order. After
 * construction, the AppComponent methods do one of three things: return a provider's object,
 * assemble a view model from provider objects plus per-call API wrappers made by the private
 * getters, or push provider objects into an existing Android object through its members injector.
 * The provider fields are the only state these paths share. A field read before it is assigned is
 * still null, so the order of the two passes, and the order of assignments inside each, carries
 * the wiring.
 */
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
import com.allelin.common.di.modules.AnalyticsModule;
import com.allelin.common.di.modules.BrowseModule;
import com.allelin.common.di.modules.DealsModule;
import com.allelin.common.di.modules.DebugModule;
import com.allelin.common.di.modules.FulfillmentModule;
import com.allelin.common.di.modules.HybrisOnlineCartModule_ProvideHybrisCartRepositoryFactory;
import com.allelin.common.di.modules.HybrisOnlineCartModule_ProvideHybrisCartServiceFactory;
import com.allelin.common.di.modules.HybrisOnlineCartModule_ProvideHybrisDatabaseServiceFactory;
import com.allelin.common.di.modules.OnlineCartModule;
import com.allelin.common.di.modules.OrderConfirmationModule;
import com.allelin.common.di.modules.PdpModule;
import com.allelin.common.di.modules.ProductTileModule_ProvideProductTileAdapterViewModelFactory;
import com.allelin.common.di.modules.ShippingAddressModule;
import com.allelin.common.di.modules.ViewModule;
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
import com.allelin.common.di.modules.api.ApiModule_ProvideDefaultPageSizeFactory;
import com.allelin.common.di.modules.api.AuthApiModule;
import com.allelin.common.di.modules.api.AuthModule;
import com.allelin.common.di.modules.api.CartApiModule_ProvideGetCartFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideSyncCartFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideValidateCartFactory;
import com.allelin.common.di.modules.api.CartApiModule_ScanAndGoCheckoutFactory;
import com.allelin.common.di.modules.api.CartApiModule_UpdateCardFactory;
import com.allelin.common.di.modules.api.CategoryApiModule_ProvideGetProductsFactory;
import com.allelin.common.di.modules.api.ContentfulModule;
import com.allelin.common.di.modules.api.CustomerApiModule_AddPaymentFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_ForgotPasswordFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetAddressesFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetCustomerDetailsFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetCustomerPreferencesFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_SaveCustomerPreferencesFactory;
import com.allelin.common.di.modules.api.HomeModule;
import com.allelin.common.di.modules.api.LoyaltyApiModule_GetUpdateLoyaltyPreferencesFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule;
import com.allelin.common.di.modules.api.NewsModule;
import com.allelin.common.di.modules.api.PasswordPolicyApiModule;
import com.allelin.common.di.modules.api.PickupLocationApiModule;
import com.allelin.common.di.modules.api.ProductApiModule_GetProductByUPCFactory;
import com.allelin.common.di.modules.api.ProductApiModule_ProvideGetCartStarterFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule;
import com.allelin.common.di.modules.api.SiteInfoModule_GetAppInfoServiceFactory;
import com.allelin.common.di.modules.api.SiteInfoModule_GetNavigationInfoFactory;
import com.allelin.hybriscart.repository.HybrisOnlineCartDatabaseService;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Collections;
import com.allelin.common.analytics.adobe.AdobeAnalyticsLogger;
import com.allelin.common.analytics.adobe.AdobeAnalyticsLogger_Factory;
import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.api.FenrolorFlyerServiceApi;
import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.api.PasswordPolicyServiceApi;
import com.allelin.common.di.modules.AppModule_ProvideInternetObservingSettingsFactory;
import com.allelin.common.di.modules.AppModule_ProvideNetworkConnectivityObservableFactory;
import com.allelin.common.di.modules.PdpModule_ProvideMarketplaceApiServiceFactory;
import com.allelin.common.di.modules.ProductTileModule_ProvideQuickShopProductTileAdapterViewModelFactory;
import com.allelin.common.di.modules.api.BookingApiModule_ProvideUpdateBookingFactory;
import com.allelin.common.di.modules.api.CartApiModule_AddCommentsFactory;
import com.allelin.common.di.modules.api.CartApiModule_ApplyVoucherFactory;
import com.allelin.common.di.modules.api.CartApiModule_CheckoutFactory;
import com.allelin.common.di.modules.api.CartApiModule_DeleteCartFactory;
import com.allelin.common.di.modules.api.CartApiModule_DeleteVoucherFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideCartHeartbeatFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideFinalizeCartFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideGetBannerCartByIdFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideUpdateShoppingModeFactory;
import com.allelin.common.di.modules.api.CartApiModule_RevertScanAndGoCheckoutFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_AcceptShopScanTermsFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetCardsFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetOrderFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetOrdersFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_ProvideGetCustomerDetailsByBannerFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_UpdatePasswordFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_UpdateProfileFactory;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule_GetFlyerForStoreFactory;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule_GetFlyerProductsFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule_GetLoyaltyOfferDetailsServiceFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule_GetLoyaltyOffersServiceFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule_GetSaveOfferServiceFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule_GetUnsaveOfferServiceFactory;
import com.allelin.common.di.modules.api.OrderApiModule_CancelOrderFactory;
import com.allelin.common.di.modules.api.OrderApiModule_GetOrderFactory;
import com.allelin.common.di.modules.api.PasswordPolicyApiModule_CheckBreachStatusFactory;
import com.allelin.common.di.modules.api.ProductApiModule_GetFlyerProductsFactory;
import com.allelin.common.di.modules.api.ProductApiModule_GetHomeProductsFactory;
import com.allelin.common.di.modules.api.ProductApiModule_GetTypeAheadFactory;
import com.allelin.common.di.modules.api.ProductApiModule_ProvideGetDealsFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule_GetOccasionalsFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule_GetRegularsFactory;
import com.allelin.common.di.modules.api.SiteInfoModule_GetHomeContentServiceFactory;
import com.allelin.common.di.modules.api.SiteInfoModule_GetPostFeedbackServiceFactory;
import com.allelin.common.view.PromoCodeViewModel;
import com.allelin.pdp.viewmodels.IProductDetailsRepository;
import com.allelin.producttile.QuickShopProductTileAdapterViewModel;
import com.allelin.common.api.interceptors.DynamicHostInterceptor_Factory;
import com.allelin.common.db.CartSyncManager_Factory;
import com.allelin.common.db.ShoppingListManager_Factory;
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
import com.allelin.common.di.modules.AppModule_ProvideLDDatabaseFactory;
import com.allelin.common.di.modules.AppModule_ProvideLocationsProviderFactory;
import com.allelin.common.di.modules.AppModule_ProvideProvideQuickShopAislesListViewModelFactory;
import com.allelin.common.di.modules.AppModule_ProvideQuickShopAislesPLPViewModelFactory;
import com.allelin.common.di.modules.AppModule_ProvideQuickShopServiceApiFactory;
import com.allelin.common.di.modules.AppModule_ProvideSearchResultPlpViewModelFactory;
import com.allelin.common.di.modules.AppModule_ProvideSessionManagerFactory;
import com.allelin.common.di.modules.AppModule_ProvideSharedPreferencesFactory;
import com.allelin.common.di.modules.AppModule_ProvideTimeslotSuggestionViewModelFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideCartApiServiceFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideICartSyncRequestUseCaseFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideInMemoryCartIdCacheFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideOnlineCartDatabaseServiceFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideOnlineCartRepositoryInterfaceFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideOnlineCartServiceFactory;
import com.allelin.common.di.modules.PcxCustomerModule_ProvideCustomerApiServiceFactory;
import com.allelin.common.di.modules.PcxCustomerModule_ProvideCustomerServiceFactory;
import com.allelin.common.di.modules.PcxCustomerModule_ProvidePcxCustomerRepositoryFactory;
import com.allelin.common.di.modules.ProductDiscoveryModule_ProvideProductDiscoveryRepositoryFactory;
import com.allelin.common.di.modules.ProductDiscoveryModule_ProvideProductDiscoveryServiceFactory;
import com.allelin.common.di.modules.ProductTileModule_ProvideProductTileServiceFactory;
import com.allelin.common.di.modules.ShippingOptionModule_ProvideOnlineShippingServiceFactory;
import com.allelin.common.di.modules.ShippingOptionModule_ProvideShippingOptionServiceApiServiceFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideActiveNetworkRequestManagerFactory;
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
import com.allelin.common.di.modules.api.AuthApiModule_AuthCodeFactory;
import com.allelin.common.di.modules.api.AuthApiModule_AuthDeviceFactory;
import com.allelin.common.di.modules.api.AuthApiModule_AuthFactory;
import com.allelin.common.di.modules.api.AuthApiModule_ProvideAuthServiceFactory;
import com.allelin.common.di.modules.api.BookingApiModule_ProvideBookingServiceFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideCartServiceFactory;
import com.allelin.common.di.modules.api.CategoryApiModule_ProvideCategoryServiceFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_ProvideCustomerServiceFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_UpdatePaymentFactory;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule_ProvideFenrolorFlyerApiModuleFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule_ProvideSiteServiceFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule_UpdatePcoWithUserAccessDetailsFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideMarketplaceCheckoutServiceFactory;
import com.allelin.common.di.modules.api.OrderApiModule_ProvideOrderServiceFactory;
import com.allelin.common.di.modules.api.PasswordPolicyApiModule_ProvideCustomerServiceFactory;
import com.allelin.common.di.modules.api.PaymentModule_ProvidePaymentApiServiceFactory;
import com.allelin.common.di.modules.api.PaymentModule_ProvidePaymentRespositoryFactory;
import com.allelin.common.di.modules.api.PaymentModule_ProvidePaymentServiceFactory;
import com.allelin.common.di.modules.api.PickupLocationApiModule_ProvidePickupLocationRepositoryFactory;
import com.allelin.common.di.modules.api.PickupLocationApiModule_ProvidePickupLocationServiceFactory;
import com.allelin.common.di.modules.api.ProductApiModule_ProvideProductServiceFactory;
import com.allelin.common.di.modules.api.ProductFacadeV2ServiceModule_ProvideProductFacadeV2ApiServiceFactory;
import com.allelin.common.di.modules.api.ProductFacadeV2ServiceModule_ProvideProductFacadeV2SearchRepositoryFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule_GetAisleProductsFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule_GetAislesFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule_ProvideCategoryServiceFactory;
import com.allelin.common.di.modules.api.ShapeModule_ProvideShapeInterceptorFactory;
import com.allelin.common.di.modules.api.ShapeModule_ProvideShapeManagerFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideAddProductToShoppingListFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideCreateShoppingListFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideGetShoppingListDetailsFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideGetShoppingListsFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideRemoveProductFromShoppingListFactory;
import com.allelin.common.di.modules.api.ShoppingListApiModule_ProvideShoppingListServiceFactory;
import com.allelin.common.di.modules.api.SiteInfoModule_ProviteSiteServiceFactory;
import com.allelin.common.di.modules.usecases.PickupLocationUseCasesModule_ProvideIPickupLocationUseCaseFactory;
import com.allelin.common.di.modules.usecases.TimeslotUseCasesModule_ProvideITimeslotSuggestionUseCaseFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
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
import com.allelin.common.di.modules.BrowseModule_ProvideL1CategoryViewModelFactory;
import com.allelin.common.di.modules.CartModule_ProvideCartInfoServiceFactory;
import com.allelin.common.di.modules.DealsModule_ProvideL1DealsViewModelFactory;
import com.allelin.common.di.modules.FulfillmentModule_ProvideFulfillmentApiServiceFactory;
import com.allelin.common.di.modules.FulfillmentModule_ProvideFulfillmentDataServiceFactory;
import com.allelin.common.di.modules.FulfillmentModule_ProvideFulfillmentRepositoryFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideCartViewModelFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvideOnlineCartCacheFactory;
import com.allelin.common.di.modules.OnlineCartModule_ProvidePickupRestrictionsViewModelFactory;
import com.allelin.common.di.modules.PdpModule_ProvideApiServiceFactory;
import com.allelin.common.di.modules.PdpModule_ProvideGetProductDetailsFactory;
import com.allelin.common.di.modules.PdpModule_ProvideMarketplaceProductServiceFactory;
import com.allelin.common.di.modules.ProductDomainModule_ProvideProductFacadeV2DomainServiceFactory;
import com.allelin.common.di.modules.ProductDomainModule_ProvideProductFacadeV3DomainServiceFactory;
import com.allelin.common.di.modules.ProductDomainModule_ProvideProductRepositoryProviderFactory;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideShippingAddressApiServiceFactory;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideShippingAddressRepositoryFactory;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideShippingAddressServiceImplementationFactory;
import com.allelin.common.di.modules.ViewModule_ProvideGlobalLoadingSpinnerFactory;
import com.allelin.common.di.modules.api.ApiModule_ProvideAuthRepositoryFactory;
import com.allelin.common.di.modules.api.AuthModule_ProvideAccountSyncRepositoryFactory;
import com.allelin.common.di.modules.api.ContentfulModule_ProvideContentfulClientFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_ProvidePcidAccountSyncFactory;
import com.allelin.common.di.modules.api.HomeModule_ProvideHomeRepositoryFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideCalculateCartServiceFactory;
import com.allelin.common.di.modules.api.NewsModule_ProvideNewsAndUpdatesRepositoryFactory;
import com.allelin.common.di.modules.api.PickupLocationApiModule_GetTimeslotsFactory;
import com.allelin.common.di.modules.api.ProductApiModule_ProvideGetProductDetailsFactory;
import com.allelin.common.di.modules.api.ProductApiModule_ProvidesGetRecommendedProductsFactory;
import com.allelin.common.di.modules.api.ProductFacadeV3ServiceModule_ProvideProductFacadeV3ApiServiceFactory;
import com.allelin.cnc.debugmenu.viewmodel.DebugViewModel;
import com.allelin.cnc.viewcontroller.shopandscan.ShopAndScanMainViewModel;
import com.allelin.cnc.viewmodel.AccountSettingsViewModel;
import com.allelin.cnc.viewmodel.CartPickListViewModel;
import com.allelin.cnc.viewmodel.CategoryPlpViewModel;
import com.allelin.cnc.viewmodel.ChangePasswordViewModel;
import com.allelin.cnc.viewmodel.CheckoutViewModel;
import com.allelin.cnc.viewmodel.DealsListViewModel;
import com.allelin.cnc.viewmodel.DealsViewModel;
import com.allelin.cnc.viewmodel.FavouriteProductsViewModel;
import com.allelin.cnc.viewmodel.FeedbackViewModel;
import com.allelin.cnc.viewmodel.ForgotPasswordViewModel;
import com.allelin.cnc.viewmodel.LiveCartViewModel;
import com.allelin.cnc.viewmodel.LiveOrderViewModel;
import com.allelin.cnc.viewmodel.MainViewModel;
import com.allelin.cnc.viewmodel.PcoAccountViewModel;
import com.allelin.cnc.viewmodel.PcoEnrollSuccessViewModel;
import com.allelin.cnc.viewmodel.PcoEnrollViewModel;
import com.allelin.cnc.viewmodel.PcoErrorViewModel;
import com.allelin.cnc.viewmodel.PcoOfferDetailsViewModel;
import com.allelin.cnc.viewmodel.PcoOffersViewModel;
import com.allelin.cnc.viewmodel.ProfileViewModel;
import com.allelin.cnc.viewmodel.QuickShopPlpViewModel;
import com.allelin.cnc.viewmodel.ScanBarcodeViewModel;
import com.allelin.cnc.viewmodel.SearchLocationViewModel;
import com.allelin.cnc.viewmodel.SearchPlpViewModel;
import com.allelin.cnc.viewmodel.SearchViewModel;
import com.allelin.cnc.viewmodel.SelectBillingAddressViewModel;
import com.allelin.cnc.viewmodel.SelectTimeslotViewModel;
import com.allelin.cnc.viewmodel.ShopAndScanItemByCodeViewModel;
import com.allelin.cnc.viewmodel.ShopAndScanScannerViewModel;
import com.allelin.cnc.viewmodel.SnSFaqViewModel;
import com.allelin.cnc.viewmodel.SnsProductTileViewModel;
import com.allelin.cnc.viewmodel.StoreDetailsViewModel;
import com.allelin.cnc.viewmodel.StoreLocatorLinkViewModel;
import com.allelin.cnc.viewmodel.StoreLocatorViewModel;
import com.allelin.cnc.viewmodel.SupportViewModel;
import com.allelin.cnc.viewmodel.ViewOrdersViewModel;
import com.allelin.cnc.viewmodel.ViewPaymentMethodsViewModel;
import com.allelin.cnc.viewmodel.WeeklyFlyerGraphicViewModel;
import com.allelin.cnc.viewmodel.WeeklyFlyerListViewModel;
import com.allelin.cnc.viewmodel.eigen.EigenMerchantViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.view.shopandscan.ShopAndScanOnboardingPageOneViewModel;
import com.allelin.common.view.shopandscan.ShopAndScanOnboardingViewModel;
import com.allelin.pcx.viewmodel.SplashScreenViewModel;
import com.allelin.checkoutui.confirmation.OrderConfirmationViewModel;
import com.allelin.checkoutui.itemdetailsui.viewmodel.CheckoutItemDetailsViewModel;
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationViewModel;
import com.allelin.cnc.pcid.login.PCIDLoginWebViewModel;
import com.allelin.cnc.viewcontroller.debug.DebugProductTileLocationsViewModel;
import com.allelin.cnc.viewmodel.ApiSelectionViewModel;
import com.allelin.cnc.viewmodel.CategoryListingViewModel;
import com.allelin.cnc.viewmodel.EditPaymentMethodViewModel;
import com.allelin.cnc.viewmodel.GlobalErrorViewModel;
import com.allelin.cnc.viewmodel.GlobalPaymentViewModel;
import com.allelin.cnc.viewmodel.HomeViewModel;
import com.allelin.cnc.viewmodel.LoginWebViewModel;
import com.allelin.cnc.viewmodel.MainNavigationViewModel;
import com.allelin.cnc.viewmodel.PasswordStrengthViewModel;
import com.allelin.cnc.viewmodel.ProductNutritionViewModel;
import com.allelin.cnc.viewmodel.TwoStepVerificationViewModel;
import com.allelin.cnc.viewmodel.UpdatePasswordViewModel;
import com.allelin.cnc.viewmodel.eigen.EigenViewModel;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.di.modules.AppModule_ProvideCategoryListingViewModelFactory;
import com.allelin.common.di.modules.DebugModule_ProvideProductTileLocationsDebugViewModelFactory;
import com.allelin.common.di.modules.OrderConfirmationModule_ProvideOrderConfirmationViewModelFactory;
import com.allelin.common.di.modules.PdpModule_ProvideGroceryPDPViewModelFactory;
import com.allelin.common.di.modules.PdpModule_ProvideMarketplacePDPViewModelFactory;
import com.allelin.common.di.modules.PdpModule_ProvideProductDescriptionDetailsViewModelFactory;
import com.allelin.common.di.modules.PdpModule_ProvideProductInstructionViewModelFactory;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideAddShippingAddressViewModelFactory;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideInterimShippingAddressViewModelFactory;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideShippingAddressViewModelFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchQuickShopExperienceFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideCheckoutItemDetailsViewModelFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideCheckoutViewModelFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideCheckoutViewModelFactoryFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideOpenOrderConfirmationViewModelFactory;
import com.allelin.common.ui.widget.product.CartEntryListViewModel;
import com.allelin.common.ui.widget.product.ProductRecyclerViewViewModel;
import com.allelin.common.view.product.IProductTile;
import com.allelin.common.view.product.ProductTileViewModel;
import com.allelin.pcx.viewmodel.PcxBannerSelectionViewModel;
import com.allelin.pcx.viewmodel.PcxChangeBannerViewModel;
import com.allelin.pcx.viewmodel.PcxLocationLandingViewModel;
import com.allelin.pcx.viewmodel.PcxLocationPrimerViewModel;
import com.allelin.pcx.viewmodel.PcxPrimerViewModel;
import com.allelin.pcx.viewmodel.PcxProvinceSelectionViewModel;
import com.allelin.pdp.viewmodels.GroceryPdpViewModel;
import com.allelin.pdp.viewmodels.MarketplacePdpViewModel;
import com.allelin.productdescription.viewmodels.ProductDescriptionViewModel;
import com.allelin.productioninstruction.viewmodels.ProductInstructionViewModel;
import com.allelin.shippingaddress.viewmodel.AddShippingAddressViewModel;
import com.allelin.shippingaddress.viewmodel.InterimShippingAddressViewModel;
import com.allelin.shippingaddress.viewmodel.SelectShippingAddressViewModel;
import android.content.Context;
import com.allelin.auth.accountsync.AccountSyncViewModel;
import com.allelin.cnc.config.theme.discount.DiscountUiConfig;
import com.allelin.cnc.config.theme.harddiscount.HardDiscountUiConfig;
import com.allelin.cnc.config.theme.market.MarketUiConfig;
import com.allelin.cnc.view.HomePageBookingView;
import com.allelin.cnc.viewcontroller.BaseViewController;
import com.allelin.cnc.viewcontroller.BaseViewController_MembersInjector;
import com.allelin.cnc.viewmodel.L4PlpViewModel;
import com.allelin.common.analytics.adobe.AdobeAnalyticsLogger_MembersInjector;
import com.allelin.common.api.managers.NetworkRequestManager_MembersInjector;
import com.allelin.common.di.modules.AppModule_ProvideL4PlpViewModelFactory;
import com.allelin.common.di.modules.FulfillmentModule_ProvideChooseFulfillmentViewModelFactory;
import com.allelin.common.di.modules.api.AuthModule_ProvideAccountSyncViewModelFactory;
import com.allelin.common.di.modules.api.HomeModule_ProvideHomePageViewModelFactory;
import com.allelin.common.di.modules.api.NewsModule_ProvideNewsAndUpdatesViewModelFactory;
import com.allelin.common.ui.dialog.ForgotPasswordDialog;
import com.allelin.common.ui.dialog.ForgotPasswordDialog_MembersInjector;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.dialog.LDGenericDialog_MembersInjector;
import com.allelin.common.ui.widget.LDRadioButton;
import com.allelin.common.ui.widget.LDRadioButton_MembersInjector;
import com.allelin.common.ui.widget.TermsAndConditionsCheckbox;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.view.MainActivity;
import com.allelin.common.view.MainActivity_MembersInjector;
import com.allelin.common.view.PromoCodeView;
import com.allelin.home.HomePageViewModel;
import com.allelin.newsandupdates.NewsAndUpdatesViewModel;
import com.allelin.pcx.ui.CartButton;
import com.allelin.pcxfulfillment.viewmodel.ChooseFulfillmentViewModel;
import dagger.android.DaggerApplication_MembersInjector;
import com.allelin.cnc.config.theme.discount.DiscountUiConfig_MembersInjector;
import com.allelin.cnc.config.theme.harddiscount.HardDiscountUiConfig_MembersInjector;
import com.allelin.cnc.config.theme.market.MarketUiConfig_MembersInjector;
import com.allelin.cnc.view.HomePageBookingView_MembersInjector;
import com.allelin.common.ui.navigation.LDBottomNavView;
import com.allelin.common.ui.widget.LDAppBarSearchLayout;
import com.allelin.common.ui.widget.LDAppBarTabLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDDrawerBackgroundView;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDSwitch;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.LDToggleButton;
import com.allelin.common.ui.widget.TermsAndConditionsCheckbox_MembersInjector;
import com.allelin.common.ui.widget.toolbars.LDToolbar_MembersInjector;
import com.allelin.common.view.PromoCodeView_MembersInjector;
import com.allelin.pcx.ui.CartButton_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds the provider fields for the app's dependency factories, along with the
 * module fields that supply them.
 *
 * Root component: the final module fields are kept only for modules that the getters below still
 * need after construction. Modules that only feed provider setup are handed to the initialize
 * passes and not stored.
 *
 * Dagger component for the app graph. Each private getX method builds a fresh API wrapper on every
 * call, and nothing here caches it. Whether two calls share a service, banner manager, database or
 * network manager depends only on how each Provider field is bound. Callers must not assume a getX
 * result is a singleton, or that two results hold the same state.
 *
 * Generated Dagger component that owns the app-wide object graph. Every field is a Provider; those
 * wrapped in DoubleCheck return one shared instance for the life of this component, the rest build
 * a new object on every get().
 *
 * Dagger component for the app graph. Each field holds a Provider for one binding; initialize2
 * wires them. Bindings wrapped in DoubleCheck.provider are built at most once per component
 * instance and then reused. Bindings assigned a bare factory build a new object on every get().
 *
 * Implements AppComponent by pairing each factory method with the constructor of the view model it
 * returns. Arguments are passed positionally, so their order must follow each constructor's
 * parameter list. Where two arguments share a type, a swap would still compile and silently
 * misroute a dependency.
 *
 * Component that builds each view model from the injected providers and module instances. Every
 * create method constructs a new object per call except where it returns a provider's get(), so
 * whether two screens share an instance depends on the scope of that provider, not on this class.
 *
 * Wires the app's object graph: each field is a Provider, and each accessor or inject method reads
 * from it on demand. Whether two get() calls on one provider return the same object depends on how
 * that provider was built, not on anything in these methods.
 *
 * Dagger-style component: members are injected through per-type *_MembersInjector helpers. Every
 * inject method asks its Provider at call time, so whether two targets share one instance depends
 * on the provider's scoping, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Wraps the Application passed to the builder with InstanceFactory, so every get() returns that
   * same object. Several factories receive it through a raw (Provider) cast rather than its
   * declared type.
   */
  private Provider<Application> applicationProvider;

    /**
     * Unscoped location provider. Its sole reader is the scoped GeofenceMonitor binding, so only
     * the geofence monitor holds a location provider from this component.
     */
    private Provider<ReactiveLocationProvider> provideLocationsProvider;

    /**
     * One Gson instance for the component. Both the shared Retrofit and the flyer Retrofit take
     * it, so a serializer change made in ApiModule's Gson method reaches both API families at
     * once.
     */
    private Provider<Gson> provideGsonProvider;

  /**
   * Scoped Observable of the content client, built from ContentfulModule and the preferences. The
   * news repository and the home repository both receive this same Observable object, not two
   * separately built clients.
   */
  private Provider<Observable<CDAClient>> provideContentfulClientProvider;

  /**
   * Scoped preferences store built from the Application. It is one of the most widely read
   * bindings: the API values manager, app mode manager, session manager, cart, payment, flag and
   * analytics bindings and many view models hold this one instance.
   */
  private Provider<LDRxPreferences> provideSharedPreferencesProvider;

    /**
     * Scoped request manager built from ApiModule alone; nearly every API wrapper takes it.
     * inject(NetworkRequestManager) further down fills the member fields of a manager handed to
     * it, which is a separate step from creating this binding.
     */
    private Provider<NetworkRequestManager> provideNetworkRequestManagerProvider;

    /**
     * Scoped database with no inputs, created on the first get(). Most repositories, API wrappers,
     * view models and MainActivity read the same instance, which makes it the main state that
     * separate screens have in common.
     */
    private Provider<LDDatabase> provideLDDatabaseProvider;

  /**
   * Scoped shopping-list Retrofit service on the shared Retrofit. The five shopping-list operation
   * providers are built on it and reach the server through this one object.
   */
  private Provider<ShoppingListService> provideShoppingListServiceProvider;

    /**
     * Scoped geofence monitor built from the session manager, app info repository, preferences,
     * location provider and concrete pickup repository. The debug, scan, onboarding and main view
     * models and MainActivity share it.
     */
    private Provider<GeofenceMonitor> provideGeofenceMonitorProvider;

  /**
   * Unscoped shopping-list-details operation. Its sole reader is the scoped ShoppingListManager
   * binding, which is created once and so holds one instance of this operation.
   */
  private Provider<ShoppingListServiceApi.getShoppingListDetails>
      provideGetShoppingListDetailsProvider;

    /**
     * Scoped shopping-list manager that combines the five list operations with the database and
     * session manager. The tile service, the PDP repository, several view models and MainActivity
     * share it, so list changes made through one reach the others through the same object.
     */
    private Provider<ShoppingListManager> shoppingListManagerProvider;

  /**
   * Scoped in-memory cart manager with no inputs. The pick-list and cart-entry-list view models
   * read it.
   */
  private Provider<InMemoryCartDbManager> provideInMemeoryCartManagerProvider;

  /**
   * Scoped CartDbManager over the shared database. The cart-entry-list view model is its only
   * reader.
   */
  private Provider<CartDbManager> provideCartManagerProvider;

  /**
   * Scoped interceptor built from the shape manager, so the shape manager must be assigned before
   * it. It is one of the four interceptors handed to the OkHttp builder binding.
   */
  private Provider<LDAGInterceptor> provideShapeInterceptorProvider;

    /**
     * Unscoped headers interceptor built over the database. The OkHttp builder binding is unscoped
     * too, so each builder get() asks this factory again rather than reusing a single interceptor.
     */
    private Provider<HeadersInterceptor> provideHeadersInterceptorProvider;

  /**
   * Scoped payment API service made from the OkHttp builder rather than from the shared Retrofit.
   * The payment service binding is its sole reader.
   */
  private Provider<PaymentService> providePaymentApiServiceProvider;

    /**
     * Scoped HTTP logging interceptor from ApiModule, one of the inputs to the OkHttp builder.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  /**
   * Scoped news repository over the shared content-client Observable.
   * createNewsAndUpdatesViewModel is its only reader.
   */
  private Provider<NewsAndUpdatesRepository> provideNewsAndUpdatesRepositoryProvider;

  /**
   * Scoped online shipping service built from the shipping-option API service and the request
   * manager. The online cart repository takes it as one of its four inputs.
   */
  private Provider<OnlineShippingOptionService> provideOnlineShippingServiceProvider;

    /**
     * Scoped deeplink manager with no inputs. View models, MainActivity, BaseViewController,
     * LDToolbar and CartButton injection all share it.
     */
    private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

    /**
     * Scoped cart id cache. The online cart service and the online cart session manager receive
     * the same instance, so both read and write one cache object rather than two.
     */
    private Provider<CartIdCache> provideInMemoryCartIdCacheProvider;

  /**
   * Unscoped Integer page size from ApiModule and the Application. getNamedInteger calls the same
   * factory's static method directly instead of going through this field. The readers of this
   * field are the V2 search repository, the category search operation and the page-size provider.
   */
  private Provider<Integer> provideDefaultPageSizeProvider;

  /**
   * Scoped page-size provider built over the default page size. Both product-facade domain
   * services take this one object.
   */
  private Provider<IPageSizeProvider> providePageSizeProvider;

  /**
   * Scoped marketplace cart view model. Because of the scope, createMarketplaceCartViewModel
   * returns one instance for the life of the component rather than one per screen, and any screen
   * state it keeps survives between callers.
   */
  private Provider<CartViewModel> provideCartViewModelProvider;

    /**
     * Unscoped connectivity Observable whose sole reader is the session manager binding. The
     * shop-and-scan view models get theirs from getObservableOfState instead, which calls the
     * factory method again.
     */
    private Provider<Observable<NetworkInfo.State>> provideNetworkConnectivityObservableProvider;

    /**
     * Scoped API values manager built from the Application and the preferences. The dynamic host
     * and product-facade interceptors, the banner manager, the PCID client, the crashlytics
     * manager, several view models, MainActivity and NetworkRequestManager all hold this one
     * instance.
     */
    private Provider<ApiValuesManager> provideApiValuesManagerProvider;

  /**
   * Two different CartService types are held side by side. This one comes from
   * com.allelin.pcx.services, and the next is written fully qualified to avoid the name clash with
   * the import.
   */
  private Provider<CartService> provideCartApiServiceProvider;

    /**
     * Legacy cart Retrofit service, scoped and built on the shared Retrofit. Every CartServiceApi
     * getter and the three cart operation providers call into it.
     */
    private Provider<com.allelin.common.api.services.CartService> provideCartServiceProvider;

    /**
     * Scoped PCX customer API service from the OkHttp builder. The PCX customer service wraps it.
     */
    private Provider<PcxCustomerApiService> provideCustomerApiServiceProvider;

  /**
   * Scoped Retrofit built from Gson and the grocery OkHttp client. The customer, cart, site info,
   * loyalty, product, shopping list, category, auth, pickup, booking, order, quick shop, password
   * policy and fulfillment services all build on it, and through it they share that one client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Unscoped OkHttp builder from ApiModule, the shape, logging, dynamic host and headers
     * interceptors, the database and the Application. The grocery client and the newer API
     * services each call get() on it separately when they are first built, so no builder object is
     * held here for reuse.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

    /**
     * Unscoped dynamic host interceptor over the scoped API values manager; the OkHttp builder is
     * its only reader.
     */
    private Provider<DynamicHostInterceptor> dynamicHostInterceptorProvider;

  /**
   * Scoped interceptor built from the API values manager. The V2 and V3 product-facade API
   * services share this one instance.
   */
  private Provider<Interceptor> provideProductFacadeInterceptorProvider;

  /**
   * Scoped product-facade V2 API service from the OkHttp builder plus the facade interceptor. The
   * V2 search repository and the V2 domain service both use it.
   */
  private Provider<ProductFacadeV2Service> provideProductFacadeV2ApiServiceProvider;

    /**
     * Scoped grocery OkHttp client built from the builder and the app mode manager. The shared
     * Retrofit wraps it and getOkHttpClient returns it, so callers of getOkHttpClient get the same
     * client the legacy services use.
     */
    private Provider<OkHttpClient> provideGroceryOkHttpClientProvider;

    /**
     * Scoped app mode manager over the database, preferences, UI lock and dialog manager, which
     * must all be assigned before it. The grocery client, banner manager, session manager, cart
     * sync manager and crashlytics manager depend on it.
     */
    private Provider<AppModeManager> provideAppModeManagerProvider;

  /**
   * Two MarketplaceProductService types exist. This one is from com.allelin.discovery.repository
   * and is written fully qualified, while the imported com.allelin.pcx.pdp type is held by
   * provideMarketplaceProductServiceProvider.
   */
  private Provider<com.allelin.discovery.repository.MarketplaceProductService>
      provideProductDiscoveryServiceProvider;

  /**
   * Scoped marketplace product repository over the discovery service. The online cart service, the
   * pdp MarketplaceProductService and DebugViewModel read it.
   */
  private Provider<IMarketplaceProductRepository> provideProductDiscoveryRepositoryProvider;

    /**
     * Scoped pdp MarketplaceProductService, assigned in initialize2 from the discovery repository
     * and request manager. getIProductDetailsRepository is its only reader.
     */
    private Provider<MarketplaceProductService> provideMarketplaceProductServiceProvider;

  /**
   * Scoped fulfillment API service on the shared Retrofit, the first link of the chain that runs
   * through the fulfillment data service to the fulfillment repository.
   */
  private Provider<FulfillmentApiService> provideFulfillmentApiServiceProvider;

  /**
   * Scoped fulfillment data service from the fulfillment API service, banner manager and app info
   * repository.
   */
  private Provider<IFulfillmentDataService> provideFulfillmentDataServiceProvider;

    /**
     * Scoped auth Retrofit service. The guest auth, auth and auth code operations are built on it.
     */
    private Provider<AuthService> provideAuthServiceProvider;

    /**
     * Scoped booking service. getUpdateBooking is its only reader.
     */
    private Provider<BookingService> provideBookingServiceProvider;

    /**
     * Scoped app info repository built from the unscoped app-info operation and the banner
     * manager. It is assigned early in initialize because the session manager, online cart
     * service, cart sync manager, geofence monitor and timeslot use case need it.
     */
    private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

  /**
   * Holds the LoyaltyService; the SiteInfoService is in proviteSiteServiceProvider. Every loyalty
   * getter and the PCO access-details operation use this instance.
   */
  private Provider<LoyaltyService> provideSiteServiceProvider;

  /**
   * Scoped online cart service with ten inputs. The online cart repository wraps it, and
   * MainActivity also receives it directly.
   */
  private Provider<OnlineCartService> provideOnlineCartServiceProvider;

  /**
   * Scoped PCID client built from the API values manager and shared by the PCID login view model
   * and MainActivity.
   */
  private Provider<RxPCIDClient> provideRxPCIDClientProvider;

  /**
   * Scoped payment service over the payment API, online cart repository, banner manager,
   * preferences, update-payment operation and request manager. The payment repository is its only
   * reader.
   */
  private Provider<IPaymentService> providePaymentServiceProvider;

    /**
     * Scoped online cart database service over the shared database. The cart-sync-request use case
     * and the online cart repository read it.
     */
    private Provider<DatabaseService<IOnlineCart>> provideOnlineCartDatabaseServiceProvider;

  /**
   * Scoped online cart session manager from the session manager, banner manager and shared cart id
   * cache. It is injected only into MainActivity.
   */
  private Provider<OnlineCartSessionManager> provideOnlineCartCacheProvider;

  /**
   * Scoped session manager with five inputs, including the connectivity Observable and the app
   * info repository, so it must follow both in initialize. Many later bindings and injections take
   * it.
   */
  private Provider<SessionManager> provideSessionManagerProvider;

    /**
     * Scoped active-request tracker from ApiModule, shared by MainActivity, every
     * BaseViewController, NetworkRequestManager injection and the legacy CartViewModel.
     */
    private Provider<ActiveNetworkRequestManager> provideActiveNetworkRequestManagerProvider;

  /**
   * Scoped cart sync manager built from twelve providers. MainActivity receives it twice, and
   * because it is scoped both of those fields get the same object.
   */
  private Provider<CartSyncManager> cartSyncManagerProvider;

    /**
     * Scoped online cart repository over the cart database service, online cart service, shipping
     * service and sync-request use case. It is assigned in initialize before the payment service,
     * cart sync manager, tile service and the many use cases and view models that take it.
     */
    private Provider<IOnlineCartRepository> provideOnlineCartRepositoryInterfaceProvider;

  /**
   * Scoped ShippingAddressService from the OkHttp builder. Its type and the next field's type are
   * easy to mix up: the next field holds a ShippingAddressApiService.
   */
  private Provider<ShippingAddressService> provideShippingAddressApiServiceProvider;

  /**
   * Scoped ShippingAddressApiService built from the ShippingAddressService above, the database and
   * the request manager. The shipping address repository wraps it.
   */
  private Provider<ShippingAddressApiService> provideShippingAddressServiceImplementationProvider;

  /**
   * Scoped shipping address repository shared by the select, add and interim shipping address view
   * models, so an address change made on one screen is seen by the others through the same object.
   */
  private Provider<IShippingAddressRepository> provideShippingAddressRepositoryProvider;

    /**
     * Scoped legacy CustomerService on the shared Retrofit. Every CustomerServiceApi getter and
     * the customer operation providers call into it; the PCX customer service and the
     * password-policy service are in the numbered siblings below.
     */
    private Provider<CustomerService> provideCustomerServiceProvider;

    /**
     * Scoped SiteInfoService on the shared Retrofit. The app-info, navigation, feedback and
     * home-content operations run on it.
     */
    private Provider<SiteInfoService> proviteSiteServiceProvider;

    /**
     * Scoped CategoryService. getSearch2 and the category product search provider use it.
     */
    private Provider<CategoryService> provideCategoryServiceProvider;

  /**
   * Scoped home repository over the shared content-client Observable, read by
   * createHomePageViewModel.
   */
  private Provider<HomeRepository> provideHomeRepositoryProvider;

  /**
   * Scoped pickup location service. Both pickup location repositories and the timeslots operation
   * are built on it.
   */
  private Provider<PickupLocationService> providePickupLocationServiceProvider;

  /**
   * Scoped concrete pickup location repository from PickupLocationApiModule. The pickup and
   * timeslot use cases, the geofence monitor and the store and fulfillment view models share it.
   */
  private Provider<PickupLocationRepository> providePickupLocationRepositoryProvider;

  /**
   * Unscoped IPickupLocationRepository from AppModule, a different binding from the scoped
   * repository above. Its only reader is the scoped cart info use case, so the cart info use case
   * works with its own repository object.
   */
  private Provider<IPickupLocationRepository> providePickupLocationRepositoryProvider2;

  /**
   * Scoped fulfillment repository shared by the marketplace cart view model and the
   * choose-fulfillment view model.
   */
  private Provider<FulfillmentRepository> provideFulfillmentRepositoryProvider;

    /**
     * Scoped order service, read by getGetOrder2 and getCancelOrder.
     */
    private Provider<OrderService> provideOrderServiceProvider;

  /**
   * Scoped PcxCustomerService built from the PCX customer API, banner manager, database and
   * request manager.
   */
  private Provider<PcxCustomerService> provideCustomerServiceProvider2;

    /**
     * Scoped PasswordPolicyService; getCheckBreachStatus is its only reader.
     */
    private Provider<PasswordPolicyService> provideCustomerServiceProvider3;

  /**
   * Scoped PCX customer repository, read by the online cart service and DebugViewModel.
   */
  private Provider<PcxCustomerRepository> providePcxCustomerRepositoryProvider;

    /**
     * Scoped auth manager with nine inputs. It is the last binding in initialize because it reads
     * the auth, cart, customer, loyalty, navigation, app info, database and repository bindings
     * made before it.
     */
    private Provider<AuthManager> provideAuthManagerProvider;

    /**
     * Unscoped flyer Retrofit built from ApiModule and Gson, not from the grocery client. Its sole
     * reader is the scoped flyer service.
     */
    private Provider<Retrofit> provideFlyerKitRetrofitProvider;

    /**
     * Scoped FenrolorFlyerService on the flyer Retrofit. The two flyer getters use it.
     */
    private Provider<FenrolorFlyerService> provideFenrolorFlyerApiModuleProvider;

    /**
     * Unscoped shopping-lists operation whose sole reader is the ShoppingListManager. The add,
     * create and remove list operations below follow the same pattern.
     */
    private Provider<ShoppingListServiceApi.getShoppingLists> provideGetShoppingListsProvider;

  /**
   * Unscoped add-to-list operation. Unlike the read operations, it also takes the database.
   */
  private Provider<ShoppingListServiceApi.addProductsToShoppingList>
      provideAddProductToShoppingListProvider;

    /**
     * Unscoped create-list operation, read only by the ShoppingListManager.
     */
    private Provider<ShoppingListServiceApi.createShoppingList> provideCreateShoppingListProvider;

  /**
   * Unscoped product details operation. The pdp ProductApi binding wraps it together with the
   * recommended products operation.
   */
  private Provider<ProductServiceApi.getProductDetails> provideGetProductDetailsProvider;

  /**
   * Unscoped remove-from-list operation, which also takes the database.
   */
  private Provider<ShoppingListServiceApi.removeProductFromShoppingList>
      provideRemoveProductFromShoppingListProvider;

    /**
     * Unscoped app-info operation that takes the network error manager. The app info repository is
     * its sole reader, while getGetAppInfo builds separate instances for view models and for the
     * booking update.
     */
    private Provider<SiteInfoServiceApi.getAppInfo> getAppInfoServiceProvider;

    /**
     * Unscoped navigation operation. The auth manager and the two L1 view models each take one
     * instance from it.
     */
    private Provider<SiteInfoServiceApi.getNavigationInfo> getNavigationInfoProvider;

  /**
   * Unscoped PCO access-details operation on the loyalty service, passed the network error manager
   * instead of the banner manager. The auth manager is its only reader.
   */
  private Provider<LoyaltyServiceApi.updatePcoWithUserAccessDetails>
      updatePcoWithUserAccessDetailsProvider;

    /**
     * Unscoped customer details operation read by the cart sync manager and the auth manager. View
     * models use getGetCustomerDetails instead.
     */
    private Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider;

    /**
     * Unscoped orders operation; the cart sync manager is its only reader.
     */
    private Provider<CustomerServiceApi.getOrders> getOrdersProvider;

  /**
   * Unscoped update-payment operation; the payment service is its only reader.
   */
  private Provider<CustomerServiceApi.updatePayment> updatePaymentProvider;

  /**
   * Unscoped PCID account sync operation, read by the account sync repository.
   */
  private Provider<CustomerServiceApi.pcidAccountSync> providePcidAccountSyncProvider;

    /**
     * Unscoped aisles operation on the QuickShopService. The quick shop repository binding
     * combines it with the aisle products operation.
     */
    private Provider<QuickShopServiceApi.getAisles> getAislesProvider;

  /**
   * Unscoped recommended products operation feeding the pdp ProductApi binding.
   */
  private Provider<ProductServiceApi.getRecommendedProducts> providesGetRecommendedProductsProvider;

  /**
   * Scoped aisles PLP view model, so createQuickShopAislesPLPViewModel returns the same object on
   * every call.
   */
  private Provider<QuickShopAislesPLPViewModel> provideQuickShopAislesPLPViewModelProvider;

    /**
     * Scoped ProductService. The UPC, details, recommendation, search, deals, typeahead, flyer and
     * home product operations all call into it.
     */
    private Provider<ProductService> provideProductServiceProvider;

    /**
     * Scoped auth operation, read by the auth manager.
     */
    private Provider<AuthServiceApi.auth> authProvider;

  /**
   * Scoped auth repository from ApiModule, injected only into NetworkRequestManager.
   */
  private Provider<AuthRepository> provideAuthRepositoryProvider;

  /**
   * Scoped timeslot navigation view model built over the timeslots operation and the online cart
   * repository.
   */
  private Provider<TimeSlotNavigationViewModel>
      provideProvideTimeSlotNavigationViewModelProvider;

  /**
   * Scoped guest-auth operation, unlike most neighbouring operation fields. The forgot-password
   * view model and the account sync repository share it.
   */
  private Provider<AuthServiceApi.guestAuth> authDeviceProvider;

    /**
     * Scoped auth-code operation, read by the auth manager.
     */
    private Provider<AuthServiceApi.authCode> authCodeProvider;

    /**
     * Unscoped UPC lookup provider passed to the sync-cart, get-cart and cart sync manager
     * bindings. The private getters build their own lookups through getGetProductByUPC instead.
     */
    private Provider<ProductServiceApi.getProductByUPC> getProductByUPCProvider;

    /**
     * Unscoped aisle products operation, paired with the aisles operation in the quick shop
     * repository.
     */
    private Provider<QuickShopServiceApi.getAisleProducts> getAisleProductsProvider;

  /**
   * Holds the QuickShopService. The regulars, occasionals, aisles and aisle products operations
   * run on it.
   */
  private Provider<QuickShopService> provideCategoryServiceProvider2;

  /**
   * Scoped IQuickShopRepository built from the aisles and aisle-products operations. Both quick
   * shop aisles view models read it.
   */
  private Provider<IQuickShopRepository> provideQuickShopServiceApiProvider;

  /**
   * Scoped account sync repository built from guest auth, PCID account sync, the auth manager and
   * the database. It is assigned in initialize2, after the auth manager exists.
   */
  private Provider<IAccountSyncRepository> provideAccountSyncRepositoryProvider;

  /**
   * Unscoped timeslots operation, taken by the scoped timeslot navigation view model.
   */
  private Provider<PickupLocationServiceApi.getTimeslots> getTimeslotsProvider;

  /**
   * Scoped aisles list view model returned by createQuickShopAislesListViewModel.
   */
  private Provider<QuickShopAislesListViewModel> provideProvideQuickShopAislesListViewModelProvider;

    /**
     * Scoped banner manager from the app mode manager, API values manager and database. It is
     * passed to most API wrappers and view models and is returned by getBannerManager.
     */
    private Provider<IBannerManager> provideBannerManagerProvider;

  /**
   * Scoped banner view manager with no inputs, injected into MainActivity and returned by
   * getBannerViewManager.
   */
  private Provider<LDBannerViewManager> provideBannerViewManagerProvider;

    /**
     * Scoped network error manager from ApiModule. The app-info and PCO operations, MainActivity
     * and NetworkRequestManager receive it.
     */
    private Provider<NetworkErrorManager> provideNetworkErrorManagerProvider;

    /**
     * Scoped dialog manager with no inputs. It is assigned before the app mode manager, which
     * takes it.
     */
    private Provider<LDDialogManager> provideDialogManagerProvider;

    /**
     * Unscoped heartbeat operation for the cart sync manager. DebugViewModel builds its own
     * through getCartHeartbeat.
     */
    private Provider<CartServiceApi.cartHeartbeat> provideCartHeartbeatProvider;

    /**
     * Unscoped get-cart operation read by the cart sync manager and the auth manager.
     */
    private Provider<CartServiceApi.getCart> provideGetCartProvider;

  /**
   * Unscoped sync-cart operation read by the cart sync manager.
   */
  private Provider<CartServiceApi.syncCart> provideSyncCartProvider;

  /**
   * Scoped crashlytics manager with six inputs. It is created in initialize2 from bindings made in
   * initialize.
   */
  private Provider<CrashlyticsManager> provideCrashlyticsManagerProvider;

  /**
   * Scoped Firebase tracker, injected into MainActivity.
   */
  private Provider<FirebaseAnalyticsTracker> provideFirebaseAnalyticsTrackerProvider;

  /**
   * Scoped Adobe config from AnalyticsModule, input to the Adobe tracker.
   */
  private Provider<AdobeAnalyticsConfig> provideAdobeAnalyticsConfigProvider;

  /**
   * Scoped Adobe tracker shared by MainActivity and every AdobeAnalyticsLogger injection.
   */
  private Provider<AdobeAnalyticsTracker> provideAdobeAnalyticsTrackerProvider;

  /**
   * Scoped Facebook config built from AnalyticsModule alone.
   */
  private Provider<FacebookAnalyticsConfig> provideFacebookAnalyticsConfigProvider;

  /**
   * Scoped Facebook tracker, injected into MainActivity.
   */
  private Provider<FacebookAnalyticsTracker> provideFacebookAnalyticsTrackerProvider;

  /**
   * Scoped global analytics context config with eight inputs. The flag manager binding is
   * unscoped, so this config keeps the flag manager object it received when first built.
   */
  private Provider<AnalyticsGlobalContextConfig>
      provideAnalyticsGlobalContextConfigProvider;

    /**
     * Scoped analytics manager built from the banner manager and the PCX analytics controller. It
     * is injected into MainActivity, view controllers, dialogs and several views and view models.
     */
    private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    /**
     * Scoped PCX analytics controller built over the page-view controller. It is returned by
     * createPcxAnalyticsController and passed to most view models, so they all report through one
     * object.
     */
    private Provider<PcxAnalyticsController> providePcxAnalyticsControllerProvider;

  /**
   * Scoped page-view controller. The analytics controller and every BaseViewController receive the
   * same instance.
   */
  private Provider<PcxPageViewAnalyticsController>
      providePcxPageViewControllerProvider;

    /**
     * Scoped timeslot suggestion use case built from app info, the concrete pickup repository and
     * the pickup use case.
     */
    private Provider<ITimeslotSuggestionUseCase> provideITimeslotSuggestionUseCaseProvider;

    /**
     * Scoped pickup location use case over the concrete repository, the banner manager and the
     * preferences.
     */
    private Provider<IPickupLocationUseCase> provideIPickupLocationUseCaseProvider;

    /**
     * Scoped places service built from the Application, read by SearchLocationViewModel.
     */
    private Provider<IGooglePlacesService> provideGooglePlacesServiceProvider;

  /**
   * Scoped timeslot suggestion view model, returned as one instance by
   * createTimeslotSuggestionViewModel.
   */
  private Provider<TimeslotSuggestionViewModel> provideTimeslotSuggestionViewModelProvider;

  /**
   * Scoped search result PLP view model. It takes one tile adapter view model from the unscoped
   * adapter provider when built and keeps it, so that adapter is not rebuilt for later callers.
   */
  private Provider<SearchResultPlpViewModel> provideSearchResultPlpViewModelProvider;

  /**
   * Unscoped flag manager: each get() makes a new one. The product repository provider and the
   * global context config each keep their own, and getIFlagManager builds further instances for
   * view models.
   */
  private Provider<IFlagManager> provideFlagManagerProvider;

  /**
   * Scoped payment repository over the payment service, shared by the payment, debug and checkout
   * view models.
   */
  private Provider<PaymentCustomerRepository> providePaymentRespositoryProvider;

  /**
   * Scoped pickup restrictions view model over the online cart repository.
   */
  private Provider<PickupRestrictionsViewModel> providePickupRestrictionsViewModelProvider;

  /**
   * Scoped home booking view model. createHomePageBookingViewModel and every HomePageBookingView
   * injection receive the same object.
   */
  private Provider<HomePageBookingViewModel> provideHomePageBookingViewModelProvider;

    /**
     * Unscoped cart-sync-request use case over the cart database service. The scoped online cart
     * repository is its only reader.
     */
    private Provider<ICartSyncRequestUseCase> provideICartSyncRequestUseCaseProvider;

  /**
   * Scoped product-facade V3 API service, built from the same builder and facade interceptor as
   * the V2 service.
   */
  private Provider<ProductFacadeV3Service> provideProductFacadeV3ApiServiceProvider;

  /**
   * Scoped V2 domain service from the V2 API service, request manager and page-size provider.
   */
  private Provider<ProductFacadeV2DomainService> provideProductFacadeV2DomainServiceProvider;

  /**
   * Scoped V3 domain service, built the same way from the V3 API service.
   */
  private Provider<ProductFacadeV3DomainService> provideProductFacadeV3DomainServiceProvider;

  /**
   * Scoped V2 search repository, an input to the search result PLP view model.
   */
  private Provider<ProductSearchRepository> provideProductFacadeV2SearchRepositoryProvider;

  /**
   * Scoped product repository provider that receives a flag manager and both domain services.
   * L4PlpViewModel is its only reader.
   */
  private Provider<ProductRepositoryProvider> provideProductRepositoryProvider;

    /**
     * Scoped UI state lock with no inputs. The app mode manager and MainActivity take it, and
     * getAppUIStateLock returns it.
     */
    private Provider<AppUIStateLock> provideAppUILockProvider;

  /**
   * Scoped cart info use case built from the online cart repository and the unscoped AppModule
   * pickup repository.
   */
  private Provider<ICartInfoUseCase> provideCartInfoServiceProvider;

  /**
   * Scoped calculate-cart use case over the online cart repository, passed to the marketplace
   * checkout view model.
   */
  private Provider<ICalculateCartUseCase> provideCalculateCartServiceProvider;

  /**
   * Scoped loading spinner built from ViewModule and the Application. MainActivity and every
   * BaseViewController hold the same spinner.
   */
  private Provider<GlobalLoadingSpinner> provideGlobalLoadingSpinnerProvider;

  /**
   * Scoped shape manager built from the Application. It is among the first bindings in initialize
   * because the shape interceptor, and through it the OkHttp builder, need it.
   */
  private Provider<IShapeManager> provideShapeManagerProvider;

    /**
     * Scoped marketplace checkout service from the OkHttp builder, read by the online cart
     * service.
     */
    private Provider<MarketplaceCheckoutService> provideMarketplaceCheckoutServiceProvider;

  /**
   * Scoped ICategoryServiceApi built over the unscoped category search operation, read by
   * createCategoryListingViewModel.
   */
  private Provider<ICategoryServiceApi> provideCategoryServiceApiProvider;

  /**
   * Scoped IGroceryProductRepository built from the pdp ProductApi, online cart repository and
   * shopping list manager. The grocery PDP and product instruction view models share it.
   */
  private Provider<IGroceryProductRepository> provideApiServiceProvider;

  /**
   * Scoped L1 category view model, returned as one instance by createL1CategoryViewModel.
   */
  private Provider<L1CategoryViewModel> provideL1CategoryViewModelProvider;

  /**
   * Scoped shipping-option API service from the OkHttp builder, wrapped by the online shipping
   * service.
   */
  private Provider<ShippingOptionService> provideShippingOptionServiceApiServiceProvider;

  /**
   * Unscoped category search with page size, taken by the scoped ICategoryServiceApi.
   */
  private Provider<CategoryServiceApi.search> provideGetProductsProvider;

  /**
   * Scoped L1 deals view model, returned as one instance by createL1DealsViewModel.
   */
  private Provider<L1DealsViewModel> provideL1DealsViewModelProvider;

    /**
     * Scoped product tile service over the shopping list manager and the online cart repository.
     */
    private Provider<ProductTileService> provideProductTileServiceProvider;

  /**
   * Unscoped ProductApi built from the product details and recommended products operations. The
   * scoped grocery product repository takes one.
   */
  private Provider<ProductApi> provideGetProductDetailsProvider2;

  /**
   * Unscoped tile adapter view model. The scoped search result and aisles PLP view models each
   * take one when built, while getProductTileAdapterViewModel calls the same factory method
   * directly for per-call instances.
   */
  private Provider<ProductTileAdapterViewModel> provideProductTileAdapterViewModelProvider;

  /**
   * The stored Application. getContext returns it, and getNamedInteger and NetworkRequestManager
   * injection use it directly rather than through applicationProvider.
   */
  private final Application application;

    /**
     * Kept for getNamedInteger, which recomputes the default page size from it on every call.
     */
    private final ApiModule apiModule;

    /**
     * Read by every CartServiceApi getter.
     */
    private final CartApiModule cartApiModule;

    /**
     * Read by the CustomerServiceApi getters.
     */
    private final CustomerApiModule customerApiModule;

    /**
     * Read by getSearch2 alone.
     */
    private final CategoryApiModule categoryApiModule;

    /**
     * Read by the app-info, navigation, feedback and home-content getters.
     */
    private final SiteInfoModule siteInfoModule;

    /**
     * Read by getGetOrder2 and getCancelOrder.
     */
    private final OrderApiModule orderApiModule;

    /**
     * Read by the two flyer getters that run on the flyer service.
     */
    private final FenrolorFlyerApiModule fenrolorFlyerApiModule;

    /**
     * Read by the loyalty preference and offer getters.
     */
    private final LoyaltyApiModule loyaltyApiModule;

    /**
     * Read by the regulars and occasionals getters.
     */
    private final QuickShopApiModule quickShopApiModule;

    /**
     * Read by the product getters, including the UPC lookup that the cart getters nest.
     */
    private final ProductApiModule productApiModule;

    /**
     * Read by getUpdateBooking.
     */
    private final BookingApiModule bookingApiModule;

    /**
     * Read by the two tile adapter view model getters.
     */
    private final ProductTileModule productTileModule;

    /**
     * Read by getCheckBreachStatus.
     */
    private final PasswordPolicyApiModule passwordPolicyApiModule;

    /**
     * Read by the marketplace checkout, item details and open order confirmation factories.
     */
    private final MarketplaceCheckoutModule marketplaceCheckoutModule;

    /**
     * Read by the three shipping address view model factories.
     */
    private final ShippingAddressModule shippingAddressModule;

    /**
     * Read by getIProductDetailsRepository and by the grocery PDP, marketplace PDP, instruction
     * and description factories.
     */
    private final PdpModule pdpModule;

  /**
   * Read by createDebugProductTileLocationsViewModel.
   */
  private final DebugModule debugModule;

    /**
     * Read by createAccountSyncViewModel.
     */
    private final AuthModule authModule;

    /**
     * Read by createOrderConfirmationViewModel.
     */
    private final OrderConfirmationModule orderConfirmationModule;

  /**
   * Read by createChooseFulfillmentViewModel.
   */
  private final FulfillmentModule fulfillmentModule;

    /**
     * Read by createNewsAndUpdatesViewModel.
     */
    private final NewsModule newsModule;

    /**
     * Read by createHomePageViewModel.
     */
    private final HomeModule homeModule;

    /**
     * Private, so instances come only from Builder.build. It stores the modules the getters need,
     * then runs initialize and initialize2, each given the same thirty-two arguments in the same
     * order. Every module type in the list is distinct, so a misplaced argument fails to compile
     * rather than misrouting a module.
     */
    private DaggerAppComponent(ApiModule apiModuleParam, CartApiModule cartApiModuleParam, CustomerApiModule customerApiModuleParam,
            AuthApiModule authApiModuleParam, SiteInfoModule siteInfoModuleParam, ViewModule viewModuleParam,
            ProductApiModule productApiModuleParam, CategoryApiModule categoryApiModuleParam, LoyaltyApiModule loyaltyApiModuleParam,
            PickupLocationApiModule pickupLocationApiModuleParam, BookingApiModule bookingApiModuleParam, FenrolorFlyerApiModule fenrolorFlyerApiModuleParam,
            OrderApiModule orderApiModuleParam, QuickShopApiModule quickShopApiModuleParam, PasswordPolicyApiModule passwordPolicyApiModuleParam,
            ShoppingListApiModule shoppingListApiModuleParam, OnlineCartModule onlineCartModuleParam,
            ShippingAddressModule shippingAddressModuleParam, BrowseModule browseModuleParam, DealsModule dealsModuleParam,
            PdpModule pdpModuleParam, MarketplaceCheckoutModule marketplaceCheckoutModuleParam,
            OrderConfirmationModule orderConfirmationModuleParam, AnalyticsModule analyticsModuleParam,
            FulfillmentModule fulfillmentModuleParam, DebugModule debugModuleParam, ProductTileModule productTileModuleParam,
            NewsModule newsModuleParam, AuthModule authModuleParam, HomeModule homeModuleParam,
            ContentfulModule contentfulModuleParam, Application applicationParam) {

        // The two passes read the parameters, not these fields, so these stores only matter to the
        // getters, create methods and inject methods that run after construction.
        this.customerApiModule = customerApiModuleParam;
        this.cartApiModule = cartApiModuleParam;
        this.loyaltyApiModule = loyaltyApiModuleParam;
        this.productApiModule = productApiModuleParam;
        this.application = applicationParam;
        this.apiModule = apiModuleParam;
        this.productTileModule = productTileModuleParam;
        this.categoryApiModule = categoryApiModuleParam;
        this.siteInfoModule = siteInfoModuleParam;
        this.bookingApiModule = bookingApiModuleParam;
        this.orderApiModule = orderApiModuleParam;
        this.fenrolorFlyerApiModule = fenrolorFlyerApiModuleParam;
        this.quickShopApiModule = quickShopApiModuleParam;
        this.passwordPolicyApiModule = passwordPolicyApiModuleParam;
        this.marketplaceCheckoutModule = marketplaceCheckoutModuleParam;
        this.shippingAddressModule = shippingAddressModuleParam;
        this.pdpModule = pdpModuleParam;
        this.debugModule = debugModuleParam;
        this.orderConfirmationModule = orderConfirmationModuleParam;
        this.fulfillmentModule = fulfillmentModuleParam;
        this.authModule = authModuleParam;
        this.newsModule = newsModuleParam;
        this.homeModule = homeModuleParam;
        // initialize must run first. initialize2 passes fields set here, such as the session
        // manager, app mode manager and online cart repository, into new factories, and a field
        // not yet assigned would still be null at that point.
        initialize(apiModuleParam, cartApiModuleParam, customerApiModuleParam, authApiModuleParam, siteInfoModuleParam, viewModuleParam,
                productApiModuleParam, categoryApiModuleParam, loyaltyApiModuleParam, pickupLocationApiModuleParam, bookingApiModuleParam,
                fenrolorFlyerApiModuleParam, orderApiModuleParam, quickShopApiModuleParam, passwordPolicyApiModuleParam, shoppingListApiModuleParam,
                onlineCartModuleParam, shippingAddressModuleParam, browseModuleParam, dealsModuleParam, pdpModuleParam,
                marketplaceCheckoutModuleParam, orderConfirmationModuleParam, analyticsModuleParam, fulfillmentModuleParam,
                debugModuleParam, productTileModuleParam, newsModuleParam, authModuleParam, homeModuleParam, contentfulModuleParam,
                applicationParam);
        // Completes the wiring with bindings that depend on the first pass. The first pass reads
        // no field assigned here, so the two passes form one forward order.
        initialize2(apiModuleParam, cartApiModuleParam, customerApiModuleParam, authApiModuleParam, siteInfoModuleParam,
                viewModuleParam, productApiModuleParam, categoryApiModuleParam, loyaltyApiModuleParam, pickupLocationApiModuleParam,
                bookingApiModuleParam, fenrolorFlyerApiModuleParam, orderApiModuleParam, quickShopApiModuleParam, passwordPolicyApiModuleParam,
                shoppingListApiModuleParam, onlineCartModuleParam, shippingAddressModuleParam, browseModuleParam, dealsModuleParam,
                pdpModuleParam, marketplaceCheckoutModuleParam, orderConfirmationModuleParam, analyticsModuleParam,
                fulfillmentModuleParam, debugModuleParam, productTileModuleParam, newsModuleParam, authModuleParam,
                homeModuleParam, contentfulModuleParam, applicationParam);
    }

    /**
     * The entry point for callers. The returned builder needs an Application before build, and
     * optionally takes an ApiModule.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new DispatchingAndroidInjector on each call from two empty maps, so it carries no
     * injector factories. injectLDApp is its only caller.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Builds a new add-payment operation per call from the scoped customer service, request
     * manager, banner manager and database. The two eigen view models each get their own operation
     * object, though those share the scoped inputs.
     */
    private CustomerServiceApi.addPayment getAddPayment() {
    return CustomerApiModule_AddPaymentFactory.addPayment(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get(), provideLDDatabaseProvider.get());
  }

    /**
     * New address-lookup operation per call, used by the billing address view model.
     */
    private CustomerServiceApi.getAddresses getGetAddresses() {
    return CustomerApiModule_GetAddressesFactory.getAddresses(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    /**
     * New card-update operation per call. The payment-methods and legacy checkout view models each
     * receive a separate one.
     */
    private CartServiceApi.updateCard getUpdateCard() {
    return CartApiModule_UpdateCardFactory.updateCard(cartApiModule, provideCartServiceProvider.get(), provideBannerManagerProvider.get(), provideNetworkRequestManagerProvider.get(), provideLDDatabaseProvider.get());
  }

    /**
     * New loyalty-preferences operation per call, built on the LoyaltyService, for
     * PcoEnrollViewModel.
     */
    private LoyaltyServiceApi.updateLoyaltyPreferences getUpdateLoyaltyPreferences() {
    return LoyaltyApiModule_GetUpdateLoyaltyPreferencesFactory.getUpdateLoyaltyPreferences(loyaltyApiModule, provideSiteServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    /**
     * New Hybris database service per call, wrapping the scoped database; it feeds
     * getHybrisOnlineCartRepository.
     */
    private HybrisOnlineCartDatabaseService getHybrisOnlineCartDatabaseService() {
    return HybrisOnlineCartModule_ProvideHybrisDatabaseServiceFactory.provideHybrisDatabaseService(provideLDDatabaseProvider.get());
  }

    /**
     * Builds a repository from a fresh database service and a cart service made by a static
     * no-argument factory. Nothing in this component ties two repository instances to one cart
     * service object, so each caller gets its own pair over the shared database.
     */
    private HybrisOnlineCartRepository getHybrisOnlineCartRepository() {
    return HybrisOnlineCartModule_ProvideHybrisCartRepositoryFactory.provideHybrisCartRepository(getHybrisOnlineCartDatabaseService(), HybrisOnlineCartModule_ProvideHybrisCartServiceFactory.provideHybrisCartService());
  }

    /**
     * New UPC lookup per call. Several cart getters call it internally, so nested calls multiply.
     * For example, createCartViewModel runs getValidateCart and getScanAndGoCheckout, and the
     * latter calls getSyncCart, so one legacy cart view model holds two separate lookups.
     */
    private ProductServiceApi.getProductByUPC getGetProductByUPC() {
    return ProductApiModule_GetProductByUPCFactory.getProductByUPC(productApiModule, provideBannerManagerProvider.get(), provideProductServiceProvider.get(), provideNetworkRequestManagerProvider.get());
  }

    /**
     * Validate-cart operation carrying its own UPC lookup. The arguments follow the factory's
     * parameter list; since their types differ, a reordering fails to compile.
     */
    private CartServiceApi.validateCart getValidateCart() {
    return CartApiModule_ProvideValidateCartFactory.provideValidateCart(cartApiModule, provideCartServiceProvider.get(), provideBannerManagerProvider.get(), provideNetworkRequestManagerProvider.get(), provideLDDatabaseProvider.get(), getGetProductByUPC());
  }

    /**
     * Sync-cart operation used inside getScanAndGoCheckout. The cart sync manager takes
     * provideSyncCartProvider instead, which calls the same module method through the provider
     * path.
     */
    private CartServiceApi.syncCart getSyncCart() {
    return CartApiModule_ProvideSyncCartFactory.provideSyncCart(cartApiModule, provideCartServiceProvider.get(), provideBannerManagerProvider.get(), provideNetworkRequestManagerProvider.get(), provideSharedPreferencesProvider.get(), provideLDDatabaseProvider.get(), getGetProductByUPC());
  }

    /**
     * Each call also builds a sync-cart operation and, inside it, a UPC lookup, and the checkout
     * operation keeps them.
     */
    private CartServiceApi.scanAndGoCheckout getScanAndGoCheckout() {
    return CartApiModule_ScanAndGoCheckoutFactory.scanAndGoCheckout(cartApiModule, provideCartServiceProvider.get(), provideBannerManagerProvider.get(), provideNetworkRequestManagerProvider.get(), getSyncCart());
  }

    /**
     * Recomputes the default page size from ApiModule and the Application on each call. The
     * search, category, deals, quick shop and product flyer getters pass the result to their
     * factories, so the size is read when each operation is built.
     */
    private int getNamedInteger() {
    return ApiModule_ProvideDefaultPageSizeFactory.provideDefaultPageSize(apiModule, application);
  }

    /**
     * Builds ProductServiceApi.search through the module's provideGetCartStarter method. It also
     * takes the database and the recomputed page size, and SearchPlpViewModel is its only caller.
     */
    private ProductServiceApi.search getSearch() {
    return ProductApiModule_ProvideGetCartStarterFactory.provideGetCartStarter(productApiModule, provideBannerManagerProvider.get(), provideProductServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideLDDatabaseProvider.get(), getNamedInteger());
  }

    /**
     * New tile adapter view model per call over the scoped tile service, shopping list manager,
     * online cart repository and analytics controller. Each PLP, deals, favourites, flyer, PDP, L4
     * and debug view model gets its own adapter but shares those four objects.
     */
    private ProductTileAdapterViewModel getProductTileAdapterViewModel() {
    return ProductTileModule_ProvideProductTileAdapterViewModelFactory.provideProductTileAdapterViewModel(productTileModule, provideProductTileServiceProvider.get(), shoppingListManagerProvider.get(), provideOnlineCartRepositoryInterfaceProvider.get(), providePcxAnalyticsControllerProvider.get());
  }

    /**
     * Builds a new flag manager per call from the preferences and thirteen experience values taken
     * from TargetModule's static methods, the same inputs provideFlagManagerProvider uses. Each
     * view model that calls this therefore holds a separate flag manager object.
     */
    private IFlagManager getIFlagManager() {
    return TargetModule_ProvideFlagManagerFactory.provideFlagManager(provideSharedPreferencesProvider.get(), TargetModule_ProvidePrefetchContentFactory.providePrefetchContent(), TargetModule_ProvideFetchCartLegacyModeV2ExperienceFactory.provideFetchCartLegacyModeV2Experience(), TargetModule_ProvideFetchCartUIModeExperienceFactory.provideFetchCartUIModeExperience(), TargetModule_ProvideFetchCheckoutMessageExperienceFactory.provideFetchCheckoutMessageExperience(), TargetModule_ProvideFetchLegacyCartMarketplaceBannerExperienceFactory.provideFetchLegacyCartMarketplaceBannerExperience(), TargetModule_ProvideFetchStaticHomepageTileExperienceFactory.provideFetchStaticHomepageTileExperience(), TargetModule_ProvideFetchMedalliaExperienceFactory.provideFetchMedalliaExperience(), TargetModule_ProvideFetchTimeslotExpirationMessageExperienceFactory.provideFetchTimeslotExpirationMessageExperience(), TargetModule_ProvideNewsAndUpdatesExperienceFactory.provideNewsAndUpdatesExperience(), TargetModule_ProvideFetchProductTileV2ExperienceFactory.provideFetchProductTileV2Experience(), TargetModule_ProvideFetchProductFacadeExperienceFactory.provideFetchProductFacadeExperience(), TargetModule_ProvideFetchProductFacadeV3ExperienceFactory.provideFetchProductFacadeV3Experience(), TargetModule_ProvideFetchPCoRedemptionExperienceFactory.provideFetchPCoRedemptionExperience());
  }

    /**
     * Category search operation per call on the CategoryService, using the recomputed page size.
     * CategoryPlpViewModel uses it, while the category listing screen goes through the scoped
     * ICategoryServiceApi.
     */
    private CategoryServiceApi.search getSearch2() {
    return CategoryApiModule_ProvideGetProductsFactory.provideGetProducts(categoryApiModule, provideBannerManagerProvider.get(), provideCategoryServiceProvider.get(), provideNetworkRequestManagerProvider.get(), getNamedInteger());
  }

    /**
     * Get-cart operation per call with its own UPC lookup. Preferences come last here but before
     * the database in getSyncCart, following each factory's parameter list. The splash, store
     * details, checkout, onboarding, feedback, shop-and-scan main and banner change view models
     * each get one.
     */
    private CartServiceApi.getCart getGetCart() {
    return CartApiModule_ProvideGetCartFactory.provideGetCart(cartApiModule, provideCartServiceProvider.get(), provideBannerManagerProvider.get(), provideNetworkRequestManagerProvider.get(), provideLDDatabaseProvider.get(), getGetProductByUPC(), provideSharedPreferencesProvider.get());
  }

    /**
     * Customer details operation per call. The splash, PCO account, checkout, onboarding,
     * feedback, shop-and-scan main and banner change view models use it.
     */
    private CustomerServiceApi.getCustomerDetails getGetCustomerDetails() {
    return CustomerApiModule_GetCustomerDetailsFactory.getCustomerDetails(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    /**
     * App-info operation per call that takes the network error manager, not the banner or request
     * manager. getUpdateBooking nests one, and the splash and API selection view models use it
     * directly.
     */
    private SiteInfoServiceApi.getAppInfo getGetAppInfo() {
    return SiteInfoModule_GetAppInfoServiceFactory.getAppInfoService(siteInfoModule, proviteSiteServiceProvider.get(), provideNetworkErrorManagerProvider.get());
  }

    /**
     * Navigation operation per call that also takes the database. The splash and banner change
     * view models use it.
     */
    private SiteInfoServiceApi.getNavigationInfo getGetNavigationInfo() {
    return SiteInfoModule_GetNavigationInfoFactory.getNavigationInfo(siteInfoModule, proviteSiteServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get(), provideLDDatabaseProvider.get());
  }

    /**
     * Forgot-password operation per call. ForgotPasswordViewModel and ChangePasswordViewModel both
     * take this type, each receiving a separate instance.
     */
    private CustomerServiceApi.forgotPassword getForgotPassword() {
    return CustomerApiModule_ForgotPasswordFactory.forgotPassword(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    /**
     * Preferences read operation per call, used by account settings, both checkout view models and
     * choose fulfillment.
     */
    private CustomerServiceApi.getCustomerPreferences getGetCustomerPreferences() {
    return CustomerApiModule_GetCustomerPreferencesFactory.getCustomerPreferences(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    /**
     * Preferences save operation per call, paired with the read operation in account settings and
     * in both checkout view models.
     */
    private CustomerServiceApi.saveCustomerPreferences getSaveCustomerPreferences() {
    return CustomerApiModule_SaveCustomerPreferencesFactory.saveCustomerPreferences(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    /**
     * Heartbeat operation for DebugViewModel. The cart sync manager takes
     * provideCartHeartbeatProvider instead.
     */
    private CartServiceApi.cartHeartbeat getCartHeartbeat() {
        return CartApiModule_ProvideCartHeartbeatFactory.provideCartHeartbeat(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Profile update operation that also takes the database. The profile view model and both
     * checkout view models each get one.
     */
    private CustomerServiceApi.updateProfile getUpdateProfile() {
        return CustomerApiModule_UpdateProfileFactory.updateProfile(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * Booking update that also holds its own app-info operation from getGetAppInfo, so each call
     * builds two operation objects. The timeslot, pick-list and banner change view models use it.
     */
    private BookingServiceApi.updateBooking getUpdateBooking() {
        return BookingApiModule_ProvideUpdateBookingFactory.provideUpdateBooking(
                bookingApiModule,
                provideBookingServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get(),
                getGetAppInfo());
    }

    /**
     * Typeahead operation for SearchViewModel, without the database.
     */
    private ProductServiceApi.getTypeAhead getGetTypeAhead() {
        return ProductApiModule_GetTypeAheadFactory.getTypeAhead(
                productApiModule,
                provideBannerManagerProvider.get(),
                provideProductServiceProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Deals operation with the database and the recomputed page size, for DealsListViewModel.
     */
    private ProductServiceApi.getDeals getGetDeals() {
        return ProductApiModule_ProvideGetDealsFactory.provideGetDeals(
                productApiModule,
                provideBannerManagerProvider.get(),
                provideProductServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get(),
                getNamedInteger());
    }

    /**
     * Loyalty offers operation per call, used by the PCO offers and shop-and-scan tile view
     * models.
     */
    private LoyaltyServiceApi.getOffers getGetOffers() {
        return LoyaltyApiModule_GetLoyaltyOffersServiceFactory.getLoyaltyOffersService(
                loyaltyApiModule,
                provideSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * Save-offer operation. The PCO offers and offer details view models each receive their own.
     */
    private LoyaltyServiceApi.saveOffer getSaveOffer() {
        return LoyaltyApiModule_GetSaveOfferServiceFactory.getSaveOfferService(
                loyaltyApiModule,
                provideSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * Unsave-offer operation, built with the same inputs as the save operation.
     */
    private LoyaltyServiceApi.unsaveOffer getUnsaveOffer() {
        return LoyaltyApiModule_GetUnsaveOfferServiceFactory.getUnsaveOfferService(
                loyaltyApiModule,
                provideSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * Offer details operation for PcoOfferDetailsViewModel.
     */
    private LoyaltyServiceApi.getOfferDetails getGetOfferDetails() {
        return LoyaltyApiModule_GetLoyaltyOfferDetailsServiceFactory
                .getLoyaltyOfferDetailsService(
                loyaltyApiModule,
                provideSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * Checkout operation that takes the preferences rather than the database.
     */
    private CartServiceApi.checkout getCheckout() {
        return CartApiModule_CheckoutFactory.checkout(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideSharedPreferencesProvider.get());
    }

    /**
     * Cart comments operation for the legacy checkout view model.
     */
    private CartServiceApi.addComments getAddComments() {
        return CartApiModule_AddCommentsFactory.addComments(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Revert operation with its own UPC lookup. The legacy checkout and shop-and-scan main view
     * models use it.
     */
    private CartServiceApi.revertScanAndGoCheckout getRevertScanAndGoCheckout() {
        return CartApiModule_RevertScanAndGoCheckoutFactory.revertScanAndGoCheckout(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get(),
                getGetProductByUPC());
    }

    /**
     * Saved cards operation for the legacy checkout view model.
     */
    private CustomerServiceApi.getCards getGetCards() {
        return CustomerApiModule_GetCardsFactory.getCards(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * CustomerServiceApi.getOrder on the customer service, used by the legacy checkout.
     * getGetOrder2 builds the OrderServiceApi variant.
     */
    private CustomerServiceApi.getOrder getGetOrder() {
        return CustomerApiModule_GetOrderFactory.getOrder(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * OrderServiceApi.getOrder on the order service, for the live order and live cart view models.
     */
    private OrderServiceApi.getOrder getGetOrder2() {
        return OrderApiModule_GetOrderFactory.getOrder(
                orderApiModule,
                provideOrderServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * Order cancel operation, used by the live order, live cart and open order confirmation view
     * models.
     */
    private OrderServiceApi.cancelOrder getCancelOrder() {
        return OrderApiModule_CancelOrderFactory.cancelOrder(
                orderApiModule,
                provideOrderServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Flyer-for-store operation on the flyer service, which runs on the separate flyer Retrofit
     * rather than the shared one.
     */
    private FenrolorFlyerServiceApi.getFlyerForStore getGetFlyerForStore() {
        return FenrolorFlyerApiModule_GetFlyerForStoreFactory.getFlyerForStore(
                fenrolorFlyerApiModule,
                provideFenrolorFlyerApiModuleProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * Flyer products from the flyer service, used by WeeklyFlyerGraphicViewModel.
     * getGetFlyerProducts2 returns a different type built on the product service.
     */
    private FenrolorFlyerServiceApi.getFlyerProducts getGetFlyerProducts() {
        return FenrolorFlyerApiModule_GetFlyerProductsFactory.getFlyerProducts(
                fenrolorFlyerApiModule,
                provideFenrolorFlyerApiModuleProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Orders operation for the orders and main view models.
     */
    private CustomerServiceApi.getOrders getGetOrders() {
        return CustomerApiModule_GetOrdersFactory.getOrders(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * Regular items operation on the QuickShopService with the recomputed page size.
     */
    private QuickShopServiceApi.getRegulars getGetRegulars() {
        return QuickShopApiModule_GetRegularsFactory.getRegulars(
                quickShopApiModule,
                provideBannerManagerProvider.get(),
                provideCategoryServiceProvider2.get(),
                provideNetworkRequestManagerProvider.get(),
                getNamedInteger());
    }

    /**
     * Occasional items operation, built with the same inputs as regulars.
     */
    private QuickShopServiceApi.getOccasionals getGetOccasionals() {
        return QuickShopApiModule_GetOccasionalsFactory.getOccasionals(
                quickShopApiModule,
                provideBannerManagerProvider.get(),
                provideCategoryServiceProvider2.get(),
                provideNetworkRequestManagerProvider.get(),
                getNamedInteger());
    }

    /**
     * Quick shop variant of the tile adapter. It takes the same four scoped inputs as
     * getProductTileAdapterViewModel but goes through a different module method and returns a
     * different type.
     */
    private QuickShopProductTileAdapterViewModel getQuickShopProductTileAdapterViewModel() {
        return ProductTileModule_ProvideQuickShopProductTileAdapterViewModelFactory
                .provideQuickShopProductTileAdapterViewModel(productTileModule,
                provideProductTileServiceProvider.get(),
                shoppingListManagerProvider.get(),
                provideOnlineCartRepositoryInterfaceProvider.get(),
                providePcxAnalyticsControllerProvider.get());
    }

    /**
     * Terms acceptance operation for shop-and-scan onboarding.
     */
    private CustomerServiceApi.acceptShopScanTerms getAcceptShopScanTerms() {
        return CustomerApiModule_AcceptShopScanTermsFactory.acceptShopScanTerms(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * Shopping mode update with its own UPC lookup. Here the banner manager comes before the cart
     * service, following this factory's parameters.
     */
    private CartServiceApi.updateShoppingMode getUpdateShoppingMode() {
        return CartApiModule_ProvideUpdateShoppingModeFactory.provideUpdateShoppingMode(
                cartApiModule,
                provideBannerManagerProvider.get(),
                provideCartServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get(),
                getGetProductByUPC());
    }

    /**
     * Finalize operation. In this factory the request manager comes before the banner manager.
     */
    private CartServiceApi.finalizeCart getFinalizeCart() {
        return CartApiModule_ProvideFinalizeCartFactory.provideFinalizeCart(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * Cart deletion operation with the database, for onboarding.
     */
    private CartServiceApi.deleteCart getDeleteCart() {
        return CartApiModule_DeleteCartFactory.deleteCart(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * Feedback post on the site info service.
     */
    private SiteInfoServiceApi.postFeedback getPostFeedback() {
        return SiteInfoModule_GetPostFeedbackServiceFactory.getPostFeedbackService(
                siteInfoModule,
                proviteSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * Builds a new connectivity Observable on each call from fresh observing settings. The three
     * shop-and-scan view models that take it each get their own, separate from the one held by the
     * session manager.
     */
    private Observable<NetworkInfo.State> getObservableOfState() {
        return AppModule_ProvideNetworkConnectivityObservableFactory.provideNetworkConnectivityObservable(
                AppModule_ProvideInternetObservingSettingsFactory.provideInternetObservingSettings());
    }

    /**
     * Product-service flyer products with the database and the recomputed page size, for the
     * weekly flyer list.
     */
    private ProductServiceApi.getFlyerProducts getGetFlyerProducts2() {
        return ProductApiModule_GetFlyerProductsFactory.getFlyerProducts(
                productApiModule,
                provideBannerManagerProvider.get(),
                provideProductServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get(),
                getNamedInteger());
    }

    /**
     * Home content operation for HomeViewModel.
     */
    private SiteInfoServiceApi.getHomeContent getGetHomeContent() {
        return SiteInfoModule_GetHomeContentServiceFactory.getHomeContentService(
                siteInfoModule,
                proviteSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * Home products operation, which takes no banner manager or database.
     */
    private ProductServiceApi.getHomeProducts getGetHomeProducts() {
        return ProductApiModule_GetHomeProductsFactory.getHomeProducts(
                productApiModule,
                provideProductServiceProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Breach check on the PasswordPolicyService held in provideCustomerServiceProvider3.
     */
    private PasswordPolicyServiceApi.checkBreachStatus getCheckBreachStatus() {
        return PasswordPolicyApiModule_CheckBreachStatusFactory.checkBreachStatus(
                passwordPolicyApiModule,
                provideCustomerServiceProvider3.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Password update with the database, paired with the breach check in UpdatePasswordViewModel.
     */
    private CustomerServiceApi.updatePassword getUpdatePassword() {
        return CustomerApiModule_UpdatePasswordFactory.updatePassword(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * Banner cart lookup without a banner manager, for the banner change view model.
     */
    private CartServiceApi.getBannerCartById getGetBannerCartById() {
        return CartApiModule_ProvideGetBannerCartByIdFactory.provideGetBannerCartById(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Per-banner customer details lookup, also for the banner change view model.
     */
    private CustomerServiceApi.getCustomerDetailsByBanner getGetCustomerDetailsByBanner() {
        return CustomerApiModule_ProvideGetCustomerDetailsByBannerFactory.provideGetCustomerDetailsByBanner(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Marketplace product details repository built fresh from the scoped pdp
     * MarketplaceProductService and the online cart repository.
     */
    private IProductDetailsRepository getIProductDetailsRepository() {
        return PdpModule_ProvideMarketplaceApiServiceFactory
                .provideMarketplaceApiService(pdpModule,
                provideMarketplaceProductServiceProvider.get(),
                provideOnlineCartRepositoryInterfaceProvider.get());
    }

    /**
     * Creates a new logger per call, then member-injects the Adobe tracker, analytics manager and
     * analytics controller into it. MainActivity injection uses it, so each activity gets its own
     * logger over shared trackers.
     */
    private AdobeAnalyticsLogger getAdobeAnalyticsLogger() {
        return injectAdobeAnalyticsLogger(AdobeAnalyticsLogger_Factory.newInstance());
    }

    /**
     * Voucher apply operation for PromoCodeViewModel.
     */
    private CartServiceApi.applyVoucher getApplyVoucher() {
        return CartApiModule_ApplyVoucherFactory.applyVoucher(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Voucher delete operation for PromoCodeViewModel.
     */
    private CartServiceApi.deleteVoucher getDeleteVoucher() {
        return CartApiModule_DeleteVoucherFactory.deleteVoucher(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * New promo code view model per call. Each PromoCodeView injection receives its own voucher
     * operations but the shared database.
     */
    private PromoCodeViewModel getPromoCodeViewModel() {
        return new PromoCodeViewModel(getApplyVoucher(),
                getDeleteVoucher(),
                provideLDDatabaseProvider.get());
    }

    /**
     * First wiring pass. It assigns the providers in dependency order, so each create() receives
     * only fields already set earlier in this method. It reads the module parameters, not the
     * stored module fields.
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
        // Gson comes first because both Retrofit bindings take it.
        this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));
        // Wraps the Application. Later bindings that need it receive this provider, some through a
        // raw cast.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // The shape manager must exist before the shape interceptor that wraps it.
        this.provideShapeManagerProvider =
                DoubleCheck.provider(ShapeModule_ProvideShapeManagerFactory.create(applicationProvider));
        this.provideShapeInterceptorProvider =
                DoubleCheck.provider(ShapeModule_ProvideShapeInterceptorFactory.create(provideShapeManagerProvider));
        // Logging interceptor, another OkHttp builder input.
        this.provideLoggingInterceptorProvider =
                DoubleCheck.provider(ApiModule_ProvideLoggingInterceptorFactory.create(apiModuleParam));
        // The preferences must precede the API values manager that follows, which takes them.
        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create((Provider) applicationProvider));
        // API values manager. The dynamic host interceptor, banner manager and facade interceptor
        // depend on it.
        this.provideApiValuesManagerProvider = DoubleCheck.provider(AppModule_ProvideApiValuesManagerFactory.create((Provider) applicationProvider, provideSharedPreferencesProvider));
        // Left unscoped, so each get() builds a new interceptor over the shared values manager.
        this.dynamicHostInterceptorProvider = DynamicHostInterceptor_Factory.create(provideApiValuesManagerProvider);
        // The database is created before the headers interceptor, the app mode manager and the
        // many later consumers.
        this.provideLDDatabaseProvider = DoubleCheck.provider(AppModule_ProvideLDDatabaseFactory.create());
        // Unscoped headers interceptor. Each OkHttp builder get() can produce a new one.
        this.provideHeadersInterceptorProvider = ApiModule_ProvideHeadersInterceptorFactory.create(apiModuleParam, provideLDDatabaseProvider);
        // Unscoped builder that needs the four interceptors, the database and the Application
        // assigned above. The scoped grocery client and the newer API services each draw from it
        // when they are first built.
        this.provideOkHttpClientBuilderProvider =
                ApiModule_ProvideOkHttpClientBuilderFactory.create(apiModuleParam,
                        provideShapeInterceptorProvider, provideLoggingInterceptorProvider,
                        dynamicHostInterceptorProvider, provideHeadersInterceptorProvider,
                        provideLDDatabaseProvider, (Provider) applicationProvider);
        // The UI lock and the dialog manager precede the app mode manager.
        this.provideAppUILockProvider = DoubleCheck.provider(AppModule_ProvideAppUILockFactory.create());
        this.provideDialogManagerProvider = DoubleCheck.provider(AppModule_ProvideDialogManagerFactory.create());
        // App mode manager, which the grocery client and banner manager need next.
        this.provideAppModeManagerProvider =
                DoubleCheck.provider(AppModule_ProvideAppModeManagerFactory.create(provideLDDatabaseProvider,
                        provideSharedPreferencesProvider, provideAppUILockProvider,
                        provideDialogManagerProvider));
        // The grocery client is scoped, so its builder is requested once for it.
        this.provideGroceryOkHttpClientProvider =
                DoubleCheck.provider(ApiModule_ProvideGroceryOkHttpClientFactory.create(apiModuleParam,
                        provideOkHttpClientBuilderProvider, provideAppModeManagerProvider));
        // Shared Retrofit; the legacy Retrofit services below build on it.
        this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModuleParam,
                provideGsonProvider, provideGroceryOkHttpClientProvider));
        // Legacy customer service on the shared Retrofit.
        this.provideCustomerServiceProvider =
                DoubleCheck.provider(CustomerApiModule_ProvideCustomerServiceFactory.create(customerApiModuleParam,
                        provideRetrofitProvider));
        // Request manager built from ApiModule alone. It precedes the operation providers that
        // take it.
        this.provideNetworkRequestManagerProvider = DoubleCheck.provider(ApiModule_ProvideNetworkRequestManagerFactory.create(apiModuleParam));
        // The banner manager needs the app mode manager, API values manager and database, all
        // assigned above. Many operations below take it.
        this.provideBannerManagerProvider = DoubleCheck.provider(AppModule_ProvideBannerManagerFactory.create(provideAppModeManagerProvider, provideApiValuesManagerProvider, provideLDDatabaseProvider));
        // Legacy cart service on the shared Retrofit.
        this.provideCartServiceProvider = DoubleCheck.provider(CartApiModule_ProvideCartServiceFactory.create(cartApiModuleParam, provideRetrofitProvider));
        // The payment API bypasses the shared Retrofit and uses the OkHttp builder.
        this.providePaymentApiServiceProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentApiServiceFactory.create(provideOkHttpClientBuilderProvider));
        // Online cart database service over the shared database, needed by the use case and the
        // repository below.
        this.provideOnlineCartDatabaseServiceProvider = DoubleCheck.provider(OnlineCartModule_ProvideOnlineCartDatabaseServiceFactory.create(provideLDDatabaseProvider));
        // PCX cart API service from the OkHttp builder, an input to the online cart service.
        this.provideCartApiServiceProvider = DoubleCheck.provider(OnlineCartModule_ProvideCartApiServiceFactory.create(provideOkHttpClientBuilderProvider));
        // Site info service on the shared Retrofit.
        this.proviteSiteServiceProvider = DoubleCheck.provider(SiteInfoModule_ProviteSiteServiceFactory.create(siteInfoModuleParam, provideRetrofitProvider));
        // Network error manager, which the app-info operation needs next.
        this.provideNetworkErrorManagerProvider = DoubleCheck.provider(ApiModule_ProvideNetworkErrorManagerFactory.create(apiModuleParam));
        // Unscoped app-info operation, taken by the scoped app info repository below.
        this.getAppInfoServiceProvider =
                SiteInfoModule_GetAppInfoServiceFactory.create(siteInfoModuleParam, proviteSiteServiceProvider,
                        provideNetworkErrorManagerProvider);
        // The app info repository must precede the session manager, online cart service and cart
        // sync manager.
        this.provideAppInfoRepositoryProvider = DoubleCheck.provider(AppModule_ProvideAppInfoRepositoryFactory.create(getAppInfoServiceProvider, provideBannerManagerProvider));
        // Marketplace checkout service from the OkHttp builder.
        this.provideMarketplaceCheckoutServiceProvider =
                DoubleCheck.provider(MarketplaceCheckoutModule_ProvideMarketplaceCheckoutServiceFactory.create(marketplaceCheckoutModuleParam, provideOkHttpClientBuilderProvider));
        // The discovery service needs the OkHttp builder and the banner manager.
        this.provideProductDiscoveryServiceProvider = DoubleCheck.provider(ProductDiscoveryModule_ProvideProductDiscoveryServiceFactory.create(provideOkHttpClientBuilderProvider, provideBannerManagerProvider));
        // Marketplace product repository wrapping the discovery service.
        this.provideProductDiscoveryRepositoryProvider = DoubleCheck.provider(ProductDiscoveryModule_ProvideProductDiscoveryRepositoryFactory.create(provideProductDiscoveryServiceProvider));
        // PCX customer chain: the API service, then the customer service, then the repository, in
        // that order.
        this.provideCustomerApiServiceProvider = DoubleCheck.provider(PcxCustomerModule_ProvideCustomerApiServiceFactory.create(provideOkHttpClientBuilderProvider));
        this.provideCustomerServiceProvider2 = DoubleCheck.provider(PcxCustomerModule_ProvideCustomerServiceFactory.create(provideCustomerApiServiceProvider, provideBannerManagerProvider, provideLDDatabaseProvider, provideNetworkRequestManagerProvider));
        this.providePcxCustomerRepositoryProvider = DoubleCheck.provider(PcxCustomerModule_ProvidePcxCustomerRepositoryFactory.create(provideCustomerServiceProvider2));
        // Connectivity Observable for the session manager; the observing settings come from a
        // static factory.
        this.provideNetworkConnectivityObservableProvider = AppModule_ProvideNetworkConnectivityObservableFactory.create(AppModule_ProvideInternetObservingSettingsFactory.create());
        // The session manager waits for the connectivity Observable and the app info repository.
        this.provideSessionManagerProvider =
                DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(provideSharedPreferencesProvider,
                        provideLDDatabaseProvider, provideAppModeManagerProvider, provideNetworkConnectivityObservableProvider, provideAppInfoRepositoryProvider));
        // Shipping-option API service, then the online shipping service built over it.
        this.provideShippingOptionServiceApiServiceProvider = DoubleCheck.provider(ShippingOptionModule_ProvideShippingOptionServiceApiServiceFactory.create(provideOkHttpClientBuilderProvider));
        this.provideOnlineShippingServiceProvider = DoubleCheck.provider(ShippingOptionModule_ProvideOnlineShippingServiceFactory.create(provideShippingOptionServiceApiServiceProvider, provideNetworkRequestManagerProvider));
        // Unscoped use case handed to the repository below.
        this.provideICartSyncRequestUseCaseProvider = OnlineCartModule_ProvideICartSyncRequestUseCaseFactory.create(onlineCartModuleParam, provideOnlineCartDatabaseServiceProvider);
        // One cart id cache for the component. The online cart service here and the online cart
        // session manager in initialize2 share it.
        this.provideInMemoryCartIdCacheProvider = DoubleCheck.provider(OnlineCartModule_ProvideInMemoryCartIdCacheFactory.create());
        // Online cart service with ten inputs, all assigned above. It is scoped, so it is built
        // once on the first get().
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

        // Online cart repository. It must precede the payment service, cart sync manager, product
        // tile service and the use cases and view models that take it.
        this.provideOnlineCartRepositoryInterfaceProvider =
                DoubleCheck.provider(OnlineCartModule_ProvideOnlineCartRepositoryInterfaceFactory.create(onlineCartModuleParam, provideOnlineCartDatabaseServiceProvider,
                        provideOnlineCartServiceProvider, provideOnlineShippingServiceProvider,
                        provideICartSyncRequestUseCaseProvider));
        // Unscoped update-payment operation, handed to the payment service.
        this.updatePaymentProvider = CustomerApiModule_UpdatePaymentFactory.create(customerApiModuleParam, provideCustomerServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider, provideLDDatabaseProvider);
        // The payment service reads the repository assigned just above.
        this.providePaymentServiceProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentServiceFactory.create(providePaymentApiServiceProvider, provideOnlineCartRepositoryInterfaceProvider, provideBannerManagerProvider, provideSharedPreferencesProvider, updatePaymentProvider, provideNetworkRequestManagerProvider));
        // Payment repository over the payment service.
        this.providePaymentRespositoryProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentRespositoryFactory.create(providePaymentServiceProvider));
        // Deeplink manager with no inputs.
        this.provideDeeplinkManagerProvider = DoubleCheck.provider(AppModule_ProvideDeeplinkManagerFactory.create());
        // The LoyaltyService, stored in provideSiteServiceProvider.
        this.provideSiteServiceProvider = DoubleCheck.provider(LoyaltyApiModule_ProvideSiteServiceFactory.create(loyaltyApiModuleParam, provideRetrofitProvider));
        // Product service on the shared Retrofit, needed by the UPC provider that follows.
        this.provideProductServiceProvider = DoubleCheck.provider(ProductApiModule_ProvideProductServiceFactory.create(productApiModuleParam, provideRetrofitProvider));
        // The UPC provider must precede the sync-cart, get-cart and cart sync manager bindings
        // that take it.
        this.getProductByUPCProvider = ProductApiModule_GetProductByUPCFactory.create(productApiModuleParam, provideBannerManagerProvider, provideProductServiceProvider, provideNetworkRequestManagerProvider);
        // Heartbeat, sync and get-cart providers for the cart sync manager and the auth manager.
        this.provideCartHeartbeatProvider = CartApiModule_ProvideCartHeartbeatFactory.create(cartApiModuleParam, provideCartServiceProvider, provideBannerManagerProvider, provideNetworkRequestManagerProvider);
        this.provideSyncCartProvider = CartApiModule_ProvideSyncCartFactory.create(cartApiModuleParam, provideCartServiceProvider, provideBannerManagerProvider, provideNetworkRequestManagerProvider, provideSharedPreferencesProvider, provideLDDatabaseProvider, getProductByUPCProvider);
        this.provideGetCartProvider = CartApiModule_ProvideGetCartFactory.create(cartApiModuleParam, provideCartServiceProvider, provideBannerManagerProvider, provideNetworkRequestManagerProvider, provideLDDatabaseProvider, getProductByUPCProvider, provideSharedPreferencesProvider);
        // Customer details and orders providers, also for the cart sync manager.
        this.getCustomerDetailsProvider = CustomerApiModule_GetCustomerDetailsFactory.create(customerApiModuleParam, provideCustomerServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider);
        this.getOrdersProvider = CustomerApiModule_GetOrdersFactory.create(customerApiModuleParam, provideCustomerServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider);
        // Cart sync manager with twelve inputs, all assigned above.
        this.cartSyncManagerProvider = DoubleCheck.provider(CartSyncManager_Factory.create(provideLDDatabaseProvider, provideGetCartProvider, provideSyncCartProvider, provideCartHeartbeatProvider, provideSessionManagerProvider, getCustomerDetailsProvider, getOrdersProvider, getProductByUPCProvider, provideSharedPreferencesProvider, provideAppModeManagerProvider, provideAppInfoRepositoryProvider, provideOnlineCartRepositoryInterfaceProvider));
        // Active network request manager from ApiModule.
        this.provideActiveNetworkRequestManagerProvider = DoubleCheck.provider(ApiModule_ProvideActiveNetworkRequestManagerFactory.create(apiModuleParam));
        // Analytics chain in order: page-view controller, analytics controller, analytics manager.
        this.providePcxPageViewControllerProvider =
                DoubleCheck.provider(AnalyticsModule_ProvidePcxPageViewControllerFactory.create(analyticsModuleParam));
        this.providePcxAnalyticsControllerProvider = DoubleCheck.provider(AnalyticsModule_ProvidePcxAnalyticsControllerFactory.create(analyticsModuleParam, providePcxPageViewControllerProvider));
        this.provideAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsManagerFactory.create(provideBannerManagerProvider, providePcxAnalyticsControllerProvider));
        // Shopping list chain: the service, five operations, then the manager that combines them
        // with the database and session manager.
        this.provideShoppingListServiceProvider = DoubleCheck.provider(ShoppingListApiModule_ProvideShoppingListServiceFactory.create(shoppingListApiModuleParam, provideRetrofitProvider));
        this.provideGetShoppingListsProvider = ShoppingListApiModule_ProvideGetShoppingListsFactory.create(shoppingListApiModuleParam, provideBannerManagerProvider, provideShoppingListServiceProvider, provideNetworkRequestManagerProvider);
        this.provideCreateShoppingListProvider = ShoppingListApiModule_ProvideCreateShoppingListFactory.create(shoppingListApiModuleParam, provideBannerManagerProvider, provideShoppingListServiceProvider, provideNetworkRequestManagerProvider);
        this.provideGetShoppingListDetailsProvider = ShoppingListApiModule_ProvideGetShoppingListDetailsFactory.create(shoppingListApiModuleParam, provideBannerManagerProvider, provideShoppingListServiceProvider, provideNetworkRequestManagerProvider);
        this.provideRemoveProductFromShoppingListProvider = ShoppingListApiModule_ProvideRemoveProductFromShoppingListFactory.create(shoppingListApiModuleParam, provideBannerManagerProvider, provideShoppingListServiceProvider, provideNetworkRequestManagerProvider, provideLDDatabaseProvider);
        this.provideAddProductToShoppingListProvider = ShoppingListApiModule_ProvideAddProductToShoppingListFactory.create(shoppingListApiModuleParam, provideBannerManagerProvider, provideShoppingListServiceProvider, provideNetworkRequestManagerProvider, provideLDDatabaseProvider);
        this.shoppingListManagerProvider = DoubleCheck.provider(ShoppingListManager_Factory.create(provideGetShoppingListsProvider, provideCreateShoppingListProvider, provideGetShoppingListDetailsProvider, provideRemoveProductFromShoppingListProvider, provideAddProductToShoppingListProvider, provideLDDatabaseProvider, provideSessionManagerProvider));
        // The tile service needs the shopping list manager and the online cart repository.
        this.provideProductTileServiceProvider = DoubleCheck.provider(ProductTileModule_ProvideProductTileServiceFactory.create(productTileModuleParam,
                shoppingListManagerProvider,
                provideOnlineCartRepositoryInterfaceProvider));
        // Facade interceptor and V2 API service. The V3 service in initialize2 reuses the same
        // interceptor.
        this.provideProductFacadeInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideProductFacadeInterceptorFactory.create(provideApiValuesManagerProvider));
        this.provideProductFacadeV2ApiServiceProvider = DoubleCheck.provider(ProductFacadeV2ServiceModule_ProvideProductFacadeV2ApiServiceFactory.create(provideOkHttpClientBuilderProvider, provideProductFacadeInterceptorProvider));
        // Unscoped page size, read by the V2 search repository, category search and page-size
        // provider.
        this.provideDefaultPageSizeProvider = ApiModule_ProvideDefaultPageSizeFactory.create(apiModuleParam, (Provider) applicationProvider);
        // V2 search repository with the page size just assigned.
        this.provideProductFacadeV2SearchRepositoryProvider = DoubleCheck.provider(ProductFacadeV2ServiceModule_ProvideProductFacadeV2SearchRepositoryFactory.create(provideBannerManagerProvider, provideProductFacadeV2ApiServiceProvider, provideNetworkRequestManagerProvider, provideLDDatabaseProvider, provideDefaultPageSizeProvider));
        // Unscoped tile adapter. The scoped search result and aisles PLP view models each take
        // one.
        this.provideProductTileAdapterViewModelProvider = ProductTileModule_ProvideProductTileAdapterViewModelFactory.create(productTileModuleParam, provideProductTileServiceProvider, shoppingListManagerProvider, provideOnlineCartRepositoryInterfaceProvider, providePcxAnalyticsControllerProvider);
        // Search result view model over the V2 search repository.
        this.provideSearchResultPlpViewModelProvider = DoubleCheck.provider(AppModule_ProvideSearchResultPlpViewModelFactory.create(provideProductFacadeV2SearchRepositoryProvider, provideProductTileAdapterViewModelProvider, provideLDDatabaseProvider, providePcxAnalyticsControllerProvider));
        // Category, auth and guest-auth bindings on the shared Retrofit.
        this.provideCategoryServiceProvider = DoubleCheck.provider(CategoryApiModule_ProvideCategoryServiceFactory.create(categoryApiModuleParam, provideRetrofitProvider));
        this.provideAuthServiceProvider = DoubleCheck.provider(AuthApiModule_ProvideAuthServiceFactory.create(authApiModuleParam, provideRetrofitProvider));
        this.authDeviceProvider = DoubleCheck.provider(AuthApiModule_AuthDeviceFactory.create(authApiModuleParam, provideAuthServiceProvider, provideNetworkRequestManagerProvider));
        // Pickup chain: the service, the repository, the pickup use case, the timeslot suggestion
        // use case and its view model.
        this.providePickupLocationServiceProvider = DoubleCheck.provider(PickupLocationApiModule_ProvidePickupLocationServiceFactory.create(pickupLocationApiModuleParam, provideRetrofitProvider));
        this.providePickupLocationRepositoryProvider = DoubleCheck.provider(PickupLocationApiModule_ProvidePickupLocationRepositoryFactory.create(pickupLocationApiModuleParam, providePickupLocationServiceProvider, provideLDDatabaseProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider));
        this.provideIPickupLocationUseCaseProvider = DoubleCheck.provider(PickupLocationUseCasesModule_ProvideIPickupLocationUseCaseFactory.create(providePickupLocationRepositoryProvider, provideBannerManagerProvider, provideSharedPreferencesProvider));
        this.provideITimeslotSuggestionUseCaseProvider = DoubleCheck.provider(TimeslotUseCasesModule_ProvideITimeslotSuggestionUseCaseFactory.create(provideAppInfoRepositoryProvider, providePickupLocationRepositoryProvider, provideIPickupLocationUseCaseProvider));
        this.provideTimeslotSuggestionViewModelProvider = DoubleCheck.provider(AppModule_ProvideTimeslotSuggestionViewModelFactory.create(provideITimeslotSuggestionUseCaseProvider, provideOnlineCartRepositoryInterfaceProvider, providePcxAnalyticsControllerProvider));
        // Unscoped location provider feeding the geofence monitor.
        this.provideLocationsProvider = AppModule_ProvideLocationsProviderFactory.create((Provider) applicationProvider);
        // The geofence monitor needs the session manager, app info, preferences, location provider
        // and pickup repository.
        this.provideGeofenceMonitorProvider = DoubleCheck.provider(AppModule_ProvideGeofenceMonitorFactory.create(provideSessionManagerProvider, provideAppInfoRepositoryProvider, provideSharedPreferencesProvider, provideLocationsProvider, providePickupLocationRepositoryProvider));
        // Booking, places and order services.
        this.provideBookingServiceProvider = DoubleCheck.provider(BookingApiModule_ProvideBookingServiceFactory.create(bookingApiModuleParam, provideRetrofitProvider));
        this.provideGooglePlacesServiceProvider = DoubleCheck.provider(AppModule_ProvideGooglePlacesServiceFactory.create((Provider) applicationProvider));
        this.provideOrderServiceProvider = DoubleCheck.provider(OrderApiModule_ProvideOrderServiceFactory.create(orderApiModuleParam, provideRetrofitProvider));
        // The flyer Retrofit is built from ApiModule and Gson alone here, separate from the shared
        // Retrofit.
        this.provideFlyerKitRetrofitProvider = ApiModule_ProvideFlyerKitRetrofitFactory.create(apiModuleParam, provideGsonProvider);
        // Flyer service over the flyer Retrofit.
        this.provideFenrolorFlyerApiModuleProvider = DoubleCheck.provider(FenrolorFlyerApiModule_ProvideFenrolorFlyerApiModuleFactory.create(fenrolorFlyerApiModuleParam, provideFlyerKitRetrofitProvider));
        // Quick shop chain: the QuickShopService, the aisles and aisle-products operations, the
        // repository, then the two scoped view models.
        this.provideCategoryServiceProvider2 = DoubleCheck.provider(QuickShopApiModule_ProvideCategoryServiceFactory.create(quickShopApiModuleParam, provideRetrofitProvider));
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
        // In-memory cart manager with no inputs.
        this.provideInMemeoryCartManagerProvider = DoubleCheck.provider(AppModule_ProvideInMemeoryCartManagerFactory.create());
        // Password policy service on the shared Retrofit.
        this.provideCustomerServiceProvider3 = DoubleCheck.provider(PasswordPolicyApiModule_ProvideCustomerServiceFactory.create(passwordPolicyApiModuleParam, provideRetrofitProvider));
        // Scoped auth and auth code operations for the auth manager.
        this.authProvider = DoubleCheck.provider(AuthApiModule_AuthFactory.create(authApiModuleParam, provideNetworkRequestManagerProvider, provideAuthServiceProvider));
        this.authCodeProvider = DoubleCheck.provider(AuthApiModule_AuthCodeFactory.create(authApiModuleParam, provideNetworkRequestManagerProvider, provideAuthServiceProvider));
        // Unscoped PCO and navigation operations for the auth manager.
        this.updatePcoWithUserAccessDetailsProvider = LoyaltyApiModule_UpdatePcoWithUserAccessDetailsFactory.create(loyaltyApiModuleParam, provideSiteServiceProvider, provideNetworkErrorManagerProvider);
        this.getNavigationInfoProvider = SiteInfoModule_GetNavigationInfoFactory.create(siteInfoModuleParam, proviteSiteServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider, provideLDDatabaseProvider);
        // The auth manager comes last, since its nine inputs include bindings from across this
        // pass.
        this.provideAuthManagerProvider = DoubleCheck.provider(AppModule_ProvideAuthManagerFactory.create(authProvider, authCodeProvider, getCustomerDetailsProvider, updatePcoWithUserAccessDetailsProvider, getNavigationInfoProvider, provideGetCartProvider, provideAppInfoRepositoryProvider, provideLDDatabaseProvider, provideOnlineCartRepositoryInterfaceProvider));
    }

  /**
   * Second pass, run after initialize. The annotation silences the unchecked and raw-type warnings
   * from its (Provider) casts of the application provider.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize2(final ApiModule apiModuleParam, final CartApiModule cartApiModuleParam, final CustomerApiModule customerApiModuleParam, final AuthApiModule authApiModuleParam, final SiteInfoModule siteInfoModuleParam, final ViewModule viewModuleParam, final ProductApiModule productApiModuleParam, final CategoryApiModule categoryApiModuleParam, final LoyaltyApiModule loyaltyApiModuleParam, final PickupLocationApiModule pickupLocationApiModuleParam, final BookingApiModule bookingApiModuleParam, final FenrolorFlyerApiModule fenrolorFlyerApiModuleParam, final OrderApiModule orderApiModuleParam, final QuickShopApiModule quickShopApiModuleParam, final PasswordPolicyApiModule passwordPolicyApiModuleParam, final ShoppingListApiModule shoppingListApiModuleParam, final OnlineCartModule onlineCartModuleParam, final ShippingAddressModule shippingAddressModuleParam, final BrowseModule browseModuleParam, final DealsModule dealsModuleParam, final PdpModule pdpModuleParam, final MarketplaceCheckoutModule marketplaceCheckoutModuleParam, final OrderConfirmationModule orderConfirmationModuleParam, final AnalyticsModule analyticsModuleParam, final FulfillmentModule fulfillmentModuleParam, final DebugModule debugModuleParam, final ProductTileModule productTileModuleParam, final NewsModule newsModuleParam, final AuthModule authModuleParam, final HomeModule homeModuleParam, final ContentfulModule contentfulModuleParam, final Application applicationParam) {
    // Crashlytics manager from six bindings made in the first pass.
    this.provideCrashlyticsManagerProvider = DoubleCheck.provider(AppModule_ProvideCrashlyticsManagerFactory.create(provideSessionManagerProvider, provideAppModeManagerProvider, provideLDDatabaseProvider, provideSharedPreferencesProvider, provideApiValuesManagerProvider, provideBannerManagerProvider));
    // CartDbManager over the database.
    this.provideCartManagerProvider = DoubleCheck.provider(AppModule_ProvideCartManagerFactory.create(provideLDDatabaseProvider));
    // PCID client built from the API values manager.
    this.provideRxPCIDClientProvider = DoubleCheck.provider(AppModule_ProvideRxPCIDClientFactory.create(provideApiValuesManagerProvider));
    // Fulfillment chain: the API service, the data service, then the repository.
    this.provideFulfillmentApiServiceProvider = DoubleCheck.provider(FulfillmentModule_ProvideFulfillmentApiServiceFactory.create(fulfillmentModuleParam, provideRetrofitProvider));
    this.provideFulfillmentDataServiceProvider = DoubleCheck.provider(FulfillmentModule_ProvideFulfillmentDataServiceFactory.create(fulfillmentModuleParam, provideFulfillmentApiServiceProvider, provideBannerManagerProvider, provideAppInfoRepositoryProvider));
    this.provideFulfillmentRepositoryProvider = DoubleCheck.provider(FulfillmentModule_ProvideFulfillmentRepositoryFactory.create(provideFulfillmentDataServiceProvider));
    // Marketplace cart view model. It is scoped, so one instance is returned for the life of the
    // component.
    this.provideCartViewModelProvider = DoubleCheck.provider(OnlineCartModule_ProvideCartViewModelFactory.create(onlineCartModuleParam, provideOnlineCartRepositoryInterfaceProvider, providePcxAnalyticsControllerProvider, provideFulfillmentRepositoryProvider));
    // Calculate-cart use case and pickup restrictions view model, both over the online cart
    // repository.
    this.provideCalculateCartServiceProvider = DoubleCheck.provider(MarketplaceCheckoutModule_ProvideCalculateCartServiceFactory.create(provideOnlineCartRepositoryInterfaceProvider));
    this.providePickupRestrictionsViewModelProvider = DoubleCheck.provider(OnlineCartModule_ProvidePickupRestrictionsViewModelFactory.create(provideOnlineCartRepositoryInterfaceProvider));
    // Shipping address chain: the API service from the OkHttp builder, the implementation, then
    // the repository.
    this.provideShippingAddressApiServiceProvider = DoubleCheck.provider(ShippingAddressModule_ProvideShippingAddressApiServiceFactory.create(provideOkHttpClientBuilderProvider));
    this.provideShippingAddressServiceImplementationProvider = DoubleCheck.provider(ShippingAddressModule_ProvideShippingAddressServiceImplementationFactory.create(shippingAddressModuleParam, provideShippingAddressApiServiceProvider, provideLDDatabaseProvider, provideNetworkRequestManagerProvider));
    this.provideShippingAddressRepositoryProvider = DoubleCheck.provider(ShippingAddressModule_ProvideShippingAddressRepositoryFactory.create(shippingAddressModuleParam, provideShippingAddressServiceImplementationProvider));
    // Unscoped details and recommendation operations, wrapped by the unscoped ProductApi and then
    // by the scoped grocery product repository.
    this.provideGetProductDetailsProvider = ProductApiModule_ProvideGetProductDetailsFactory.create(productApiModuleParam, provideBannerManagerProvider, provideProductServiceProvider, provideNetworkRequestManagerProvider, provideLDDatabaseProvider);
    this.providesGetRecommendedProductsProvider = ProductApiModule_ProvidesGetRecommendedProductsFactory.create(productApiModuleParam, provideBannerManagerProvider, provideProductServiceProvider, provideNetworkRequestManagerProvider);
    this.provideGetProductDetailsProvider2 = PdpModule_ProvideGetProductDetailsFactory.create(pdpModuleParam, provideGetProductDetailsProvider, providesGetRecommendedProductsProvider);
    this.provideApiServiceProvider = DoubleCheck.provider(PdpModule_ProvideApiServiceFactory.create(pdpModuleParam, provideGetProductDetailsProvider2, provideOnlineCartRepositoryInterfaceProvider, shoppingListManagerProvider));
    // pdp MarketplaceProductService over the discovery repository from the first pass.
    this.provideMarketplaceProductServiceProvider = DoubleCheck.provider(PdpModule_ProvideMarketplaceProductServiceFactory.create(provideProductDiscoveryRepositoryProvider, provideNetworkRequestManagerProvider));
    // L1 category and deals view models, scoped, each taking one navigation operation.
    this.provideL1CategoryViewModelProvider = DoubleCheck.provider(BrowseModule_ProvideL1CategoryViewModelFactory.create(browseModuleParam, provideLDDatabaseProvider, getNavigationInfoProvider));
    this.provideL1DealsViewModelProvider = DoubleCheck.provider(DealsModule_ProvideL1DealsViewModelFactory.create(dealsModuleParam, (Provider) applicationProvider, provideLDDatabaseProvider, getNavigationInfoProvider));
    // Unscoped category search, wrapped by the scoped ICategoryServiceApi.
    this.provideGetProductsProvider = CategoryApiModule_ProvideGetProductsFactory.create(categoryApiModuleParam, provideBannerManagerProvider, provideCategoryServiceProvider, provideNetworkRequestManagerProvider, provideDefaultPageSizeProvider);
    this.provideCategoryServiceApiProvider = DoubleCheck.provider(AppModule_ProvideCategoryServiceApiFactory.create(provideGetProductsProvider));
    // Home booking view model, shared by its create method and by HomePageBookingView injection.
    this.provideHomePageBookingViewModelProvider = DoubleCheck.provider(AppModule_ProvideHomePageBookingViewModelFactory.create(provideLDDatabaseProvider, provideOnlineCartRepositoryInterfaceProvider, provideAppInfoRepositoryProvider));
    // Timeslots operation, then the timeslot navigation view model.
    this.getTimeslotsProvider = PickupLocationApiModule_GetTimeslotsFactory.create(pickupLocationApiModuleParam, providePickupLocationServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider, provideLDDatabaseProvider);
    this.provideProvideTimeSlotNavigationViewModelProvider = DoubleCheck.provider(AppModule_ProvideProvideTimeSlotNavigationViewModelFactory.create(getTimeslotsProvider, provideOnlineCartRepositoryInterfaceProvider));
    // The account sync repository needs the auth manager from the first pass.
    this.providePcidAccountSyncProvider = CustomerApiModule_ProvidePcidAccountSyncFactory.create(customerApiModuleParam, provideCustomerServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider);
    this.provideAccountSyncRepositoryProvider = DoubleCheck.provider(AuthModule_ProvideAccountSyncRepositoryFactory.create(authModuleParam, authDeviceProvider, providePcidAccountSyncProvider, provideAuthManagerProvider, provideLDDatabaseProvider));
    // The content client must come before the news and home repositories that share it.
    this.provideContentfulClientProvider = DoubleCheck.provider(ContentfulModule_ProvideContentfulClientFactory.create(contentfulModuleParam, provideSharedPreferencesProvider));
    this.provideNewsAndUpdatesRepositoryProvider = DoubleCheck.provider(NewsModule_ProvideNewsAndUpdatesRepositoryFactory.create(newsModuleParam, provideContentfulClientProvider));
    // Second pickup repository binding, from AppModule, unscoped and read only by the cart info
    // use case.
    this.providePickupLocationRepositoryProvider2 = AppModule_ProvidePickupLocationRepositoryFactory.create(provideLDDatabaseProvider, providePickupLocationServiceProvider, provideNetworkRequestManagerProvider, provideBannerManagerProvider);
    // Cart info use case over the online cart repository and that repository.
    this.provideCartInfoServiceProvider = DoubleCheck.provider(CartModule_ProvideCartInfoServiceFactory.create(provideOnlineCartRepositoryInterfaceProvider, providePickupLocationRepositoryProvider2));
    // Unscoped flag manager from the preferences and TargetModule providers; each get() makes a
    // new one.
    this.provideFlagManagerProvider = TargetModule_ProvideFlagManagerFactory.create(provideSharedPreferencesProvider, TargetModule_ProvidePrefetchContentFactory.create(), TargetModule_ProvideFetchCartLegacyModeV2ExperienceFactory.create(), TargetModule_ProvideFetchCartUIModeExperienceFactory.create(), TargetModule_ProvideFetchCheckoutMessageExperienceFactory.create(), TargetModule_ProvideFetchLegacyCartMarketplaceBannerExperienceFactory.create(), TargetModule_ProvideFetchStaticHomepageTileExperienceFactory.create(), TargetModule_ProvideFetchMedalliaExperienceFactory.create(), TargetModule_ProvideFetchTimeslotExpirationMessageExperienceFactory.create(), TargetModule_ProvideNewsAndUpdatesExperienceFactory.create(), TargetModule_ProvideFetchProductTileV2ExperienceFactory.create(), TargetModule_ProvideFetchProductFacadeExperienceFactory.create(), TargetModule_ProvideFetchProductFacadeV3ExperienceFactory.create(), TargetModule_ProvideFetchPCoRedemptionExperienceFactory.create());
    // The V3 API service reuses the builder and the facade interceptor from the first pass.
    this.provideProductFacadeV3ApiServiceProvider = DoubleCheck.provider(ProductFacadeV3ServiceModule_ProvideProductFacadeV3ApiServiceFactory.create(provideOkHttpClientBuilderProvider, provideProductFacadeInterceptorProvider));
    // The page-size provider must precede both domain services.
    this.providePageSizeProvider = DoubleCheck.provider(AppModule_ProvidePageSizeProviderFactory.create(provideDefaultPageSizeProvider));
    // V3 and V2 domain services over their API services.
    this.provideProductFacadeV3DomainServiceProvider = DoubleCheck.provider(ProductDomainModule_ProvideProductFacadeV3DomainServiceFactory.create(provideProductFacadeV3ApiServiceProvider, provideNetworkRequestManagerProvider, providePageSizeProvider));
    this.provideProductFacadeV2DomainServiceProvider = DoubleCheck.provider(ProductDomainModule_ProvideProductFacadeV2DomainServiceFactory.create(provideProductFacadeV2ApiServiceProvider, provideNetworkRequestManagerProvider, providePageSizeProvider));
    // The product repository provider keeps the flag manager it gets when first built.
    this.provideProductRepositoryProvider = DoubleCheck.provider(ProductDomainModule_ProvideProductRepositoryProviderFactory.create(provideFlagManagerProvider, provideProductFacadeV3DomainServiceProvider, provideProductFacadeV2DomainServiceProvider));
    // Adobe config, then the Adobe tracker.
    this.provideAdobeAnalyticsConfigProvider = DoubleCheck.provider(AnalyticsModule_ProvideAdobeAnalyticsConfigFactory.create(analyticsModuleParam));
    this.provideAdobeAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAdobeAnalyticsTrackerFactory.create(analyticsModuleParam, provideAdobeAnalyticsConfigProvider));
    // Banner view manager and loading spinner for MainActivity and view controllers.
    this.provideBannerViewManagerProvider = DoubleCheck.provider(AppModule_ProvideBannerViewManagerFactory.create());
    this.provideGlobalLoadingSpinnerProvider = DoubleCheck.provider(ViewModule_ProvideGlobalLoadingSpinnerFactory.create(viewModuleParam, (Provider) applicationProvider));
    // Facebook config and tracker; the Firebase tracker follows.
    this.provideFacebookAnalyticsConfigProvider = DoubleCheck.provider(AnalyticsModule_ProvideFacebookAnalyticsConfigFactory.create(analyticsModuleParam));
    this.provideFacebookAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideFacebookAnalyticsTrackerFactory.create(analyticsModuleParam, provideFacebookAnalyticsConfigProvider));
    this.provideFirebaseAnalyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalyticsTrackerFactory.create(analyticsModuleParam, provideFacebookAnalyticsConfigProvider));
    // Global analytics context config with eight inputs from both passes.
    this.provideAnalyticsGlobalContextConfigProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsGlobalContextConfigFactory.create(analyticsModuleParam, providePcxAnalyticsControllerProvider, provideSessionManagerProvider, provideLDDatabaseProvider, provideBannerManagerProvider, provideAppModeManagerProvider, provideOnlineCartRepositoryInterfaceProvider, provideSharedPreferencesProvider, provideFlagManagerProvider));
    // The online cart session manager shares the cart id cache with the online cart service.
    this.provideOnlineCartCacheProvider = DoubleCheck.provider(OnlineCartModule_ProvideOnlineCartCacheFactory.create(provideSessionManagerProvider, provideBannerManagerProvider, provideInMemoryCartIdCacheProvider));
    // Home repository over the shared content client.
    this.provideHomeRepositoryProvider = DoubleCheck.provider(HomeModule_ProvideHomeRepositoryFactory.create(homeModuleParam, provideContentfulClientProvider));
    // Auth repository for NetworkRequestManager injection.
    this.provideAuthRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideAuthRepositoryFactory.create(apiModuleParam));
  }

  /**
   * Sets LDApp's Android injector from getDispatchingAndroidInjectorOfObject.
   */
  @Override
  public void inject(LDApp app) {
    injectLDApp(app);
  }

  /**
   * New view model per call, with a fresh add-payment operation and the shared API values manager.
   */
  @Override
  public EigenMerchantViewModel createEigenMerchantViewModel() {
    return new EigenMerchantViewModel(getAddPayment(),
        provideApiValuesManagerProvider.get());
  }

  /**
   * New billing address view model with a fresh address lookup.
   */
  @Override
  public SelectBillingAddressViewModel createSelectBillingAddressViewModel() {
    return new SelectBillingAddressViewModel(getGetAddresses());
  }

  /**
   * Combines a fresh card-update operation with the shared database, payment repository and online
   * cart repository.
   */
  @Override
  public ViewPaymentMethodsViewModel createViewPaymentMethodsViewModel() {
    return new ViewPaymentMethodsViewModel(getUpdateCard(),
        provideLDDatabaseProvider.get(),
        providePaymentRespositoryProvider.get(),
        provideOnlineCartRepositoryInterfaceProvider.get());
  }

  /**
   * Built from the shared database and deeplink manager.
   */
  @Override
  public PcoEnrollSuccessViewModel createPcoEnrollSuccessViewModel() {
    return new PcoEnrollSuccessViewModel(provideLDDatabaseProvider.get(),
        provideDeeplinkManagerProvider.get());
  }

  /**
   * Returns a PcoEnrollViewModel built from the app info repository, a fresh loyalty-preferences
   * operation and the database.
   */
  @Override
  public PcoEnrollViewModel createPcoEnrollViewController() {
    return new PcoEnrollViewModel(provideAppInfoRepositoryProvider.get(),
        getUpdateLoyaltyPreferences(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Needs only the app info repository.
   */
  @Override
  public PcoErrorViewModel createPcoErrorViewModel() {
    return new PcoErrorViewModel(provideAppInfoRepositoryProvider.get());
  }

  /**
   * Returns the legacy cnc CartViewModel, not the marketplace one. It gets a fresh Hybris
   * repository, plus validate-cart and scan-and-go operations that each carry their own UPC
   * lookup, along with the shared cart sync manager and app state bindings.
   */
  @Override
  public com.allelin.cnc.viewmodel.CartViewModel createCartViewModel() {
    return new com.allelin.cnc.viewmodel.CartViewModel(provideLDDatabaseProvider.get(),
        getHybrisOnlineCartRepository(),
        getValidateCart(),
        provideAppModeManagerProvider.get(),
        cartSyncManagerProvider.get(),
        getScanAndGoCheckout(),
        provideSharedPreferencesProvider.get(),
        provideActiveNetworkRequestManagerProvider.get(),
        provideDeeplinkManagerProvider.get());
  }

  /**
   * Fresh search operation, tile adapter and flag manager, with the shared analytics controller
   * and database.
   */
  @Override
  public SearchPlpViewModel createSearchPlpViewModel() {
    return new SearchPlpViewModel(getSearch(),
        providePcxAnalyticsControllerProvider.get(),
        getProductTileAdapterViewModel(),
        getIFlagManager(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Returns the scoped instance, so every caller shares one view model and its state.
   */
  @Override
  public SearchResultPlpViewModel createSearchResultPlpViewModel() {
    return provideSearchResultPlpViewModelProvider.get();
  }

  /**
   * Fresh category search, tile adapter and flag manager over the shared database.
   */
  @Override
  public CategoryPlpViewModel createCategoryPlpViewModel() {
    return new CategoryPlpViewModel(getSearch2(),
        getProductTileAdapterViewModel(),
        getIFlagManager(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Splash view model. Four operations are built fresh (cart, customer, app info, navigation),
   * alongside the shared database, preferences and session manager and a fresh flag manager.
   */
  @Override
  public SplashScreenViewModel createSplashScreenViewModel() {
    return new SplashScreenViewModel(getGetCart(),
        getGetCustomerDetails(),
        getGetAppInfo(),
        getGetNavigationInfo(),
        provideLDDatabaseProvider.get(),
        provideSharedPreferencesProvider.get(),
        provideSessionManagerProvider.get(),
        getIFlagManager());
  }

  /**
   * Fresh forgot-password operation with the shared analytics manager and the scoped guest-auth
   * operation.
   */
  @Override
  public ForgotPasswordViewModel createForgotPasswordViewModel() {
    return new ForgotPasswordViewModel(getForgotPassword(),
        provideAnalyticsManagerProvider.get(),
        authDeviceProvider.get());
  }

  /**
   * Support view model from the app info repository and the database.
   */
  @Override
  public SupportViewModel createSupportViewModel() {
    return new SupportViewModel(provideAppInfoRepositoryProvider.get(), provideLDDatabaseProvider.get());
  }

  /**
   * Uses the scoped concrete pickup location repository, not the AppModule one.
   */
  @Override
  public StoreLocatorViewModel createStoreLocatorViewModel() {
    return new StoreLocatorViewModel(providePickupLocationRepositoryProvider.get(),
        provideLDDatabaseProvider.get(),
        provideBannerManagerProvider.get(),
        provideSharedPreferencesProvider.get(),
        providePcxAnalyticsControllerProvider.get());
  }

  /**
   * Returns the scoped timeslot suggestion view model.
   */
  @Override
  public TimeslotSuggestionViewModel createTimeslotSuggestionViewModel() {
    return provideTimeslotSuggestionViewModelProvider.get();
  }

  /**
   * Fresh read and save preference operations, with app info, the analytics controller and the
   * preferences.
   */
  @Override
  public AccountSettingsViewModel createAccountSettingsViewModel() {
    return new AccountSettingsViewModel(getGetCustomerPreferences(),
        getSaveCustomerPreferences(),
        provideAppInfoRepositoryProvider.get(),
        providePcxAnalyticsControllerProvider.get(),
        provideSharedPreferencesProvider.get());
  }

  /**
   * Debug view model with eleven dependencies, including a fresh heartbeat and tile adapter, the
   * scoped geofence monitor, and the payment, PCX customer and discovery repositories.
   */
  @Override
  public DebugViewModel createDebugViewModel() {
    return new DebugViewModel(provideSharedPreferencesProvider.get(),
        provideLDDatabaseProvider.get(),
        provideGeofenceMonitorProvider.get(),
        provideBannerManagerProvider.get(),
        provideApiValuesManagerProvider.get(),
        getCartHeartbeat(),
        provideOnlineCartRepositoryInterfaceProvider.get(),
        providePaymentRespositoryProvider.get(),
        providePcxCustomerRepositoryProvider.get(),
        getProductTileAdapterViewModel(),
        provideProductDiscoveryRepositoryProvider.get());
  }

  /**
   * Fresh profile update operation plus the database.
   */
  @Override
  public ProfileViewModel createProfileViewModel() {
    return new ProfileViewModel(getUpdateProfile(), provideLDDatabaseProvider.get());
  }

  /**
   * Gives the change-password screen a forgot-password operation, the same type the
   * forgot-password screen uses.
   */
  @Override
  public ChangePasswordViewModel createChangePasswordViewModel() {
    return new ChangePasswordViewModel(getForgotPassword());
  }

  /**
   * Returns SelectTimeslotViewModel. Its booking update carries a nested app-info operation.
   */
  @Override
  public SelectTimeslotViewModel createChoosePickupTimeViewModel() {
    return new SelectTimeslotViewModel(getUpdateBooking(),
        provideOnlineCartRepositoryInterfaceProvider.get(),
        provideSharedPreferencesProvider.get(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Store details from the banner manager, online cart repository, a fresh get-cart operation, the
   * database, app info and the concrete pickup repository.
   */
  @Override
  public StoreDetailsViewModel createStoreDetailsViewModel() {
    return new StoreDetailsViewModel(provideBannerManagerProvider.get(),
        provideOnlineCartRepositoryInterfaceProvider.get(),
        getGetCart(),
        provideLDDatabaseProvider.get(),
        provideAppInfoRepositoryProvider.get(),
        providePickupLocationRepositoryProvider.get());
  }

  /**
   * Fresh typeahead operation plus the shared database, analytics controller and preferences.
   */
  @Override
  public SearchViewModel createSearchViewModel() {
    return new SearchViewModel(getGetTypeAhead(),
        provideLDDatabaseProvider.get(),
        providePcxAnalyticsControllerProvider.get(),
        provideSharedPreferencesProvider.get());
  }

  /**
   * Shared preferences, banner manager and places service.
   */
  @Override
  public SearchLocationViewModel createSearchLocationViewModel() {
    return new SearchLocationViewModel(provideSharedPreferencesProvider.get(),
        provideBannerManagerProvider.get(),
        provideGooglePlacesServiceProvider.get());
  }

  /**
   * Banner manager, database and app info repository.
   */
  @Override
  public StoreLocatorLinkViewModel createStoreLocatorLinkViewModel() {
    return new StoreLocatorLinkViewModel(provideBannerManagerProvider.get(),
        provideLDDatabaseProvider.get(),
        provideAppInfoRepositoryProvider.get());
  }

  /**
   * Needs only the database.
   */
  @Override
  public DealsViewModel createDealsViewModel() {
    return new DealsViewModel(provideLDDatabaseProvider.get());
  }

  /**
   * Fresh deals operation, tile adapter and flag manager.
   */
  @Override
  public DealsListViewModel createDealsListViewModel() {
    return new DealsListViewModel(getGetDeals(),
        getProductTileAdapterViewModel(),
        getIFlagManager(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Fresh customer details operation, with the shared database and banner manager on either side
   * of it.
   */
  @Override
  public PcoAccountViewModel createPcoAccountViewModel() {
    return new PcoAccountViewModel(provideLDDatabaseProvider.get(),
        getGetCustomerDetails(),
        provideBannerManagerProvider.get());
  }

  /**
   * Fresh offers, save and unsave operations over the database.
   */
  @Override
  public PcoOffersViewModel createPcoOffersViewModel() {
    return new PcoOffersViewModel(getGetOffers(),
        getSaveOffer(),
        getUnsaveOffer(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Fresh UPC lookup and flag manager, with the shared database, geofence monitor and deeplink
   * manager.
   */
  @Override
  public ScanBarcodeViewModel createScanBarcodeViewModel() {
    return new ScanBarcodeViewModel(getGetProductByUPC(),
        provideLDDatabaseProvider.get(),
        provideGeofenceMonitorProvider.get(),
        provideDeeplinkManagerProvider.get(),
        getIFlagManager());
  }

  /**
   * Offer details, save and unsave operations, the database, a tile adapter and a flag manager.
   */
  @Override
  public PcoOfferDetailsViewModel createPcoOfferDetailsViewModel() {
    return new PcoOfferDetailsViewModel(getGetOfferDetails(),
        getSaveOffer(),
        getUnsaveOffer(),
        provideLDDatabaseProvider.get(),
        getProductTileAdapterViewModel(),
        getIFlagManager());
  }

  /**
   * Legacy checkout with fifteen arguments, eleven of them operations built fresh per call. One
   * call therefore builds a get-cart and a revert operation, each with its own UPC lookup,
   * alongside the shared cart sync manager.
   */
  @Override
  public CheckoutViewModel createCheckoutViewModel() {
    return new CheckoutViewModel(provideLDDatabaseProvider.get(),
        getCheckout(),
        getAddComments(),
        getRevertScanAndGoCheckout(),
        getGetCards(),
        getUpdateCard(),
        getGetOrder(),
        cartSyncManagerProvider.get(),
        provideAppModeManagerProvider.get(),
        getUpdateProfile(),
        getGetCustomerPreferences(),
        getSaveCustomerPreferences(),
        getGetCustomerDetails(),
        getGetCart(),
        providePcxAnalyticsControllerProvider.get());
  }

  /**
   * Live order view model with the order-service getOrder and cancel operations and the shared
   * cart sync manager.
   */
  @Override
  public LiveOrderViewModel createLiveOrderViewModel() {
    return new LiveOrderViewModel(provideLDDatabaseProvider.get(),
        shoppingListManagerProvider.get(),
        getGetOrder2(),
        getCancelOrder(),
        provideBannerManagerProvider.get(),
        cartSyncManagerProvider.get());
  }

  /**
   * Flyer graphic view model; both of its operations run on the flyer service.
   */
  @Override
  public WeeklyFlyerGraphicViewModel createFlyerGraphicViewModel() {
    return new WeeklyFlyerGraphicViewModel(getGetFlyerForStore(),
        getGetFlyerProducts(),
        provideBannerManagerProvider.get(),
        provideLDDatabaseProvider.get(),
        provideDeeplinkManagerProvider.get());
  }

  /**
   * Database, app info and a fresh orders operation.
   */
  @Override
  public ViewOrdersViewModel createViewOrdersViewModel() {
    return new ViewOrdersViewModel(provideLDDatabaseProvider.get(),
        provideAppInfoRepositoryProvider.get(),
        getGetOrders());
  }

  /**
   * Main view model with twelve arguments. Only the orders operation is fresh; the rest are scoped
   * bindings that MainActivity injection also receives.
   */
  @Override
  public MainViewModel createMainViewModel() {
    return new MainViewModel(provideSharedPreferencesProvider.get(),
        provideLDDatabaseProvider.get(),
        getGetOrders(),
        provideBannerManagerProvider.get(),
        provideGeofenceMonitorProvider.get(),
        cartSyncManagerProvider.get(),
        provideAppModeManagerProvider.get(),
        provideSessionManagerProvider.get(),
        provideApiValuesManagerProvider.get(),
        providePcxAnalyticsControllerProvider.get(),
        provideAppInfoRepositoryProvider.get(),
        provideOnlineCartRepositoryInterfaceProvider.get());
  }

  /**
   * The regulars and occasionals operations, the quick-shop tile adapter and the flag manager are
   * all fresh per call.
   */
  @Override
  public QuickShopPlpViewModel createQuickShopPlpViewModel() {
    return new QuickShopPlpViewModel(getGetRegulars(),
        getGetOccasionals(),
        provideDeeplinkManagerProvider.get(),
        provideLDDatabaseProvider.get(),
        getQuickShopProductTileAdapterViewModel(),
        getIFlagManager());
  }

  /**
   * Returns the scoped aisles list view model.
   */
  @Override
  public QuickShopAislesListViewModel createQuickShopAislesListViewModel() {
    return provideProvideQuickShopAislesListViewModelProvider.get();
  }

  /**
   * Returns the scoped aisles PLP view model.
   */
  @Override
  public QuickShopAislesPLPViewModel createQuickShopAislesPLPViewModel() {
    return provideQuickShopAislesPLPViewModelProvider.get();
  }

  /**
   * Needs only the geofence monitor.
   */
  @Override
  public ShopAndScanOnboardingPageOneViewModel createShopAndScanOnboardingPageOneViewModel() {
    return new ShopAndScanOnboardingPageOneViewModel(provideGeofenceMonitorProvider.get());
  }

  /**
   * Onboarding view model with twelve arguments, six of them fresh cart and customer operations.
   */
  @Override
  public ShopAndScanOnboardingViewModel createShopAndScanOnboardingViewModel() {
    return new ShopAndScanOnboardingViewModel(provideSharedPreferencesProvider.get(),
        getAcceptShopScanTerms(),
        provideLDDatabaseProvider.get(),
        provideAppModeManagerProvider.get(),
        getUpdateShoppingMode(),
        getFinalizeCart(),
        getGetCart(),
        getDeleteCart(),
        getGetCustomerDetails(),
        provideGeofenceMonitorProvider.get(),
        provideDeeplinkManagerProvider.get(),
        provideAppInfoRepositoryProvider.get());
  }

  /**
   * Live cart view model with the order operations, the cart sync manager and a fresh Hybris
   * repository.
   */
  @Override
  public LiveCartViewModel createLiveCartViewModel() {
    return new LiveCartViewModel(provideLDDatabaseProvider.get(),
        getGetOrder2(),
        getCancelOrder(),
        cartSyncManagerProvider.get(),
        getHybrisOnlineCartRepository(),
        provideSharedPreferencesProvider.get());
  }

  /**
   * Feedback post plus fresh customer details and get-cart operations.
   */
  @Override
  public FeedbackViewModel createFeedbackViewModel() {
    return new FeedbackViewModel(provideLDDatabaseProvider.get(),
        getPostFeedback(),
        provideAppModeManagerProvider.get(),
        getGetCustomerDetails(),
        getGetCart());
  }

  /**
   * Scanner with a fresh UPC lookup and its own connectivity Observable.
   */
  @Override
  public ShopAndScanScannerViewModel createShopAndScanScannerViewModel() {
    return new ShopAndScanScannerViewModel(getGetProductByUPC(),
        provideLDDatabaseProvider.get(),
        getObservableOfState(),
        cartSyncManagerProvider.get());
  }

  /**
   * Favourites built from the shopping list manager, database, tile adapter and flag manager.
   */
  @Override
  public FavouriteProductsViewModel createFavouriteProductsViewModel() {
    return new FavouriteProductsViewModel(provideDeeplinkManagerProvider.get(),
        shoppingListManagerProvider.get(),
        provideLDDatabaseProvider.get(),
        getProductTileAdapterViewModel(),
        getIFlagManager());
  }

  /**
   * Uses the product-service flyer products, unlike the flyer graphic view model.
   */
  @Override
  public WeeklyFlyerListViewModel createWeeklyFlyerListViewModel() {
    return new WeeklyFlyerListViewModel(getGetFlyerProducts2(),
        getProductTileAdapterViewModel(),
        getIFlagManager(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Pick-list view model with a booking update and the in-memory cart manager.
   */
  @Override
  public CartPickListViewModel createCartPicklistViewModel() {
    return new CartPickListViewModel(provideBannerManagerProvider.get(),
        getUpdateBooking(),
        provideInMemeoryCartManagerProvider.get(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Tile view model with the shared analytics manager and a fresh offers operation.
   */
  @Override
  public SnsProductTileViewModel createSnsProductTileViewModel() {
    return new SnsProductTileViewModel(provideAnalyticsManagerProvider.get(),
        getGetOffers(),
        provideLDDatabaseProvider.get(),
        provideBannerManagerProvider.get());
  }

  /**
   * Fresh UPC lookup and connectivity Observable.
   */
  @Override
  public ShopAndScanItemByCodeViewModel createShopAndScanItemByCodeViewModel() {
    return new ShopAndScanItemByCodeViewModel(getGetProductByUPC(),
        getObservableOfState());
  }

  /**
   * No dependencies.
   */
  @Override
  public SnSFaqViewModel createSnSFaqViewModel() {
    return new SnSFaqViewModel();
  }

  /**
   * Shop-and-scan main view model with a connectivity Observable and the revert, get-cart and
   * customer details operations.
   */
  @Override
  public ShopAndScanMainViewModel createShopAndScanMainViewModel() {
    return new ShopAndScanMainViewModel(getObservableOfState(),
        provideAppModeManagerProvider.get(),
        getRevertScanAndGoCheckout(),
        getGetCart(),
        getGetCustomerDetails(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Home view model. The quick-shop experience value comes straight from TargetModule's static
   * method rather than from a flag manager.
   */
  @Override
  public HomeViewModel createHomeViewModel() {
    return new HomeViewModel(
        provideBannerManagerProvider.get(),
        getGetHomeContent(),
        getGetHomeProducts(),
        provideLDDatabaseProvider.get(),
        provideSharedPreferencesProvider.get(),
        provideApiValuesManagerProvider.get(),
        TargetModule_ProvideFetchQuickShopExperienceFactory.provideFetchQuickShopExperience(),
        provideDeeplinkManagerProvider.get(),
        provideOnlineCartRepositoryInterfaceProvider.get(),
        provideAppInfoRepositoryProvider.get(),
        providePcxAnalyticsControllerProvider.get());
  }

  /**
   * Password strength from the app info repository alone.
   */
  @Override
  public PasswordStrengthViewModel createPasswordStrengthViewModel() {
    return new PasswordStrengthViewModel(
        provideAppInfoRepositoryProvider.get());
  }

  /**
   * The breach check and password update are fresh; app info, the auth manager and the API values
   * manager are shared.
   */
  @Override
  public UpdatePasswordViewModel createUpdatePasswordViewModel() {
    return new UpdatePasswordViewModel(
        getCheckBreachStatus(),
        getUpdatePassword(),
        provideAppInfoRepositoryProvider.get(),
        provideAuthManagerProvider.get(),
        provideApiValuesManagerProvider.get());
  }

  /**
   * Login web view model from the auth manager, app info, crashlytics and banner manager.
   */
  @Override
  public LoginWebViewModel createLoginWebViewModel() {
    return new LoginWebViewModel(
        provideAuthManagerProvider.get(),
        provideAppInfoRepositoryProvider.get(),
        provideCrashlyticsManagerProvider.get(),
        provideBannerManagerProvider.get());
  }

  /**
   * Payment repository, analytics controller and banner manager.
   */
  @Override
  public EditPaymentMethodViewModel createEditPaymentMethodViewModel() {
    return new EditPaymentMethodViewModel(
        providePaymentRespositoryProvider.get(),
        providePcxAnalyticsControllerProvider.get(),
        provideBannerManagerProvider.get());
  }

  /**
   * Preferences, database and app info.
   */
  @Override
  public PcxLocationLandingViewModel createPcxLocationLandingViewModel() {
    return new PcxLocationLandingViewModel(
        provideSharedPreferencesProvider.get(),
        provideLDDatabaseProvider.get(),
        provideAppInfoRepositoryProvider.get());
  }

  /**
   * Database only.
   */
  @Override
  public PcxProvinceSelectionViewModel createPcxProvinceSelectionViewModel() {
    return new PcxProvinceSelectionViewModel(
        provideLDDatabaseProvider.get());
  }

  /**
   * App info, database and preferences, in a different order from PcxLocationLandingViewModel's
   * arguments.
   */
  @Override
  public PcxBannerSelectionViewModel createPcxBannerSelectionViewModel() {
    return new PcxBannerSelectionViewModel(
        provideAppInfoRepositoryProvider.get(),
        provideLDDatabaseProvider.get(),
        provideSharedPreferencesProvider.get());
  }

  /**
   * Preferences and database.
   */
  @Override
  public PcxPrimerViewModel createPcxPrimerViewModel() {
    return new PcxPrimerViewModel(
        provideSharedPreferencesProvider.get(), provideLDDatabaseProvider.get());
  }

  /**
   * Like createEigenMerchantViewModel, with the analytics controller added.
   */
  @Override
  public EigenViewModel createEigenViewModel() {
    return new EigenViewModel(
        getAddPayment(),
        provideApiValuesManagerProvider.get(),
        providePcxAnalyticsControllerProvider.get());
  }

  /**
   * Banner manager only.
   */
  @Override
  public TwoStepVerificationViewModel createTwoStepVerificationViewModel() {
    return new TwoStepVerificationViewModel(
        provideBannerManagerProvider.get());
  }

  /**
   * Session manager and banner manager.
   */
  @Override
  public GlobalErrorViewModel createGlobalErrorViewModel() {
    return new GlobalErrorViewModel(
        provideSessionManagerProvider.get(), provideBannerManagerProvider.get());
  }

  /**
   * Banner change view model with six fresh operations: two cart lookups, two customer lookups, a
   * booking update and navigation.
   */
  @Override
  public PcxChangeBannerViewModel createPcxChangeBannerViewModel() {
    return new PcxChangeBannerViewModel(
        getGetCart(),
        getGetBannerCartById(),
        getGetCustomerDetailsByBanner(),
        getGetCustomerDetails(),
        getUpdateBooking(),
        getGetNavigationInfo(),
        provideLDDatabaseProvider.get());
  }

  /**
   * No dependencies.
   */
  @Override
  public PcxLocationPrimerViewModel createPcxLocationPrimerViewModel() {
    return new PcxLocationPrimerViewModel();
  }

  /**
   * Eight scoped bindings and no fresh operations.
   */
  @Override
  public ProductRecyclerViewViewModel createProductRecyclerViewModel() {
    return new ProductRecyclerViewViewModel(
        provideLDDatabaseProvider.get(),
        shoppingListManagerProvider.get(),
        provideAppModeManagerProvider.get(),
        provideBannerManagerProvider.get(),
        provideDeeplinkManagerProvider.get(),
        provideAnalyticsManagerProvider.get(),
        provideCrashlyticsManagerProvider.get(),
        provideAppInfoRepositoryProvider.get());
  }

  /**
   * Cart entry list built from the app mode manager, shopping list, deeplink and analytics
   * managers, both cart managers, and Hybris repository arguments built per call.
   */
  @Override
  public CartEntryListViewModel createcartEntryListViewModel() {
    return new CartEntryListViewModel(
        provideAppModeManagerProvider.get(),
        shoppingListManagerProvider.get(),
        provideDeeplinkManagerProvider.get(),
        provideAnalyticsManagerProvider.get(),
        provideCartManagerProvider.get(),
        provideInMemeoryCartManagerProvider.get(),
        getHybrisOnlineCartRepository(),
        getHybrisOnlineCartRepository());
  }

  /**
   * Auth manager, API values manager and PCID client.
   */
  @Override
  public PCIDLoginWebViewModel createPcidLoginWebViewModel() {
    return new PCIDLoginWebViewModel(
        provideAuthManagerProvider.get(),
        provideApiValuesManagerProvider.get(),
        provideRxPCIDClientProvider.get());
  }

  /**
   * Session manager, a fresh app-info operation and the API values manager.
   */
  @Override
  public ApiSelectionViewModel createApiSelectionViewModel() {
    return new ApiSelectionViewModel(
        provideSessionManagerProvider.get(),
        getGetAppInfo(),
        provideApiValuesManagerProvider.get());
  }

  /**
   * API values manager only.
   */
  @Override
  public MainNavigationViewModel createMainNavigationViewModel() {
    return new MainNavigationViewModel(
        provideApiValuesManagerProvider.get());
  }

  /**
   * Delegates to MarketplaceCheckoutModule with the online cart repository.
   */
  @Override
  public CheckoutItemDetailsViewModel createCheckoutItemDetailsViewModel() {
    return MarketplaceCheckoutModule_ProvideCheckoutItemDetailsViewModelFactory
        .provideCheckoutItemDetailsViewModel(
            marketplaceCheckoutModule, provideOnlineCartRepositoryInterfaceProvider.get());
  }

  /**
   * App info only.
   */
  @Override
  public ProductNutritionViewModel createProductNutritionViewModel() {
    return new ProductNutritionViewModel(
        provideAppInfoRepositoryProvider.get());
  }

  /**
   * Includes the shared shape manager alongside the payment and analytics bindings.
   */
  @Override
  public GlobalPaymentViewModel createGlobalPaymentViewModel() {
    return new GlobalPaymentViewModel(
        provideLDDatabaseProvider.get(),
        provideSharedPreferencesProvider.get(),
        providePaymentRespositoryProvider.get(),
        providePcxAnalyticsControllerProvider.get(),
        provideShapeManagerProvider.get());
  }

  /**
   * Returns the marketplace CartViewModel from its scoped provider.
   */
  @Override
  public CartViewModel createMarketplaceCartViewModel() {
    return provideCartViewModelProvider.get();
  }

  /**
   * New search tile view model per call over five scoped bindings.
   */
  @Override
  public ProductTileViewModel<ISearchProduct, IProductTile<ISearchProduct>>
      createSearchProductTileViewModel() {
    return new ProductTileViewModel<>(
        shoppingListManagerProvider.get(),
        provideAnalyticsManagerProvider.get(),
        provideAppModeManagerProvider.get(),
        provideBannerManagerProvider.get(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Marketplace checkout through MarketplaceCheckoutModule. The view-model factory argument comes
   * from the same module, and the calculate-cart use case is scoped.
   */
  @Override
  public com.allelin.checkoutui.viewmodel.CheckoutViewModel createMarketplaceCheckoutViewModel() {
    return MarketplaceCheckoutModule_ProvideCheckoutViewModelFactory.provideCheckoutViewModel(
        marketplaceCheckoutModule,
        provideOnlineCartRepositoryInterfaceProvider.get(),
        getGetCustomerPreferences(),
        getSaveCustomerPreferences(),
        provideLDDatabaseProvider.get(),
        getUpdateProfile(),
        providePaymentRespositoryProvider.get(),
        providePcxAnalyticsControllerProvider.get(),
        provideBannerManagerProvider.get(),
        provideAppInfoRepositoryProvider.get(),
        MarketplaceCheckoutModule_ProvideCheckoutViewModelFactoryFactory
            .provideCheckoutViewModelFactory(marketplaceCheckoutModule),
        provideCalculateCartServiceProvider.get());
  }

  /**
   * Returns the scoped pickup restrictions view model.
   */
  @Override
  public PickupRestrictionsViewModel createPickupRestrictionsViewModel() {
    return providePickupRestrictionsViewModelProvider.get();
  }

  /**
   * Select shipping address view model through ShippingAddressModule, with the shared repository.
   */
  @Override
  public SelectShippingAddressViewModel createSelectShippingAddressViewModel() {
    return ShippingAddressModule_ProvideShippingAddressViewModelFactory
        .provideShippingAddressViewModel(
            shippingAddressModule,
            provideShippingAddressRepositoryProvider.get(),
            provideOnlineCartRepositoryInterfaceProvider.get(),
            providePcxAnalyticsControllerProvider.get(),
            provideAppInfoRepositoryProvider.get());
  }

  /**
   * Add shipping address, with the same four inputs as the select screen.
   */
  @Override
  public AddShippingAddressViewModel createAddShippingAddressViewModel() {
    return ShippingAddressModule_ProvideAddShippingAddressViewModelFactory
        .provideAddShippingAddressViewModel(
            shippingAddressModule,
            provideShippingAddressRepositoryProvider.get(),
            provideOnlineCartRepositoryInterfaceProvider.get(),
            providePcxAnalyticsControllerProvider.get(),
            provideAppInfoRepositoryProvider.get());
  }

  /**
   * The interim screen takes only the two repositories.
   */
  @Override
  public InterimShippingAddressViewModel createInterimShippingAddressViewModel() {
    return ShippingAddressModule_ProvideInterimShippingAddressViewModelFactory
        .provideInterimShippingAddressViewModel(
            shippingAddressModule,
            provideShippingAddressRepositoryProvider.get(),
            provideOnlineCartRepositoryInterfaceProvider.get());
  }

  /**
   * Grocery PDP from the scoped grocery product repository, a fresh flag manager and tile adapter,
   * and the database.
   */
  @Override
  public GroceryPdpViewModel createGroceryPDPViewModel() {
    return PdpModule_ProvideGroceryPDPViewModelFactory.provideGroceryPDPViewModel(
        pdpModule,
        provideApiServiceProvider.get(),
        getIFlagManager(),
        getProductTileAdapterViewModel(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Marketplace PDP from a fresh product details repository and the banner manager.
   */
  @Override
  public MarketplacePdpViewModel createMarketplacePDPViewModel() {
    return PdpModule_ProvideMarketplacePDPViewModelFactory.provideMarketplacePDPViewModel(
        pdpModule, getIProductDetailsRepository(), provideBannerManagerProvider.get());
  }

  /**
   * The instruction view model shares the grocery product repository with the grocery PDP.
   */
  @Override
  public ProductInstructionViewModel createProductInstructionViewModel() {
    return PdpModule_ProvideProductInstructionViewModelFactory.provideProductInstructionViewModel(
        pdpModule,
        provideApiServiceProvider.get(),
        providePcxAnalyticsControllerProvider.get());
  }

  /**
   * Returns the scoped L1 category view model.
   */
  @Override
  public L1CategoryViewModel createL1CategoryViewModel() {
    return provideL1CategoryViewModelProvider.get();
  }

  /**
   * Returns the scoped L1 deals view model.
   */
  @Override
  public L1DealsViewModel createL1DealsViewModel() {
    return provideL1DealsViewModelProvider.get();
  }

  /**
   * Category listing through AppModule, with the scoped ICategoryServiceApi.
   */
  @Override
  public CategoryListingViewModel createCategoryListingViewModel() {
    return AppModule_ProvideCategoryListingViewModelFactory.provideCategoryListingViewModel(
        provideCategoryServiceApiProvider.get(),
        getIFlagManager(),
        getProductTileAdapterViewModel(),
        provideLDDatabaseProvider.get());
  }

  /**
   * Built from PdpModule alone.
   */
  @Override
  public ProductDescriptionViewModel createProductDescriptionViewModel() {
    return PdpModule_ProvideProductDescriptionDetailsViewModelFactory
        .provideProductDescriptionDetailsViewModel(pdpModule);
  }

  /**
   * Debug tile locations from DebugModule and a fresh flag manager.
   */
  @Override
  public DebugProductTileLocationsViewModel createDebugProductTileLocationsViewModel() {
    return DebugModule_ProvideProductTileLocationsDebugViewModelFactory
        .provideProductTileLocationsDebugViewModel(debugModule, getIFlagManager());
  }

  /**
   * Open order confirmation with a fresh cancel operation.
   */
  @Override
  public OpenOrderConfirmationViewModel createOpenOrderConfirmationViewModel() {
    return MarketplaceCheckoutModule_ProvideOpenOrderConfirmationViewModelFactory
        .provideOpenOrderConfirmationViewModel(
            marketplaceCheckoutModule,
            provideOnlineCartRepositoryInterfaceProvider.get(),
            providePaymentRespositoryProvider.get(),
            getCancelOrder(),
            providePcxAnalyticsControllerProvider.get(),
            provideAppInfoRepositoryProvider.get());
  }

  /**
   * Order confirmation from the online cart repository, banner manager and app info.
   */
  @Override
  public OrderConfirmationViewModel createOrderConfirmationViewModel() {
    return OrderConfirmationModule_ProvideOrderConfirmationViewModelFactory
        .provideOrderConfirmationViewModel(
            orderConfirmationModule,
            provideOnlineCartRepositoryInterfaceProvider.get(),
            provideBannerManagerProvider.get(),
            provideAppInfoRepositoryProvider.get());
  }

  /**
   * Choose fulfillment with the fulfillment repository, a preferences read operation and the
   * concrete pickup repository.
   */
  @Override
  public ChooseFulfillmentViewModel createChooseFulfillmentViewModel() {
    return FulfillmentModule_ProvideChooseFulfillmentViewModelFactory
        .provideChooseFulfillmentViewModel(
            fulfillmentModule,
            provideFulfillmentRepositoryProvider.get(),
            provideOnlineCartRepositoryInterfaceProvider.get(),
            providePcxAnalyticsControllerProvider.get(),
            getGetCustomerPreferences(),
            providePickupLocationRepositoryProvider.get(),
            provideAppInfoRepositoryProvider.get());
  }

  /**
   * Returns the scoped booking view model that is also injected into HomePageBookingView.
   */
  @Override
  public HomePageBookingViewModel createHomePageBookingViewModel() {
    return provideHomePageBookingViewModelProvider.get();
  }

  /**
   * Returns the scoped timeslot navigation view model.
   */
  @Override
  public TimeSlotNavigationViewModel createTimeSlotNavigationViewModel() {
    return provideProvideTimeSlotNavigationViewModelProvider.get();
  }

  /**
   * Returns the scoped analytics controller.
   */
  @Override
  public PcxAnalyticsController createPcxAnalyticsController() {
    return providePcxAnalyticsControllerProvider.get();
  }

  /**
   * Account sync through AuthModule, with the scoped repository.
   */
  @Override
  public AccountSyncViewModel createAccountSyncViewModel() {
    return AuthModule_ProvideAccountSyncViewModelFactory.provideAccountSyncViewModel(
        authModule,
        provideAccountSyncRepositoryProvider.get(),
        provideBannerManagerProvider.get(),
        provideAppInfoRepositoryProvider.get());
  }

  /**
   * News view model through NewsModule.
   */
  @Override
  public NewsAndUpdatesViewModel createNewsAndUpdatesViewModel() {
    return NewsModule_ProvideNewsAndUpdatesViewModelFactory
        .provideNewsAndUpdatesViewModel(
            newsModule,
            provideBannerManagerProvider.get(),
            provideNewsAndUpdatesRepositoryProvider.get(),
            providePcxAnalyticsControllerProvider.get());
  }

  /**
   * L4 PLP with a fresh tile adapter, the cart info use case and the product repository provider.
   */
  @Override
  public L4PlpViewModel createL4PlpViewModel() {
    return AppModule_ProvideL4PlpViewModelFactory.provideL4PlpViewModel(
        getProductTileAdapterViewModel(), provideCartInfoServiceProvider.get(), provideProductRepositoryProvider.get());
  }

  /**
   * Returns the stored Application directly.
   */
  @Override
  public Context getContext() {
    return application;
  }

  /**
   * Fills MainActivity's members through injectMainActivity.
   */
  @Override
  public void inject(MainActivity mainActivity) {
	  injectMainActivity(mainActivity);
  }

  /**
   * Fills the seven shared BaseViewController members.
   */
  @Override
  public void inject(BaseViewController baseViewController) {
	  injectBaseViewController(baseViewController);
  }

  /**
   * Sets the analytics manager on a generic dialog.
   */
  @Override
  public void inject(LDGenericDialog ldGenericDialog) {
	  injectLDGenericDialog(ldGenericDialog);
  }

  /**
   * Returns the shared banner manager.
   */
  @Override
  public IBannerManager getBannerManager() {
    return provideBannerManagerProvider.get();
  }

  /**
   * Returns the shared analytics manager.
   */
  @Override
  public AnalyticsManager getAnalyticsManager() {
    return provideAnalyticsManagerProvider.get();
  }

  /**
   * Returns the shared session manager.
   */
  @Override
  public SessionManager getSessionManager() {
    return provideSessionManagerProvider.get();
  }

  /**
   * Returns the grocery client that also backs the shared Retrofit.
   */
  @Override
  public OkHttpClient getOkHttpClient() {
    return provideGroceryOkHttpClientProvider.get();
  }

  /**
   * Returns the shared banner view manager.
   */
  @Override
  public LDBannerViewManager getBannerViewManager() {
    return provideBannerViewManagerProvider.get();
  }

  /**
   * Returns the shared app mode manager.
   */
  @Override
  public AppModeManager getAppModeManager() {
    return provideAppModeManagerProvider.get();
  }

  /**
   * Returns the shared auth manager.
   */
  @Override
  public AuthManager getAuthManager() {
    return provideAuthManagerProvider.get();
  }

  /**
   * Returns the shared UI state lock.
   */
  @Override
  public AppUIStateLock getAppUIStateLock() {
    return provideAppUILockProvider.get();
  }

  /**
   * Returns the shared preferences store.
   */
  @Override
  public LDRxPreferences getPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  /**
   * Returns the shared crashlytics manager.
   */
  @Override
  public CrashlyticsManager getCrashlyticsManager() {
    return provideCrashlyticsManagerProvider.get();
  }

  /**
   * Home page view model through HomeModule, over the home repository.
   */
  @Override
  public HomePageViewModel createHomePageViewModel() {
    return HomeModule_ProvideHomePageViewModelFactory.provideHomePageViewModel(
        homeModule, provideHomeRepositoryProvider.get());
  }

  /**
   * Returns the scoped shopping list manager.
   */
  @Override
  public ShoppingListManager getShoppingListManager() {
    return shoppingListManagerProvider.get();
  }

  /**
   * Sets the analytics manager on a forgot-password dialog.
   */
  @Override
  public void inject(ForgotPasswordDialog forgotPasswordDialog) {
	  injectForgotPasswordDialog(forgotPasswordDialog);
  }

  /**
   * Sets the banner manager on a radio button.
   */
  @Override
  public void inject(LDRadioButton ldRadioButton) {
	  injectLDRadioButton(ldRadioButton);
  }

  /**
   * Fills a NetworkRequestManager passed in by the caller.
   */
  @Override
  public void inject(NetworkRequestManager networkRequestManager) {
	  injectNetworkRequestManager(networkRequestManager);
  }

  /**
   * Injects an AdobeAnalyticsLogger created outside this component.
   */
  @Override
  public void inject(AdobeAnalyticsLogger adobeAnalyticsLogger) {
	  injectAdobeAnalyticsLogger(adobeAnalyticsLogger);
  }

  /**
   * Gives the view a new promo code view model.
   */
  @Override
  public void inject(PromoCodeView promoCodeView) {
	  injectPromoCodeView(promoCodeView);
  }

  /**
   * Sets the banner manager and app info on the checkbox.
   */
  @Override
  public void inject(TermsAndConditionsCheckbox termsAndConditionsCheckbox) {
	  injectTermsAndConditionsCheckbox(termsAndConditionsCheckbox);
  }

  /**
   * Injects the shared booking view model into the view.
   */
  @Override
  public void inject(HomePageBookingView homePageBookingView) {
	  injectHomePageBookingView(homePageBookingView);
  }

  /**
   * Sets the deeplink manager on the toolbar.
   */
  @Override
  public void inject(LDToolbar ldToolbar) {
	  injectLDToolbar(ldToolbar);
  }

  /**
   * Sets the deeplink manager on the cart button.
   */
  @Override
  public void inject(CartButton cartButton) {
	  injectCartButton(cartButton);
  }

  /**
   * Sets the preferences on the UI config.
   */
  @Override
  public void inject(HardDiscountUiConfig hardDiscountUiConfig) {
	  injectHardDiscountUiConfig(hardDiscountUiConfig);
  }

  /**
   * Sets the preferences on the UI config.
   */
  @Override
  public void inject(DiscountUiConfig discountUiConfig) {
	  injectDiscountUiConfig(discountUiConfig);
  }

  /**
   * Sets the preferences on the UI config.
   */
  @Override
  public void inject(MarketUiConfig marketUiConfig) {
	  injectMarketUiConfig(marketUiConfig);
  }

  /**
   * Only sets the Android injector; LDApp receives no other members here.
   */
  private LDApp injectLDApp(LDApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Sets three scoped analytics members and returns the same instance, which lets
   * getAdobeAnalyticsLogger chain it.
   */
  private AdobeAnalyticsLogger injectAdobeAnalyticsLogger(AdobeAnalyticsLogger instance) {
    AdobeAnalyticsLogger_MembersInjector.injectAdobeAnalyticsTracker(instance, provideAdobeAnalyticsTrackerProvider.get());
    AdobeAnalyticsLogger_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    AdobeAnalyticsLogger_MembersInjector.injectAnalyticsController(instance, providePcxAnalyticsControllerProvider.get());
    return instance;
  }

  /**
   * Sets thirty-three members, all from scoped providers except the Adobe logger, which is built
   * fresh for each injection.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectErrorManager(instance, provideNetworkErrorManagerProvider.get());
    MainActivity_MembersInjector.injectActiveNetworkRequestManager(instance, provideActiveNetworkRequestManagerProvider.get());
    MainActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
    MainActivity_MembersInjector.injectApiValuesManager(instance, provideApiValuesManagerProvider.get());
    MainActivity_MembersInjector.injectShapeManager(instance, provideShapeManagerProvider.get());
    // The cart sync manager goes in here as the heartbeat service and again as the cart sync
    // manager below; both fields get the one scoped instance.
    MainActivity_MembersInjector.injectCartHeartbeatService(instance, cartSyncManagerProvider.get());
    MainActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    MainActivity_MembersInjector.injectCrashlyticsManager(instance, provideCrashlyticsManagerProvider.get());
    MainActivity_MembersInjector.injectAdobeLogger(instance, getAdobeAnalyticsLogger());
    MainActivity_MembersInjector.injectDeeplinkManager(instance, provideDeeplinkManagerProvider.get());
    MainActivity_MembersInjector.injectGeofenceMonitor(instance, provideGeofenceMonitorProvider.get());
    MainActivity_MembersInjector.injectBannerViewManager(instance, provideBannerViewManagerProvider.get());
    MainActivity_MembersInjector.injectGlobalLoadingSpinner(instance, provideGlobalLoadingSpinnerProvider.get());
    MainActivity_MembersInjector.injectDatabase(instance, provideLDDatabaseProvider.get());
    MainActivity_MembersInjector.injectAppModeManager(instance, provideAppModeManagerProvider.get());
    MainActivity_MembersInjector.injectShoppingListManager(instance, shoppingListManagerProvider.get());
    MainActivity_MembersInjector.injectBannerManager(instance, provideBannerManagerProvider.get());
    MainActivity_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectDialogManager(instance, provideDialogManagerProvider.get());
    MainActivity_MembersInjector.injectAppUIStateLock(instance, provideAppUILockProvider.get());
    // The same API values manager as injectApiValuesManager above, set on a second member.
    MainActivity_MembersInjector.injectApiManager(instance, provideApiValuesManagerProvider.get());
    MainActivity_MembersInjector.injectAppInfoRepository(instance, provideAppInfoRepositoryProvider.get());
    MainActivity_MembersInjector.injectAnalyticsController(instance, providePcxAnalyticsControllerProvider.get());
    MainActivity_MembersInjector.injectAdobeAnalyticsTracker(instance, provideAdobeAnalyticsTrackerProvider.get());
    MainActivity_MembersInjector.injectFacebookAnalyticsTracker(instance, provideFacebookAnalyticsTrackerProvider.get());
    MainActivity_MembersInjector.injectFirebaseAnalyticsTracker(instance, provideFirebaseAnalyticsTrackerProvider.get());
    MainActivity_MembersInjector.injectAnalyticsGlobalContextConfig(instance, provideAnalyticsGlobalContextConfigProvider.get());
    MainActivity_MembersInjector.injectOnlineCartService(instance, provideOnlineCartServiceProvider.get());
    MainActivity_MembersInjector.injectOnlineCartSessionManager(instance, provideOnlineCartCacheProvider.get());
    MainActivity_MembersInjector.injectCartSyncManager(instance, cartSyncManagerProvider.get());
    MainActivity_MembersInjector.injectOnlineCartRepository(instance, provideOnlineCartRepositoryInterfaceProvider.get());
    MainActivity_MembersInjector.injectProductTileService(instance, provideProductTileServiceProvider.get());
    MainActivity_MembersInjector.injectPcidClient(instance, provideRxPCIDClientProvider.get());
    return instance;
  }

  /**
   * Sets seven shared members, so each view controller gets the same scoped instances.
   */
  private BaseViewController injectBaseViewController(BaseViewController instance) {
    BaseViewController_MembersInjector.injectAppModeManager(instance, provideAppModeManagerProvider.get());
    BaseViewController_MembersInjector.injectBannerManager(instance, provideBannerManagerProvider.get());
    BaseViewController_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    BaseViewController_MembersInjector.injectDeeplinkManager(instance, provideDeeplinkManagerProvider.get());
    BaseViewController_MembersInjector.injectPageViewAnalyticsController(instance, providePcxPageViewControllerProvider.get());
    BaseViewController_MembersInjector.injectGlobalLoadingSpinner(instance, provideGlobalLoadingSpinnerProvider.get());
    BaseViewController_MembersInjector.injectRequestManager(instance, provideActiveNetworkRequestManagerProvider.get());
    return instance;
  }

  /**
   * Analytics manager only.
   */
  private LDGenericDialog injectLDGenericDialog(LDGenericDialog instance) {
    LDGenericDialog_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Analytics manager only.
   */
  private ForgotPasswordDialog injectForgotPasswordDialog(ForgotPasswordDialog instance) {
    ForgotPasswordDialog_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Banner manager only.
   */
  private LDRadioButton injectLDRadioButton(LDRadioButton instance) {
    LDRadioButton_MembersInjector.injectBannerManager(instance, provideBannerManagerProvider.get());
    return instance;
  }

  /**
   * Fills a NetworkRequestManager passed in, including the stored Application as its context and
   * the auth repository.
   */
  private NetworkRequestManager injectNetworkRequestManager(NetworkRequestManager instance) {
    NetworkRequestManager_MembersInjector.injectActiveNetworkRequestManager(instance, provideActiveNetworkRequestManagerProvider.get());
    NetworkRequestManager_MembersInjector.injectNetworkErrorManager(instance, provideNetworkErrorManagerProvider.get());
    NetworkRequestManager_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
    NetworkRequestManager_MembersInjector.injectApiValuesManager(instance, provideApiValuesManagerProvider.get());
    NetworkRequestManager_MembersInjector.injectDatabase(instance, provideLDDatabaseProvider.get());
    NetworkRequestManager_MembersInjector.injectContext(instance, application);
    NetworkRequestManager_MembersInjector.injectAppInfoRepository(instance, provideAppInfoRepositoryProvider.get());
    NetworkRequestManager_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Builds a new promo code view model for each view.
   */
  private PromoCodeView injectPromoCodeView(PromoCodeView instance) {
    PromoCodeView_MembersInjector.injectViewModel(instance, getPromoCodeViewModel());
    PromoCodeView_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Banner manager and app info repository.
   */
  private TermsAndConditionsCheckbox injectTermsAndConditionsCheckbox(
      TermsAndConditionsCheckbox instance) {
    TermsAndConditionsCheckbox_MembersInjector.injectBannerManager(instance, provideBannerManagerProvider.get());
    TermsAndConditionsCheckbox_MembersInjector.injectAppInfoRepository(instance, provideAppInfoRepositoryProvider.get());
    return instance;
  }

  /**
   * The shared booking view model plus the analytics manager.
   */
  private HomePageBookingView injectHomePageBookingView(HomePageBookingView instance) {
    HomePageBookingView_MembersInjector.injectViewModel(instance, provideHomePageBookingViewModelProvider.get());
    HomePageBookingView_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Deeplink manager only.
   */
  private LDToolbar injectLDToolbar(LDToolbar instance) {
    LDToolbar_MembersInjector.injectDeeplinkManager(instance, provideDeeplinkManagerProvider.get());
    return instance;
  }

  /**
   * Deeplink manager only.
   */
  private CartButton injectCartButton(CartButton instance) {
    CartButton_MembersInjector.injectDeeplinkManager(instance, provideDeeplinkManagerProvider.get());
    return instance;
  }

  /**
   * Preferences only; the other two UI configs are filled the same way.
   */
  private HardDiscountUiConfig injectHardDiscountUiConfig(HardDiscountUiConfig instance) {
    HardDiscountUiConfig_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private DiscountUiConfig injectDiscountUiConfig(DiscountUiConfig instance) {
    DiscountUiConfig_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private MarketUiConfig injectMarketUiConfig(MarketUiConfig instance) {
    MarketUiConfig_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Returns without setting any member; the widget overloads below behave the same way.
   */
  @Override
  public void inject(SessionManager sessionManager) {
  }

  @Override
  public void inject(LDBottomNavView ldBottomNavView) {
  }

  @Override
  public void inject(LDAppBarSearchLayout ldAppBarSearchLayout) {
  }

  @Override
  public void inject(LDAppBarTabLayout ldAppBarTabLayout) {
  }

  @Override
  public void inject(LDButton ldButton) {
  }

  @Override
  public void inject(LDCheckBox ldCheckBox) {
  }

  @Override
  public void inject(LDDrawerBackgroundView ldDrawerBackgroundView) {
  }

  @Override
  public void inject(LDEditText ldEditText) {
  }

  @Override
  public void inject(LDImageButton ldImageButton) {
  }

  @Override
  public void inject(LDImageView ldImageView) {
  }

  @Override
  public void inject(LDSwitch ldSwitch) {
  }

  @Override
  public void inject(LDTextView ldTextView) {
  }

  @Override
  public void inject(LDToggleButton ldToggleButton) {
  }

  /**
   * Collects the Application and an optional ApiModule. Every other module is created in build.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Required; build fails if it is still null.
     */
    private Application application;

    /**
     * Optional; if it is null, build supplies a new ApiModule.
     */
    private ApiModule apiModule;

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so null is never
     * stored.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * The same null check as for the application.
     */
    @Override
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }


    /**
     * checkBuilderRequirement throws IllegalStateException when no Application was set. The other
     * thirty modules are created here with no-argument constructors, so this builder offers no way
     * to supply them.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Falls back to a default ApiModule when none was supplied.
      if (apiModule == null) {
        apiModule = new ApiModule();
      }
      // The arguments follow the constructor's parameter order; the module types all differ, so a
      // swap fails to compile.
      return new DaggerAppComponent(
          apiModule,
          new CartApiModule(),
          new CustomerApiModule(),
          new AuthApiModule(),
          new SiteInfoModule(),
          new ViewModule(),
          new ProductApiModule(),
          new CategoryApiModule(),
          new LoyaltyApiModule(),
          new PickupLocationApiModule(),
          new BookingApiModule(),
          new FenrolorFlyerApiModule(),
          new OrderApiModule(),
          new QuickShopApiModule(),
          new PasswordPolicyApiModule(),
          new ShoppingListApiModule(),
          new OnlineCartModule(),
          new ShippingAddressModule(),
          new BrowseModule(),
          new DealsModule(),
          new PdpModule(),
          new MarketplaceCheckoutModule(),
          new OrderConfirmationModule(),
          new AnalyticsModule(),
          new FulfillmentModule(),
          new DebugModule(),
          new ProductTileModule(),
          new NewsModule(),
          new AuthModule(),
          new HomeModule(),
          new ContentfulModule(),
          application
      );
    }
  }
}
