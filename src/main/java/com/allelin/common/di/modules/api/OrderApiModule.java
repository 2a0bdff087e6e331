/*
 * Binds order access. It provides a Retrofit-backed OrderService kept once per component, plus
 * getOrder and cancelOrder function values. Those functions add the banner's base site id to each
 * request and run it through the network request manager's chain.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.OrderService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Order;
import com.allelin.common.ui.IBannerManager;

import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class OrderApiModule {

    @Provides
    @Singleton
    OrderService provideOrderService(Retrofit retrofit) {
        // Retrofit.create builds a proxy implementing OrderService's annotated methods; @Singleton
        // keeps one proxy per component.
        return retrofit.create(OrderService.class);
    }

    @Provides
    OrderServiceApi.getOrder getOrder(OrderService orderService, IBannerManager bannerManager, NetworkRequestManager networkRequestManager, LDDatabase movementDatabase) {
        // getBaseSiteId() runs each time the lambda is invoked, not when it is bound. Each
        // response is converted to an Order and inserted into the database before it moves on. The
        // map back to orderResponse means callers receive the raw response, not the entity. An
        // exception from the insert inside doOnNext becomes an error of the stream.
        return orderId -> orderService.getOrder(bannerManager.getBaseSiteId(), orderId)
                .flatMap(orderResponse -> Observable.just(Order.from(orderResponse))
                        .doOnNext(order -> movementDatabase.getOrderDbManager().insert(order))
                        .map(order -> orderResponse))
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    OrderServiceApi.cancelOrder cancelOrder(OrderService orderService, IBannerManager bannerManager, NetworkRequestManager networkRequestManager) {
        // Unlike getOrder, nothing is written to the database; the response goes straight into the
        // network chain.
        return orderId -> orderService.cancelOrder(bannerManager.getBaseSiteId(), orderId)
                .compose(networkRequestManager.networkChain());
    }
}
