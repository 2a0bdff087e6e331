package com.allelin.common.di.components;

import android.app.Application;
import com.allelin.cnc.config.theme.discount.DiscountUiConfig;
import com.allelin.cnc.config.theme.discount.DiscountUiConfig_MembersInjector;
import com.allelin.cnc.config.theme.harddiscount.HardDiscountUiConfig;
import com.allelin.cnc.config.theme.harddiscount.HardDiscountUiConfig_MembersInjector;
import com.allelin.cnc.config.theme.market.MarketUiConfig;
import com.allelin.cnc.config.theme.market.MarketUiConfig_MembersInjector;
import com.allelin.cnc.view.HomePageBookingView;
import com.allelin.cnc.view.HomePageBookingView_MembersInjector;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.di.modules.AnalyticsModule;
import com.allelin.common.di.modules.BrowseModule;
import com.allelin.common.di.modules.DealsModule;
import com.allelin.common.di.modules.DebugModule;
import com.allelin.common.di.modules.FulfillmentModule;
import com.allelin.common.di.modules.OnlineCartModule;
import com.allelin.common.di.modules.OrderConfirmationModule;
import com.allelin.common.di.modules.PdpModule;
import com.allelin.common.di.modules.ProductTileModule;
import com.allelin.common.di.modules.ShippingAddressModule;
import com.allelin.common.di.modules.ViewModule;
import com.allelin.common.di.modules.api.ApiModule;
import com.allelin.common.di.modules.api.AuthApiModule;
import com.allelin.common.di.modules.api.AuthModule;
import com.allelin.common.di.modules.api.BookingApiModule;
import com.allelin.common.di.modules.api.CartApiModule;
import com.allelin.common.di.modules.api.CategoryApiModule;
import com.allelin.common.di.modules.api.ContentfulModule;
import com.allelin.common.di.modules.api.CustomerApiModule;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule;
import com.allelin.common.di.modules.api.HomeModule;
import com.allelin.common.di.modules.api.LoyaltyApiModule;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule;
import com.allelin.common.di.modules.api.NewsModule;
import com.allelin.common.di.modules.api.OrderApiModule;
import com.allelin.common.di.modules.api.PasswordPolicyApiModule;
import com.allelin.common.di.modules.api.PickupLocationApiModule;
import com.allelin.common.di.modules.api.ProductApiModule;
import com.allelin.common.di.modules.api.QuickShopApiModule;
import com.allelin.common.di.modules.api.ShoppingListApiModule;
import com.allelin.common.di.modules.api.SiteInfoModule;
import com.allelin.common.ui.IBannerManager;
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
import com.allelin.common.ui.widget.TermsAndConditionsCheckbox;
import com.allelin.common.ui.widget.TermsAndConditionsCheckbox_MembersInjector;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.LDToolbar_MembersInjector;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.view.HomePageBookingViewModel;
import com.allelin.common.view.PromoCodeView;
import com.allelin.common.view.PromoCodeView_MembersInjector;
import com.allelin.pcx.ui.CartButton;
import com.allelin.pcx.ui.CartButton_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style component: members are injected through per-type *_MembersInjector helpers. Every
 * inject method asks its Provider at call time, so whether two targets share one instance depends
 * on the provider's scoping, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Application application;

  private final ApiModule apiModule;

  private Provider<LDRxPreferences> provideSharedPreferencesProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

  private Provider<HomePageBookingViewModel> provideHomePageBookingViewModelProvider;

  private Provider<IBannerManager> provideBannerManagerProvider;

  /**
   * Two fields are set from different sources: the view model comes from getPromoCodeViewModel(),
   * and the analytics manager comes from the shared provider. The same instance is returned, so
   * callers can chain the call.
   */
  private PromoCodeView injectPromoCodeView(PromoCodeView instance) {
    PromoCodeView_MembersInjector.injectViewModel(instance, getPromoCodeViewModel());
    PromoCodeView_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Needs both the banner manager and the app info repository providers to be initialised before a
   * checkbox is injected, or get() fails on a null field.
   */
  private TermsAndConditionsCheckbox injectTermsAndConditionsCheckbox(
      TermsAndConditionsCheckbox instance) {
    TermsAndConditionsCheckbox_MembersInjector.injectBannerManager(instance, provideBannerManagerProvider.get());
    TermsAndConditionsCheckbox_MembersInjector.injectAppInfoRepository(instance, provideAppInfoRepositoryProvider.get());
    return instance;
  }

  /**
   * The view model is taken from its provider on every injection, so each view gets whatever
   * instance the provider returns at that moment.
   */
  private HomePageBookingView injectHomePageBookingView(HomePageBookingView instance) {
    HomePageBookingView_MembersInjector.injectViewModel(instance, provideHomePageBookingViewModelProvider.get());
    HomePageBookingView_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * LDToolbar and CartButton depend only on DeeplinkManager. Adding a dependency means adding
   * another injector call here.
   */
  private LDToolbar injectLDToolbar(LDToolbar instance) {
    LDToolbar_MembersInjector.injectDeeplinkManager(instance, provideDeeplinkManagerProvider.get());
    return instance;
  }

  private CartButton injectCartButton(CartButton instance) {
    CartButton_MembersInjector.injectDeeplinkManager(instance, provideDeeplinkManagerProvider.get());
    return instance;
  }

  /**
   * The three theme configs (hard discount, discount, market) are each injected only with the
   * LDRxPreferences from the same provider. A change to one should be mirrored in the others.
   */
  private HardDiscountUiConfig injectHardDiscountUiConfig(HardDiscountUiConfig instance) {
    HardDiscountUiConfig_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private DiscountUiConfig injectDiscountUiConfig(DiscountUiConfig instance) {
    DiscountUiConfig_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  private MarketUiConfig injectMarketUiConfig(MarketUiConfig instance) {
    MarketUiConfig_MembersInjector.injectPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Empty body: SessionManager receives nothing from this component, so calling this method leaves
   * its fields unchanged.
   */
  @Override
  public void inject(SessionManager sessionManager) {
  }

  /**
   * The LD* widget inject methods from here down are all empty. They satisfy AppComponent, and
   * calling them is harmless but sets no fields.
   */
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

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private ApiModule apiModule;

    /**
     * Rejects null at once via checkNotNull, so a null application fails at this call, not later
     * in build.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }


    /**
     * Only the application must be supplied; a missing one makes checkBuilderRequirement throw
     * here, at build time, instead of at first injection.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      // apiModule is optional. When the caller set none, a default ApiModule is created, so a
      // caller-supplied module (for example a test double) only takes effect if it is passed
      // before build.
      if (apiModule == null) {
        apiModule = new ApiModule();
      }
      // All other modules are always created fresh with no-arg constructors; the builder offers no
      // way to replace them. The argument order must match the component constructor's parameter
      // order, with apiModule first and application last.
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
