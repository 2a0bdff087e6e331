/*
 * Collects RxJava 2 stream transformers used with compose(): small filtering, binding and logging
 * helpers, plus two longer pipelines. Nothing runs until the composed stream is subscribed. The
 * tile pipeline builds one tile per search product, then pads with loading tiles, then adds an
 * empty-state tile if the list is still empty. The cart pipeline pairs each server cart with a
 * snapshot of the stored cart, copies known product data across, fetches the remaining products by
 * barcode, and writes the result back to the cart database.
 */
package com.allelin.common.util;

import androidx.core.util.Pair;

import com.allelin.cart.IBarcodeKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.models.ProductLoadingData;
import com.allelin.common.LDApp;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.product.IEntityProduct;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.api.models.product.SearchProductExtKt;
import com.allelin.common.db.dao.CartDbManager;
import com.allelin.common.db.entity.Cart;
import com.allelin.producttile.models.FullScreenModel;
import com.allelin.producttile.models.PcxProductTileModel;
import com.allelin.producttile.models.ProductTileEmptyState;
import com.allelin.producttile.models.ProductTileLoadingModel;
import com.allelin.producttile.models.ProductTileModel;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import pco.offers.utils.Logger;

/**
 * RxJava 2 operators we use in this project.
 */
@SuppressWarnings("WeakerAccess")
public class LDTranformers {

    /**
     * The private constructor keeps this a holder of static members that is never instantiated.
     */
    private LDTranformers() {
    }

    /**
     * When the predicate matches an item, switchMap subscribes to src in place of that item. Any
     * later upstream item cancels that subscription, whether or not the later item also matches.
     */
    public static <I> ObservableTransformer<I, I> switchMapIf(
            final Predicate<I> predicate, final ObservableSource<? extends I> src) {
        return obs -> obs.switchMap(
                i -> predicate.apply(i) ? src : Observable.just(i));
    }

    public static <T, R> ObservableTransformer<T, R> filterIfNull(final Function<T, R> function) {
        // The function runs twice for each kept item: once in the null test and once to produce
        // the mapped value. Items that map to null are dropped rather than emitted, since RxJava
        // rejects null values.
        return obs -> obs.filter(i->function.invoke(i) != null).map(function::invoke);
    }

    public static ObservableTransformer<Boolean, Boolean> filterIfTrue() {
        return obs -> obs.filter(i -> i);
    }

    public static ObservableTransformer<Boolean, Boolean> filterIfFalse() {
        return obs -> obs.filter(i -> !i);
    }

    /**
     * This is a plain single-method interface, so invoke cannot declare checked exceptions, unlike
     * RxJava's own Function.
     */
    public interface Function<T, R> {
        R invoke(T t);
    }

    public static <T, R> ObservableTransformer<T, T> doOnNextWithLatestFrom(
            Observable<R> observables, BiConsumer<T, R> pairActionConsumer) {
        // withLatestFrom drops upstream items until the other observable has emitted at least
        // once. After that, each item is paired with its most recent value, passed to the
        // consumer, and then unwrapped so downstream still receives only the original item.
        return tObservable -> tObservable.withLatestFrom(observables, Pair::new)
                .doOnNext(pair -> pairActionConsumer.accept(pair.first, pair.second))
                .map(pair -> pair.first);
    }

    public static <T, R> FilterWithLatestFromTransformer<T, R> filterWithLatestFrom(Observable<R> observable, BiPredicate<T, R> function) {
        return new FilterWithLatestFromTransformer<>(observable, function);
    }
    /**
     * The boolean stream acts as a gate: an item passes only if the latest boolean is true, and
     * items arriving before any boolean is emitted are dropped.
     */
    public static <T> ObservableTransformer<T, T> filterWithLatestFrom(Observable<Boolean> observable) {
        return new FilterWithLatestFromTransformer<>(observable, (t, b) -> b);
    }

    /**
     * For each product, reads a single snapshot of the cart (take(1)) and pairs the product with
     * its cart entry. It falls back to a new entry built with 0 as its second argument when there
     * is no cart or the product is not found.
     */
    public static final ObservableTransformer<IEntityProduct, Pair<? extends IEntityProduct, EntriesItem>> findEntryInCart = source -> source.flatMap(p -> {
        return LDApp.getDb().getCartManager().getCartAsObservable().toObservable().take(1).map(cart -> {
            EntriesItem entriesItem = EntriesItem.from(p, 0);
            if (cart.isEmpty()) {
                return new Pair<IEntityProduct, EntriesItem>(p, entriesItem);
            }
            // Only the first cart in the result is searched. Entries with no product are skipped
            // so the id comparison cannot hit a null product.
            Optional<EntriesItem> optionalEntry = LDList.findFirst(cart.get(0).getEntries(), e -> e.getProduct() != null && e.getProduct().getId().equals(p.getId()));
            return new Pair<>(p, optionalEntry.isPresent() ?
                    optionalEntry.get(): entriesItem);
        });
    });


    /**
     * Pairs each upstream item with the latest value of the given observable and keeps the item
     * only when the predicate accepts that pair. Only the Observable form is implemented here.
     */
    public static class FilterWithLatestFromTransformer<T, R> implements ObservableTransformer<T, T>, MaybeTransformer<T, T> {
        private final Observable<R> obs;
        private final BiPredicate<T, R> filter;
        public FilterWithLatestFromTransformer(Observable<R> obs, BiPredicate<T, R> filter) {
            this.obs = obs;
            this.filter = filter;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.withLatestFrom(obs, Pair::new).filter(p -> filter.test(p.first, p.second)).map(p -> p.first);
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return null;
        }
    }

    /**
     * Maps each ProductLoadingData emission to a complete tile list. The padding step runs before
     * the empty-state step, so a list that can load more is never treated as empty.
     */
    public static ObservableTransformer<ProductLoadingData, List<PcxProductTileModel>> provideProductTileModelList(ProductTileEmptyState emptyStateFlag) {
        return search -> search.map(i -> {
            List<PcxProductTileModel> productTileList = new ArrayList<>();
            for (SearchProduct product : i.getProducts()) {
                if (product == null) {
                    //a null product is shown as a loading tile.
                    productTileList.add(new ProductTileLoadingModel());
                } else {
                    ProductTileModel productTileModel = SearchProductExtKt.getProductTileModel(product);
                    // The shoppable flag comes from the loading data, so every tile built from one
                    // emission carries the same value.
                    productTileModel.setCartShoppable(i.isCartShoppable());
                    productTileList.add(productTileModel);
                }
            }
            return new Pair<>(productTileList, i.getCanLoadMore());
        }).map(pair -> checkEmpty(pair.first, pair.second))
                .map(pcxProductTileModels -> checkError(pcxProductTileModels, emptyStateFlag));
    }

    /**
     * If the list is still empty, it appends the one empty-state tile that matches the flag. A
     * flag matching none of the three cases leaves the list empty. The list is modified in place
     * and then returned.
     */
    private static List<PcxProductTileModel> checkError(List<PcxProductTileModel> list, ProductTileEmptyState emptyStateFlag) {
        if (list.isEmpty()) {
            switch (emptyStateFlag) {
                case SEARCH:
                    list.add(new FullScreenModel.EmptySearchProductTileModel());
                    break;
                case FILTER:
                    list.add(FullScreenModel.EmptyFilterProductTileModel.INSTANCE);
                    break;
                case FAVOURITES:
                    list.add(FullScreenModel.EmptyFavouritesProductTileModel.INSTANCE);
                    break;
            }
        }

        return list;
    }

    /**
     * When more pages can load, this appends a loading tile and then one more if needed so the
     * total is even. For example, 3 tiles become 4, and 4 tiles become 5 and then 6. An empty list
     * with more to load gets 2 loading tiles.
     */
    private static List<PcxProductTileModel> checkEmpty(List<PcxProductTileModel> list, boolean shouldLoadMore) {
        if (shouldLoadMore) {
            list.add(new ProductTileLoadingModel());
            if (list.size() % 2 != 0) {
                list.add(new ProductTileLoadingModel());
            }
        }

        return list;
    }

    public static <T> ObservableTransformer<T, T> bind(final Subject<T> subject) {
        return upstream -> upstream.doOnNext(subject::onNext);
    }

    /**
     * Each item is folded into the subject's current value. For example, with addition, a current
     * value of 3 and an item of 4 publish 7. Before the subject holds any value, getValue returns
     * null, so combineFunction receives null as its first argument.
     */
    public static <T> ObservableTransformer<T, T> bind(final BehaviorSubject<T> subject, BiFunction<T, T, T> combineFunction) {
        return upstream -> upstream.doOnNext(t -> subject.onNext(combineFunction.apply(subject.getValue(), t)));
    }

    /**
     * The subject receives the mapped value, while the upstream item itself passes through
     * unchanged.
     */
    public static <T, R> ObservableTransformer<T, T> bind(final Subject<R> subject, Function<T, R> bindFunction) {
        return upstream -> upstream.doOnNext(t -> subject.onNext(bindFunction.invoke(t)));
    }

    public static <T> DebugTransformer<T> debug(String tag) {
        return new DebugTransformer<>(tag);
    }

    /**
     * Logs every lifecycle event of a Maybe, Observable or Single under the given tag without
     * changing its items. The Maybe variant passes the tag as a separate argument; the others
     * prefix it to the message.
     */
    public static class DebugTransformer<T> implements ObservableTransformer<T, T>, MaybeTransformer<T, T>, SingleTransformer<T, T> {
        private final String debugString;

        public DebugTransformer(String debugString) {
            this.debugString = debugString;
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream
                    .doOnSuccess(maybeSuccess -> Logger.d(debugString, String.format("onSuccess: %s", maybeSuccess.toString())))
                    .doOnError(throwable -> Logger.d(debugString, String.format("onError: %s", throwable.getMessage())))
                    .doOnComplete(() -> Logger.d(debugString, "onComplete"))
                    .doOnSubscribe(v -> Logger.d(debugString, String.format("onSubscribe: %s", v.toString())))
                    .doOnDispose(() -> Logger.d(debugString, "onDispose"));
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream
                    .doOnError(throwable -> Logger.d(debugString + " onError: " + throwable.getMessage()))
                    .doOnNext(t -> Logger.d(debugString + " onNext: " + t))
                    .doOnSubscribe(v -> Logger.d(debugString + " onSubscribe: " + v.toString()))
                    .doOnEach(tNotification -> Logger.d(debugString + " onEach: " + tNotification))
                    .doOnTerminate(() -> Logger.d(debugString + " onTerminate"))
                    .doOnComplete(() -> Logger.d(debugString + " onComplete"))
                    .doOnDispose(() -> Logger.d(debugString + " onDispose"));
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream
                    .doOnError(throwable -> Logger.d(debugString + " onError: " + throwable.getMessage()))
                    .doOnSubscribe(v -> Logger.d(debugString + " onSubscribe: " + v.toString()))
                    .doOnSuccess(s -> Logger.d(debugString + " onSuccess: " + s.toString()))
                    .doOnEvent((t, throwable) -> Logger.d(debugString + " onEvent: " + t))
                    .doOnDispose(() -> Logger.d(debugString + " onDispose"));
        }
    }

    /**
     * Pairs each server cart response with a single snapshot of the stored cart, or with null when
     * none is stored, before building the new Cart.
     */
    public static ObservableTransformer<CartResponse, Cart> cartResponseTransformer(CartDbManager db, ProductServiceApi.getProductByUPC upcApi) {
        return c -> c.flatMap(cartResponse -> {
            return  db.getCart().toObservable().take(1).map(cartOptional -> {
                if (cartOptional.isPresent()) {
                    return new Pair<>(cartResponse, cartOptional.get());
                } else {
                    return new Pair<>(cartResponse, (Cart) null);
                }
            });
        }).map(cartPair -> {
            Cart oldCart = null;
            if (cartPair.second != null) {
                oldCart = cartPair.second;
            }
            Cart newCart = Cart.from(cartPair.first);

            //this block attaches old product data by using old cart as a reference
            if (oldCart != null) {
                for (EntriesItem item : newCart.getEntries()) {
                    // An entry whose product lacks a name reuses the old cart's product with the
                    // same id, but only if that product has a name.
                    if (item.getProduct() != null && item.getProduct().getProductName() == null) {
                        IProduct product = oldCart.getEntryProduct(item.getProduct().getId());
                        if (product != null && product.getProductName() != null) {
                            item.setProduct(product);
                        }

                    }
                }
            }
            return newCart;
        }).concatMap(cart -> {
            //look up products by barcode for the entries that do not have
            //product data attached.
            return Observable.fromIterable(cart.getEntries())
                    .filter(entriesItem -> entriesItem.getProduct() == null || entriesItem.getProduct().getProductName() == null)
                    .filter(entriesItem -> entriesItem.getBarcode() != null)
                    .flatMap(entriesItem -> upcApi.asObservable(IBarcodeKt.getProductUPC(Objects.requireNonNull(entriesItem.getBarcode())))
                            .filter(Response::isSuccessful)
                            .map(_upcResponse -> _upcResponse.getResult())
                            .doOnNext(upcProduct -> {
                                entriesItem.setProduct(upcProduct);
                            }))
                    .toList()
                    .map(__ -> cart)
                    .toObservable();
        }).doOnNext(cart -> {
            // The cart is stored before it reaches downstream subscribers.
            db.insert(cart);
        });
    }

    public static <T> ObservableTransformer<T, T> stepperInteractionDelay() {
        // Every item and completion is shifted by 1500 ms. RxJava's delay emits on the computation
        // scheduler by default.
        return upstream -> upstream.delay(1500, TimeUnit.MILLISECONDS);
    }

}
