/*
 * Runs the quick-shop product list: a try-products request loads page 0 of regular items and
 * load-more fetches later pages. Once every regular item is loaded, page 0 of occasional items is
 * fetched and appended to the same list. The quickShopType subject records which kind is being
 * paged, and globalTotalResults keeps the combined total after occasionals are merged, so later
 * pages do not shrink it. Regular results with products go into getResults() and empty ones into a
 * local subject, and both feed showProducts and the occasional trigger. requestFailed and
 * showEmptyState combine the raw responses into error and empty-state output.
 */
package com.allelin.cnc.viewmodel;

import androidx.core.util.Pair;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.viewinterfaces.IQuickShopPlpViewController;
import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.QuickShopSearchResult;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.Flag;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDTriplet;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;
import com.allelin.producttile.QuickShopProductTileAdapterViewModel;
import com.allelin.producttile.models.SwitchHeaderModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;

import javax.inject.Inject;

import kotlin.Unit;

public class QuickShopPlpViewModel extends AbstractProductListViewModel {

    private Observable<Boolean> showProducts;
    private Observable<Boolean> showEmptyState;
    private Observable<Unit> switchToListVc;
    private QuickShopServiceApi.getRegulars getRegulars;
    private QuickShopServiceApi.getOccasionals getOccasionals;
    /**
     * Starts as REGULAR, so the withLatestFrom reads in init always find a value. It switches to
     * OCCASIONAL when occasional results arrive and back to REGULAR on each regular page-0
     * response.
     */
    private BehaviorSubject<QuickShopSearchResult.QuickShopType> quickShopType = BehaviorSubject.createDefault(QuickShopSearchResult.QuickShopType.REGULAR);
    private Observable<Unit> requestFailed;
    private DeeplinkManager deeplinkManager;
    private LDDatabase database;
    /**
     * Combined regular plus occasional total; it stays 0 until occasionals are merged, and that
     * tells the load-more merger whether to override the page's own total.
     */
    private int globalTotalResults;

    public Observable<Boolean> getShowProducts() {
        return showProducts;
    }

    public Observable<Boolean> getShowEmptyState() {
        return showEmptyState;
    }

    public Observable<Unit> getSwitchToListVc() {
        return switchToListVc;
    }

    public DeeplinkManager getDeeplinkManager() {
        return deeplinkManager;
    }

    @Inject
    public QuickShopPlpViewModel(QuickShopServiceApi.getRegulars getRegulars, QuickShopServiceApi.getOccasionals getOccasionals,
                                 DeeplinkManager deeplinkManager,
                                 LDDatabase database, QuickShopProductTileAdapterViewModel tileAdapterViewModel,
                                 IFlagManager flagManager) {
        // The tile-version flag is read once through take(1); the value is true only when its
        // quickshop entry exists and is active.
        super(
                flagManager.getAsObservable(Flag.ProductTileV2.INSTANCE)
                        .take(1)
                        .map(productTileV2Experience ->
                                productTileV2Experience.getQuickshop() != null && productTileV2Experience.getQuickshop().getActive()),
                tileAdapterViewModel,
                database
        );
        this.getRegulars = getRegulars;
        this.getOccasionals = getOccasionals;
        this.deeplinkManager = deeplinkManager;
        this.database = database;
    }

    public void init(IQuickShopPlpViewController quickShopPlpViewController) {
        super.init();
        // Reset so that a repeated init does not carry an old combined total into the load-more
        // merger.
        globalTotalResults = 0;

        // The switch header is added only when no auxiliary models exist yet, so repeated init
        // calls do not replace them.
        if (this.auxiliaryModels.isEmpty()) {
            SwitchHeaderModel switchHeaderModel = new SwitchHeaderModel(new StringResourceAccessor(com.allelin.cnc.R.string.quickshop_most_purchased), new StringResourceAccessor(com.allelin.cnc.R.string.quickshop_view_aisles_CTA));
            this.auxiliaryModels = Arrays.asList(switchHeaderModel);
        }

        // Empty cart lists are skipped and the first cart is taken as the active one; until a cart
        // exists, withLatestFrom drops try-products and load-more signals.
        Observable<Cart> getActiveCartObservable = database.getCartManager().getCartAsObservable().filter(carts -> !carts.isEmpty()).map(carts -> carts.get(0)).toObservable();

        // Each try-products signal requests page 0 of regulars through the network monitor;
        // cache() replays every response to the several subscribers below, including late ones
        // such as requestFailed.
        Observable<Response<QuickShopSearchResult>> regularResponseObservable = quickShopPlpViewController.getTryProductsRequestAsObservable()
                .withLatestFrom(getActiveCartObservable, (ignore, cart) -> cart)
                .map(cart -> cart.getCartId())
                .flatMap(cartId -> getRegulars.asObservable(0).compose(getNetworkMonitor().bindLifecycleToTracker(false)))
                .cache()
                .share();

        // Every regular response, failed or not, sets the type back to REGULAR before failures are
        // filtered out.
        Observable<QuickShopSearchResult> regularResponse =  regularResponseObservable
                .doOnNext(response -> quickShopType.onNext(QuickShopSearchResult.QuickShopType.REGULAR))
                .filter(Response::isSuccessful)
                .map(response -> response.getResult());

        // Receives regular results that came back without products
        BehaviorSubject<ProductSearchResults> emptyResults = BehaviorSubject.create();
        // True when the latest list has products, or when it is empty while regulars are still
        // being paged; an empty list after the switch to OCCASIONAL gives false, and
        // distinctUntilChanged stops repeats.
        showProducts = Observable.merge(getResults(), emptyResults).map(productSearchResults -> productSearchResults.getSearchResults())
                .map(searchResults -> searchResults.getProducts())
                .map(products -> !products.isEmpty() || !quickShopType.getValue().equals(QuickShopSearchResult.QuickShopType.OCCASIONAL))
                .distinctUntilChanged();

        switchToListVc = SwitchHeaderModel.getHeaderButtonClicked();

        // Missing data becomes a single empty QuickShopData and missing pagination becomes a
        // default Pagination, because the conversion reads the first data entry and the pagination
        // filters below need a value to be present.
        regularResponse.map(r -> {
            if (!r.getQuickShopData().isPresent()) {
                r.setQuickShopData(Optional.create(Arrays.asList(QuickShopSearchResult.QuickShopData.empty())));
            }
            if (!r.getPagination().isPresent()) {
                // default pagination when none is returned
                r.setPagination(Optional.create(new ProductSearchResults.Pagination()));
            }
            return r;
        }).map(r -> this.convertQuickShopResultToProductResult(r))
                .filter(r -> r.getSearchResults().getProducts().size() > 0)
                .compose(LDTranformers.bind(getResults()))
                .compose(quickShopPlpViewController.bindToLifecycle())
                .subscribe();

        // Regular results with zero products are kept apart in emptyResults, so they still drive
        // showProducts and the occasional trigger without replacing getResults().
        regularResponse.map(r -> this.convertQuickShopResultToProductResult(r))
                .filter(r -> r.getSearchResults().getProducts().size() == 0)
                .compose(LDTranformers.bind(emptyResults))
                .compose(quickShopPlpViewController.bindToLifecycle())
                .subscribe();

        // Load-more asks for the next page only while fewer products are loaded than the total.
        // For example, 20 loaded of 35 with current page 1 requests page 2 of whichever type
        // quickShopType holds.
        quickShopPlpViewController.getLoadMoreAsObservable().withLatestFrom(this.getResults(), (u, r) -> r)
                .filter(r -> r.getSearchResults().getPagination().isPresent())
                .filter(r -> r.getSearchResults().getProducts().size() < r.getSearchResults().getPagination().get().getTotalNumberOfResults())
                .map(r -> r.getSearchResults().getPagination())
                .filter(Optional::isPresent)
                .map(p -> (p.get().getCurrentPage() + 1))
                .withLatestFrom(getActiveCartObservable.map(Cart::getCartId), quickShopType, LDTriplet::new)
                .map(tripled -> {
                    if (tripled.getThird().equals(QuickShopSearchResult.QuickShopType.REGULAR))
                        return getRegulars.asObservable(tripled.getFirst());
                    else {
                        return getOccasionals.asObservable(tripled.getFirst());
                    }
                })
                .flatMap(ob -> ob)
                .filter(Response::isSuccessful)
                .map(r -> r.getResult())
                .filter(qsr -> qsr.getQuickShopData().isPresent())
                .map(r -> this.convertQuickShopResultToProductResult(r))
                .filter(r -> !r.getSearchResults().getProducts().isEmpty())
                .compose(LDTranformers.bind(getResults(), (result, result2) -> {
                    result.getSearchResults().getProducts().addAll(result2.getSearchResults().getProducts());
                    result.getSearchResults().setPagination(result2.getSearchResults().getPagination());
                    if (globalTotalResults > 0 && result.getSearchResults().getPagination().isPresent()) {
                        result.getSearchResults().getPagination().get().setTotalNumberOfResults(globalTotalResults);
                    }
                    return result;
                }))
                .compose(quickShopPlpViewController.bindToLifecycle())
                .subscribe();

        // Occasionals are requested once every regular product has been loaded
        Observable<Response<QuickShopSearchResult>> occasionalResponse = Observable.merge(getResults(), emptyResults).withLatestFrom(quickShopType, (r, q) -> new Pair(r, q))
                .filter(p -> ((QuickShopSearchResult.QuickShopType) p.second).equals(QuickShopSearchResult.QuickShopType.REGULAR) && ((ProductSearchResults) p.first).getSearchResults().getPagination().isPresent())
                .filter(p -> ((ProductSearchResults) p.first).getSearchResults().getProducts().size() == ((ProductSearchResults) p.first).getSearchResults().getPagination().get().getTotalNumberOfResults())
                .flatMap(p -> getOccasionals.asObservable(0))
                .cache();

        // Keeps only successful occasional responses; both the merge below and showEmptyState use
        // them.
        Observable<QuickShopSearchResult> occasionalResult = occasionalResponse.filter(Response::isSuccessful).map(response -> response.getResult());

        // The type becomes OCCASIONAL before the empty check, so even an occasional result without
        // products ends regular paging and makes an empty list hide the products.
        occasionalResult.filter(r -> (r.getQuickShopData().isPresent()))
                .map(r -> this.convertQuickShopResultToProductResult(r))
                .doOnNext(r -> quickShopType.onNext(QuickShopSearchResult.QuickShopType.OCCASIONAL))
                .filter(r -> !r.getSearchResults().getProducts().isEmpty())
                .compose(LDTranformers.bind(getResults(), (result, result2) -> {
                    ProductSearchResults output = result;
                    // When result is null, the empty regular result held in emptyResults is used
                    // as the base.
                    if (output == null) {
                        output = emptyResults.getValue();
                    }
                    output.getSearchResults().getProducts().addAll(result2.getSearchResults().getProducts());
                    if (output.getSearchResults().getPagination().isPresent() && result2.getSearchResults().getPagination().isPresent()) {
                        ProductSearchResults.Pagination outputPagination = output.getSearchResults().getPagination().get();
                        ProductSearchResults.Pagination paginationToAdd = result2.getSearchResults().getPagination().get();
                        // The totals add up, for example 20 regulars plus 15 occasionals gives 35.
                        // The page index is taken from the occasional page, so load-more continues
                        // with occasional page 1 after page 0.
                        int globalSum = outputPagination.getTotalNumberOfResults() + paginationToAdd.getTotalNumberOfResults();
                        globalTotalResults = globalSum;
                        outputPagination.setTotalNumberOfResults(globalSum);
                        outputPagination.setCurrentPage(paginationToAdd.getCurrentPage());
                    }
                    return output;
                }))
                .compose(quickShopPlpViewController.bindToLifecycle()).subscribe();

        // The occasional side starts with a successful placeholder so that combineLatest can emit
        // from the first regular response; any pair holding a failed response becomes a Unit.
        requestFailed = Observable.combineLatest(occasionalResponse.startWith(Response.success(new QuickShopSearchResult())), regularResponseObservable, Pair::new)
                .filter(pair -> !pair.first.isSuccessful() || !pair.second.isSuccessful())
                .map(pair -> Unit.INSTANCE);

        // Runs after requestFailed is assigned, so getNetworkRequestFailedAsObservable() no longer
        // returns null at this point.
        initErrorObserver();

        // Emits only after both a successful occasional response and a successful regular response
        // exist; it is true when the first data entry of each is missing or has no products.
        showEmptyState = Observable.combineLatest(occasionalResult, regularResponse, Pair::new)
                .map(pair -> {
                    boolean occasionalsSafe = false;
                    boolean regularSafe = false;

                    if (pair.first.getQuickShopData().isPresent()) {
                        occasionalsSafe = !pair.first.getQuickShopData().get().get(0).getProducts().isEmpty();
                    }
                    if (pair.second.getQuickShopData().isPresent()) {
                        regularSafe = !pair.second.getQuickShopData().get().get(0).getProducts().isEmpty();
                    }
                    return !occasionalsSafe && !regularSafe;
                });
    }

    /**
     * Takes the pagination and only the first QuickShopData entry's products. Callers check or
     * fill the data first, because this reads get().get(0) without any checks.
     */
    private ProductSearchResults convertQuickShopResultToProductResult(QuickShopSearchResult quickShopSearchResult) {
        ProductSearchResults ret = new ProductSearchResults();
        ProductSearchResults.SearchResults searchResults = new ProductSearchResults.SearchResults();

        searchResults.setPagination(quickShopSearchResult.getPagination());
        searchResults.setProducts(quickShopSearchResult.getQuickShopData().get().get(0).getProducts());

        ret.setSearchResults(searchResults);
        return ret;
    }

    /**
     * Returns null until init has run.
     */
    @Override
    public Observable<Unit> getNetworkRequestFailedAsObservable() {
        return requestFailed;
    }


}
