/*
 * Drives a category product listing: it loads the first page of a category's products whenever
 * filters or sort change, and appends further pages when the view asks to load more. The category
 * comes from the navigation node, which setNode must supply before init, because init reads the
 * node's children and category code. Both request chains feed the results source inherited from
 * AbstractProductListViewModel through LDTranformers.bind, and load-more reads that source back to
 * decide which page to ask for next. requestResult and childCategories are assigned only in init,
 * so their accessors must not be used earlier.
 */
package com.allelin.cnc.viewmodel;

import android.util.Pair;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.viewinterfaces.ICategoryPlpViewController;
import com.allelin.common.api.CategoryServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.api.models.product.ProductFetchQuery;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.NavigationNode;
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

public class CategoryPlpViewModel extends AbstractProductListViewModel {

    /**
     * A category search endpoint called with category code, sort code, facet query and page
     * number, for both first-page and load-more requests.
     */
    private final CategoryServiceApi.search search;
    /**
     * Holds only load-more responses; first-page responses never pass through it.
     */
    private Observable<Response<ProductSearchResults>> requestResult;
    private NavigationNode node;
    private Observable<List<NavigationNode>> childCategories;

    @Inject
    public CategoryPlpViewModel(
            CategoryServiceApi.search search,
            ProductTileAdapterViewModel tileAdapterViewModel,
            IFlagManager flagManager,
            LDDatabase database
    ) {
        // The product tile flag is read once and maps to true only when its L4 browse experience
        // exists and is active; a missing experience gives false instead of a null dereference.
        super(flagManager.getAsObservable(Flag.ProductTileV2.INSTANCE).take(1).map(experience -> experience.getL4Browse() != null &&
                experience.getL4Browse().getActive()), tileAdapterViewModel, database);
        this.search = search;
    }

    public void init(ICategoryPlpViewController view) {
        super.init();
        // A single fixed emission from the node set before init; calling setNode later does not
        // change it.
        childCategories = Observable.just(node.getChildren());
        // Starting with an empty facet list and a blank SortOption lets combineLatest below emit
        // at once, so the first page loads on init without waiting for the user to filter or sort.
        Observable<List<Facet>> obsFilters = view.getFilterChanges().startWith(new ArrayList<Facet>());
        Observable<String> obsCategoryCode = Observable.just(node.getCategoryCode());
        Observable<SortOption> obsSelectedSortOption = view.getSelectedSortOptionAsObservable().startWith(new SortOption());


        // Example: with 20 of 45 products loaded and pagination at page 1, a load-more event
        // builds a query for page 2; once all 45 are loaded, the size filter drops further events.
        // Events that arrive before the results source has emitted are dropped by withLatestFrom.
        requestResult = view.getLoadMoreAsObservable()
                .withLatestFrom(this.getResults(), (whatever, results) -> results)// Accept a load more event only if we have results
                .filter(results -> results.getSearchResults().getPagination().isPresent())// Since we have results, the pagination is also present
                .filter(results -> results.getSearchResults().getProducts().size() < results.getSearchResults().getPagination().get().getTotalNumberOfResults())// Only search if we haven't retrieved everything
                .map(results -> results.getSearchResults().getPagination())// map to current pagination
                .filter(Optional::isPresent)
                .map(Optional::get)
                .withLatestFrom(obsFilters, obsCategoryCode, obsSelectedSortOption, (pagination, list, code, option) -> {
                    // The page is one past the page of the last response, so pages are requested
                    // in order as long as each append updates the pagination.
                    return new ProductFetchQuery(pagination.getCurrentPage() + 1, code, list, option.getCode());
                })// increase page number
                                                             .flatMap(query -> search
                                                                     .asObservable(
                                                                             query.code, query.sort, Facet.getQuery(query.facets), query.page
                                                                     ))
                                                             .share();

        // This subscription keeps load-more requests running for the view's lifetime. Failed
        // responses are dropped here and surface only through getNetworkRequestFailedAsObservable.
        // share() lets both subscribers use one request per event while both are subscribed.
        requestResult
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .compose(LDTranformers.bind(getResults(), (results, newResults) -> {
                    // we kept track of the latest results previously so just add to them
                    results.getSearchResults().getProducts().addAll(newResults.getSearchResults().getProducts());
                    // Replacing the pagination with the new page's means the next load-more asks
                    // for the following page, and the size check uses the latest total.
                    results.getSearchResults().setPagination(newResults.getSearchResults().getPagination());
                    return results;
                }))
                .compose(view.bindToLifecycle())
                .subscribe();

        // Any change to filters, category code or sort starts again at page 0. flatMap does not
        // cancel an earlier request that is still in flight, so responses are bound in the order
        // they arrive.
        Observable.combineLatest(obsFilters, obsCategoryCode, obsSelectedSortOption, (list, code, option) -> {
            return new ProductFetchQuery(0, code, list, option.getCode());
        })
                  .flatMap(query -> search
                          .asObservable(
                                  query.code, query.sort, Facet.getQuery(query.facets), query.page
                          )
                          .compose(getNetworkMonitor().bindLifecycleToTracker(false)))
                  .withLatestFrom(obsSelectedSortOption, Pair::new)// This is to take into account the fact that when an error occurs, the value cached must also be reset to 0
                  .map(pair -> {
                      // When a request fails and results are cached, the cached product list is
                      // emptied and the sort option current at response time is marked as
                      // selected. The same cached object is then emitted again, so the page shows
                      // no products but keeps its sort choice. When nothing is cached, an empty
                      // ProductSearchResults is emitted instead.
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

    public Observable<List<NavigationNode>> getChildCategories() {
        return childCategories;
    }


    @Override
    public Observable<Unit> getNetworkRequestFailedAsObservable() {
        // Emits Unit for each failed load-more response only. Before init, requestResult is null,
        // so calling this throws a NullPointerException.
        return requestResult.filter(result -> !result.isSuccessful())
                            .map(result -> Unit.INSTANCE);
    }

    /**
     * Must be called before init; with a null node, init throws when it reads the children and the
     * category code.
     */
    public void setNode(NavigationNode node) {
        this.node = node;
    }

    public NavigationNode getNode() {
        return node;
    }
}
