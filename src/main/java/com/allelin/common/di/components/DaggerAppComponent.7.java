package com.allelin.common.di.components;

import ca.allelin.pcid.login.rxjava2.RxPCIDClient;
import com.allelin.checkoutui.confirmation.OrderConfirmationViewModel;
import com.allelin.checkoutui.itemdetailsui.viewmodel.CheckoutItemDetailsViewModel;
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationViewModel;
import com.allelin.checkoutui.usecases.ICalculateCartUseCase;
import com.allelin.checkoutui.viewmodel.PickupRestrictionsViewModel;
import com.allelin.cnc.pcid.login.PCIDLoginWebViewModel;
import com.allelin.cnc.viewcontroller.debug.DebugProductTileLocationsViewModel;
import com.allelin.cnc.viewmodel.ApiSelectionViewModel;
import com.allelin.cnc.viewmodel.CategoryListingViewModel;
import com.allelin.cnc.viewmodel.EditPaymentMethodViewModel;
import com.allelin.cnc.viewmodel.GlobalErrorViewModel;
import com.allelin.cnc.viewmodel.GlobalPaymentViewModel;
import com.allelin.cnc.viewmodel.HomeViewModel;
import com.allelin.cnc.viewmodel.ICategoryServiceApi;
import com.allelin.cnc.viewmodel.LoginWebViewModel;
import com.allelin.cnc.viewmodel.MainNavigationViewModel;
import com.allelin.cnc.viewmodel.PasswordStrengthViewModel;
import com.allelin.cnc.viewmodel.ProductNutritionViewModel;
import com.allelin.cnc.viewmodel.TwoStepVerificationViewModel;
import com.allelin.cnc.viewmodel.UpdatePasswordViewModel;
import com.allelin.cnc.viewmodel.eigen.EigenViewModel;
import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.db.dao.CartDbManager;
import com.allelin.common.db.dao.InMemoryCartDbManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.di.modules.AppModule_ProvideCategoryListingViewModelFactory;
import com.allelin.common.di.modules.DebugModule;
import com.allelin.common.di.modules.DebugModule_ProvideProductTileLocationsDebugViewModelFactory;
import com.allelin.common.di.modules.OrderConfirmationModule;
import com.allelin.common.di.modules.OrderConfirmationModule_ProvideOrderConfirmationViewModelFactory;
import com.allelin.common.di.modules.PdpModule;
import com.allelin.common.di.modules.PdpModule_ProvideGroceryPDPViewModelFactory;
import com.allelin.common.di.modules.PdpModule_ProvideMarketplacePDPViewModelFactory;
import com.allelin.common.di.modules.PdpModule_ProvideProductDescriptionDetailsViewModelFactory;
import com.allelin.common.di.modules.PdpModule_ProvideProductInstructionViewModelFactory;
import com.allelin.common.di.modules.ShippingAddressModule;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideAddShippingAddressViewModelFactory;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideInterimShippingAddressViewModelFactory;
import com.allelin.common.di.modules.ShippingAddressModule_ProvideShippingAddressViewModelFactory;
import com.allelin.common.di.modules.adobe.TargetModule_ProvideFetchQuickShopExperienceFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideCheckoutItemDetailsViewModelFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideCheckoutViewModelFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideCheckoutViewModelFactoryFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule_ProvideOpenOrderConfirmationViewModelFactory;
import com.allelin.common.shape.IShapeManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.product.CartEntryListViewModel;
import com.allelin.common.ui.widget.product.ProductRecyclerViewViewModel;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.view.product.IProductTile;
import com.allelin.common.view.product.ProductTileViewModel;
import com.allelin.marketplacecartui.viewmodel.CartViewModel;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.pcx.viewmodel.PcxBannerSelectionViewModel;
import com.allelin.pcx.viewmodel.PcxChangeBannerViewModel;
import com.allelin.pcx.viewmodel.PcxLocationLandingViewModel;
import com.allelin.pcx.viewmodel.PcxLocationPrimerViewModel;
import com.allelin.pcx.viewmodel.PcxPrimerViewModel;
import com.allelin.pcx.viewmodel.PcxProvinceSelectionViewModel;
import com.allelin.pcxbrowse.viewmodel.L1CategoryViewModel;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxdeals.viewmodel.L1DealsViewModel;
import com.allelin.pdp.viewmodels.GroceryPdpViewModel;
import com.allelin.pdp.viewmodels.IGroceryProductRepository;
import com.allelin.pdp.viewmodels.MarketplacePdpViewModel;
import com.allelin.productdescription.viewmodels.ProductDescriptionViewModel;
import com.allelin.productioninstruction.viewmodels.ProductInstructionViewModel;
import com.allelin.shippingaddress.repository.IShippingAddressRepository;
import com.allelin.shippingaddress.viewmodel.AddShippingAddressViewModel;
import com.allelin.shippingaddress.viewmodel.InterimShippingAddressViewModel;
import com.allelin.shippingaddress.viewmodel.SelectShippingAddressViewModel;

import javax.inject.Provider;

/**
 * Component that builds each view model from the injected providers and module instances. Every
 * create method constructs a new object per call except where it returns a provider's get(), so
 * whether two screens share an instance depends on the scope of that provider, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The module fields are passed into the static factory methods below; a module whose field is
   * null here would fail at the first create call that uses it, not when the component is built.
   */
  private final DebugModule debugModule;

  private final MarketplaceCheckoutModule marketplaceCheckoutModule;

  private final ShippingAddressModule shippingAddressModule;

  private final PdpModule pdpModule;

  private final OrderConfirmationModule orderConfirmationModule;

  /**
   * Provider fields are not final, so they must all be assigned before any create method runs; an
   * unassigned one throws a NullPointerException on its first get().
   */
  private Provider<LDRxPreferences> provideSharedPreferencesProvider;

  private Provider<AppInfoRepository> provideAppInfoRepositoryProvider;

  private Provider<ApiValuesManager> provideApiValuesManagerProvider;

  private Provider<AuthManager> provideAuthManagerProvider;

  private Provider<CrashlyticsManager> provideCrashlyticsManagerProvider;

  private Provider<IBannerManager> provideBannerManagerProvider;

  private Provider<LDDatabase> provideLDDatabaseProvider;

  private Provider<ShoppingListManager> shoppingListManagerProvider;

  private Provider<AppModeManager> provideAppModeManagerProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  private Provider<CartDbManager> provideCartManagerProvider;

  /**
   * The misspelled field name is kept as it stands; renaming it means renaming every use in this
   * class as well.
   */
  private Provider<InMemoryCartDbManager> provideInMemeoryCartManagerProvider;

  private Provider<RxPCIDClient> provideRxPCIDClientProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<IOnlineCartRepository> provideOnlineCartRepositoryInterfaceProvider;

  private Provider<ICalculateCartUseCase> provideCalculateCartServiceProvider;

  private Provider<IShapeManager> provideShapeManagerProvider;

  private Provider<IGroceryProductRepository> provideApiServiceProvider;

  private Provider<ICategoryServiceApi> provideCategoryServiceApiProvider;

  private Provider<PaymentCustomerRepository> providePaymentRespositoryProvider;

  private Provider<PcxAnalyticsController> providePcxAnalyticsControllerProvider;

  private Provider<IShippingAddressRepository> provideShippingAddressRepositoryProvider;

  /**
   * Only four view models (pickup restrictions, marketplace cart, L1 category, L1 deals) are held
   * as providers; their create methods hand back whatever these providers return instead of
   * building a new object.
   */
  private Provider<PickupRestrictionsViewModel> providePickupRestrictionsViewModelProvider;

  private Provider<CartViewModel> provideCartViewModelProvider;

  private Provider<L1CategoryViewModel> provideL1CategoryViewModelProvider;

  private Provider<L1DealsViewModel> provideL1DealsViewModelProvider;

  @Override
  public HomeViewModel createHomeViewModel() {
    // Argument order must match the HomeViewModel constructor exactly; several arguments share no
    // type, but the provider results of the same type cannot be told apart by the compiler if two
    // were ever swapped.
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

  @Override
  public PasswordStrengthViewModel createPasswordStrengthViewModel() {
    return new PasswordStrengthViewModel(
        provideAppInfoRepositoryProvider.get());
  }

  @Override
  public UpdatePasswordViewModel createUpdatePasswordViewModel() {
    return new UpdatePasswordViewModel(
        getCheckBreachStatus(),
        getUpdatePassword(),
        provideAppInfoRepositoryProvider.get(),
        provideAuthManagerProvider.get(),
        provideApiValuesManagerProvider.get());
  }

  @Override
  public LoginWebViewModel createLoginWebViewModel() {
    return new LoginWebViewModel(
        provideAuthManagerProvider.get(),
        provideAppInfoRepositoryProvider.get(),
        provideCrashlyticsManagerProvider.get(),
        provideBannerManagerProvider.get());
  }

  @Override
  public EditPaymentMethodViewModel createEditPaymentMethodViewModel() {
    return new EditPaymentMethodViewModel(
        providePaymentRespositoryProvider.get(),
        providePcxAnalyticsControllerProvider.get(),
        provideBannerManagerProvider.get());
  }

  @Override
  public PcxLocationLandingViewModel createPcxLocationLandingViewModel() {
    return new PcxLocationLandingViewModel(
        provideSharedPreferencesProvider.get(),
        provideLDDatabaseProvider.get(),
        provideAppInfoRepositoryProvider.get());
  }

  @Override
  public PcxProvinceSelectionViewModel createPcxProvinceSelectionViewModel() {
    return new PcxProvinceSelectionViewModel(
        provideLDDatabaseProvider.get());
  }

  @Override
  public PcxBannerSelectionViewModel createPcxBannerSelectionViewModel() {
    return new PcxBannerSelectionViewModel(
        provideAppInfoRepositoryProvider.get(),
        provideLDDatabaseProvider.get(),
        provideSharedPreferencesProvider.get());
  }

  @Override
  public PcxPrimerViewModel createPcxPrimerViewModel() {
    return new PcxPrimerViewModel(
        provideSharedPreferencesProvider.get(), provideLDDatabaseProvider.get());
  }

  @Override
  public EigenViewModel createEigenViewModel() {
    return new EigenViewModel(
        getAddPayment(),
        provideApiValuesManagerProvider.get(),
        providePcxAnalyticsControllerProvider.get());
  }

  @Override
  public TwoStepVerificationViewModel createTwoStepVerificationViewModel() {
    return new TwoStepVerificationViewModel(
        provideBannerManagerProvider.get());
  }

  @Override
  public GlobalErrorViewModel createGlobalErrorViewModel() {
    return new GlobalErrorViewModel(
        provideSessionManagerProvider.get(), provideBannerManagerProvider.get());
  }

  @Override
  public PcxChangeBannerViewModel createPcxChangeBannerViewModel() {
    // Seven use-case helpers are built by this class's own getters on every call, so each
    // PcxChangeBannerViewModel receives its own fresh set unless those getters cache.
    return new PcxChangeBannerViewModel(
        getGetCart(),
        getGetBannerCartById(),
        getGetCustomerDetailsByBanner(),
        getGetCustomerDetails(),
        getUpdateBooking(),
        getGetNavigationInfo(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public PcxLocationPrimerViewModel createPcxLocationPrimerViewModel() {
    // Takes no dependencies, so the component adds nothing here beyond a plain constructor call.
    return new PcxLocationPrimerViewModel();
  }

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

  @Override
  public CartEntryListViewModel createcartEntryListViewModel() {
    // The same getter is called twice for the last two arguments, which yields two separate
    // repository objects unless that getter returns a shared instance; the constructor is given
    // the value in two parameter slots.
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

  @Override
  public PCIDLoginWebViewModel createPcidLoginWebViewModel() {
    return new PCIDLoginWebViewModel(
        provideAuthManagerProvider.get(),
        provideApiValuesManagerProvider.get(),
        provideRxPCIDClientProvider.get());
  }

  @Override
  public ApiSelectionViewModel createApiSelectionViewModel() {
    return new ApiSelectionViewModel(
        provideSessionManagerProvider.get(),
        getGetAppInfo(),
        provideApiValuesManagerProvider.get());
  }

  @Override
  public MainNavigationViewModel createMainNavigationViewModel() {
    return new MainNavigationViewModel(
        provideApiValuesManagerProvider.get());
  }

  @Override
  public CheckoutItemDetailsViewModel createCheckoutItemDetailsViewModel() {
    // Built through the module's static factory method rather than a constructor, so the module
    // instance decides how the view model is assembled; it must be the marketplaceCheckoutModule
    // field, not a new module.
    return MarketplaceCheckoutModule_ProvideCheckoutItemDetailsViewModelFactory
        .provideCheckoutItemDetailsViewModel(
            marketplaceCheckoutModule, provideOnlineCartRepositoryInterfaceProvider.get());
  }

  @Override
  public ProductNutritionViewModel createProductNutritionViewModel() {
    return new ProductNutritionViewModel(
        provideAppInfoRepositoryProvider.get());
  }

  @Override
  public GlobalPaymentViewModel createGlobalPaymentViewModel() {
    return new GlobalPaymentViewModel(
        provideLDDatabaseProvider.get(),
        provideSharedPreferencesProvider.get(),
        providePaymentRespositoryProvider.get(),
        providePcxAnalyticsControllerProvider.get(),
        provideShapeManagerProvider.get());
  }

  @Override
  public CartViewModel createMarketplaceCartViewModel() {
    // Returns the provider's result directly; if that provider is scoped, every caller gets the
    // same CartViewModel and shares its state.
    return provideCartViewModelProvider.get();
  }

  @Override
  public ProductTileViewModel<ISearchProduct, IProductTile<ISearchProduct>>
      createSearchProductTileViewModel() {
    // The type arguments are fixed to search products here; other product tile kinds would need
    // their own create method because the return type is generic.
    return new ProductTileViewModel<>(
        shoppingListManagerProvider.get(),
        provideAnalyticsManagerProvider.get(),
        provideAppModeManagerProvider.get(),
        provideBannerManagerProvider.get(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public com.allelin.checkoutui.viewmodel.CheckoutViewModel createMarketplaceCheckoutViewModel() {
    // Twelve arguments are passed positionally to the module factory, ending with a view model
    // factory from a second static call on the same module and the cart calculation service; the
    // order must match the factory's parameter list.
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

  @Override
  public PickupRestrictionsViewModel createPickupRestrictionsViewModel() {
    // Same provider-backed pattern as the cart view model: sharing between callers follows the
    // provider's scope.
    return providePickupRestrictionsViewModelProvider.get();
  }

  @Override
  public SelectShippingAddressViewModel createSelectShippingAddressViewModel() {
    // The three shipping address view models all go through the same shippingAddressModule field,
    // so any state held by that module is shared among them.
    return ShippingAddressModule_ProvideShippingAddressViewModelFactory
        .provideShippingAddressViewModel(
            shippingAddressModule,
            provideShippingAddressRepositoryProvider.get(),
            provideOnlineCartRepositoryInterfaceProvider.get(),
            providePcxAnalyticsControllerProvider.get(),
            provideAppInfoRepositoryProvider.get());
  }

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

  @Override
  public InterimShippingAddressViewModel createInterimShippingAddressViewModel() {
    // The interim screen receives only the repository and the online cart, not the analytics
    // controller or app info repository that the other two shipping screens get.
    return ShippingAddressModule_ProvideInterimShippingAddressViewModelFactory
        .provideInterimShippingAddressViewModel(
            shippingAddressModule,
            provideShippingAddressRepositoryProvider.get(),
            provideOnlineCartRepositoryInterfaceProvider.get());
  }

  @Override
  public GroceryPdpViewModel createGroceryPDPViewModel() {
    // getIFlagManager() and getProductTileAdapterViewModel() are called per create, so the grocery
    // PDP and the category listing each get their own results from those getters.
    return PdpModule_ProvideGroceryPDPViewModelFactory.provideGroceryPDPViewModel(
        pdpModule,
        provideApiServiceProvider.get(),
        getIFlagManager(),
        getProductTileAdapterViewModel(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public MarketplacePdpViewModel createMarketplacePDPViewModel() {
    return PdpModule_ProvideMarketplacePDPViewModelFactory.provideMarketplacePDPViewModel(
        pdpModule, getIProductDetailsRepository(), provideBannerManagerProvider.get());
  }

  @Override
  public ProductInstructionViewModel createProductInstructionViewModel() {
    return PdpModule_ProvideProductInstructionViewModelFactory.provideProductInstructionViewModel(
        pdpModule,
        provideApiServiceProvider.get(),
        providePcxAnalyticsControllerProvider.get());
  }

  @Override
  public L1CategoryViewModel createL1CategoryViewModel() {
    return provideL1CategoryViewModelProvider.get();
  }

  @Override
  public L1DealsViewModel createL1DealsViewModel() {
    return provideL1DealsViewModelProvider.get();
  }

  @Override
  public CategoryListingViewModel createCategoryListingViewModel() {
    // Uses a static AppModule factory with no module instance, unlike the PDP and checkout
    // factories, so it takes only the provided dependencies.
    return AppModule_ProvideCategoryListingViewModelFactory.provideCategoryListingViewModel(
        provideCategoryServiceApiProvider.get(),
        getIFlagManager(),
        getProductTileAdapterViewModel(),
        provideLDDatabaseProvider.get());
  }

  @Override
  public ProductDescriptionViewModel createProductDescriptionViewModel() {
    // Needs nothing but the module, so no provider is resolved for the product description screen.
    return PdpModule_ProvideProductDescriptionDetailsViewModelFactory
        .provideProductDescriptionDetailsViewModel(pdpModule);
  }

  @Override
  public DebugProductTileLocationsViewModel createDebugProductTileLocationsViewModel() {
    // The debug tile locations view model depends only on the flag manager obtained through
    // getIFlagManager().
    return DebugModule_ProvideProductTileLocationsDebugViewModelFactory
        .provideProductTileLocationsDebugViewModel(debugModule, getIFlagManager());
  }

  @Override
  public OpenOrderConfirmationViewModel createOpenOrderConfirmationViewModel() {
    // getCancelOrder() is built at this call, so each open order confirmation gets its own cancel
    // use case unless the getter caches.
    return MarketplaceCheckoutModule_ProvideOpenOrderConfirmationViewModelFactory
        .provideOpenOrderConfirmationViewModel(
            marketplaceCheckoutModule,
            provideOnlineCartRepositoryInterfaceProvider.get(),
            providePaymentRespositoryProvider.get(),
            getCancelOrder(),
            providePcxAnalyticsControllerProvider.get(),
            provideAppInfoRepositoryProvider.get());
  }

  @Override
  public OrderConfirmationViewModel createOrderConfirmationViewModel() {
    // Comes from a separate orderConfirmationModule rather than marketplaceCheckoutModule, so
    // changes to the marketplace checkout module do not affect this screen.
    return OrderConfirmationModule_ProvideOrderConfirmationViewModelFactory
        .provideOrderConfirmationViewModel(
            orderConfirmationModule,
            provideOnlineCartRepositoryInterfaceProvider.get(),
            provideBannerManagerProvider.get(),
            provideAppInfoRepositoryProvider.get());
  }

}
