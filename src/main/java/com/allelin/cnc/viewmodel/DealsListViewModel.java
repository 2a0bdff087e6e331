/*
 * Drives a deals product listing: it loads the first page of deals when filters and sort are
 * known, and appends further pages when the view asks to load more. Both request chains call the
 * getDeals endpoint with no category code and feed the results source inherited from
 * AbstractProductListViewModel. Load-more reads that source back to decide which page to request
 * next. requestResult is assigned only in init, so its getter and
 * getNetworkRequestFailedAsObservable must not be used before init.
 */
package com.allelin.cnc.viewmodel;

import android.util.Pair;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.viewinterfaces.IDealListViewController;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.api.models.product.ProductFetchQuery;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.Flag;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDTranformers;
import com.allelin.pcx.models.api.SortOption;
import com.allelin.producttile.ProductTileAdapterViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class DealsListViewModel extends AbstractProductListViewModel{

    /**
     * Returns null before init; after init it returns the shared load-more response stream, not
     * the first-page responses.
     */
    public Observable<Response<ProductSearchResults>> getRequestResult() {
        return requestResult;
    }

    /**
     * Holds only load-more responses; the first-page chain in init does not pass through it.
     */
    private Observable<Response<ProductSearchResults>> requestResult;
    private ProductServiceApi.getDeals getDeals;

    @Inject
    public DealsListViewModel(
            ProductServiceApi.getDeals getDeals,
            ProductTileAdapterViewModel tileAdapterViewModel,
            IFlagManager flagManager,
            LDDatabase database
    ) {
        // The product tile flag is read once and maps to true only when the deals experience
        // exists and is active; a missing experience gives false.
        super(flagManager.getAsObservable(Flag.ProductTileV2.INSTANCE).take(1).map(experience -> experience.getDeals() != null && experience.getDeals().getActive()), tileAdapterViewModel, database);
        this.getDeals = getDeals;
    }

    public void init(IDealListViewController view){
        super.init();

        // Unlike a stream with an initial value, these view streams start empty, so no first-page
        // request is made until both the filters and the sort option have emitted at least once.
        Observable<List<Facet>> obsFilters = view.getFilterChanges();
        Observable<SortOption> obsSort = view.getSelectedSortOptionAsObservable();

        // Example: with 24 of 60 deals loaded and pagination at page 0, a load-more event builds a
        // query for page 1; once all 60 are loaded, the size filter drops further events. Events
        // before any results exist are dropped by withLatestFrom.
        requestResult = view.getLoadMoreEvents()
                .withLatestFrom(this.getResults(), (whatever, results) -> results)// Accept a load more event only if we have results
                .filter(results -> results.getSearchResults().getPagination().isPresent())// Since we have results, the pagination is also present
                .filter(results -> results.getSearchResults().getProducts().size() < results.getSearchResults().getPagination().get().getTotalNumberOfResults())// Only search if we haven't retrieved everything
                .map(results -> results.getSearchResults().getPagination())// map to current pagination
                .filter(Optional::isPresent)
                .map(Optional::get)
                .withLatestFrom(obsFilters, obsSort, (pagination, list, sort) -> new ProductFetchQuery(pagination.getCurrentPage() + 1, null, list, sort.getCode()))// increase page number
                .flatMap(query -> getDeals.asObservable(query.sort, Facet.getQuery(query.facets), query.page))
                .share();

        // Keeps load-more requests running for the view's lifetime. Failed responses are dropped
        // here and reach only getNetworkRequestFailedAsObservable. share() lets both subscribers
        // use one request per event while both are subscribed.
        requestResult
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .compose(LDTranformers.bind(getResults(), (results, newResults) -> {
                    // we kept track of the latest results previously so just add to them
                    results.getSearchResults().getProducts().addAll(newResults.getSearchResults().getProducts());
                    // Taking the new page's pagination makes the next load-more ask for the
                    // following page and compare against the latest total.
                    results.getSearchResults().setPagination(newResults.getSearchResults().getPagination());
                    return results;
                }))
                .compose(view.bindToLifecycle())
                .subscribe();

        // Any change to filters or sort starts again at page 0 with no category code. flatMap does
        // not cancel an earlier request that is still in flight, so responses are bound in the
        // order they arrive.
        Observable.combineLatest(obsFilters, obsSort, (list, sort) -> {
            return new ProductFetchQuery(0, null, list, sort.getCode());
        })
                .flatMap(query -> getDeals
                        .asObservable(query.sort, Facet.getQuery(query.facets), query.page)
                        .compose(getNetworkMonitor().bindLifecycleToTracker(false))
                )
                .withLatestFrom(obsSort, Pair::new)// This is to take into account the fact that when an error occurs, the value cached must also be reset to 0
                .map(pair -> {
                    // When a request fails and results are cached, the cached products are
                    // cleared, the sort option current at response time is marked as selected, and
                    // the same object is emitted again. With nothing cached, an empty
                    // ProductSearchResults is emitted.
                    if (!pair.first.isSuccessful() && getResults().getValue() != null) {
                        getResults().getValue().getSearchResults().setProducts(new ArrayList<>());
                        getResults().getValue().getSearchResults().selectOption(pair.second);
                        return getResults().getValue();
                    } else if(!pair.first.isSuccessful()){
                        return new ProductSearchResults();
                    } else {
                        return pair.first.getResult();
                    }
                })
                .compose(LDTranformers.bind(getResults()))
                .compose(view.bindToLifecycle())
                .subscribe();

        initErrorObserver();
    }


    @Override
    public Observable<Unit> getNetworkRequestFailedAsObservable() {
        // Emits Unit for each failed load-more response only; calling this before init throws,
        // because requestResult is still null.
        return requestResult.filter(result -> !result.isSuccessful())
                            .map(result -> Unit.INSTANCE);
    }
}
