/*
 * Feeds a paged list of flyer products into the results holder returned by the base class's
 * getResults(). Once both filters and sort option have emitted, each change of either fetches page
 * 0 and replaces the results. Each load-more event fetches the next page while fewer products are
 * held than the reported total, and appends them. Successful first-page responses also give the
 * flyer date label and failed ones the error view, while failed load-more responses drive
 * getNetworkRequestFailedAsObservable. init must run before these getters are used.
 */
package com.allelin.cnc.viewmodel;

import android.util.Pair;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.viewinterfaces.IWeeklyFlyerListViewController;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.api.models.product.ProductFetchQuery;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.Flag;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDUtilities;
import com.allelin.pcx.models.api.SortOption;
import com.allelin.producttile.ProductTileAdapterViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class WeeklyFlyerListViewModel extends AbstractProductListViewModel {

    private final ProductServiceApi.getFlyerProducts getFlyerProducts;
    /**
     * Holds only load-more responses and is assigned in init.
     */
    private Observable<Response<ProductSearchResults>> requestResult;
    public Observable<Boolean> showErrorView;
    private Observable<String> flyerDateAsObservable;

    public Observable<Boolean> showErrorView() {
        return showErrorView;
    }

    public Observable<String> flyerDateAsObservable() {
        return flyerDateAsObservable;
    }

    /**
     * Reads requestResult when called, so it needs init to have run. Only load-more failures count
     * here, since first-page failures go to showErrorView.
     */
    @Override
    public Observable<Unit> getNetworkRequestFailedAsObservable() {
        return requestResult
                .filter(response -> !response.isSuccessful())
                .map(response -> Unit.INSTANCE);
    }

    @Inject
    public WeeklyFlyerListViewModel(ProductServiceApi.getFlyerProducts getFlyerProducts,
                                    ProductTileAdapterViewModel productTileAdapterViewModel,
                                    IFlagManager flagManager,
                                    LDDatabase database) {
        // take(1) reads the product tile flag once. The base class gets true only when the deals
        // section exists and is active.
        super(
                flagManager.getAsObservable(Flag.ProductTileV2.INSTANCE).take(1).map(experience -> {
                    return (experience.getDeals() != null && experience.getDeals().getActive());
                }),
                productTileAdapterViewModel,
            database
        );
        this.getFlyerProducts = getFlyerProducts;
    }

    public void init(IWeeklyFlyerListViewController controller) {

        // Runs the base class setup before the streams below use getResults() and
        // getNetworkMonitor().
        super.init();

        Observable<List<Facet>> filterChanges = controller.getFilterChanges();

        Observable<SortOption> selectedOptions =
                controller.getSelectedSortOptionAsObservable();

        Observable<Response<ProductSearchResults>> productFetchRequest =
                Observable.combineLatest(
                        filterChanges,
                        selectedOptions,
                        (filters, option) -> {
                            // Always page 0, because a filter or sort change restarts the list
                            // from the top.
                            return new ProductFetchQuery(0, null, filters, option.getCode());
                        })
                        .flatMap(query -> {
                            // Arguments go in sort, facet query, page order, and the request is
                            // tracked by the network monitor.
                            return getFlyerProducts.asObservable(
                                    query.sort,
                                    Facet.getQuery(query.facets),
                                    query.page
                            ).compose(getNetworkMonitor().bindLifecycleToTracker(false));
                        });

        // Fetch the next page while more results remain
        requestResult = controller.getLoadMoreEvents()
                .withLatestFrom(getResults(), (unit, results) -> results)
                .filter(results -> results.getSearchResults().getPagination().isPresent())
                .filter(results -> results.getSearchResults().getProducts().size()
                        < results.getSearchResults().getPagination().get().getTotalNumberOfResults())
                .map(results -> results.getSearchResults().getPagination())
                .filter(Optional::isPresent)
                .map(Optional::get)
                .withLatestFrom(filterChanges, selectedOptions,
                        (pagination, filterValues, sortOption) -> {
                            // The page after the one last received. For example, 20 of 45 products
                            // held with current page 1 requests page 2, while 45 of 45 is filtered
                            // out above.
                            return new ProductFetchQuery(
                                    pagination.getCurrentPage() + 1,
                                    null,
                                    filterValues,
                                    sortOption.getCode()
                            );
                        })
                .flatMap(query -> {
                    // Unlike the first-page request, this one is not bound to the network monitor.
                    return getFlyerProducts.asObservable(
                            query.sort,
                            Facet.getQuery(query.facets),
                            query.page
                    );
                }).share();

        // Appends the new page's products to the current results and replaces their pagination, so
        // the next load-more computes from the latest page. The subscription ends when the
        // take-until source emits.
        requestResult
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .compose(LDTranformers.bind(getResults(), (dest, src) -> {
                    dest.getSearchResults().getProducts().addAll(src.getSearchResults().getProducts());
                    dest.getSearchResults().setPagination(src.getSearchResults().getPagination());
                    return dest;
                })).takeUntil(controller.getTakeUntilSource())
                .subscribe();

        productFetchRequest
                .withLatestFrom(selectedOptions, Pair::new)
                .map(responses -> {
                    // On a failure with results already held, the products are cleared, the
                    // pagination is reset to that of a new ProductSearchResults, and the chosen
                    // sort stays selected. With nothing held, a new empty ProductSearchResults is
                    // used. On success the whole result replaces the old.
                    if (!responses.first.isSuccessful() && getResults().getValue() != null) {
                        getResults().getValue().getSearchResults().setProducts(new ArrayList<>());
                        getResults().getValue().getSearchResults().setPagination(new ProductSearchResults().getSearchResults().getPagination());
                        getResults().getValue().getSearchResults().selectOption(responses.second);
                        return getResults().getValue();
                    } else if (!responses.first.isSuccessful()) {
                        return new ProductSearchResults();
                    } else {
                        return responses.first.getResult();
                    }
                })
                .compose(LDTranformers.bind(getResults()))
                .takeUntil(controller.getTakeUntilSource())
                .subscribe();

        // Both dates are rendered as "MMM d" and joined with " - ". Only first-page responses
        // carry the flyer dates used here.
        flyerDateAsObservable = productFetchRequest
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .map(results -> {
                    String dateStart = results.getFlyerStartDate();
                    String dateEnd = results.getFlyerEndDate();
                    return LDUtilities.parseDateStringWithFormat(dateStart, "MMM d", "yyyy-MM-dd'T'HH:mm:ss") + " - " +
                            LDUtilities.parseDateStringWithFormat(dateEnd, "MMM d", "yyyy-MM-dd'T'HH:mm:ss");
                });

        // Emits only true, on each failed first-page request.
        showErrorView = productFetchRequest
                .filter(response -> !response.isSuccessful())
                .map(response -> true);

        // Called last, after every stream above has been assigned.
        initErrorObserver();
    }
}
