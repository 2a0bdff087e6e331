/*
 * Fills the seven injectable fields of a BaseViewController from one Provider per field. The
 * constructor (or the equivalent create factory) stores the providers. injectMembers asks each
 * provider for a value and writes it through the matching static setter. The setters are public
 * and static, so code holding a single value can also set one field directly. Writing straight to
 * the fields works because they are protected or package-private and this class is in the same
 * package.
 */
package com.allelin.cnc.viewcontroller;

import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.view.GlobalLoadingSpinner;
import com.allelin.pcxcore.analytics.controllers.PcxPageViewAnalyticsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewController_MembersInjector implements MembersInjector<BaseViewController> {
  /**
   * One provider per injected field, fixed at construction and never reassigned.
   */
  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<PcxPageViewAnalyticsController> pageViewAnalyticsControllerProvider;

  private final Provider<GlobalLoadingSpinner> globalLoadingSpinnerProvider;

  private final Provider<ActiveNetworkRequestManager> requestManagerProvider;

  public BaseViewController_MembersInjector(Provider<AppModeManager> appModeManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<PcxPageViewAnalyticsController> pageViewAnalyticsControllerProvider,
      Provider<GlobalLoadingSpinner> globalLoadingSpinnerProvider,
      Provider<ActiveNetworkRequestManager> requestManagerProvider) {
    this.appModeManagerProvider = appModeManagerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.pageViewAnalyticsControllerProvider = pageViewAnalyticsControllerProvider;
    this.globalLoadingSpinnerProvider = globalLoadingSpinnerProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * Static factory that returns the same object the constructor would build from the same seven
   * providers.
   */
  public static MembersInjector<BaseViewController> create(
      Provider<AppModeManager> appModeManagerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<PcxPageViewAnalyticsController> pageViewAnalyticsControllerProvider,
      Provider<GlobalLoadingSpinner> globalLoadingSpinnerProvider,
      Provider<ActiveNetworkRequestManager> requestManagerProvider) {
    return new BaseViewController_MembersInjector(appModeManagerProvider, bannerManagerProvider, analyticsManagerProvider, deeplinkManagerProvider, pageViewAnalyticsControllerProvider, globalLoadingSpinnerProvider, requestManagerProvider);
  }

  public static void injectAppModeManager(BaseViewController instance,
      AppModeManager appModeManager) {
    instance.appModeManager = appModeManager;
  }

  public static void injectBannerManager(BaseViewController instance,
      IBannerManager bannerManager) {
    instance.bannerManager = bannerManager;
  }

  public static void injectAnalyticsManager(BaseViewController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDeeplinkManager(BaseViewController instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectPageViewAnalyticsController(BaseViewController instance,
      PcxPageViewAnalyticsController pageViewAnalyticsController) {
    instance.pageViewAnalyticsController = pageViewAnalyticsController;
  }

  public static void injectGlobalLoadingSpinner(BaseViewController instance,
      GlobalLoadingSpinner globalLoadingSpinner) {
    // globalLoadingSpinner has no access modifier, so this assignment compiles only because this
    // class shares BaseViewController's package.
    instance.globalLoadingSpinner = globalLoadingSpinner;
  }

  public static void injectRequestManager(BaseViewController instance,
      ActiveNetworkRequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  /**
   * Each call gets exactly one value from every provider, in a fixed order, and overwrites the
   * field. Whether repeated calls get shared or new instances depends on each provider. A null
   * from a provider is stored as is, which is why BaseViewController null-checks some fields.
   */
  @Override
  public void injectMembers(BaseViewController instance) {
    injectAppModeManager(instance, appModeManagerProvider.get());
    injectBannerManager(instance, bannerManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectPageViewAnalyticsController(instance, pageViewAnalyticsControllerProvider.get());
    injectGlobalLoadingSpinner(instance, globalLoadingSpinnerProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }
}
