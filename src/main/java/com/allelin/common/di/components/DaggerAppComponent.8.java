package com.allelin.common.di.components;

import android.app.Application;
import android.content.Context;

import ca.allelin.pcid.login.rxjava2.RxPCIDClient;
import com.allelin.auth.accountsync.AccountSyncViewModel;
import com.allelin.auth.accountsync.IAccountSyncRepository;
import com.allelin.cnc.config.theme.discount.DiscountUiConfig;
import com.allelin.cnc.config.theme.harddiscount.HardDiscountUiConfig;
import com.allelin.cnc.config.theme.market.MarketUiConfig;
import com.allelin.cnc.usecases.cart.ICartInfoUseCase;
import com.allelin.cnc.view.HomePageBookingView;
import com.allelin.cnc.viewcontroller.BaseViewController;
import com.allelin.cnc.viewcontroller.BaseViewController_MembersInjector;
import com.allelin.cnc.viewmodel.L4PlpViewModel;
import com.allelin.cnc.viewmodel.TimeSlotNavigationViewModel;
import com.allelin.common.AppModeManager;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.analytics.adobe.AdobeAnalyticsLogger;
import com.allelin.common.analytics.adobe.AdobeAnalyticsLogger_MembersInjector;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.managers.NetworkRequestManager_MembersInjector;
import com.allelin.common.api.managers.OnlineCartSessionManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.di.modules.AppModule_ProvideL4PlpViewModelFactory;
import com.allelin.common.di.modules.FulfillmentModule;
import com.allelin.common.di.modules.FulfillmentModule_ProvideChooseFulfillmentViewModelFactory;
import com.allelin.common.di.modules.api.AuthModule;
import com.allelin.common.di.modules.api.AuthModule_ProvideAccountSyncViewModelFactory;
import com.allelin.common.di.modules.api.HomeModule;
import com.allelin.common.di.modules.api.HomeModule_ProvideHomePageViewModelFactory;
import com.allelin.common.di.modules.api.NewsModule;
import com.allelin.common.di.modules.api.NewsModule_ProvideNewsAndUpdatesViewModelFactory;
import com.allelin.common.shape.IShapeManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.dialog.ForgotPasswordDialog;
import com.allelin.common.ui.dialog.ForgotPasswordDialog_MembersInjector;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.dialog.LDGenericDialog_MembersInjector;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.utils.LDDialogManager;
import com.allelin.common.ui.widget.LDRadioButton;
import com.allelin.common.ui.widget.LDRadioButton_MembersInjector;
import com.allelin.common.ui.widget.TermsAndConditionsCheckbox;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.util.AppUIStateLock;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.view.GlobalLoadingSpinner;
import com.allelin.common.view.HomePageBookingViewModel;
import com.allelin.common.view.MainActivity;
import com.allelin.common.view.MainActivity_MembersInjector;
import com.allelin.common.view.PromoCodeView;
import com.allelin.home.HomePageViewModel;
import com.allelin.homedomain.HomeRepository;
import com.allelin.newsandupdates.NewsAndUpdatesViewModel;
import com.allelin.newsandupdatesdomain.NewsAndUpdatesRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.OnlineCartService;
import com.allelin.pcx.analytics.AnalyticsGlobalContextConfig;
import com.allelin.pcx.ui.CartButton;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.controllers.PcxPageViewAnalyticsController;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FacebookAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FirebaseAnalyticsTracker;
import com.allelin.pcxfulfillment.viewmodel.ChooseFulfillmentViewModel;
import com.allelin.pcxfulfillmentcore.repository.FulfillmentRepository;
import com.allelin.producttile.models.ProductTileService;
import com.allelin.repositories.AuthRepository;
import com.allelin.repositories.PickupLocationRepository;
import com.allelin.repositories.ProductRepositoryProvider;

import dagger.android.DaggerApplication_MembersInjector;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Wires the app's object graph: each field is a Provider, and each accessor or inject method reads
 * from it on demand. Whether two get() calls on one provider return the same object depends on how
 * that provider was built, not on anything in these methods.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ProductTileService> provideProductTileServiceProvider;

  private Provider<ApiValuesManager> provideApiValuesManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<OkHttpClient> provideGroceryOkHttpClientProvider;

  private Provider<ActiveNetworkRequestManager> provideActiveNetworkRequestManagerProvider;

  private Provider<NetworkErrorManager> provideNetworkErrorManagerProvider;

  private Provider<LDBannerViewManager> provideBannerViewManagerProvider;

  private Provider<GlobalLoadingSpinner> provideGlobalLoadingSpinnerProvider;

  private Provider<AppModeManager> provideAppModeManagerProvider;

  private Provider<AuthManager> provideAuthManagerProvider;

  private Provider<ProductRepositoryProvider> provideProductRepositoryProvider;

  private Provider<AppUIStateLock> provideAppUILockProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<IShapeManager> provideShapeManagerProvider;

  private Provider<CartSyncManager> cartSyncManagerProvider;

  private Provider<CrashlyticsManager> provideCrashlyticsManagerProvider;

  private Provider<LDDatabase> provideLDDatabaseProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<GeofenceMonitor> provideGeofenceMonitorProvider;

  private Provider<LDDialogManager> provideDialogManagerProvider;

  private Provider<ICartInfoUseCase> provideCartInfoServiceProvider;

  private Provider<LDRxPreferences> provideSharedPreferencesProvider;

  private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

  private Provider<PcxAnalyticsController> providePcxAnalyticsControllerProvider;

  private Provider<AdobeAnalyticsTracker> provideAdobeAnalyticsTrackerProvider;

  private Provider<FacebookAnalyticsTracker> provideFacebookAnalyticsTrackerProvider;

  private Provider<FirebaseAnalyticsTracker> provideFirebaseAnalyticsTrackerProvider;

  private Provider<AnalyticsGlobalContextConfig>
      provideAnalyticsGlobalContextConfigProvider;

  private Provider<IAccountSyncRepository> provideAccountSyncRepositoryProvider;

  private Provider<IBannerManager> provideBannerManagerProvider;

  private Provider<HomePageBookingViewModel> provideHomePageBookingViewModelProvider;

  private Provider<PickupLocationRepository> providePickupLocationRepositoryProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<PcxPageViewAnalyticsController>
      providePcxPageViewControllerProvider;

  private Provider<OnlineCartService> provideOnlineCartServiceProvider;

  private Provider<OnlineCartSessionManager> provideOnlineCartCacheProvider;

  private Provider<IOnlineCartRepository>
      provideOnlineCartRepositoryInterfaceProvider;

  private Provider<NewsAndUpdatesRepository> provideNewsAndUpdatesRepositoryProvider;

  private Provider<TimeSlotNavigationViewModel>
      provideProvideTimeSlotNavigationViewModelProvider;

  private Provider<RxPCIDClient> provideRxPCIDClientProvider;

  private Provider<ShoppingListManager> shoppingListManagerProvider;

  private Provider<FulfillmentRepository> provideFulfillmentRepositoryProvider;

  private Provider<HomeRepository> provideHomeRepositoryProvider;

  /**
   * Holds the Application itself, so it can be handed out both as the component's Context and as a
   * direct injection into network requests.
   */
  private final Application application;

  /**
   * The module instances are kept because the static factory methods take them as their first
   * argument. These view models are built through the module rather than through a stored
   * provider.
   */
  private final FulfillmentModule fulfillmentModule;

  private final AuthModule authModule;

  private final NewsModule newsModule;

  private final HomeModule homeModule;

  /**
   * Builds a new view model on every call, by calling the module factory directly instead of a
   * cached provider. The dependencies are read at call time, in the order the factory's parameters
   * expect.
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
   * Unlike the create methods that call a module factory, this one delegates to a stored provider.
   * Its instance lifetime follows that provider's scoping.
   */
  @Override
  public HomePageBookingViewModel createHomePageBookingViewModel() {
    return provideHomePageBookingViewModelProvider.get();
  }

  @Override
  public TimeSlotNavigationViewModel createTimeSlotNavigationViewModel() {
    return provideProvideTimeSlotNavigationViewModelProvider.get();
  }

  @Override
  public PcxAnalyticsController createPcxAnalyticsController() {
    return providePcxAnalyticsControllerProvider.get();
  }

  /**
   * Banner manager and app info repository come from the same providers used by the other view
   * models and by MainActivity. Any shared state between them follows from those providers.
   */
  @Override
  public AccountSyncViewModel createAccountSyncViewModel() {
    return AuthModule_ProvideAccountSyncViewModelFactory.provideAccountSyncViewModel(
        authModule,
        provideAccountSyncRepositoryProvider.get(),
        provideBannerManagerProvider.get(),
        provideAppInfoRepositoryProvider.get());
  }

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
   * The adapter view model comes from a helper method rather than a provider field. It is resolved
   * fresh for each call, together with the cart info and product repository.
   */
  @Override
  public L4PlpViewModel createL4PlpViewModel() {
    return AppModule_ProvideL4PlpViewModelFactory.provideL4PlpViewModel(
        getProductTileAdapterViewModel(), provideCartInfoServiceProvider.get(), provideProductRepositoryProvider.get());
  }

  /**
   * Application extends Context, so returning it here gives callers a Context that lives as long
   * as the process rather than one tied to an Activity.
   */
  @Override
  public Context getContext() {
    return application;
  }

  /**
   * The public inject overloads only forward to the private injectX helpers. Java picks the
   * overload from the static type of the argument, so a subclass passed as its base type gets only
   * the base type's fields set.
   */
  @Override
  public void inject(MainActivity mainActivity) {
	  injectMainActivity(mainActivity);
  }

  @Override
  public void inject(BaseViewController baseViewController) {
	  injectBaseViewController(baseViewController);
  }

  @Override
  public void inject(LDGenericDialog ldGenericDialog) {
	  injectLDGenericDialog(ldGenericDialog);
  }

  @Override
  public IBannerManager getBannerManager() {
    return provideBannerManagerProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return provideAnalyticsManagerProvider.get();
  }

  @Override
  public SessionManager getSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideGroceryOkHttpClientProvider.get();
  }

  @Override
  public LDBannerViewManager getBannerViewManager() {
    return provideBannerViewManagerProvider.get();
  }

  @Override
  public AppModeManager getAppModeManager() {
    return provideAppModeManagerProvider.get();
  }

  @Override
  public AuthManager getAuthManager() {
    return provideAuthManagerProvider.get();
  }

  @Override
  public AppUIStateLock getAppUIStateLock() {
    return provideAppUILockProvider.get();
  }

  @Override
  public LDRxPreferences getPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public CrashlyticsManager getCrashlyticsManager() {
    return provideCrashlyticsManagerProvider.get();
  }

  /**
   * Each call yields a new HomePageViewModel from the module factory. Only the repository comes
   * from a provider.
   */
  @Override
  public HomePageViewModel createHomePageViewModel() {
    return HomeModule_ProvideHomePageViewModelFactory.provideHomePageViewModel(
        homeModule, provideHomeRepositoryProvider.get());
  }

  @Override
  public ShoppingListManager getShoppingListManager() {
    return shoppingListManagerProvider.get();
  }

  @Override
  public void inject(ForgotPasswordDialog forgotPasswordDialog) {
	  injectForgotPasswordDialog(forgotPasswordDialog);
  }

  @Override
  public void inject(LDRadioButton ldRadioButton) {
	  injectLDRadioButton(ldRadioButton);
  }

  @Override
  public void inject(NetworkRequestManager networkRequestManager) {
	  injectNetworkRequestManager(networkRequestManager);
  }

  @Override
  public void inject(AdobeAnalyticsLogger adobeAnalyticsLogger) {
	  injectAdobeAnalyticsLogger(adobeAnalyticsLogger);
  }

  @Override
  public void inject(PromoCodeView promoCodeView) {
	  injectPromoCodeView(promoCodeView);
  }

  @Override
  public void inject(TermsAndConditionsCheckbox termsAndConditionsCheckbox) {
	  injectTermsAndConditionsCheckbox(termsAndConditionsCheckbox);
  }

  @Override
  public void inject(HomePageBookingView homePageBookingView) {
	  injectHomePageBookingView(homePageBookingView);
  }

  @Override
  public void inject(LDToolbar ldToolbar) {
	  injectLDToolbar(ldToolbar);
  }

  @Override
  public void inject(CartButton cartButton) {
	  injectCartButton(cartButton);
  }

  @Override
  public void inject(HardDiscountUiConfig hardDiscountUiConfig) {
	  injectHardDiscountUiConfig(hardDiscountUiConfig);
  }

  @Override
  public void inject(DiscountUiConfig discountUiConfig) {
	  injectDiscountUiConfig(discountUiConfig);
  }

  @Override
  public void inject(MarketUiConfig marketUiConfig) {
	  injectMarketUiConfig(marketUiConfig);
  }

  /**
   * Sets the Android injector on the application through the dagger-android members injector.
   * After this, activities and fragments can ask the app for their injectors.
   */
  private LDApp injectLDApp(LDApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Field order matches the members injector's setters. Each tracker and controller is read from
   * its provider at the moment this logger is injected.
   */
  private AdobeAnalyticsLogger injectAdobeAnalyticsLogger(AdobeAnalyticsLogger instance) {
    AdobeAnalyticsLogger_MembersInjector.injectAdobeAnalyticsTracker(instance, provideAdobeAnalyticsTrackerProvider.get());
    AdobeAnalyticsLogger_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    AdobeAnalyticsLogger_MembersInjector.injectAnalyticsController(instance, providePcxAnalyticsControllerProvider.get());
    return instance;
  }

  /**
   * Fills every injectable MainActivity field in one pass, and the Activity is returned for
   * chaining. Any field injected here must not be read before inject(MainActivity) runs.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectErrorManager(instance, provideNetworkErrorManagerProvider.get());
    MainActivity_MembersInjector.injectActiveNetworkRequestManager(instance, provideActiveNetworkRequestManagerProvider.get());
    MainActivity_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
    // ApiValuesManager is injected here and again via injectApiManager further down, both from the
    // same provider.
    MainActivity_MembersInjector.injectApiValuesManager(instance, provideApiValuesManagerProvider.get());
    MainActivity_MembersInjector.injectShapeManager(instance, provideShapeManagerProvider.get());
    // The same provider, cartSyncManagerProvider, also feeds injectCartSyncManager further down.
    // Both fields receive whatever that provider's get() yields at this time.
    MainActivity_MembersInjector.injectCartHeartbeatService(instance, cartSyncManagerProvider.get());
    MainActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    MainActivity_MembersInjector.injectCrashlyticsManager(instance, provideCrashlyticsManagerProvider.get());
    // Unlike the other fields, the Adobe logger is built through a helper method rather than read
    // from a stored provider field.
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
   * Base view controllers get only app-wide services. The page view analytics controller is
   * injected here and nowhere else in this component.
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
   * Dialogs and widgets get a single dependency each. These helpers only set fields and never
   * replace the instance passed in.
   */
  private LDGenericDialog injectLDGenericDialog(LDGenericDialog instance) {
    LDGenericDialog_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  private ForgotPasswordDialog injectForgotPasswordDialog(ForgotPasswordDialog instance) {
    ForgotPasswordDialog_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  private LDRadioButton injectLDRadioButton(LDRadioButton instance) {
    LDRadioButton_MembersInjector.injectBannerManager(instance, provideBannerManagerProvider.get());
    return instance;
  }

  /**
   * NetworkRequestManager takes the raw Application as its Context alongside the database and
   * repositories. Each call sets all eight fields again on the given instance.
   */
  private NetworkRequestManager injectNetworkRequestManager(NetworkRequestManager instance) {
    NetworkRequestManager_MembersInjector.injectActiveNetworkRequestManager(instance, provideActiveNetworkRequestManagerProvider.get());
    NetworkRequestManager_MembersInjector.injectNetworkErrorManager(instance, provideNetworkErrorManagerProvider.get());
    NetworkRequestManager_MembersInjector.injectSessionManager(instance, provideSessionManagerProvider.get());
    NetworkRequestManager_MembersInjector.injectApiValuesManager(instance, provideApiValuesManagerProvider.get());
    NetworkRequestManager_MembersInjector.injectDatabase(instance, provideLDDatabaseProvider.get());
    // Passes the Application directly, since no Provider is used for Context anywhere in this
    // component.
    NetworkRequestManager_MembersInjector.injectContext(instance, application);
    NetworkRequestManager_MembersInjector.injectAppInfoRepository(instance, provideAppInfoRepositoryProvider.get());
    NetworkRequestManager_MembersInjector.injectAuthRepository(instance, provideAuthRepositoryProvider.get());
    return instance;
  }
}
