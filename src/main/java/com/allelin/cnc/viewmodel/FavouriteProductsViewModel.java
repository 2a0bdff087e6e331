/*
 * Loads the favourites shopping list each time the controller asks for it, sorts shoppable
 * products ahead of unshoppable ones, and binds the result as search results into the base class's
 * results stream. It also exposes streams for loading, success, failure and whether the list has
 * products. The first value of the ProductTileV2 flag is passed to the base class, and it controls
 * whether the legacy loading indicator shows and whether an empty list still counts as having
 * products. init must run before any getter, because it assigns the streams and subscribes the
 * results chain for the controller's lifecycle.
 */
package com.allelin.cnc.viewmodel;

import androidx.core.util.Pair;

import com.allelin.cnc.viewinterfaces.IFavouriteProductsViewController;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.api.models.shoppingList.ShoppingListResponse;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.Flag;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDTranformers;
import com.allelin.producttile.ProductTileAdapterViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class FavouriteProductsViewModel extends AbstractProductListViewModel {

    /**
     * Holds the legacy loading state: true when a request starts, false when a request fails or
     * once the success results are built. As a PublishSubject it has no value before the first
     * request.
     */
    private PublishSubject<Boolean> legacyTileLoadingSubject = PublishSubject.create();

    private Observable<Boolean> legacyTileLoading;
    private Observable<Boolean> listHasProducts;
    private Observable<Boolean> requestWasSuccesful;
    private Observable<Unit> requestFailed;

    private ShoppingListManager shoppingListManager;
    private LDDatabase database;
    private DeeplinkManager deeplinkManager;

    public Observable<Boolean> getRequestWasSuccesful() {
        return requestWasSuccesful;
    }

    public Observable<Boolean> getListHasProducts() {
        return listHasProducts;
    }

    public DeeplinkManager getDeeplinkManager() {
        return deeplinkManager;
    }

    public Observable<Boolean> getLegacyTileLoading() {
        return legacyTileLoading;
    }

    @Inject
    public FavouriteProductsViewModel(DeeplinkManager deeplinkManager,
                                      ShoppingListManager shoppingListManager,
                                      LDDatabase database,
                                      ProductTileAdapterViewModel productTileAdapterViewModel,
                                      IFlagManager flagManager) {
        // take(1) uses only the first flag value. The result is true only when the favourites
        // experience exists and is active.
        super(flagManager.getAsObservable(Flag.ProductTileV2.INSTANCE).take(1).map(experience -> {
                    return experience.getFavourites() != null && experience.getFavourites().getActive();
                }),
                productTileAdapterViewModel, database);
        this.shoppingListManager = shoppingListManager;
        this.database = database;
        this.deeplinkManager = deeplinkManager;
    }

    public void init(IFavouriteProductsViewController controller) {
        super.init();

        // Forwards loading values only while the V2 tile flag is false. combineLatest emits
        // nothing until both the subject and the flag stream have produced a value.
        legacyTileLoading = Observable.combineLatest(legacyTileLoadingSubject, getProductTileV2Observable(), Pair::new)
                .filter(pair -> !pair.second)
                .map(pair -> pair.first);

        Observable<Response<ShoppingListResponse>> tryProductsRequest = controller.getTryProductsRequestAsObservable()
                .doOnNext(aVoid -> legacyTileLoadingSubject.onNext(true))
                .flatMap(b -> shoppingListManager.getFavouritesListDetails().compose(getNetworkMonitor().bindLifecycleToTracker(false)))
                .defaultIfEmpty(Response.error(new LDError("", "", "", "", "")))
                .doOnNext(response -> {
                    if (!response.isSuccessful()) {
                        legacyTileLoadingSubject.onNext(false);
                    }
                })
                .share();

        requestWasSuccesful = tryProductsRequest.map(Response::isSuccessful);
        requestFailed = tryProductsRequest.filter(response -> !response.isSuccessful()).map(response -> Unit.INSTANCE);

        Observable<List<SearchProduct>> favouritesObservable = tryProductsRequest
                .filter(Response::isSuccessful)
                .map(listResponse -> listResponse.getResult().getProducts());

        // True when the list is not empty or the V2 tiles are on. For example, an empty list with
        // V2 off gives false, and an empty list with V2 on gives true.
        listHasProducts = Observable.combineLatest(favouritesObservable, getProductTileV2Observable(), Pair::new)
                .map(pair -> !pair.first.isEmpty() || pair.second);

        favouritesObservable.map(products -> {
                    // The comparator puts shoppable products first. Collections.sort is stable, so
                    // products keep their original order within each group: [A unshoppable, B, C
                    // unshoppable, D] becomes [B, D, A, C]. The response's own list is sorted in
                    // place.
                    Collections.sort(products, (o1, o2) -> {
                        boolean firstUnshoppable = !o1.getIsShoppable();
                        boolean secondUnshoppable = !o2.getIsShoppable();
                        return (firstUnshoppable ? 1 : 0) - (secondUnshoppable ? 1 : 0);
                    });
                    return products;
                })
                .map(products -> {
                    ProductSearchResults productSearchResults = new ProductSearchResults();
                    ProductSearchResults.SearchResults searchResults = new ProductSearchResults.SearchResults();
                    searchResults.setProducts(products);
                    productSearchResults.setSearchResults(searchResults);
                    // Loading is cleared here on success; failed requests clear it when the
                    // response arrives.
                    legacyTileLoadingSubject.onNext(false);
                    return productSearchResults;
                })
                .compose(LDTranformers.bind(getResults()))
                .compose(controller.bindToLifecycle())
                .subscribe();

        // Runs after requestFailed has been assigned; getNetworkRequestFailedAsObservable returns
        // null before that point.
        initErrorObserver();
    }

    @Override
    public Observable<Unit> getNetworkRequestFailedAsObservable() {
        return requestFailed;
    }
}
