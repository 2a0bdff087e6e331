/*
 * Exposes the customer account calls to dependency injection. One Retrofit-backed CustomerService
 * is built per component, and every other provider wraps one of its calls in a small functional
 * object declared in CustomerServiceApi. When invoked, most wrappers read the current banner
 * identifier from IBannerManager, pass it with the caller's arguments to the service, and end the
 * stream with a transformer from NetworkRequestManager. Some wrappers first store the response
 * locally: customer details go to the customer details manager and login results to the auth
 * manager. The unscoped providers build a new wrapper on each injection, but they all share the
 * single service instance.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.LDApp;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CustomerService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Auth;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.ui.IBannerManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class CustomerApiModule {

    @Provides
    @Singleton
    CustomerService provideCustomerService(Retrofit retrofit) {
        return retrofit.create(CustomerService.class);
    }

    /**
     * The banner identifier is looked up inside the lambda, not when this provider runs, so a
     * banner change after injection takes effect on the next call. The useCache flag is handed to
     * the service unchanged.
     */
    @Provides
    CustomerServiceApi.getCustomerDetails getCustomerDetails(CustomerService service, NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
        return (useCache) ->
                service.getCustomerDetails(bannerManager.getBanner().getIdentifier(), useCache)
                        .doOnNext(resopnse -> LDApp.getDb()
                                .getCustomerDetailsManager()
                                .insert(CustomerDetails.from(resopnse)))
                        .compose(networkRequestManager.networkChain());
    }

    /**
     * The caller chooses the banner here instead of IBannerManager, and the cache flag is always
     * false. The response is still saved through the same customer details manager as
     * getCustomerDetails.
     */
    @Provides
    CustomerServiceApi.getCustomerDetailsByBanner provideGetCustomerDetailsByBanner(CustomerService service, NetworkRequestManager networkRequestManager) {
        return (banner) ->
                service.getCustomerDetailsByBanner(banner, false)
                        .doOnNext(resopnse -> LDApp.getDb()
                                .getCustomerDetailsManager()
                                        .insert(CustomerDetails.from(resopnse)))
                        .compose(networkRequestManager.networkChain());
    }

    /**
     * Sends the request under the banner read at call time and stores nothing locally. Register,
     * pcidAccountSync, both preference calls, cards, addresses, the three payment calls and
     * acceptShopScanTerms follow the same shape.
     */
    @Provides
    CustomerServiceApi.forgotPassword forgotPassword(CustomerService service, NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
        return (request) ->
                service.forgotPassword(bannerManager.getBanner().getIdentifier(), request)
                        .compose(networkRequestManager.networkChain());
    }

    @Provides
    CustomerServiceApi.register register(CustomerService service, NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
        return (request) ->
                service.register(bannerManager.getBanner().getIdentifier(), request)
                        .compose(networkRequestManager.networkChain());
    }

    /**
     * After a successful web-login registration, the response becomes an Auth record that is saved
     * through LDApp.getDb() before networkChain is applied.
     */
    @Provides
    CustomerServiceApi.registerForWebLogin registerForWebLogin(CustomerService service, NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
        return (request) ->
                service.registerForWebLogin(bannerManager.getBanner().getIdentifier(), request)
                        .doOnNext((response) -> {
                            Auth auth = Auth.from(response);
                            // The type is set after Auth.from and before the insert, so the stored
                            // row is marked "User" whatever the conversion filled in.
                            auth.setType("User");
                            LDApp.getDb().getAuthManager().insert(auth);
                        })
                        .compose(networkRequestManager.networkChain());
    }

    @Provides
    CustomerServiceApi.pcidAccountSync providePcidAccountSync(CustomerService service, NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
        return (request) ->
                service.pcidAccountSync(bannerManager.getBanner().getIdentifier(), request)
                        .compose(networkRequestManager.networkChain());
    }

    @Provides
    CustomerServiceApi.saveCustomerPreferences saveCustomerPreferences(CustomerService service, NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
        return (request) ->
                service.saveCustomerPreferences(bannerManager.getBanner().getIdentifier(), request)
                        .compose(networkRequestManager.networkChain());
    }

    /**
     * Takes no arguments. The only input sent is the banner identifier read when the lambda runs.
     */
    @Provides
    CustomerServiceApi.getCustomerPreferences getCustomerPreferences(CustomerService service, NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
        return () ->
                service.getCustomerPreferences(bannerManager.getBanner().getIdentifier())
                        .compose(networkRequestManager.networkChain());
    }

    /**
     * The returned profile is written back as CustomerDetails through LDApp.getDb(), the same
     * conversion and manager that getCustomerDetails uses.
     */
    @Provides
    CustomerServiceApi.updateProfile updateProfile(CustomerService service, NetworkRequestManager networkRequestManager, IBannerManager bannerManager, LDDatabase database) {
        return (request) ->
                service.updateProfile(bannerManager.getBanner().getIdentifier(), request)
                        .doOnNext(resopnse -> LDApp.getDb()
                            .getCustomerDetailsManager()
                            .insert(CustomerDetails.from(resopnse)))
                        .compose(networkRequestManager.networkChain());
    }

    @Provides
    CustomerServiceApi.getCards getCards(CustomerService service, NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
        return () ->
                service.getCards(bannerManager.getBanner().getIdentifier())
                        .compose(networkRequestManager.networkChain());
    }

    @Provides
    CustomerServiceApi.getAddresses getAddresses(CustomerService service, NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
        return () -> service.getAddresses(bannerManager.getBanner().getIdentifier())
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CustomerServiceApi.addPayment addPayment(CustomerService service,
                                             NetworkRequestManager networkRequestManager,
                                             IBannerManager bannerManager,
                                             LDDatabase database) {
        return (request) ->
                service.addPayment(bannerManager.getBanner().getIdentifier(), request)
                        .compose(networkRequestManager.networkChain());
    }

    /**
     * This is the only provider in the module that ends with simpleNetworkChain instead of
     * networkChain, so the orders list goes through a different transformer from every other call
     * here.
     */
    @Provides
    CustomerServiceApi.getOrders getOrders(CustomerService service,
                                           NetworkRequestManager networkRequestManager,
                                           IBannerManager bannerManager) {
        return () -> service.getOrders(bannerManager.getBanner().getIdentifier())
                .compose(networkRequestManager.simpleNetworkChain());
    }

    @Provides
    CustomerServiceApi.updatePayment updatePayment(CustomerService service,
                                                   NetworkRequestManager networkRequestManager,
                                                   IBannerManager bannerManager,
                                                   LDDatabase database) {
        return (request) -> service.updatePayment(bannerManager.getBanner().getIdentifier(), request)
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CustomerServiceApi.deletePayment deletePayment(CustomerService service,
                                                   NetworkRequestManager networkRequestManager,
                                                   IBannerManager bannerManager,
                                                   LDDatabase database) {
        return (request) -> service.deletePayment(bannerManager.getBanner().getIdentifier(), request)
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CustomerServiceApi.acceptShopScanTerms acceptShopScanTerms(CustomerService service,
                                                   NetworkRequestManager networkRequestManager,
                                                   IBannerManager bannerManager) {
        return (request) -> service.acceptShopScanTerms(bannerManager.getBanner().getIdentifier(), request)
                .compose(networkRequestManager.networkChain());
    }

    /**
     * Saves the response as an Auth of type "User", as registerForWebLogin does, but writes
     * through the injected LDDatabase and not through LDApp.getDb().
     */
    @Provides
    CustomerServiceApi.updatePassword updatePassword(CustomerService service,
                                                     NetworkRequestManager networkRequestManager,
                                                     IBannerManager bannerManager,
                                                     LDDatabase database) {
        return (request) -> service.updatePassword(bannerManager.getBanner().getIdentifier(), request)
                .doOnNext((response) -> {
                    Auth auth = Auth.from(response);
                    auth.setType("User");
                    database.getAuthManager().insert(auth);
                })
                .compose(networkRequestManager.networkChain());
    }

    /**
     * The service is called with the order id alone. No banner identifier is read or sent for this
     * request.
     */
    @Provides
    CustomerServiceApi.getOrder getOrder(CustomerService service,
                                           IBannerManager bannerManager,
                                           NetworkRequestManager networkRequestManager,
                                           LDDatabase database) {
        return (customerOrderId) -> service.getOrder(customerOrderId)
                .compose(networkRequestManager.networkChain());

    }
}
