/*
 * Fills a MainActivity's dependency fields from a fixed set of 33 javax.inject Providers. The
 * constructor, or the static create factory that forwards to it, stores one Provider per field.
 * injectMembers then calls get() on each Provider in declaration order and hands the result to a
 * matching static inject method, which writes it straight into the activity's field. Nothing is
 * cached here, so every injectMembers call asks each Provider again. Because the fields are
 * assigned directly, MainActivity must keep them visible to this package, and anything reading
 * them before injectMembers runs sees their earlier values.
 */
package com.allelin.common.view;

import ca.allelin.pcid.login.rxjava2.RxPCIDClient;

import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.analytics.adobe.AdobeAnalyticsLogger;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.managers.OnlineCartSessionManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.shape.IShapeManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.utils.LDDialogManager;
import com.allelin.common.util.AppUIStateLock;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.OnlineCartService;
import com.allelin.pcx.analytics.AnalyticsGlobalContextConfig;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FacebookAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FirebaseAnalyticsTracker;
import com.allelin.producttile.models.ProductTileService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every Provider field is final and set once in the constructor. One injector therefore holds no
 * per-activity state and can be used with any number of MainActivity instances.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Provider fields mirror the constructor parameters one to one and are read only inside
   * injectMembers. None is checked for null, so a null Provider fails with a NullPointerException
   * only when injectMembers reaches its get() call.
   */
  private final Provider<NetworkErrorManager> errorManagerProvider;

  private final Provider<ActiveNetworkRequestManager> activeNetworkRequestManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Has the same ApiValuesManager type as apiManagerProvider below. The two stay separate and feed
   * the apiValuesManager and apiManager fields, which hold the same object only if both bindings
   * return it.
   */
  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  private final Provider<IShapeManager> shapeManagerProvider;

  /**
   * Holds a CartSyncManager Provider, the same type as cartSyncManagerProvider. This one fills the
   * cartHeartbeatService field, while the other fills cartSyncManager.
   */
  private final Provider<CartSyncManager> cartHeartbeatServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<AdobeAnalyticsLogger> adobeLoggerProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<GeofenceMonitor> geofenceMonitorProvider;

  private final Provider<LDBannerViewManager> bannerViewManagerProvider;

  /**
   * GlobalLoadingSpinner has no import, so it comes from this same com.allelin.common.view
   * package.
   */
  private final Provider<GlobalLoadingSpinner> globalLoadingSpinnerProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<ShoppingListManager> shoppingListManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<LDDialogManager> dialogManagerProvider;

  private final Provider<AppUIStateLock> appUIStateLockProvider;

  /**
   * Second ApiValuesManager Provider. It is distinct from apiValuesManagerProvider and feeds only
   * the apiManager field.
   */
  private final Provider<ApiValuesManager> apiManagerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  /**
   * The Adobe, Facebook and Firebase tracker Providers are independent types. This class injects
   * each one next to the analytics controller but does not connect any of them to the others.
   */
  private final Provider<AdobeAnalyticsTracker> adobeAnalyticsTrackerProvider;

  private final Provider<FacebookAnalyticsTracker> facebookAnalyticsTrackerProvider;

  private final Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;

  private final Provider<AnalyticsGlobalContextConfig> analyticsGlobalContextConfigProvider;

  private final Provider<OnlineCartService> onlineCartServiceProvider;

  private final Provider<OnlineCartSessionManager> onlineCartSessionManagerProvider;

  /**
   * Second CartSyncManager Provider. It feeds only the cartSyncManager field, not
   * cartHeartbeatService.
   */
  private final Provider<CartSyncManager> cartSyncManagerProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<ProductTileService> productTileServiceProvider;

  /**
   * Last Provider in the list. Positions matter because create and the constructor match arguments
   * by position, not by name.
   */
  private final Provider<RxPCIDClient> pcidClientProvider;

  /**
   * Stores each argument unchanged, with no validation and no get() call. Building an injector
   * never creates a dependency, so a broken binding fails only later, during injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<NetworkErrorManager> errorManagerProvider,
      Provider<ActiveNetworkRequestManager> activeNetworkRequestManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<IShapeManager> shapeManagerProvider,
      Provider<CartSyncManager> cartHeartbeatServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AdobeAnalyticsLogger> adobeLoggerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<GeofenceMonitor> geofenceMonitorProvider,
      Provider<LDBannerViewManager> bannerViewManagerProvider,
      Provider<GlobalLoadingSpinner> globalLoadingSpinnerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDialogManager> dialogManagerProvider,
      Provider<AppUIStateLock> appUIStateLockProvider,
      Provider<ApiValuesManager> apiManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<AdobeAnalyticsTracker> adobeAnalyticsTrackerProvider,
      Provider<FacebookAnalyticsTracker> facebookAnalyticsTrackerProvider,
      Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider,
      Provider<AnalyticsGlobalContextConfig> analyticsGlobalContextConfigProvider,
      Provider<OnlineCartService> onlineCartServiceProvider,
      Provider<OnlineCartSessionManager> onlineCartSessionManagerProvider,
      Provider<CartSyncManager> cartSyncManagerProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<ProductTileService> productTileServiceProvider,
      Provider<RxPCIDClient> pcidClientProvider) {

    // The order of these assignments has no effect; only the parameter order matters. Swapping two
    // arguments of the same type, such as the two ApiValuesManager or the two CartSyncManager
    // Providers, would still compile but cross-wire the fields.
    this.errorManagerProvider = errorManagerProvider;
    this.activeNetworkRequestManagerProvider = activeNetworkRequestManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiValuesManagerProvider = apiValuesManagerProvider;
    this.shapeManagerProvider = shapeManagerProvider;
    this.cartHeartbeatServiceProvider = cartHeartbeatServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.adobeLoggerProvider = adobeLoggerProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.geofenceMonitorProvider = geofenceMonitorProvider;
    this.bannerViewManagerProvider = bannerViewManagerProvider;
    this.globalLoadingSpinnerProvider = globalLoadingSpinnerProvider;
    this.databaseProvider = databaseProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.shoppingListManagerProvider = shoppingListManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.appUIStateLockProvider = appUIStateLockProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.adobeAnalyticsTrackerProvider = adobeAnalyticsTrackerProvider;
    this.facebookAnalyticsTrackerProvider = facebookAnalyticsTrackerProvider;
    this.firebaseAnalyticsTrackerProvider = firebaseAnalyticsTrackerProvider;
    this.analyticsGlobalContextConfigProvider = analyticsGlobalContextConfigProvider;
    this.onlineCartServiceProvider = onlineCartServiceProvider;
    this.onlineCartSessionManagerProvider = onlineCartSessionManagerProvider;
    this.cartSyncManagerProvider = cartSyncManagerProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.productTileServiceProvider = productTileServiceProvider;
    this.pcidClientProvider = pcidClientProvider;
  }

  /**
   * Static factory that passes its 33 arguments, in the same order, to the constructor. It returns
   * the instance typed as MembersInjector<MainActivity>.
   */
  public static MembersInjector<MainActivity> create(
      Provider<NetworkErrorManager> errorManagerProvider,
      Provider<ActiveNetworkRequestManager> activeNetworkRequestManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiValuesManager> apiValuesManagerProvider,
      Provider<IShapeManager> shapeManagerProvider,
      Provider<CartSyncManager> cartHeartbeatServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<AdobeAnalyticsLogger> adobeLoggerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<GeofenceMonitor> geofenceMonitorProvider,
      Provider<LDBannerViewManager> bannerViewManagerProvider,
      Provider<GlobalLoadingSpinner> globalLoadingSpinnerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<ShoppingListManager> shoppingListManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<LDDialogManager> dialogManagerProvider,
      Provider<AppUIStateLock> appUIStateLockProvider,
      Provider<ApiValuesManager> apiManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<AdobeAnalyticsTracker> adobeAnalyticsTrackerProvider,
      Provider<FacebookAnalyticsTracker> facebookAnalyticsTrackerProvider,
      Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider,
      Provider<AnalyticsGlobalContextConfig> analyticsGlobalContextConfigProvider,
      Provider<OnlineCartService> onlineCartServiceProvider,
      Provider<OnlineCartSessionManager> onlineCartSessionManagerProvider,
      Provider<CartSyncManager> cartSyncManagerProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<ProductTileService> productTileServiceProvider,
      Provider<RxPCIDClient> pcidClientProvider) {
    // Argument order must match the constructor's parameter list exactly. For example, passing
    // cartSyncManagerProvider in sixth place would fill cartHeartbeatService from the wrong
    // binding without any compile error, since both are Provider<CartSyncManager>.
    return new MainActivity_MembersInjector(
        errorManagerProvider,
        activeNetworkRequestManagerProvider,
        sessionManagerProvider,
        apiValuesManagerProvider,
        shapeManagerProvider,
        cartHeartbeatServiceProvider,
        analyticsManagerProvider,
        crashlyticsManagerProvider,
        adobeLoggerProvider,
        deeplinkManagerProvider,
        geofenceMonitorProvider,
        bannerViewManagerProvider,
        globalLoadingSpinnerProvider,
        databaseProvider,
        appModeManagerProvider,
        shoppingListManagerProvider,
        bannerManagerProvider,
        preferencesProvider,
        dialogManagerProvider,
        appUIStateLockProvider,
        apiManagerProvider,
        appInfoRepositoryProvider,
        analyticsControllerProvider,
        adobeAnalyticsTrackerProvider,
        facebookAnalyticsTrackerProvider,
        firebaseAnalyticsTrackerProvider,
        analyticsGlobalContextConfigProvider,
        onlineCartServiceProvider,
        onlineCartSessionManagerProvider,
        cartSyncManagerProvider,
        onlineCartRepositoryProvider,
        productTileServiceProvider,
        pcidClientProvider);
  }

  /**
   * Walks all 33 Providers in a fixed order, calling get() and assigning the result. instance is
   * not null-checked: errorManagerProvider.get() runs first, and then writing to a null instance
   * throws NullPointerException. If any get() throws, the fields before it are already set and the
   * rest keep their earlier values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // errorManager is written first, so if the second Provider's get() throws, it is the only
    // field already updated.
    injectErrorManager(instance, errorManagerProvider.get());
    injectActiveNetworkRequestManager(instance, activeNetworkRequestManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    // Calls get() on its own Provider, separately from the later apiManager assignment. The two
    // fields end up sharing an object only if both bindings supply the same one.
    injectApiValuesManager(instance, apiValuesManagerProvider.get());
    injectShapeManager(instance, shapeManagerProvider.get());
    // The CartSyncManager taken here goes to cartHeartbeatService. cartSyncManager gets its value
    // from a separate get() call near the end.
    injectCartHeartbeatService(instance, cartHeartbeatServiceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    injectAdobeLogger(instance, adobeLoggerProvider.get());
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectGeofenceMonitor(instance, geofenceMonitorProvider.get());
    injectBannerViewManager(instance, bannerViewManagerProvider.get());
    injectGlobalLoadingSpinner(instance, globalLoadingSpinnerProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectAppModeManager(instance, appModeManagerProvider.get());
    injectShoppingListManager(instance, shoppingListManagerProvider.get());
    injectBannerManager(instance, bannerManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectAppUIStateLock(instance, appUIStateLockProvider.get());
    // apiManager is filled from apiManagerProvider, independently of the apiValuesManager value
    // set earlier.
    injectApiManager(instance, apiManagerProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectAdobeAnalyticsTracker(instance, adobeAnalyticsTrackerProvider.get());
    injectFacebookAnalyticsTracker(instance, facebookAnalyticsTrackerProvider.get());
    injectFirebaseAnalyticsTracker(instance, firebaseAnalyticsTrackerProvider.get());
    injectAnalyticsGlobalContextConfig(instance, analyticsGlobalContextConfigProvider.get());
    injectOnlineCartService(instance, onlineCartServiceProvider.get());
    injectOnlineCartSessionManager(instance, onlineCartSessionManagerProvider.get());
    // cartSyncManager is filled from its own Provider, independently of cartHeartbeatService.
    injectCartSyncManager(instance, cartSyncManagerProvider.get());
    injectOnlineCartRepository(instance, onlineCartRepositoryProvider.get());
    injectProductTileService(instance, productTileServiceProvider.get());
    // Last assignment. Once it returns, every field this injector knows about has been set from a
    // fresh get() call.
    injectPcidClient(instance, pcidClientProvider.get());
  }

  /**
   * Each static inject method writes one field and nothing else. They are public, so a caller can
   * set a single dependency directly with an object it already holds, without going through a
   * Provider.
   */
  public static void injectErrorManager(MainActivity instance, NetworkErrorManager errorManager) {
    // A direct field write. It requires errorManager to be visible to this package on
    // MainActivity; a private field would not compile here.
    instance.errorManager = errorManager;
  }

  public static void injectActiveNetworkRequestManager(
      MainActivity instance, ActiveNetworkRequestManager activeNetworkRequestManager) {
    instance.activeNetworkRequestManager = activeNetworkRequestManager;
  }

  public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectApiValuesManager(MainActivity instance, ApiValuesManager apiValuesManager) {
    instance.apiValuesManager = apiValuesManager;
  }

  public static void injectShapeManager(MainActivity instance, IShapeManager shapeManager) {
    instance.shapeManager = shapeManager;
  }

  /**
   * The parameter type is CartSyncManager, but the value lands in cartHeartbeatService, not in
   * cartSyncManager, which has its own method further down.
   */
  public static void injectCartHeartbeatService(MainActivity instance,
      CartSyncManager cartHeartbeatService) {
    instance.cartHeartbeatService = cartHeartbeatService;
  }

  public static void injectAnalyticsManager(MainActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectCrashlyticsManager(MainActivity instance,
      CrashlyticsManager crashlyticsManager) {
    instance.crashlyticsManager = crashlyticsManager;
  }

  public static void injectAdobeLogger(MainActivity instance, AdobeAnalyticsLogger adobeLogger) {
    instance.adobeLogger = adobeLogger;
  }

  public static void injectDeeplinkManager(MainActivity instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectGeofenceMonitor(MainActivity instance,
      GeofenceMonitor geofenceMonitor) {
    instance.geofenceMonitor = geofenceMonitor;
  }

  public static void injectBannerViewManager(MainActivity instance,
      LDBannerViewManager bannerViewManager) {
    instance.bannerViewManager = bannerViewManager;
  }

  /**
   * Accepts any GlobalLoadingSpinner, including null. No inject method rejects null, so a Provider
   * that returns null leaves the field null.
   */
  public static void injectGlobalLoadingSpinner(MainActivity instance,
      GlobalLoadingSpinner globalLoadingSpinner) {
    instance.globalLoadingSpinner = globalLoadingSpinner;
  }

  public static void injectDatabase(MainActivity instance, LDDatabase database) {
    instance.database = database;
  }

  public static void injectAppModeManager(MainActivity instance, AppModeManager appModeManager) {
    instance.appModeManager = appModeManager;
  }

  public static void injectShoppingListManager(MainActivity instance,
      ShoppingListManager shoppingListManager) {
    instance.shoppingListManager = shoppingListManager;
  }

  public static void injectBannerManager(MainActivity instance, IBannerManager bannerManager) {
    instance.bannerManager = bannerManager;
  }

  public static void injectPreferences(MainActivity instance, LDRxPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDialogManager(MainActivity instance, LDDialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectAppUIStateLock(MainActivity instance, AppUIStateLock appUIStateLock) {
    instance.appUIStateLock = appUIStateLock;
  }

  /**
   * Writes apiManager, a different field from apiValuesManager even though both take an
   * ApiValuesManager.
   */
  public static void injectApiManager(MainActivity instance, ApiValuesManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectAppInfoRepository(MainActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }

  public static void injectAnalyticsController(MainActivity instance,
      PcxAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  public static void injectAdobeAnalyticsTracker(MainActivity instance,
      AdobeAnalyticsTracker adobeAnalyticsTracker) {
    instance.adobeAnalyticsTracker = adobeAnalyticsTracker;
  }

  public static void injectFacebookAnalyticsTracker(MainActivity instance,
      FacebookAnalyticsTracker facebookAnalyticsTracker) {
    instance.facebookAnalyticsTracker = facebookAnalyticsTracker;
  }

  public static void injectFirebaseAnalyticsTracker(MainActivity instance,
      FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
    instance.firebaseAnalyticsTracker = firebaseAnalyticsTracker;
  }

  public static void injectAnalyticsGlobalContextConfig(MainActivity instance,
      AnalyticsGlobalContextConfig analyticsGlobalContextConfig) {
    instance.analyticsGlobalContextConfig = analyticsGlobalContextConfig;
  }

  public static void injectOnlineCartService(MainActivity instance,
      OnlineCartService onlineCartService) {
    instance.onlineCartService = onlineCartService;
  }

  public static void injectOnlineCartSessionManager(MainActivity instance,
      OnlineCartSessionManager onlineCartSessionManager) {
    instance.onlineCartSessionManager = onlineCartSessionManager;
  }

  /**
   * Writes cartSyncManager. The other CartSyncManager value goes to cartHeartbeatService through
   * injectCartHeartbeatService.
   */
  public static void injectCartSyncManager(MainActivity instance, CartSyncManager cartSyncManager) {
    instance.cartSyncManager = cartSyncManager;
  }

  public static void injectOnlineCartRepository(MainActivity instance,
      IOnlineCartRepository onlineCartRepository) {
    instance.onlineCartRepository = onlineCartRepository;
  }

  public static void injectProductTileService(MainActivity instance,
      ProductTileService productTileService) {
    instance.productTileService = productTileService;
  }

  /**
   * Like every setter here, it overwrites whatever the field already holds. Calling injectMembers
   * twice on one activity replaces every dependency with the results of new get() calls.
   */
  public static void injectPcidClient(MainActivity instance, RxPCIDClient pcidClient) {
    instance.pcidClient = pcidClient;
  }
}
