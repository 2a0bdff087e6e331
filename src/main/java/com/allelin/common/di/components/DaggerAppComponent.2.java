package com.allelin.common.di.components;

import android.app.Application;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CategoryServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CategoryService;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.api.services.LoyaltyService;
import com.allelin.common.api.services.ProductService;
import com.allelin.common.api.services.SiteInfoService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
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
import com.allelin.common.di.modules.ProductTileModule;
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
import com.allelin.common.di.modules.api.ApiModule;
import com.allelin.common.di.modules.api.ApiModule_ProvideDefaultPageSizeFactory;
import com.allelin.common.di.modules.api.AuthApiModule;
import com.allelin.common.di.modules.api.AuthModule;
import com.allelin.common.di.modules.api.BookingApiModule;
import com.allelin.common.di.modules.api.CartApiModule;
import com.allelin.common.di.modules.api.CartApiModule_ProvideGetCartFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideSyncCartFactory;
import com.allelin.common.di.modules.api.CartApiModule_ProvideValidateCartFactory;
import com.allelin.common.di.modules.api.CartApiModule_ScanAndGoCheckoutFactory;
import com.allelin.common.di.modules.api.CartApiModule_UpdateCardFactory;
import com.allelin.common.di.modules.api.CategoryApiModule;
import com.allelin.common.di.modules.api.CategoryApiModule_ProvideGetProductsFactory;
import com.allelin.common.di.modules.api.ContentfulModule;
import com.allelin.common.di.modules.api.CustomerApiModule;
import com.allelin.common.di.modules.api.CustomerApiModule_AddPaymentFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_ForgotPasswordFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetAddressesFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetCustomerDetailsFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_GetCustomerPreferencesFactory;
import com.allelin.common.di.modules.api.CustomerApiModule_SaveCustomerPreferencesFactory;
import com.allelin.common.di.modules.api.FenrolorFlyerApiModule;
import com.allelin.common.di.modules.api.HomeModule;
import com.allelin.common.di.modules.api.LoyaltyApiModule;
import com.allelin.common.di.modules.api.LoyaltyApiModule_GetUpdateLoyaltyPreferencesFactory;
import com.allelin.common.di.modules.api.MarketplaceCheckoutModule;
import com.allelin.common.di.modules.api.NewsModule;
import com.allelin.common.di.modules.api.OrderApiModule;
import com.allelin.common.di.modules.api.PasswordPolicyApiModule;
import com.allelin.common.di.modules.api.PickupLocationApiModule;
import com.allelin.common.di.modules.api.ProductApiModule;
import com.allelin.common.di.modules.api.ProductApiModule_GetProductByUPCFactory;
import com.allelin.common.di.modules.api.ProductApiModule_ProvideGetCartStarterFactory;
import com.allelin.common.di.modules.api.QuickShopApiModule;
import com.allelin.common.di.modules.api.ShoppingListApiModule;
import com.allelin.common.di.modules.api.SiteInfoModule;
import com.allelin.common.di.modules.api.SiteInfoModule_GetAppInfoServiceFactory;
import com.allelin.common.di.modules.api.SiteInfoModule_GetNavigationInfoFactory;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.hybriscart.repository.HybrisOnlineCartDatabaseService;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.producttile.ProductTileAdapterViewModel;
import com.allelin.producttile.models.ProductTileService;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root component: the final module fields are kept only for modules that the getters below still
 * need after construction. Modules that only feed provider setup are handed to the initialize
 * passes and not stored.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final ApiModule apiModule;
    private final CartApiModule cartApiModule;
    private final CustomerApiModule customerApiModule;
    private final ProductApiModule productApiModule;
    private final CategoryApiModule categoryApiModule;
    private final LoyaltyApiModule loyaltyApiModule;
    private final BookingApiModule bookingApiModule;
    private final OrderApiModule orderApiModule;
    private final FenrolorFlyerApiModule fenrolorFlyerApiModule;
    private final QuickShopApiModule quickShopApiModule;
    private final PasswordPolicyApiModule passwordPolicyApiModule;
    private final SiteInfoModule siteInfoModule;
    private final MarketplaceCheckoutModule marketplaceCheckoutModule;
    private final ShippingAddressModule shippingAddressModule;
    private final ProductTileModule productTileModule;
    private final PdpModule pdpModule;
    private final DebugModule debugModule;
    private final AuthModule authModule;
    private final OrderConfirmationModule orderConfirmationModule;
    private final FulfillmentModule fulfillmentModule;
    private final NewsModule newsModule;
    private final HomeModule homeModule;
    /**
     * These provider fields are not final and start out null. The initialize passes assign them,
     * and every getter calls get() on them, so no getter may run before the constructor returns.
     */
    private Provider<LDDatabase> provideLDDatabaseProvider;
    private Provider<LDRxPreferences> provideSharedPreferencesProvider;
    private Provider<NetworkRequestManager> provideNetworkRequestManagerProvider;
    private Provider<IBannerManager> provideBannerManagerProvider;
    private Provider<CustomerService> provideCustomerServiceProvider;
    private Provider<com.allelin.common.api.services.CartService> provideCartServiceProvider;
    private Provider<ShoppingListManager> shoppingListManagerProvider;
    private Provider<ProductService> provideProductServiceProvider;
    private Provider<PcxAnalyticsController> providePcxAnalyticsControllerProvider;
    private Provider<CategoryService> provideCategoryServiceProvider;
    /**
     * This holds the SiteInfoService used by the app-info and navigation getters. Keep the field
     * name as it is, because the initialize passes assign it by this name.
     */
    private Provider<SiteInfoService> proviteSiteServiceProvider;
    /**
     * Despite its name, this field supplies the LoyaltyService that getUpdateLoyaltyPreferences
     * passes to its factory.
     */
    private Provider<LoyaltyService> provideSiteServiceProvider;
    private Provider<NetworkErrorManager> provideNetworkErrorManagerProvider;
    private Provider<ProductTileService> provideProductTileServiceProvider;
    private Provider<IOnlineCartRepository> provideOnlineCartRepositoryInterfaceProvider;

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

        // Every module field is assigned before either initialize pass runs, so both passes can
        // read these fields as well as their parameters.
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
        // The two passes receive the same full module list and run in this order. If provider
        // setup moves between them, keep every provider assigned before anything that reads it.
        initialize(apiModuleParam, cartApiModuleParam, customerApiModuleParam, authApiModuleParam, siteInfoModuleParam, viewModuleParam,
                productApiModuleParam, categoryApiModuleParam, loyaltyApiModuleParam, pickupLocationApiModuleParam, bookingApiModuleParam,
                fenrolorFlyerApiModuleParam, orderApiModuleParam, quickShopApiModuleParam, passwordPolicyApiModuleParam, shoppingListApiModuleParam,
                onlineCartModuleParam, shippingAddressModuleParam, browseModuleParam, dealsModuleParam, pdpModuleParam,
                marketplaceCheckoutModuleParam, orderConfirmationModuleParam, analyticsModuleParam, fulfillmentModuleParam,
                debugModuleParam, productTileModuleParam, newsModuleParam, authModuleParam, homeModuleParam, contentfulModuleParam,
                applicationParam);
        initialize2(apiModuleParam, cartApiModuleParam, customerApiModuleParam, authApiModuleParam, siteInfoModuleParam,
                viewModuleParam, productApiModuleParam, categoryApiModuleParam, loyaltyApiModuleParam, pickupLocationApiModuleParam,
                bookingApiModuleParam, fenrolorFlyerApiModuleParam, orderApiModuleParam, quickShopApiModuleParam, passwordPolicyApiModuleParam,
                shoppingListApiModuleParam, onlineCartModuleParam, shippingAddressModuleParam, browseModuleParam, dealsModuleParam,
                pdpModuleParam, marketplaceCheckoutModuleParam, orderConfirmationModuleParam, analyticsModuleParam,
                fulfillmentModuleParam, debugModuleParam, productTileModuleParam, newsModuleParam, authModuleParam,
                homeModuleParam, contentfulModuleParam, applicationParam);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Both maps are empty, so this injector has no factory registered for any class. Injecting any
     * activity, fragment or other object through it finds no match.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Each call builds a new addPayment from the current provider instances. Nothing is cached
     * here, so two callers receive two separate objects.
     */
    private CustomerServiceApi.addPayment getAddPayment() {
    return CustomerApiModule_AddPaymentFactory.addPayment(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get(), provideLDDatabaseProvider.get());
  }

    private CustomerServiceApi.getAddresses getGetAddresses() {
    return CustomerApiModule_GetAddressesFactory.getAddresses(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    /**
     * Card updates need the database as well as the cart service, banner manager and request
     * manager. The factory takes them in that order.
     */
    private CartServiceApi.updateCard getUpdateCard() {
    return CartApiModule_UpdateCardFactory.updateCard(cartApiModule, provideCartServiceProvider.get(), provideBannerManagerProvider.get(), provideNetworkRequestManagerProvider.get(), provideLDDatabaseProvider.get());
  }

    private LoyaltyServiceApi.updateLoyaltyPreferences getUpdateLoyaltyPreferences() {
    return LoyaltyApiModule_GetUpdateLoyaltyPreferencesFactory.getUpdateLoyaltyPreferences(loyaltyApiModule, provideSiteServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    /**
     * Each call wraps the shared database provider's instance in a new database service.
     */
    private HybrisOnlineCartDatabaseService getHybrisOnlineCartDatabaseService() {
    return HybrisOnlineCartModule_ProvideHybrisDatabaseServiceFactory.provideHybrisDatabaseService(provideLDDatabaseProvider.get());
  }

    /**
     * The cart service comes from a static factory that takes no module or arguments. Each call
     * still builds a new database service through the getter above.
     */
    private HybrisOnlineCartRepository getHybrisOnlineCartRepository() {
    return HybrisOnlineCartModule_ProvideHybrisCartRepositoryFactory.provideHybrisCartRepository(getHybrisOnlineCartDatabaseService(), HybrisOnlineCartModule_ProvideHybrisCartServiceFactory.provideHybrisCartService());
  }

    /**
     * Several cart getters call this one, so each of their results carries its own getProductByUPC
     * instance rather than a shared one.
     */
    private ProductServiceApi.getProductByUPC getGetProductByUPC() {
    return ProductApiModule_GetProductByUPCFactory.getProductByUPC(productApiModule, provideBannerManagerProvider.get(), provideProductServiceProvider.get(), provideNetworkRequestManagerProvider.get());
  }

    /**
     * Validation also builds a fresh UPC lookup on every call, alongside the same four shared
     * dependencies used by getCart.
     */
    private CartServiceApi.validateCart getValidateCart() {
    return CartApiModule_ProvideValidateCartFactory.provideValidateCart(cartApiModule, provideCartServiceProvider.get(), provideBannerManagerProvider.get(), provideNetworkRequestManagerProvider.get(), provideLDDatabaseProvider.get(), getGetProductByUPC());
  }

    /**
     * Syncing is the only cart operation here, besides getCart, that also receives the shared
     * preferences provider.
     */
    private CartServiceApi.syncCart getSyncCart() {
    return CartApiModule_ProvideSyncCartFactory.provideSyncCart(cartApiModule, provideCartServiceProvider.get(), provideBannerManagerProvider.get(), provideNetworkRequestManagerProvider.get(), provideSharedPreferencesProvider.get(), provideLDDatabaseProvider.get(), getGetProductByUPC());
  }

    private CartServiceApi.scanAndGoCheckout getScanAndGoCheckout() {
    // Scan-and-go checkout builds its own syncCart through getSyncCart. It therefore gets a
    // separate sync instance, and through that a separate UPC lookup, on each call.
    return CartApiModule_ScanAndGoCheckoutFactory.scanAndGoCheckout(cartApiModule, provideCartServiceProvider.get(), provideBannerManagerProvider.get(), provideNetworkRequestManagerProvider.get(), getSyncCart());
  }

    /**
     * The default page size is recomputed from the module and application on every call, not
     * cached. Product search and category search each call this, so both always use the same value
     * source.
     */
    private int getNamedInteger() {
    return ApiModule_ProvideDefaultPageSizeFactory.provideDefaultPageSize(apiModule, application);
  }

    /**
     * Product search is built by the cart-starter factory. It is the only product getter that
     * takes the database and the page size.
     */
    private ProductServiceApi.search getSearch() {
    return ProductApiModule_ProvideGetCartStarterFactory.provideGetCartStarter(productApiModule, provideBannerManagerProvider.get(), provideProductServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideLDDatabaseProvider.get(), getNamedInteger());
  }

    /**
     * The adapter view model shares the provider-held tile service, shopping list manager, cart
     * repository and analytics controller. It is created anew on each call.
     */
    private ProductTileAdapterViewModel getProductTileAdapterViewModel() {
    return ProductTileModule_ProvideProductTileAdapterViewModelFactory.provideProductTileAdapterViewModel(productTileModule, provideProductTileServiceProvider.get(), shoppingListManagerProvider.get(), provideOnlineCartRepositoryInterfaceProvider.get(), providePcxAnalyticsControllerProvider.get());
  }

    /**
     * A new flag manager is built on every call. Only the preferences instance comes from a
     * provider; the prefetch-content object and every experience object are created fresh by
     * static factories on each call. Keep the argument order as the factory's signature requires
     * when adding an experience.
     */
    private IFlagManager getIFlagManager() {
    return TargetModule_ProvideFlagManagerFactory.provideFlagManager(provideSharedPreferencesProvider.get(), TargetModule_ProvidePrefetchContentFactory.providePrefetchContent(), TargetModule_ProvideFetchCartLegacyModeV2ExperienceFactory.provideFetchCartLegacyModeV2Experience(), TargetModule_ProvideFetchCartUIModeExperienceFactory.provideFetchCartUIModeExperience(), TargetModule_ProvideFetchCheckoutMessageExperienceFactory.provideFetchCheckoutMessageExperience(), TargetModule_ProvideFetchLegacyCartMarketplaceBannerExperienceFactory.provideFetchLegacyCartMarketplaceBannerExperience(), TargetModule_ProvideFetchStaticHomepageTileExperienceFactory.provideFetchStaticHomepageTileExperience(), TargetModule_ProvideFetchMedalliaExperienceFactory.provideFetchMedalliaExperience(), TargetModule_ProvideFetchTimeslotExpirationMessageExperienceFactory.provideFetchTimeslotExpirationMessageExperience(), TargetModule_ProvideNewsAndUpdatesExperienceFactory.provideNewsAndUpdatesExperience(), TargetModule_ProvideFetchProductTileV2ExperienceFactory.provideFetchProductTileV2Experience(), TargetModule_ProvideFetchProductFacadeExperienceFactory.provideFetchProductFacadeExperience(), TargetModule_ProvideFetchProductFacadeV3ExperienceFactory.provideFetchProductFacadeV3Experience(), TargetModule_ProvideFetchPCoRedemptionExperienceFactory.provideFetchPCoRedemptionExperience());
  }

    /**
     * Category search uses the same page size as product search but, unlike it, does not take the
     * database.
     */
    private CategoryServiceApi.search getSearch2() {
    return CategoryApiModule_ProvideGetProductsFactory.provideGetProducts(categoryApiModule, provideBannerManagerProvider.get(), provideCategoryServiceProvider.get(), provideNetworkRequestManagerProvider.get(), getNamedInteger());
  }

    /**
     * getCart is the only getter that takes both a UPC lookup and shared preferences. Its
     * preferences argument comes last, not after the request manager as in getSyncCart.
     */
    private CartServiceApi.getCart getGetCart() {
    return CartApiModule_ProvideGetCartFactory.provideGetCart(cartApiModule, provideCartServiceProvider.get(), provideBannerManagerProvider.get(), provideNetworkRequestManagerProvider.get(), provideLDDatabaseProvider.get(), getGetProductByUPC(), provideSharedPreferencesProvider.get());
  }

    private CustomerServiceApi.getCustomerDetails getGetCustomerDetails() {
    return CustomerApiModule_GetCustomerDetailsFactory.getCustomerDetails(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    /**
     * App info is the only getter here that uses the network error manager instead of the banner
     * manager and request manager pair.
     */
    private SiteInfoServiceApi.getAppInfo getGetAppInfo() {
    return SiteInfoModule_GetAppInfoServiceFactory.getAppInfoService(siteInfoModule, proviteSiteServiceProvider.get(), provideNetworkErrorManagerProvider.get());
  }

    /**
     * Navigation info takes the database in addition to the site service, so its result can work
     * with locally stored data.
     */
    private SiteInfoServiceApi.getNavigationInfo getGetNavigationInfo() {
    return SiteInfoModule_GetNavigationInfoFactory.getNavigationInfo(siteInfoModule, proviteSiteServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get(), provideLDDatabaseProvider.get());
  }

    /**
     * Password reset, preference and customer-detail getters share one dependency set: the
     * customer service, request manager and banner manager, in that order.
     */
    private CustomerServiceApi.forgotPassword getForgotPassword() {
    return CustomerApiModule_ForgotPasswordFactory.forgotPassword(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    private CustomerServiceApi.getCustomerPreferences getGetCustomerPreferences() {
    return CustomerApiModule_GetCustomerPreferencesFactory.getCustomerPreferences(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }

    private CustomerServiceApi.saveCustomerPreferences getSaveCustomerPreferences() {
    return CustomerApiModule_SaveCustomerPreferencesFactory.saveCustomerPreferences(customerApiModule, provideCustomerServiceProvider.get(), provideNetworkRequestManagerProvider.get(), provideBannerManagerProvider.get());
  }
}
