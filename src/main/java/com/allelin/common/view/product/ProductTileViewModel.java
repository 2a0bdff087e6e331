/*
 * Builds the observable streams a search-product tile binds to, all derived from the inherited
 * product stream: title, image URL, deal flags, average weight for weighted products, favourite
 * state and whether to hide the cart button. init must run before the getters are used, since
 * those fields stay null until it runs. init also subscribes the favourite-click pipeline, which
 * toggles the favourite list and tracks analytics until the detach source emits. The remaining
 * members expose the injected managers and the view's context for ISearchProductTileViewModel.
 */
package com.allelin.common.view.product;

import android.content.Context;
import android.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.cart.IProduct;
import com.allelin.cart.IProductKt;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.models.product.IEntityProduct;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.api.models.product.ProductDeal;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.configs.IUiConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import javax.inject.Inject;

public class ProductTileViewModel<
        T extends ISearchProduct,
        V extends IProductTile<T>>
        extends BaseProductTileViewModel<T, V> implements ISearchProductTileViewModel {

    private final ShoppingListManager shoppingListManager;
    private final AnalyticsManager analyticsManager;
    private final AppModeManager appModeManager;
    private final LDDatabase database;

    /**
     * Set in init; getContext dereferences it, so it needs init to have run first.
     */
    V view;
    private final IBannerManager bannerManager;
    private Observable<String> productTileTitle;
    private Observable<Boolean> hasDeals;
    private Observable<ProductDeal[]> showDeals;
    private Observable<Boolean> hideCartButton;
    private Observable<Boolean> isProductInFavourites;

    @Inject
    public ProductTileViewModel(
            ShoppingListManager shoppingListManager,
            AnalyticsManager analyticsManager,
            AppModeManager appModeManager,
            IBannerManager bannerManager,
            LDDatabase database

            ) {
        this.shoppingListManager = shoppingListManager;
        this.analyticsManager = analyticsManager;
        this.appModeManager = appModeManager;
        this.bannerManager = bannerManager;
        this.database = database;
    }

    public Observable<String> getProductTileTitle() {
        return productTileTitle;
    }

    public Observable<Boolean> getHasDeals() {
        return hasDeals;
    }

    public Observable<ProductDeal[]> getShowDeals() {
        return showDeals;
    }

    public Observable<Boolean> getHideCartButton() {
        return hideCartButton;
    }

    public Observable<Boolean> getIsProductInFavourites() {
        return isProductInFavourites;
    }

    public void init(
            V view,
            ObservableSource<?> detachObservable) {
        this.view = view;

        productTileTitle = product.map(IProductKt::getTitle);

        Observable<String> productId = product.map(IProduct::getId);

        // switchMap drops the favourite lookup for a previous product id once a new id arrives.
        isProductInFavourites = productId.switchMap(shoppingListManager::isInFavouriteList);

        //noinspection unchecked
        imageUrl = product.map(product -> Optional.create(product.getPrimaryImage()))
                .compose(RxOptional.unwrap());
        // This replaces the unwrapped stream assigned just above, so imageUrl emits
        // non-null getPrimaryImage() values directly.
        imageUrl = product.filter(product -> product.getPrimaryImage() != null)
                .map(product -> product.getPrimaryImage());

        // True when the app mode is CNC_DISABLED or the cart is not shoppable. combineLatest waits
        // until both sources have emitted, and distinctUntilChanged drops repeats.
        hideCartButton = Observable.combineLatest(appModeManager.getAppModeObservable(),
                database.getCartManager().isCartShoppable(),
                (mode, isShoppable) -> mode == AppModeManager.AppMode.CNC_DISABLED || !isShoppable
        ).distinctUntilChanged();

        // An empty deals array gives false; getDeals() must not return null here.
        hasDeals = product.map(product -> product.getDeals().length != 0);

        // Each deal click emits the deals of the latest product; clicks before the product has
        // emitted are dropped.
        showDeals = view.getDealClickedAsObservable()
                .withLatestFrom(product.map(ISearchProduct::getDeals),
                        (o, deals) -> deals);

        // On a favourite click, reads the current flag and id, asks the list manager to set the
        // opposite state, turns errors into an empty result, and pairs each result with the
        // product. Clicks before both the flag and the id have emitted are dropped by
        // withLatestFrom.
        view.getFavouriteClickedAsObservable()
                .withLatestFrom(isProductInFavourites, productId,
                        (o, isProductInFavourites, productId1) -> new Pair<>(isProductInFavourites, productId1))
                .flatMap(pair -> shoppingListManager.setProductFavorite(pair.second, !pair.first)
                        .onErrorResumeNext(Observable.empty()))
                .withLatestFrom(product, Pair::new)
                .doOnNext(pair -> {
                    analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + pair.second.getArticleNumber() + ";;;;");
                    // The tracked action follows the value emitted by setProductFavorite, not the
                    // flag read at click time.
                    analyticsManager.trackAction(pair.first ? Analytics.Action.ADD_FAVOURITE : Analytics.Action.REMOVE_FAVOURITE);
                })
                .takeUntil(detachObservable)
                .subscribe();

        averageWeight = product.filter(IProduct::getWeighted)
                .map(IEntityProduct::getFormattedAverageWeight);
    }

    public Observable<T> getProduct() {
        return product;
    }

    @Override
    public Observable<ISearchProduct> getSearchProductAsObservable() {
        // hide() hides the source's identity from callers, and map widens T to ISearchProduct.
        return product.hide().map(p -> p);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public Observable<IUiConfig> getUiConfigAsObservable() {
        return bannerManager.getUiConfig();
    }

    @Override
    public IBannerManager getBannerManager() {
        return bannerManager;
    }

    @Override
    public boolean getIsShopAndScan() {
        // blockingFirst blocks the calling thread until isShopAndScan emits.
        return appModeManager.isShopAndScan().blockingFirst();
    }

    @Override
    public Observable<Boolean> getIsLocationShoppable() {
        return database.getCartManager().isCartShoppable();
    }
}
