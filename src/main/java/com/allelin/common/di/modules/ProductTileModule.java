/*
 * Wires the product tile layer: one ProductTileService and two tile adapter view models built on
 * it. The service batches cart quantity changes and forwards favorite toggles. setProductQuantity
 * pushes quantity changes into a subject. getBindingObservable folds them by id and sends them to
 * the cart repository as one bulk modification after a second of quiet. Each view model receives
 * the service, the shopping list product ids, the cart's orders and the analytics controller.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.ShoppingListManager;
import com.allelin.onlinecart.FulfillmentType;
import com.allelin.onlinecart.IOnlineCart;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.Order;
import com.allelin.onlinecart.modifications.CartEntryQuantityModification;
import com.allelin.onlinecart.modifications.LocalBulkEntriesModification;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.producttile.ProductTileAdapterViewModel;
import com.allelin.producttile.QuickShopProductTileAdapterViewModel;
import com.allelin.producttile.models.ProductTileService;

import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@dagger.Module
public class ProductTileModule {

    @Provides
    @Singleton
    ProductTileService provideProductTileService(final ShoppingListManager shoppingListManager,
            final IOnlineCartRepository onlineCartRepository) {
        return new ProductTileService() {
            //
            // Quantity cart entry modifications
            // -----------------------------------------------------------------------------------
            private PublishSubject<CartEntryQuantityModification> quantityModifications;

            {
                // A PublishSubject keeps no history. Quantity changes issued while nothing is
                // subscribed to getBindingObservable are lost, not replayed.
                quantityModifications = PublishSubject.create();
            }

            @Override
            public Observable<Object> getBindingObservable() {
                // Changes are keyed by getId(), so repeated changes to one entry collapse to the
                // latest. For example, setting a to 1, then a to 2, then b to 3 within a second
                // gives one batch of two changes: a with 2 and b with 3. That batch goes out once
                // a full second passes with no new change. concatMap sends batches one at a time,
                // and take(1) ends each update after its first result so the next batch can start.
                return quantityModifications.<Map<String, CartEntryQuantityModification>>scan(
                        new ConcurrentHashMap<>(),
                        (map, modification) -> {
                            map.put(modification.getId(), modification);
                            return map;
                        }
                ).debounce(1, TimeUnit.SECONDS)
                        .filter(m -> !m.isEmpty())
                        .map(map -> {
                            ArrayList<CartEntryQuantityModification> modifications =
                                    new ArrayList<>(map.values());
                            // Only the copied entries are removed, so a change made after copying
                            // stays for the next window; the copy keeps the sent batch unaffected.
                            for (CartEntryQuantityModification sent : modifications) {
                                map.remove(sent.getId(), sent);
                            }
                            return modifications;
                        })
                        .map(LocalBulkEntriesModification::new)
                        .concatMap(modification -> onlineCartRepository
                                .update(modification).take(1));
            }

            @Override
            public void setProductQuantity(String id, int quantity, FulfillmentType type) {
                // Only queues the change. No cart call happens here; the batching stream decides
                // when the change is sent.
                quantityModifications.onNext(
                        new CartEntryQuantityModification(id, type, quantity));
            }

            @Override
            public void setProductFavorite(String productId, boolean isFavorite) {
                // Runs the favorite update on the io scheduler and keeps only its first result.
                // The caller gets nothing back to wait on.
                shoppingListManager.setProductFavorite(productId, isFavorite)
                        .take(1)
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> { }, throwable -> { });
            }

            @Override
            public Observable<Boolean> isFirstCartEntry() {
                // Emits again for every cart emission. It gives true when every order has no
                // entries, including a cart with no orders. It gives false as soon as any order
                // holds an entry.
                return onlineCartRepository.cart()
                        .map(cart -> {
                            for (Order order : cart.getOrders()) {
                                if (!order.getEntries().isEmpty()) {
                                    return false;
                                }
                            }
                            return true;
                        });
            }
        };
    }

    /**
     * Unscoped, so each injection builds a new view model. The cart stream is narrowed to its list
     * of orders before it is handed over.
     */
    @Provides
    ProductTileAdapterViewModel provideProductTileAdapterViewModel(
            ProductTileService productTileService,
            ShoppingListManager shoppingListManager,
            IOnlineCartRepository onlineCartRepository,
            PcxAnalyticsController analyticsController) {
        return new ProductTileAdapterViewModel(
                productTileService,
                shoppingListManager.getShoppingListProductIds(),
                onlineCartRepository.cart().map(IOnlineCart::getOrders),
                analyticsController);
    }

    @Provides
    QuickShopProductTileAdapterViewModel provideQuickShopProductTileAdapterViewModel(
            ProductTileService productTileService,
            ShoppingListManager shoppingListManager,
            IOnlineCartRepository onlineCartRepository,
            PcxAnalyticsController analyticsController) {
        // Takes the same inputs as the standard tile view model; only the view model type differs.
        return new QuickShopProductTileAdapterViewModel(
                productTileService,
                shoppingListManager.getShoppingListProductIds(),
                onlineCartRepository.cart().map(IOnlineCart::getOrders),
                analyticsController);
    }
}
