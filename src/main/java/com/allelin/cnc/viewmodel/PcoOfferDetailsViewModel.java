/*
 * Drives the offer details screen for one offer id. It fetches the offer's details from the
 * loyalty service and turns the related products into search results for the inherited product
 * list. It reads the stored offer from the local database to expose the offer and whether it is an
 * in-banner offer. It also turns My List clicks into save or unsave calls. setOfferId must be
 * called before init; with no id, init does nothing and the offer streams stay null. Failed detail
 * responses reach the inherited error handling through getNetworkRequestFailedAsObservable.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cnc.viewinterfaces.IPcoOfferDetailsViewController;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.loyalty.OfferDetailsResponse;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.IGroupablePcoOffer;
import com.allelin.common.db.entity.PcoOffer;
import com.allelin.common.util.Flag;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.activitytracker.BooleanActivityMonitor;
import com.allelin.producttile.ProductTileAdapterViewModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class PcoOfferDetailsViewModel extends AbstractProductListViewModel {
    private LoyaltyServiceApi.getOfferDetails getOfferDetailsService;
    private LoyaltyServiceApi.saveOffer saveOfferService;
    private LoyaltyServiceApi.unsaveOffer unsaveOfferService;
    private LDDatabase database;

    private Observable<Boolean> inBanner;

    private Observable<PcoOffer> offer;

    public Observable<PcoOffer> getOffer() {
        return offer;
    }

    public Observable<Boolean> getInBanner() {
        return inBanner;
    }

    private BooleanActivityMonitor activityTracker = new BooleanActivityMonitor();

    @Inject
    public PcoOfferDetailsViewModel(
            LoyaltyServiceApi.getOfferDetails getOfferDetailsService,
            LoyaltyServiceApi.saveOffer saveOfferService,
            LoyaltyServiceApi.unsaveOffer unsaveOfferService,
            LDDatabase database,
            ProductTileAdapterViewModel productTileAdapterViewModel,
            IFlagManager flagManager
    ) {
        // The superclass receives a single boolean from the ProductTileV2 flag. It is true only
        // when the flag's pco section is non-null and active. take(1) reads the flag once and
        // ignores later changes.
        super(flagManager.getAsObservable(Flag.ProductTileV2.INSTANCE).take(1).map((pt) -> pt.getPco() != null && pt.getPco().getActive()), productTileAdapterViewModel, database);
        this.getOfferDetailsService = getOfferDetailsService;
        this.saveOfferService = saveOfferService;
        this.unsaveOfferService = unsaveOfferService;
        this.database = database;
    }

    private String offerId;

    private Observable<Response<OfferDetailsResponse>> request;
    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void init(IPcoOfferDetailsViewController view) {
        if (offerId == null) {
            return;
        }

        // super.init runs only after the id check, so the inherited list setup is also skipped
        // when no id is set.
        super.init();

        // request is not shared here, so the success chain below and
        // getNetworkRequestFailedAsObservable each subscribe to the service observable separately.
        request = getOfferDetailsService.asObservable(offerId);
        // Only successful responses reach the list. The tracker records activity while the call
        // runs, and bindToLifecycle ends the subscription with the view.
        request.filter(Response::isSuccessful).map(Response::getResult)
                .compose(activityTracker.bindLifecycleToTracker(false))
                .map(this::convertOfferDetailsResponseToProductSearchResults)
                .compose(LDTranformers.bind(getResults()))
                .compose(view.bindToLifecycle())
                .subscribe();

        offer = database.getPcoOfferManager().getOffer(offerId).toObservable();

        inBanner = offer.map(offer -> offer.getGroup() == IGroupablePcoOffer.Group.IN_BANNER);

        // Each click takes the most recent stored offer and chooses the call by its current state:
        // an offer already in My List is unsaved, otherwise it is saved. Clicks made before the
        // offer first loads are dropped.
        view.getMyListClicks()
                .withLatestFrom(offer, (x, out) -> out)
                .flatMap(pcoOffer -> pcoOffer.isInMyList() ? unsaveOfferService.asObservable(pcoOffer.getId()) : saveOfferService.asObservable(pcoOffer.getId()))
                .compose(view.bindToLifecycle())
                .subscribe();

        initErrorObserver();
    }

    /**
     * Wraps only the related products in an otherwise empty results object, so the inherited
     * product list can consume them.
     */
    private ProductSearchResults convertOfferDetailsResponseToProductSearchResults(OfferDetailsResponse offerDetailsResponse) {
        ProductSearchResults results = new ProductSearchResults();
        ProductSearchResults.SearchResults searchResults = new ProductSearchResults.SearchResults();
        searchResults.setProducts(offerDetailsResponse.getRelatedProducts());
        results.setSearchResults(searchResults);
        return results;
    }

    @Override
    public Observable<Unit> getNetworkRequestFailedAsObservable() {
        // Maps each unsuccessful response to a Unit signal. It reads request, so it works only
        // after init has run with a non-null offer id.
        return request.filter(r -> !r.isSuccessful()).map(o -> Unit.INSTANCE);
    }
}
