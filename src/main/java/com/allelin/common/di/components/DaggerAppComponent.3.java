package com.allelin.common.di.components;
import android.net.NetworkInfo;
import com.allelin.common.analytics.adobe.AdobeAnalyticsLogger;
import com.allelin.common.analytics.adobe.AdobeAnalyticsLogger_Factory;
import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.FenrolorFlyerServiceApi;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.api.PasswordPolicyServiceApi;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.BookingService;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.api.services.FenrolorFlyerService;
import com.allelin.common.api.services.LoyaltyService;
import com.allelin.common.api.services.OrderService;
import com.allelin.common.api.services.PasswordPolicyService;
import com.allelin.common.api.services.ProductService;
import com.allelin.common.api.services.QuickShopService;
import com.allelin.common.api.services.SiteInfoService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.di.modules.AppModule_ProvideInternetObservingSettingsFactory;
import com.allelin.common.di.modules.AppModule_ProvideNetworkConnectivityObservableFactory;
import com.allelin.common.di.modules.PdpModule;
import com.allelin.common.di.modules.PdpModule_ProvideMarketplaceApiServiceFactory;
import com.allelin.common.di.modules.ProductTileModule;
import com.allelin.common.di.modules.ProductTileModule_ProvideQuickShopProductTileAdapterViewModelFactory;
import com.allelin.common.di.modules.api.BookingApiModule;
import com.allelin.common.di.modules.api.BookingApiModule_ProvideUpdateBookingFactory;
import com.allelin.common.di.modules.api.CartApiModule;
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
import com.allelin.common.di.modules.api.CustomerApiModule;
import com.allelin.common.di.modules.api.CustomerApiModule_AcceptShopScanTermsFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetCardsFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetOrderFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetOrdersFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_ProvideGetCustomerDetailsByBannerFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_UpdatePasswordFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_UpdateProfileFactory;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule_GetFlyerForStoreFactory;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule_GetFlyerProductsFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule;
import com.allelin.common.di.modules.api.LoyaltyApiModule_GetLoyaltyOfferDetailsServiceFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule_GetLoyaltyOffersServiceFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule_GetSaveOfferServiceFactory;
import com.allelin.common.di.modules.api.LoyaltyApiModule_GetUnsaveOfferServiceFactory;
import com.allelin.common.di.modules.api.OrderApiModule;
import com.allelin.common.di.modules.api.OrderApiModule_CancelOrderFactory;
import com.allelin.common.di.modules.api.OrderApiModule_GetOrderFactory;
import com.allelin.common.di.modules.api.PasswordPolicyApiModule;
import com.allelin.common.di.modules.api.PasswordPolicyApiModule_CheckBreachStatusFactory;
import com.allelin.common.di.modules.api.ProductApiModule;
import com.allelin.common.di.modules.api.ProductApiModule_GetFlyerProductsFactory;
import com.allelin.common.di.modules.api.ProductApiModule_GetHomeProductsFactory;
import com.allelin.common.di.modules.api.ProductApiModule_GetTypeAheadFactory;
import com.allelin.common.di.modules.api.ProductApiModule_ProvideGetDealsFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule;
import com.allelin.common.di.modules.api.QuickShopApiModule_GetOccasionalsFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule_GetRegularsFactory;
import com.allelin.common.di.modules.api.SiteInfoModule;
import com.allelin.common.di.modules.api.SiteInfoModule_GetHomeContentServiceFactory;
import com.allelin.common.di.modules.api.SiteInfoModule_GetPostFeedbackServiceFactory;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.view.PromoCodeViewModel;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcx.pdp.MarketplaceProductService;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pdp.viewmodels.IProductDetailsRepository;
import com.allelin.producttile.QuickShopProductTileAdapterViewModel;
import com.allelin.producttile.models.ProductTileService;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Dagger component for the app graph. Each private getX method builds a fresh API wrapper on every
 * call, and nothing here caches it. Whether two calls share a service, banner manager, database or
 * network manager depends only on how each Provider field is bound. Callers must not assume a getX
 * result is a singleton, or that two results hold the same state.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Each Provider field is read with get() at the moment a getX method runs, not when the
     * component is built. So every field must be assigned before the first getX call, or that call
     * throws a NullPointerException.
     */
    private Provider<IOnlineCartRepository> provideOnlineCartRepositoryInterfaceProvider;
    private Provider<MarketplaceProductService> provideMarketplaceProductServiceProvider;
    private Provider<com.allelin.common.api.services.CartService> provideCartServiceProvider;
    private Provider<LDRxPreferences> provideSharedPreferencesProvider;
    private Provider<CustomerService> provideCustomerServiceProvider;
    /**
     * This provider supplies the PasswordPolicyService, despite its name. getCheckBreachStatus is
     * its only reader here. Binding it to a customer service type would not compile against that
     * factory.
     */
    private Provider<PasswordPolicyService> provideCustomerServiceProvider3;
    private Provider<OrderService> provideOrderServiceProvider;
    private Provider<FenrolorFlyerService> provideFenrolorFlyerApiModuleProvider;
    private Provider<NetworkRequestManager> provideNetworkRequestManagerProvider;
    private Provider<IBannerManager> provideBannerManagerProvider;
    private Provider<LDDatabase> provideLDDatabaseProvider;
    /**
     * This is the SiteInfoService provider. Both getPostFeedback and getGetHomeContent read it, so
     * renaming it means changing both.
     */
    private Provider<SiteInfoService> proviteSiteServiceProvider;
    /**
     * This is the QuickShopService provider. getGetRegulars and getGetOccasionals read it.
     */
    private Provider<QuickShopService> provideCategoryServiceProvider2;
    private Provider<ProductService> provideProductServiceProvider;
    /**
     * This is the LoyaltyService provider, despite its name. All four loyalty getters read it.
     */
    private Provider<LoyaltyService> provideSiteServiceProvider;
    private Provider<ProductTileService> provideProductTileServiceProvider;
    private Provider<ShoppingListManager> shoppingListManagerProvider;
    private Provider<BookingService> provideBookingServiceProvider;
    private Provider<PcxAnalyticsController> providePcxAnalyticsControllerProvider;
    /**
     * The module instances are final and passed into every matching factory call. A module must
     * therefore be non-null when the component is constructed, even if a factory ignores it.
     */
    private final CustomerApiModule customerApiModule;

    private final CartApiModule cartApiModule;

    private final LoyaltyApiModule loyaltyApiModule;

    private final ProductApiModule productApiModule;

    private final ProductTileModule productTileModule;

    private final SiteInfoModule siteInfoModule;

    private final BookingApiModule bookingApiModule;

    private final OrderApiModule orderApiModule;

    private final FenrolorFlyerApiModule fenrolorFlyerApiModule;

    private final QuickShopApiModule quickShopApiModule;

    private final PasswordPolicyApiModule passwordPolicyApiModule;

    private final PdpModule pdpModule;

    /**
     * Argument order differs between factories. Here the cart service comes before the banner
     * manager, while getUpdateShoppingMode passes the banner manager first. Each call must match
     * its own factory's parameter list, not a shared pattern.
     */
    private CartServiceApi.cartHeartbeat getCartHeartbeat() {
        return CartApiModule_ProvideCartHeartbeatFactory.provideCartHeartbeat(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    private CustomerServiceApi.updateProfile getUpdateProfile() {
        return CustomerApiModule_UpdateProfileFactory.updateProfile(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * This wrapper also depends on getGetAppInfo(), so each call builds that dependency again. Any
     * failure while building it surfaces here.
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

    private ProductServiceApi.getTypeAhead getGetTypeAhead() {
        return ProductApiModule_GetTypeAheadFactory.getTypeAhead(
                productApiModule,
                provideBannerManagerProvider.get(),
                provideProductServiceProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * getNamedInteger() is evaluated on every call and passed to the factory. The getters for
     * deals, regulars, occasionals and flyer products all read it, so changing that binding
     * changes all four.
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

    private LoyaltyServiceApi.getOffers getGetOffers() {
        return LoyaltyApiModule_GetLoyaltyOffersServiceFactory.getLoyaltyOffersService(
                loyaltyApiModule,
                provideSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    private LoyaltyServiceApi.saveOffer getSaveOffer() {
        return LoyaltyApiModule_GetSaveOfferServiceFactory.getSaveOfferService(
                loyaltyApiModule,
                provideSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    private LoyaltyServiceApi.unsaveOffer getUnsaveOffer() {
        return LoyaltyApiModule_GetUnsaveOfferServiceFactory.getUnsaveOfferService(
                loyaltyApiModule,
                provideSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    private LoyaltyServiceApi.getOfferDetails getGetOfferDetails() {
        return LoyaltyApiModule_GetLoyaltyOfferDetailsServiceFactory
                .getLoyaltyOfferDetailsService(
                loyaltyApiModule,
                provideSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    private CartServiceApi.checkout getCheckout() {
        return CartApiModule_CheckoutFactory.checkout(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideSharedPreferencesProvider.get());
    }

    private CartServiceApi.addComments getAddComments() {
        return CartApiModule_AddCommentsFactory.addComments(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * This calls getGetProductByUPC() on each build. getGetProductByUPC() is also called by
     * getUpdateShoppingMode, so both wrappers get their own instance unless that binding is
     * scoped.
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

    private CustomerServiceApi.getCards getGetCards() {
        return CustomerApiModule_GetCardsFactory.getCards(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * This getter and getGetOrder2 both build a "getOrder", but they use different modules and
     * service types. This one goes through the customer service, and getGetOrder2 goes through the
     * order service. Keep the two apart when rewiring.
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
     * This is the order-service variant of getOrder. It is distinct from getGetOrder above.
     */
    private OrderServiceApi.getOrder getGetOrder2() {
        return OrderApiModule_GetOrderFactory.getOrder(
                orderApiModule,
                provideOrderServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    private OrderServiceApi.cancelOrder getCancelOrder() {
        return OrderApiModule_CancelOrderFactory.cancelOrder(
                orderApiModule,
                provideOrderServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    private FenrolorFlyerServiceApi.getFlyerForStore getGetFlyerForStore() {
        return FenrolorFlyerApiModule_GetFlyerForStoreFactory.getFlyerForStore(
                fenrolorFlyerApiModule,
                provideFenrolorFlyerApiModuleProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * Unlike getGetFlyerForStore, this factory gets no banner manager. Only the flyer service and
     * the network manager are passed.
     */
    private FenrolorFlyerServiceApi.getFlyerProducts getGetFlyerProducts() {
        return FenrolorFlyerApiModule_GetFlyerProductsFactory.getFlyerProducts(
                fenrolorFlyerApiModule,
                provideFenrolorFlyerApiModuleProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    private CustomerServiceApi.getOrders getGetOrders() {
        return CustomerApiModule_GetOrdersFactory.getOrders(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    private QuickShopServiceApi.getRegulars getGetRegulars() {
        return QuickShopApiModule_GetRegularsFactory.getRegulars(
                quickShopApiModule,
                provideBannerManagerProvider.get(),
                provideCategoryServiceProvider2.get(),
                provideNetworkRequestManagerProvider.get(),
                getNamedInteger());
    }

    private QuickShopServiceApi.getOccasionals getGetOccasionals() {
        return QuickShopApiModule_GetOccasionalsFactory.getOccasionals(
                quickShopApiModule,
                provideBannerManagerProvider.get(),
                provideCategoryServiceProvider2.get(),
                provideNetworkRequestManagerProvider.get(),
                getNamedInteger());
    }

    /**
     * The product tile view model is built anew on each call, so every caller gets its own
     * instance. Its four collaborators come from the providers, so any sharing between instances
     * comes only from how those providers are scoped.
     */
    private QuickShopProductTileAdapterViewModel getQuickShopProductTileAdapterViewModel() {
        return ProductTileModule_ProvideQuickShopProductTileAdapterViewModelFactory
                .provideQuickShopProductTileAdapterViewModel(productTileModule,
                provideProductTileServiceProvider.get(),
                shoppingListManagerProvider.get(),
                provideOnlineCartRepositoryInterfaceProvider.get(),
                providePcxAnalyticsControllerProvider.get());
    }

    private CustomerServiceApi.acceptShopScanTerms getAcceptShopScanTerms() {
        return CustomerApiModule_AcceptShopScanTermsFactory.acceptShopScanTerms(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    private CartServiceApi.updateShoppingMode getUpdateShoppingMode() {
        return CartApiModule_ProvideUpdateShoppingModeFactory.provideUpdateShoppingMode(
                cartApiModule,
                provideBannerManagerProvider.get(),
                provideCartServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get(),
                getGetProductByUPC());
    }

    private CartServiceApi.finalizeCart getFinalizeCart() {
        return CartApiModule_ProvideFinalizeCartFactory.provideFinalizeCart(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    private CartServiceApi.deleteCart getDeleteCart() {
        return CartApiModule_DeleteCartFactory.deleteCart(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    private SiteInfoServiceApi.postFeedback getPostFeedback() {
        return SiteInfoModule_GetPostFeedbackServiceFactory.getPostFeedbackService(
                siteInfoModule,
                proviteSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * This connectivity stream is built directly from the AppModule static factories with fresh
     * settings each time. It takes no module instance and no Provider, so it does not depend on
     * any field being set.
     */
    private Observable<NetworkInfo.State> getObservableOfState() {
        return AppModule_ProvideNetworkConnectivityObservableFactory.provideNetworkConnectivityObservable(
                AppModule_ProvideInternetObservingSettingsFactory.provideInternetObservingSettings());
    }

    /**
     * This getter is named with a 2 to separate it from getGetFlyerProducts. That one uses the
     * flyer service, while this one goes through the product service with the database and the
     * named integer.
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

    private SiteInfoServiceApi.getHomeContent getGetHomeContent() {
        return SiteInfoModule_GetHomeContentServiceFactory.getHomeContentService(
                siteInfoModule,
                proviteSiteServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get());
    }

    /**
     * Only the product service and the network manager are passed here. The banner manager and the
     * database are not inputs to this wrapper.
     */
    private ProductServiceApi.getHomeProducts getGetHomeProducts() {
        return ProductApiModule_GetHomeProductsFactory.getHomeProducts(
                productApiModule,
                provideProductServiceProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    private PasswordPolicyServiceApi.checkBreachStatus getCheckBreachStatus() {
        return PasswordPolicyApiModule_CheckBreachStatusFactory.checkBreachStatus(
                passwordPolicyApiModule,
                provideCustomerServiceProvider3.get(),
                provideNetworkRequestManagerProvider.get());
    }

    private CustomerServiceApi.updatePassword getUpdatePassword() {
        return CustomerApiModule_UpdatePasswordFactory.updatePassword(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get(),
                provideBannerManagerProvider.get(),
                provideLDDatabaseProvider.get());
    }

    /**
     * This factory takes just the cart service and the network manager, unlike the other cart
     * getters, which also pass the banner manager.
     */
    private CartServiceApi.getBannerCartById getGetBannerCartById() {
        return CartApiModule_ProvideGetBannerCartByIdFactory.provideGetBannerCartById(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    private CustomerServiceApi.getCustomerDetailsByBanner getGetCustomerDetailsByBanner() {
        return CustomerApiModule_ProvideGetCustomerDetailsByBannerFactory.provideGetCustomerDetailsByBanner(
                customerApiModule,
                provideCustomerServiceProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * The product details repository is built from the marketplace service and the online cart
     * repository through pdpModule.
     */
    private IProductDetailsRepository getIProductDetailsRepository() {
        return PdpModule_ProvideMarketplaceApiServiceFactory
                .provideMarketplaceApiService(pdpModule,
                provideMarketplaceProductServiceProvider.get(),
                provideOnlineCartRepositoryInterfaceProvider.get());
    }

    /**
     * The logger is created through the factory's newInstance() and then has its members injected
     * by injectAdobeAnalyticsLogger. It is only ready for use after that injection step.
     */
    private AdobeAnalyticsLogger getAdobeAnalyticsLogger() {
        return injectAdobeAnalyticsLogger(AdobeAnalyticsLogger_Factory.newInstance());
    }

    private CartServiceApi.applyVoucher getApplyVoucher() {
        return CartApiModule_ApplyVoucherFactory.applyVoucher(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    private CartServiceApi.deleteVoucher getDeleteVoucher() {
        return CartApiModule_DeleteVoucherFactory.deleteVoucher(
                cartApiModule,
                provideCartServiceProvider.get(),
                provideBannerManagerProvider.get(),
                provideNetworkRequestManagerProvider.get());
    }

    /**
     * Each call builds a new PromoCodeViewModel with new apply and delete voucher wrappers. The
     * two wrappers are passed in that order, apply first, and must match the constructor's
     * parameter order.
     */
    private PromoCodeViewModel getPromoCodeViewModel() {
        return new PromoCodeViewModel(getApplyVoucher(),
                getDeleteVoucher(),
                provideLDDatabaseProvider.get());
    }

}
