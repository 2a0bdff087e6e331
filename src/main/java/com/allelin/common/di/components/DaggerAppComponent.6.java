package com.allelin.common.di.components;
import com.allelin.cnc.IGooglePlacesService;
import com.allelin.cnc.debugmenu.viewmodel.DebugViewModel;
import com.allelin.cnc.feature.timeslot.TimeslotSuggestionViewModel;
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
import com.allelin.cnc.viewmodel.SearchResultPlpViewModel;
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
import com.allelin.common.AppModeManager;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.db.dao.InMemoryCartDbManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.view.shopandscan.ShopAndScanOnboardingPageOneViewModel;
import com.allelin.common.view.shopandscan.ShopAndScanOnboardingViewModel;
import com.allelin.customer.repository.PcxCustomerRepository;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.pcx.viewmodel.SplashScreenViewModel;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.quickshop.viewmodels.QuickShopAislesListViewModel;
import com.allelin.quickshop.viewmodels.QuickShopAislesPLPViewModel;
import com.allelin.repositories.PickupLocationRepository;

import javax.inject.Provider;

/**
 * Implements AppComponent by pairing each factory method with the constructor of the view model it
 * returns. Arguments are passed positionally, so their order must follow each constructor's
 * parameter list. Where two arguments share a type, a swap would still compile and silently
 * misroute a dependency.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field below is read with get() at the moment a view model is built, not when this
   * component is built. How often get() returns the same instance is decided by the Provider
   * behind the field, not by the code here.
   */
  private Provider<CartSyncManager> cartSyncManagerProvider;

  private Provider<GeofenceMonitor> provideGeofenceMonitorProvider;

  private Provider<ApiValuesManager> provideApiValuesManagerProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<PaymentCustomerRepository> providePaymentRespositoryProvider;

  private Provider<PcxCustomerRepository> providePcxCustomerRepositoryProvider;

  private Provider<LDDatabase> provideLDDatabaseProvider;

  private Provider<IGooglePlacesService> provideGooglePlacesServiceProvider;

  private Provider<QuickShopAislesListViewModel> provideProvideQuickShopAislesListViewModelProvider;

  private Provider<TimeslotSuggestionViewModel> provideTimeslotSuggestionViewModelProvider;

  private Provider<QuickShopAislesPLPViewModel> provideQuickShopAislesPLPViewModelProvider;

  /**
   * Typed as the nested AuthServiceApi.guestAuth, and handed only to ForgotPasswordViewModel
   * below.
   */
  private Provider<AuthServiceApi.guestAuth> authDeviceProvider;

  private Provider<AppModeManager> provideAppModeManagerProvider;

  private Provider<PickupLocationRepository> providePickupLocationRepositoryProvider;

  private Provider<IBannerManager> provideBannerManagerProvider;

  private Provider<LDRxPreferences> provideSharedPreferencesProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  /**
   * The field name is spelled as it stands. Renaming it means changing both the declaration and
   * its single use in createCartPicklistViewModel.
   */
  private Provider<InMemoryCartDbManager> provideInMemeoryCartManagerProvider;

  private Provider<SearchResultPlpViewModel> provideSearchResultPlpViewModelProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<PcxAnalyticsController> providePcxAnalyticsControllerProvider;

  private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

  private Provider<ActiveNetworkRequestManager> provideActiveNetworkRequestManagerProvider;

  private Provider<ShoppingListManager> shoppingListManagerProvider;

  private Provider<IOnlineCartRepository> provideOnlineCartRepositoryInterfaceProvider;

  private Provider<IMarketplaceProductRepository> provideProductDiscoveryRepositoryProvider;
  /**
   * Delegates to injectLDApp, which fills the application's injected members. Call it with the
   * LDApp instance before that instance relies on those members.
   */
  @Override
  public void inject(LDApp app) {
    injectLDApp(app);
  }

  @Override
  public EigenMerchantViewModel createEigenMerchantViewModel() {
    // Each call returns a new view model, so two screens asking for it never share state through
    // this method.
    return new EigenMerchantViewModel(getAddPayment(),
        provideApiValuesManagerProvider.get());
  }

  @Override
  public SelectBillingAddressViewModel createSelectBillingAddressViewModel() {
    return new SelectBillingAddressViewModel(getGetAddresses());
  }

  @Override
  public ViewPaymentMethodsViewModel createViewPaymentMethodsViewModel() {
    // getUpdateCard() is also passed to CheckoutViewModel. Whether both receive one shared object
    // depends on what getUpdateCard returns.
    return new ViewPaymentMethodsViewModel(getUpdateCard(),
        provideLDDatabaseProvider.get(),
        providePaymentRespositoryProvider.get(),
        provideOnlineCartRepositoryInterfaceProvider.get());
  }

  @Override
  public PcoEnrollSuccessViewModel createPcoEnrollSuccessViewModel() {
    return new PcoEnrollSuccessViewModel(provideLDDatabaseProvider.get(),
        provideDeeplinkManagerProvider.get());
  }

  @Override
  public PcoEnrollViewModel createPcoEnrollViewController() {
    return new PcoEnrollViewModel(provideAppInfoRepositoryProvider.get(),
        getUpdateLoyaltyPreferences(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public PcoErrorViewModel createPcoErrorViewModel() {
    return new PcoErrorViewModel(provideAppInfoRepositoryProvider.get());
  }

  /**
   * Written with its fully qualified name because no CartViewModel import appears above.
   */
  @Override
  public com.allelin.cnc.viewmodel.CartViewModel createCartViewModel() {
    // This has the longest positional argument list in the class. LDDatabase comes first and
    // DeeplinkManager last.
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

  @Override
  public SearchPlpViewModel createSearchPlpViewModel() {
    return new SearchPlpViewModel(getSearch(),
        providePcxAnalyticsControllerProvider.get(),
        getProductTileAdapterViewModel(),
        getIFlagManager(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public SearchResultPlpViewModel createSearchResultPlpViewModel() {
    // Unlike most factories here, this one does not call new. Whether callers get a fresh or a
    // shared SearchResultPlpViewModel is set entirely by provideSearchResultPlpViewModelProvider.
    return provideSearchResultPlpViewModelProvider.get();
  }

  @Override
  public CategoryPlpViewModel createCategoryPlpViewModel() {
    // Uses getSearch2() rather than getSearch(), so category listings and search listings get
    // separately built search dependencies.
    return new CategoryPlpViewModel(getSearch2(),
        getProductTileAdapterViewModel(),
        getIFlagManager(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public SplashScreenViewModel createSplashScreenViewModel() {
    // Splash receives both the session manager and the flag manager, alongside the cart, customer,
    // app info and navigation lookups.
    return new SplashScreenViewModel(getGetCart(),
        getGetCustomerDetails(),
        getGetAppInfo(),
        getGetNavigationInfo(),
        provideLDDatabaseProvider.get(),
        provideSharedPreferencesProvider.get(),
        provideSessionManagerProvider.get(),
        getIFlagManager());
  }

  @Override
  public ForgotPasswordViewModel createForgotPasswordViewModel() {
    // ForgotPasswordViewModel shares getForgotPassword() with ChangePasswordViewModel below.
    return new ForgotPasswordViewModel(getForgotPassword(),
        provideAnalyticsManagerProvider.get(),
        authDeviceProvider.get());
  }

  @Override
  public SupportViewModel createSupportViewModel() {
    return new SupportViewModel(provideAppInfoRepositoryProvider.get(), provideLDDatabaseProvider.get());
  }

  @Override
  public StoreLocatorViewModel createStoreLocatorViewModel() {
    return new StoreLocatorViewModel(providePickupLocationRepositoryProvider.get(),
        provideLDDatabaseProvider.get(),
        provideBannerManagerProvider.get(),
        provideSharedPreferencesProvider.get(),
        providePcxAnalyticsControllerProvider.get());
  }

  @Override
  public TimeslotSuggestionViewModel createTimeslotSuggestionViewModel() {
    // Returned straight from its provider, like the search result, aisles list and aisles PLP view
    // models. Instance reuse therefore follows that provider's binding and not this method.
    return provideTimeslotSuggestionViewModelProvider.get();
  }

  @Override
  public AccountSettingsViewModel createAccountSettingsViewModel() {
    return new AccountSettingsViewModel(getGetCustomerPreferences(),
        getSaveCustomerPreferences(),
        provideAppInfoRepositoryProvider.get(),
        providePcxAnalyticsControllerProvider.get(),
        provideSharedPreferencesProvider.get());
  }

  @Override
  public DebugViewModel createDebugViewModel() {
    // The debug view model takes the widest set of managers and repositories in the class,
    // including all three customer, payment and online cart repositories.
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

  @Override
  public ProfileViewModel createProfileViewModel() {
    return new ProfileViewModel(getUpdateProfile(), provideLDDatabaseProvider.get());
  }

  @Override
  public ChangePasswordViewModel createChangePasswordViewModel() {
    return new ChangePasswordViewModel(getForgotPassword());
  }

  @Override
  public SelectTimeslotViewModel createChoosePickupTimeViewModel() {
    return new SelectTimeslotViewModel(getUpdateBooking(),
        provideOnlineCartRepositoryInterfaceProvider.get(),
        provideSharedPreferencesProvider.get(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public StoreDetailsViewModel createStoreDetailsViewModel() {
    return new StoreDetailsViewModel(provideBannerManagerProvider.get(),
        provideOnlineCartRepositoryInterfaceProvider.get(),
        getGetCart(),
        provideLDDatabaseProvider.get(),
        provideAppInfoRepositoryProvider.get(),
        providePickupLocationRepositoryProvider.get());
  }

  @Override
  public SearchViewModel createSearchViewModel() {
    return new SearchViewModel(getGetTypeAhead(),
        provideLDDatabaseProvider.get(),
        providePcxAnalyticsControllerProvider.get(),
        provideSharedPreferencesProvider.get());
  }

  @Override
  public SearchLocationViewModel createSearchLocationViewModel() {
    return new SearchLocationViewModel(provideSharedPreferencesProvider.get(),
        provideBannerManagerProvider.get(),
        provideGooglePlacesServiceProvider.get());
  }

  @Override
  public StoreLocatorLinkViewModel createStoreLocatorLinkViewModel() {
    return new StoreLocatorLinkViewModel(provideBannerManagerProvider.get(),
        provideLDDatabaseProvider.get(),
        provideAppInfoRepositoryProvider.get());
  }

  @Override
  public DealsViewModel createDealsViewModel() {
    return new DealsViewModel(provideLDDatabaseProvider.get());
  }

  @Override
  public DealsListViewModel createDealsListViewModel() {
    return new DealsListViewModel(getGetDeals(),
        getProductTileAdapterViewModel(),
        getIFlagManager(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public PcoAccountViewModel createPcoAccountViewModel() {
    return new PcoAccountViewModel(provideLDDatabaseProvider.get(),
        getGetCustomerDetails(),
        provideBannerManagerProvider.get());
  }

  @Override
  public PcoOffersViewModel createPcoOffersViewModel() {
    return new PcoOffersViewModel(getGetOffers(),
        getSaveOffer(),
        getUnsaveOffer(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public ScanBarcodeViewModel createScanBarcodeViewModel() {
    return new ScanBarcodeViewModel(getGetProductByUPC(),
        provideLDDatabaseProvider.get(),
        provideGeofenceMonitorProvider.get(),
        provideDeeplinkManagerProvider.get(),
        getIFlagManager());
  }

  @Override
  public PcoOfferDetailsViewModel createPcoOfferDetailsViewModel() {
    return new PcoOfferDetailsViewModel(getGetOfferDetails(),
        getSaveOffer(),
        getUnsaveOffer(),
        provideLDDatabaseProvider.get(),
        getProductTileAdapterViewModel(),
        getIFlagManager());
  }

  @Override
  public CheckoutViewModel createCheckoutViewModel() {
    // CheckoutViewModel takes 15 arguments in a fixed order. Several of them are lookups of the
    // same shape: getGetOrder, getGetCards, getGetCart and getGetCustomerDetails. Keep this order
    // aligned with the constructor.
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

  @Override
  public LiveOrderViewModel createLiveOrderViewModel() {
    // Uses getGetOrder2(), not the getGetOrder() used by checkout. LiveCartViewModel uses the same
    // variant.
    return new LiveOrderViewModel(provideLDDatabaseProvider.get(),
        shoppingListManagerProvider.get(),
        getGetOrder2(),
        getCancelOrder(),
        provideBannerManagerProvider.get(),
        cartSyncManagerProvider.get());
  }

  @Override
  public WeeklyFlyerGraphicViewModel createFlyerGraphicViewModel() {
    // The graphic flyer uses getGetFlyerProducts(), while the flyer list further down uses
    // getGetFlyerProducts2().
    return new WeeklyFlyerGraphicViewModel(getGetFlyerForStore(),
        getGetFlyerProducts(),
        provideBannerManagerProvider.get(),
        provideLDDatabaseProvider.get(),
        provideDeeplinkManagerProvider.get());
  }

  @Override
  public ViewOrdersViewModel createViewOrdersViewModel() {
    return new ViewOrdersViewModel(provideLDDatabaseProvider.get(),
        provideAppInfoRepositoryProvider.get(),
        getGetOrders());
  }

  @Override
  public MainViewModel createMainViewModel() {
    // MainViewModel is given 12 dependencies. Among them are the session and API values managers
    // that otherwise appear only in splash and debug.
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

  @Override
  public QuickShopPlpViewModel createQuickShopPlpViewModel() {
    // Passes getQuickShopProductTileAdapterViewModel() where other product listings pass
    // getProductTileAdapterViewModel().
    return new QuickShopPlpViewModel(getGetRegulars(),
        getGetOccasionals(),
        provideDeeplinkManagerProvider.get(),
        provideLDDatabaseProvider.get(),
        getQuickShopProductTileAdapterViewModel(),
        getIFlagManager());
  }

  @Override
  public QuickShopAislesListViewModel createQuickShopAislesListViewModel() {
    // The provider field name repeats "provide" twice. Reference it exactly as declared.
    return provideProvideQuickShopAislesListViewModelProvider.get();
  }

  @Override
  public QuickShopAislesPLPViewModel createQuickShopAislesPLPViewModel() {
    return provideQuickShopAislesPLPViewModelProvider.get();
  }

  @Override
  public ShopAndScanOnboardingPageOneViewModel createShopAndScanOnboardingPageOneViewModel() {
    return new ShopAndScanOnboardingPageOneViewModel(provideGeofenceMonitorProvider.get());
  }

  @Override
  public ShopAndScanOnboardingViewModel createShopAndScanOnboardingViewModel() {
    // The cart-changing steps passed here are terms acceptance, shopping mode update, finalize,
    // get and delete. Shop and scan onboarding can therefore switch the mode and end or remove the
    // current cart.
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

  @Override
  public LiveCartViewModel createLiveCartViewModel() {
    return new LiveCartViewModel(provideLDDatabaseProvider.get(),
        getGetOrder2(),
        getCancelOrder(),
        cartSyncManagerProvider.get(),
        getHybrisOnlineCartRepository(),
        provideSharedPreferencesProvider.get());
  }

  @Override
  public FeedbackViewModel createFeedbackViewModel() {
    return new FeedbackViewModel(provideLDDatabaseProvider.get(),
        getPostFeedback(),
        provideAppModeManagerProvider.get(),
        getGetCustomerDetails(),
        getGetCart());
  }

  @Override
  public ShopAndScanScannerViewModel createShopAndScanScannerViewModel() {
    // getObservableOfState() is passed to the scanner, item-by-code and shop and scan main view
    // models. They can only observe one common state if that getter returns a shared object.
    return new ShopAndScanScannerViewModel(getGetProductByUPC(),
        provideLDDatabaseProvider.get(),
        getObservableOfState(),
        cartSyncManagerProvider.get());
  }

  @Override
  public FavouriteProductsViewModel createFavouriteProductsViewModel() {
    return new FavouriteProductsViewModel(provideDeeplinkManagerProvider.get(),
        shoppingListManagerProvider.get(),
        provideLDDatabaseProvider.get(),
        getProductTileAdapterViewModel(),
        getIFlagManager());
  }

  @Override
  public WeeklyFlyerListViewModel createWeeklyFlyerListViewModel() {
    return new WeeklyFlyerListViewModel(getGetFlyerProducts2(),
        getProductTileAdapterViewModel(),
        getIFlagManager(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public CartPickListViewModel createCartPicklistViewModel() {
    // Only this factory consumes the in-memory cart manager.
    return new CartPickListViewModel(provideBannerManagerProvider.get(),
        getUpdateBooking(),
        provideInMemeoryCartManagerProvider.get(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public SnsProductTileViewModel createSnsProductTileViewModel() {
    return new SnsProductTileViewModel(provideAnalyticsManagerProvider.get(),
        getGetOffers(),
        provideLDDatabaseProvider.get(),
        provideBannerManagerProvider.get());
  }

  @Override
  public ShopAndScanItemByCodeViewModel createShopAndScanItemByCodeViewModel() {
    return new ShopAndScanItemByCodeViewModel(getGetProductByUPC(),
        getObservableOfState());
  }

  @Override
  public SnSFaqViewModel createSnSFaqViewModel() {
    // Takes no dependencies, yet still goes through the component so that callers create every
    // view model the same way.
    return new SnSFaqViewModel();
  }

  @Override
  public ShopAndScanMainViewModel createShopAndScanMainViewModel() {
    // Combines state observation with revert checkout, cart and customer lookups for the shop and
    // scan main screen.
    return new ShopAndScanMainViewModel(getObservableOfState(),
        provideAppModeManagerProvider.get(),
        getRevertScanAndGoCheckout(),
        getGetCart(),
        getGetCustomerDetails(),
        provideLDDatabaseProvider.get());
  }

}
