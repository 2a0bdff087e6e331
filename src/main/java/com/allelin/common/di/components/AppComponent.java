/*
 * Declares the app-wide Dagger component that builds one dependency graph from the listed modules
 * and exposes it in three ways. Dagger generates the implementation of this interface at compile
 * time. The app builds it through the nested Builder, supplying the Application and, optionally,
 * an ApiModule instance. Callers then either pull services and view models out through the
 * no-argument getter and create methods, or pass existing objects to the inject overloads so their
 * @Inject members get filled. Instances scoped @Singleton are shared only among callers that use
 * the same built component.
 */
package com.allelin.common.di.components;

import android.app.Application;
import android.content.Context;

import com.allelin.auth.accountsync.AccountSyncViewModel;
import com.allelin.checkoutui.confirmation.OrderConfirmationViewModel;
import com.allelin.checkoutui.itemdetailsui.viewmodel.CheckoutItemDetailsViewModel;
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationViewModel;
import com.allelin.checkoutui.viewmodel.PickupRestrictionsViewModel;
import com.allelin.cnc.config.theme.discount.DiscountUiConfig;
import com.allelin.cnc.config.theme.harddiscount.HardDiscountUiConfig;
import com.allelin.cnc.config.theme.market.MarketUiConfig;
import com.allelin.cnc.debugmenu.viewmodel.DebugViewModel;
import com.allelin.cnc.feature.timeslot.TimeslotSuggestionViewModel;
import com.allelin.cnc.pcid.login.PCIDLoginWebViewModel;
import com.allelin.cnc.view.HomePageBookingView;
import com.allelin.cnc.viewcontroller.BaseViewController;
import com.allelin.cnc.viewcontroller.debug.DebugProductTileLocationsViewModel;
import com.allelin.cnc.viewcontroller.shopandscan.ShopAndScanMainViewModel;
import com.allelin.cnc.viewmodel.AccountSettingsViewModel;
import com.allelin.cnc.viewmodel.ApiSelectionViewModel;
import com.allelin.cnc.viewmodel.CartPickListViewModel;
import com.allelin.cnc.viewmodel.CartViewModel;
import com.allelin.cnc.viewmodel.CategoryListingViewModel;
import com.allelin.cnc.viewmodel.CategoryPlpViewModel;
import com.allelin.cnc.viewmodel.ChangePasswordViewModel;
import com.allelin.cnc.viewmodel.CheckoutViewModel;
import com.allelin.cnc.viewmodel.DealsListViewModel;
import com.allelin.cnc.viewmodel.DealsViewModel;
import com.allelin.cnc.viewmodel.EditPaymentMethodViewModel;
import com.allelin.cnc.viewmodel.FavouriteProductsViewModel;
import com.allelin.cnc.viewmodel.FeedbackViewModel;
import com.allelin.cnc.viewmodel.ForgotPasswordViewModel;
import com.allelin.cnc.viewmodel.GlobalErrorViewModel;
import com.allelin.cnc.viewmodel.GlobalPaymentViewModel;
import com.allelin.cnc.viewmodel.HomeViewModel;
import com.allelin.cnc.viewmodel.L4PlpViewModel;
import com.allelin.cnc.viewmodel.LiveCartViewModel;
import com.allelin.cnc.viewmodel.LiveOrderViewModel;
import com.allelin.cnc.viewmodel.LoginWebViewModel;
import com.allelin.cnc.viewmodel.MainNavigationViewModel;
import com.allelin.cnc.viewmodel.MainViewModel;
import com.allelin.cnc.viewmodel.PasswordStrengthViewModel;
import com.allelin.cnc.viewmodel.PcoAccountViewModel;
import com.allelin.cnc.viewmodel.PcoEnrollSuccessViewModel;
import com.allelin.cnc.viewmodel.PcoEnrollViewModel;
import com.allelin.cnc.viewmodel.PcoErrorViewModel;
import com.allelin.cnc.viewmodel.PcoOfferDetailsViewModel;
import com.allelin.cnc.viewmodel.PcoOffersViewModel;
import com.allelin.cnc.viewmodel.ProductNutritionViewModel;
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
import com.allelin.cnc.viewmodel.TimeSlotNavigationViewModel;
import com.allelin.cnc.viewmodel.TwoStepVerificationViewModel;
import com.allelin.cnc.viewmodel.UpdatePasswordViewModel;
import com.allelin.cnc.viewmodel.ViewOrdersViewModel;
import com.allelin.cnc.viewmodel.ViewPaymentMethodsViewModel;
import com.allelin.cnc.viewmodel.WeeklyFlyerGraphicViewModel;
import com.allelin.cnc.viewmodel.WeeklyFlyerListViewModel;
import com.allelin.cnc.viewmodel.eigen.EigenMerchantViewModel;
import com.allelin.cnc.viewmodel.eigen.EigenViewModel;
import com.allelin.common.AppModeManager;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.analytics.adobe.AdobeAnalyticsLogger;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.di.modules.AnalyticsModule;
import com.allelin.common.di.modules.AppModule;
import com.allelin.common.di.modules.BrowseModule;
import com.allelin.common.di.modules.CartModule;
import com.allelin.common.di.modules.DealsModule;
import com.allelin.common.di.modules.DebugModule;
import com.allelin.common.di.modules.FulfillmentModule;
import com.allelin.common.di.modules.HybrisOnlineCartModule;
import com.allelin.common.di.modules.OnlineCartModule;
import com.allelin.common.di.modules.OrderConfirmationModule;
import com.allelin.common.di.modules.PcxCustomerModule;
import com.allelin.common.di.modules.PdpModule;
import com.allelin.common.di.modules.ProductDiscoveryModule;
import com.allelin.common.di.modules.ProductDomainModule;
import com.allelin.common.di.modules.ProductTileModule;
import com.allelin.common.di.modules.ShippingAddressModule;
import com.allelin.common.di.modules.ShippingOptionModule;
import com.allelin.common.di.modules.ViewModule;
import com.allelin.common.di.modules.adobe.TargetModule;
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
import com.allelin.common.di.modules.api.PaymentModule;
import com.allelin.common.di.modules.api.PickupLocationApiModule;
import com.allelin.common.di.modules.api.ProductApiModule;
import com.allelin.common.di.modules.api.ProductFacadeV2ServiceModule;
import com.allelin.common.di.modules.api.ProductFacadeV3ServiceModule;
import com.allelin.common.di.modules.api.QuickShopApiModule;
import com.allelin.common.di.modules.api.ShapeModule;
import com.allelin.common.di.modules.api.ShoppingListApiModule;
import com.allelin.common.di.modules.api.SiteInfoModule;
import com.allelin.common.di.modules.usecases.PickupLocationUseCasesModule;
import com.allelin.common.di.modules.usecases.TimeslotUseCasesModule;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.dialog.ForgotPasswordDialog;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.navigation.LDBottomNavView;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.LDAppBarSearchLayout;
import com.allelin.common.ui.widget.LDAppBarTabLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDDrawerBackgroundView;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDRadioButton;
import com.allelin.common.ui.widget.LDSwitch;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.LDToggleButton;
import com.allelin.common.ui.widget.TermsAndConditionsCheckbox;
import com.allelin.common.ui.widget.product.CartEntryListViewModel;
import com.allelin.common.ui.widget.product.ProductRecyclerViewViewModel;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.util.AppUIStateLock;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.view.HomePageBookingViewModel;
import com.allelin.common.view.MainActivity;
import com.allelin.common.view.PromoCodeView;
import com.allelin.common.view.product.IProductTile;
import com.allelin.common.view.product.ProductTileViewModel;
import com.allelin.common.view.shopandscan.ShopAndScanOnboardingPageOneViewModel;
import com.allelin.common.view.shopandscan.ShopAndScanOnboardingViewModel;
import com.allelin.home.HomePageViewModel;
import com.allelin.newsandupdates.NewsAndUpdatesViewModel;
import com.allelin.pcx.ui.CartButton;
import com.allelin.pcx.viewmodel.PcxBannerSelectionViewModel;
import com.allelin.pcx.viewmodel.PcxChangeBannerViewModel;
import com.allelin.pcx.viewmodel.PcxLocationLandingViewModel;
import com.allelin.pcx.viewmodel.PcxLocationPrimerViewModel;
import com.allelin.pcx.viewmodel.PcxPrimerViewModel;
import com.allelin.pcx.viewmodel.PcxProvinceSelectionViewModel;
import com.allelin.pcx.viewmodel.SplashScreenViewModel;
import com.allelin.pcxbrowse.viewmodel.L1CategoryViewModel;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxdeals.viewmodel.L1DealsViewModel;
import com.allelin.pcxfulfillment.viewmodel.ChooseFulfillmentViewModel;
import com.allelin.pdp.viewmodels.GroceryPdpViewModel;
import com.allelin.pdp.viewmodels.MarketplacePdpViewModel;
import com.allelin.productdescription.viewmodels.ProductDescriptionViewModel;
import com.allelin.productioninstruction.viewmodels.ProductInstructionViewModel;
import com.allelin.quickshop.viewmodels.QuickShopAislesListViewModel;
import com.allelin.quickshop.viewmodels.QuickShopAislesPLPViewModel;
import com.allelin.shippingaddress.viewmodel.AddShippingAddressViewModel;
import com.allelin.shippingaddress.viewmodel.InterimShippingAddressViewModel;
import com.allelin.shippingaddress.viewmodel.SelectShippingAddressViewModel;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ApiModule.class,
        CartApiModule.class,
        CustomerApiModule.class,
        AuthApiModule.class,
        SiteInfoModule.class,
        ViewModule.class,
        ProductApiModule.class,
        ShapeModule.class,
        CategoryApiModule.class,
        LoyaltyApiModule.class,
        PickupLocationApiModule.class,
        BookingApiModule.class,
        FenrolorFlyerApiModule.class,
        OrderApiModule.class,
        QuickShopApiModule.class,
        PasswordPolicyApiModule.class,
        ShoppingListApiModule.class,
        OnlineCartModule.class,
        TargetModule.class,
        HybrisOnlineCartModule.class,
        ShippingAddressModule.class,
        BrowseModule.class,
        DealsModule.class,
        PdpModule.class,
        MarketplaceCheckoutModule.class,
        PaymentModule.class,
        ShippingOptionModule.class,
        PcxCustomerModule.class,
        ProductDiscoveryModule.class,
        OrderConfirmationModule.class,
        AnalyticsModule.class,
        FulfillmentModule.class,
        DebugModule.class,
        ProductTileModule.class,
        NewsModule.class,
        AuthModule.class,
        ProductFacadeV2ServiceModule.class,
        ProductFacadeV3ServiceModule.class,
        ProductDomainModule.class,
        CartModule.class,
        HomeModule.class,
        ContentfulModule.class,
        PickupLocationUseCasesModule.class,
        TimeslotUseCasesModule.class

})
public interface AppComponent extends AndroidInjector<LDApp> {

    // Dagger generates the implementation of this builder. The setters can be called in any order
    // and each one returns the builder for chaining. application(...) must be called before
    // build(), otherwise build() throws IllegalStateException.
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        /**
         * Passing an instance lets the caller configure ApiModule through its own constructor. If
         * this setter is skipped, Dagger creates the module itself when it needs one and can do
         * so, otherwise build() throws. Every other listed module has no setter here, so Dagger
         * must be able to create or skip each of them on its own.
         */
        Builder apiModule(ApiModule apiModule);

        AppComponent build();
    }

    // These provision methods let code outside constructor injection reach graph objects directly.
    // Each getter resolves the unqualified binding for its exact return type. It returns the same
    // object on every call only when that binding is @Singleton-scoped. No @BindsInstance supplies
    // Context, so a module must bind it.
    Context getContext();

    AuthManager getAuthManager();

    SessionManager getSessionManager();

    // The key is the unqualified OkHttpClient type. A client bound only under a qualifier
    // annotation would not satisfy this getter.
    OkHttpClient getOkHttpClient();

    AppModeManager getAppModeManager();

    LDBannerViewManager getBannerViewManager();

    // IBannerManager is an interface, which Dagger cannot construct itself. A module must bind it
    // to an implementation, as a separate key from LDBannerViewManager.
    IBannerManager getBannerManager();

    LDRxPreferences getPreferences();

    AnalyticsManager getAnalyticsManager();

    AppUIStateLock getAppUIStateLock();

    ShoppingListManager getShoppingListManager();

    CrashlyticsManager getCrashlyticsManager();

    // Inject all view models here
    WeeklyFlyerListViewModel createWeeklyFlyerListViewModel();
    // Each create method needs its return type to have an @Inject constructor or a module binding.
    // Without either, the component fails to compile rather than failing at runtime. When that
    // binding is unscoped, every call builds a new instance with its dependencies freshly
    // resolved.
    PickupRestrictionsViewModel createPickupRestrictionsViewModel();
    DealsViewModel createDealsViewModel();
    CheckoutItemDetailsViewModel createCheckoutItemDetailsViewModel();

    CheckoutViewModel createCheckoutViewModel();
    AccountSyncViewModel createAccountSyncViewModel();
    TwoStepVerificationViewModel createTwoStepVerificationViewModel();


    PcxPrimerViewModel createPcxPrimerViewModel();


    SnsProductTileViewModel createSnsProductTileViewModel();
    SearchViewModel createSearchViewModel();
    SearchPlpViewModel createSearchPlpViewModel();
    SearchResultPlpViewModel createSearchResultPlpViewModel();
    SearchLocationViewModel createSearchLocationViewModel();
    StoreLocatorViewModel createStoreLocatorViewModel();
    StoreLocatorLinkViewModel createStoreLocatorLinkViewModel();
    StoreDetailsViewModel createStoreDetailsViewModel();
    ChooseFulfillmentViewModel createChooseFulfillmentViewModel();
    // Dagger resolves these methods only by return type, so this one yields a
    // SelectTimeslotViewModel whatever its name says. Renaming it would not change what it
    // returns.
    SelectTimeslotViewModel createChoosePickupTimeViewModel();
    AccountSettingsViewModel createAccountSettingsViewModel();
    ChangePasswordViewModel createChangePasswordViewModel();
    LoginWebViewModel createLoginWebViewModel();
    PCIDLoginWebViewModel createPcidLoginWebViewModel();
    UpdatePasswordViewModel createUpdatePasswordViewModel();
    ProfileViewModel createProfileViewModel();
    ForgotPasswordViewModel createForgotPasswordViewModel();
    SnSFaqViewModel createSnSFaqViewModel();
    L1CategoryViewModel createL1CategoryViewModel();
    ProductDescriptionViewModel createProductDescriptionViewModel();
    FeedbackViewModel createFeedbackViewModel();

    ShopAndScanMainViewModel createShopAndScanMainViewModel();
    ShopAndScanOnboardingViewModel createShopAndScanOnboardingViewModel();
    ShopAndScanOnboardingPageOneViewModel createShopAndScanOnboardingPageOneViewModel();

    L4PlpViewModel createL4PlpViewModel();
    QuickShopPlpViewModel createQuickShopPlpViewModel();
    FavouriteProductsViewModel createFavouriteProductsViewModel();
    CategoryPlpViewModel createCategoryPlpViewModel();

    TimeslotSuggestionViewModel createTimeslotSuggestionViewModel();

    CategoryListingViewModel createCategoryListingViewModel();
    WeeklyFlyerGraphicViewModel createFlyerGraphicViewModel();
    LiveCartViewModel createLiveCartViewModel();
    LiveOrderViewModel createLiveOrderViewModel();
    ViewOrdersViewModel createViewOrdersViewModel();
    ViewPaymentMethodsViewModel createViewPaymentMethodsViewModel();

    ProductRecyclerViewViewModel createProductRecyclerViewModel();
    ProductNutritionViewModel createProductNutritionViewModel();
    ProductInstructionViewModel createProductInstructionViewModel();


    GlobalErrorViewModel createGlobalErrorViewModel();
    SelectShippingAddressViewModel createSelectShippingAddressViewModel();
    AddShippingAddressViewModel createAddShippingAddressViewModel();
    InterimShippingAddressViewModel createInterimShippingAddressViewModel();
    SelectBillingAddressViewModel createSelectBillingAddressViewModel();
    GlobalPaymentViewModel createGlobalPaymentViewModel();
    EditPaymentMethodViewModel createEditPaymentMethodViewModel();

    SplashScreenViewModel createSplashScreenViewModel();
    PcxLocationPrimerViewModel createPcxLocationPrimerViewModel();
    PcxLocationLandingViewModel createPcxLocationLandingViewModel();
    PcxBannerSelectionViewModel createPcxBannerSelectionViewModel();
    PcxProvinceSelectionViewModel createPcxProvinceSelectionViewModel();
    PcxChangeBannerViewModel createPcxChangeBannerViewModel();
    // PcxAnalyticsController is resolved the same way as the view models around it. If its binding
    // is unscoped, each call creates a separate controller.
    PcxAnalyticsController createPcxAnalyticsController();
    CartViewModel createCartViewModel();
    QuickShopAislesListViewModel createQuickShopAislesListViewModel();
    QuickShopAislesPLPViewModel createQuickShopAislesPLPViewModel();
    GroceryPdpViewModel createGroceryPDPViewModel();
    MarketplacePdpViewModel createMarketplacePDPViewModel();

    // The return type is fully qualified because the simple name CheckoutViewModel is already
    // imported from the cnc.viewmodel package. Dagger treats the two classes as different keys,
    // each needing its own binding.
    com.allelin.checkoutui.viewmodel.CheckoutViewModel createMarketplaceCheckoutViewModel();
    // Fully qualified for the same reason as the line above, since CartViewModel is already
    // imported. The imported CartViewModel and this one are resolved independently.
    com.allelin.marketplacecartui.viewmodel.CartViewModel createMarketplaceCartViewModel();

    // The method name says view controller, but the return type PcoEnrollViewModel decides the
    // binding used.
    PcoEnrollViewModel createPcoEnrollViewController();
    PcoOffersViewModel createPcoOffersViewModel();
    PcoOfferDetailsViewModel createPcoOfferDetailsViewModel();
    PcoEnrollSuccessViewModel createPcoEnrollSuccessViewModel();
    PcoAccountViewModel createPcoAccountViewModel();
    PcoErrorViewModel createPcoErrorViewModel();
    NewsAndUpdatesViewModel createNewsAndUpdatesViewModel();

    DebugViewModel createDebugViewModel();
    ApiSelectionViewModel createApiSelectionViewModel();
    EigenMerchantViewModel createEigenMerchantViewModel();
    EigenViewModel createEigenViewModel();
    DealsListViewModel createDealsListViewModel();
    OrderConfirmationViewModel createOrderConfirmationViewModel();
    DebugProductTileLocationsViewModel createDebugProductTileLocationsViewModel();
    CartPickListViewModel createCartPicklistViewModel();
    ShopAndScanScannerViewModel createShopAndScanScannerViewModel();
    ShopAndScanItemByCodeViewModel createShopAndScanItemByCodeViewModel();
    ScanBarcodeViewModel createScanBarcodeViewModel();
    CartEntryListViewModel createcartEntryListViewModel();
    L1DealsViewModel createL1DealsViewModel();
    HomePageBookingViewModel createHomePageBookingViewModel();
    HomePageViewModel createHomePageViewModel();

    SupportViewModel createSupportViewModel();
    MainNavigationViewModel createMainNavigationViewModel();
    TimeSlotNavigationViewModel createTimeSlotNavigationViewModel();
    HomeViewModel createHomeViewModel();
    PasswordStrengthViewModel createPasswordStrengthViewModel();

    // Dagger keys generic types with their full type arguments. Only a binding for exactly
    // ProductTileViewModel<ISearchProduct, IProductTile<ISearchProduct>> satisfies this method,
    // not one for another parameterization or the raw type.
    ProductTileViewModel<ISearchProduct, IProductTile<ISearchProduct>> createSearchProductTileViewModel();

    MainViewModel createMainViewModel();
    OpenOrderConfirmationViewModel createOpenOrderConfirmationViewModel();

    // Members-injection methods fill the @Inject fields and methods of an object built elsewhere,
    // including those declared in its superclasses, for classes the framework instantiates such as
    // activities. Dagger uses the parameter's declared type. A subclass of MainActivity passed
    // here gets only MainActivity's and its supertypes' members, and its own @Inject fields stay
    // unset. The call must run before any injected field is read.
    void inject(MainActivity app);

    // Each UI config class gets its own overload. Java picks the overload from the argument's
    // compile-time type, so the caller must hold a reference of the matching type.
    void inject(DiscountUiConfig discountUiConfig);
    void inject(MarketUiConfig marketUiConfig);
    void inject(HardDiscountUiConfig hardDiscountUiConfig);
    void inject(HomePageBookingView homePageBookingView);
    // Members injection does not need an @Inject constructor on the class. SessionManager and
    // NetworkRequestManager objects created with new can still receive their graph dependencies
    // through these calls. This is separate from the getSessionManager() provision above.
    void inject(SessionManager sessionManager);
    void inject(NetworkRequestManager networkRequestManager);

    // This overload injects only members declared on BaseViewController and its supertypes. A
    // subclass that declares its own @Inject fields will not have them filled by calling inject
    // with itself, since the static parameter type is BaseViewController.
    void inject(BaseViewController viewController);
    void inject(LDBottomNavView navView);
    // Same mechanism as the manager overloads: an AdobeAnalyticsLogger created outside the graph
    // gets its @Inject members set here.
    void inject(AdobeAnalyticsLogger adobeAnalyticsLogger);

    // Views inflated from layouts are created by the Android inflater through their (Context,
    // AttributeSet) constructor, so they cannot use constructor injection and call these overloads
    // after construction. When one widget class extends another listed here, the overload matching
    // the caller's static type is the one that runs.
    void inject(LDButton ldButton);
    void inject(LDEditText ldEditText);
    void inject(LDTextView ldTextView);
    void inject(LDImageButton ldImageButton);
    void inject(TermsAndConditionsCheckbox termsAndConditionsCheckbox);
    void inject(PromoCodeView promoCodeView);
    void inject(LDImageView ldImageView);
    void inject(LDSwitch ldSwitch);
    void inject(LDCheckBox checkbox);
    void inject(LDRadioButton radioButton);
    void inject(LDAppBarSearchLayout searchLayout);
    // The parameter name is irrelevant to Dagger. This is a separate overload keyed on
    // LDAppBarTabLayout, distinct from the LDAppBarSearchLayout overload above.
    void inject(LDAppBarTabLayout searchLayout);

    void inject(LDToggleButton ldToggleButton);
    // Dialogs get members injection the same way as views. The inject call has to happen before
    // the dialog uses an injected field.
    void inject(ForgotPasswordDialog dialog);

    void inject(LDGenericDialog dialog);

    // CartButton, LDToolbar and LDDrawerBackgroundView follow the same pattern as the widgets
    // above. Each type gets only the @Inject members of its declared class and superclasses.
    void inject(CartButton cartButton);
    void inject(LDToolbar ldToolbar);
    void inject(LDDrawerBackgroundView ldDrawerBackgroundView);
}
