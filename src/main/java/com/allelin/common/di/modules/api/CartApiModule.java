/*
 * Binds the Retrofit CartService endpoints to the CartServiceApi functional types, with one Dagger
 * @Provides method per operation. Each lambda issues a new request whenever it is invoked, reads
 * the banner identifier or base site id from IBannerManager at that moment, and ends in one of the
 * NetworkRequestManager chains. Several operations run the server cart through
 * LDTranformers.cartResponseTransformer with the database cart manager and still emit the original
 * response. updateCard writes payment info into the stored cart, deleteCart clears it, and
 * checkout updates preference values. Only CartService is @Singleton here.
 */
package com.allelin.common.di.modules.api;

import androidx.core.util.Pair;

import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.models.SyncCartRequest;
import com.allelin.common.api.models.cart.OrderResponse;
import com.allelin.common.api.services.CartService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.StringUtils;

import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.Collections;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class CartApiModule {

    @Provides
    @Singleton
    CartService provideCartService(Retrofit retrofit) {
        return retrofit.create(CartService.class);
    }

    /**
     * Fetches the cart for the current banner like {@code CartServiceApi.getCart}, but without
     * passing the response through the local cart transformer.
     */
    @Provides
    CartServiceApi.getCartStarter provideGetCartStarter(IBannerManager bannerManager, CartService service, NetworkRequestManager networkRequestManager) {
        // The banner is read when the lambda runs, not when it is provided, so a banner change
        // affects the next call.
        return () -> service.getCartStarter(bannerManager.getBanner().getIdentifier())
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CartServiceApi.getAnynomousCart provideGetAnonymousCart(IBannerManager bannerManager,
                                                     CartService service, NetworkRequestManager networkRequestManager) {
        return (version) ->
                service.getAnynomousCart(bannerManager.getBanner().getIdentifier(), null)
                        .compose(networkRequestManager.networkChain());
    }

    @Provides
    CartServiceApi.finalizeCart provideFinalizeCart(CartService service, NetworkRequestManager networkRequestManager,
                                             IBannerManager bannerManager) {
        // cartId is forwarded as given, and the response goes straight to the network chain
        // without touching the local cart manager.
        return (cartId) -> service.finalizeCart(bannerManager.getBanner().getIdentifier(), cartId)
                .compose(networkRequestManager.networkChain());
    }

    /**
     * Unlike most providers here, the request is keyed by getBaseSiteId() instead of the banner
     * identifier.
     */
    @Provides
    CartServiceApi.updateShoppingMode provideUpdateShoppingMode(IBannerManager bannerManager, CartService service,
                                                         NetworkRequestManager networkRequestManager,
                                                         LDDatabase database, ProductServiceApi.getProductByUPC getProductByUPC) {
        // The response passes through cartResponseTransformer against the local cart manager.
        // map(cart -> response) then discards the transformer's output and re-emits the original server
        // response, so subscribers get the service object. If the transformer emits nothing,
        // nothing is emitted for that response; if it emits several items, the response is
        // repeated.
        return (request) -> service.updateShoppingMode(bannerManager.getBaseSiteId(), request)
                .flatMap(response -> Observable.just(response).compose(LDTranformers.cartResponseTransformer(database.getCartManager(), getProductByUPC)).map(cart -> response))
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CartServiceApi.getCart provideGetCart(CartService service, IBannerManager bannerManager, NetworkRequestManager networkRequestManager,
                                   LDDatabase database, ProductServiceApi.getProductByUPC getProductByUPC,
                                   LDRxPreferences preferences) {
        // Uses the same flatMap pattern as updateShoppingMode. The response passes through
        // cartResponseTransformer with the database cart manager, and then the original response
        // continues to the network chain.
        return () -> service.getCart(bannerManager.getBanner().getIdentifier())
                .flatMap(response -> Observable.just(response).compose(LDTranformers.cartResponseTransformer(database.getCartManager(), getProductByUPC)).map(cart -> response))
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CartServiceApi.getBannerCartById provideGetBannerCartById(CartService service,
                                                       NetworkRequestManager networkRequestManager) {
        // The banner comes in as an argument rather than from IBannerManager, and the local cart
        // transformer is skipped, so a cart for another banner can be fetched.
        return (cartId, banner) -> service.getBannerCartById(cartId, banner)
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CartServiceApi.validateCart provideValidateCart(CartService service, IBannerManager bannerManager,
                                             NetworkRequestManager networkRequestManager, LDDatabase database,
                                             ProductServiceApi.getProductByUPC getProductByUPC) {
        // The validation response wraps a cart: only getCart() is fed to the transformer, while
        // the full validation response is what gets emitted. If getCart() returns null, RxJava's
        // map fails the stream with a NullPointerException.
        return () -> service.validateCart(bannerManager.getBanner().getIdentifier())
                .flatMap(response -> Observable.just(response)
                        .map(validation -> validation.getCart())
                        .compose(LDTranformers.cartResponseTransformer(database.getCartManager(), getProductByUPC))
                        .map(cart -> response))
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CartServiceApi.cartHeartbeat provideCartHeartbeat(CartService service, IBannerManager bannerManager,
                                               NetworkRequestManager networkRequestManager) {
        // A heartbeat only calls the server for the current banner. It neither reads nor writes
        // the local cart, and it ends with simpleNetworkChain.
        return () -> service.cartHeartbeat(bannerManager.getBanner().getIdentifier())
                .compose(networkRequestManager.simpleNetworkChain());
    }

    @Provides
    CartServiceApi.syncCart provideSyncCart(CartService service, IBannerManager bannerManager,
                                     NetworkRequestManager networkRequestManager, LDRxPreferences preferences,
                                     LDDatabase database, ProductServiceApi.getProductByUPC getProductByUPC) {
        // As with validateCart, the transformer sees only sync.getCart() while subscribers receive
        // the whole sync response; this one finishes with simpleNetworkChain.
        return (updateCartRequest) -> service.syncCart(bannerManager.getBanner().getIdentifier(), updateCartRequest)
                .flatMap(response -> Observable.just(response).map(sync -> sync.getCart()).compose(LDTranformers.cartResponseTransformer(database.getCartManager(), getProductByUPC)).map(cart -> response))
                .compose(networkRequestManager.simpleNetworkChain());
    }

    @Provides
    CartServiceApi.applyVoucher applyVoucher(CartService service, IBannerManager bannerManager,
                                             NetworkRequestManager networkRequestManager) {
        // The voucher and comment calls are direct pass-throughs: banner identifier plus argument,
        // then simpleNetworkChain, with no local cart update.
        return (voucherCode) -> service.applyVoucher(bannerManager.getBanner().getIdentifier(), voucherCode)
                .compose(networkRequestManager.simpleNetworkChain());
    }

    @Provides
    CartServiceApi.deleteVoucher deleteVoucher(CartService service, IBannerManager bannerManager,
                                               NetworkRequestManager networkRequestManager) {
        return (voucherCode) -> service.deleteVoucher(bannerManager.getBanner().getIdentifier(), voucherCode)
                .compose(networkRequestManager.simpleNetworkChain());
    }

    @Provides
    CartServiceApi.addComments addComments(CartService service, IBannerManager bannerManager,
                                           NetworkRequestManager networkRequestManager) {
        return (commentRequest) -> service.addComments(bannerManager.getBanner().getIdentifier(), commentRequest)
                .compose(networkRequestManager.simpleNetworkChain());
    }

    @Provides
    CartServiceApi.checkout checkout(CartService service, IBannerManager bannerManager,
                                     NetworkRequestManager networkRequestManager, LDRxPreferences preferences) {
        // withLatestFrom pairs each checkout response with the newest emitted placed_order_count.
        // If that preference stream has not emitted when the response arrives, the response is
        // dropped and nothing is emitted. With a stored count of 3 the counter is set to 4, and
        // active_order is overwritten only when the response carries a non-empty id.
        return () -> service.checkout(bannerManager.getBanner().getIdentifier()).withLatestFrom(preferences.getInteger("placed_order_count"),
                (BiFunction<OrderResponse, Integer, OrderResponse>) (orderResponse, orderCount) -> {
                    preferences.setInteger("placed_order_count", orderCount + 1);
                    if (!StringUtils.isNullOrEmpty(orderResponse.getId())) {
                        preferences.setString("active_order", orderResponse.getId());
                    }
                    return orderResponse;
                }).compose(networkRequestManager.simpleNetworkChain());
    }

    @Provides
    CartServiceApi.updateCard updateCard(CartService service, IBannerManager bannerManager,
                                         NetworkRequestManager networkRequestManager, LDDatabase database) {
        // After the server returns payment info, take(1) pairs it with only the first cart emitted
        // after RxOptional.unwrap. Later cart changes in the database therefore cause no extra
        // emissions, and only the payment info goes downstream.
        return (request) -> service.updateCard(bannerManager.getBanner().getIdentifier(),request)
                .flatMap(paymentInfo -> database.getCartManager().getCart().toObservable()
                        .compose(RxOptional.unwrap())
                        .take(1)
                        .map(cart -> Pair.create(paymentInfo, cart)))
                .doOnNext(data -> {
                    // Mutates the cart read from the database and writes it back through update,
                    // so the stored cart holds the new payment info before subscribers see it.
                    Cart cart = data.second;
                    cart.setPaymentInfo(Optional.create(data.first));
                    database.getCartManager().update(cart);
                })
                .map(data -> data.first)
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CartServiceApi.scanAndGoCheckout scanAndGoCheckout(CartService service, IBannerManager bannerManager,
                                                       NetworkRequestManager networkRequestManager,
                                                       CartServiceApi.syncCart syncCart) {
        // Chains into the injected syncCart with an empty item list. The flatMap result selector
        // emits the checkout response instead of the sync result, so an error from the sync call
        // fails the whole checkout.
        return () -> service.scanAndGoCheckout(bannerManager.getBaseSiteId())
                .flatMap(response -> syncCart.asObservable(new SyncCartRequest(Collections.emptyList())), (response, sync) -> response)
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CartServiceApi.revertScanAndGoCheckout revertScanAndGoCheckout(CartService service, IBannerManager bannerManager,
                                                                   NetworkRequestManager networkRequestManager,
                                                                   LDDatabase database,
                                                                   ProductServiceApi.getProductByUPC getProductByUPC) {
        // Keyed by base site id like scanAndGoCheckout. The reverted response passes through the
        // same transformer pattern before being re-emitted.
        return () -> service.revertScanAndGoCheckout(bannerManager.getBaseSiteId())
                .flatMap(response -> Observable.just(response).compose(LDTranformers.cartResponseTransformer(database.getCartManager(), getProductByUPC)).map(cart -> response))
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    CartServiceApi.deleteCart deleteCart(CartService service, IBannerManager bannerManager,
                                         NetworkRequestManager networkRequestManager, LDDatabase database) {
        // The local cart is cleared in doOnNext, which runs only when the server emits a response
        // and before the network chain's operators.
        return () -> service.deleteCart(bannerManager.getBanner().getIdentifier())
                .doOnNext((response) -> {
                    database.getCartManager().clear();
                })
                .compose(networkRequestManager.networkChain());
    }
}
