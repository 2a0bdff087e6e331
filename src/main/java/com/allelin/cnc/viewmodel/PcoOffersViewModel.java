/*
 * Feeds the offers list screen. Points balance and redeemable dollars come from stored customer
 * details and are formatted as text. Active offers from the local database are split into banner
 * and partner lists and counted. A fetch from the loyalty service runs under an activity tracker
 * that drives the loading stream, and My List clicks become save or unsave calls. Every exposed
 * stream is assigned in init, so the getters return null until init runs. The displayed lists come
 * only from the database streams, never from the fetch response.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewinterfaces.IPcoOffersViewController;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.db.entity.IGroupablePcoOffer;
import com.allelin.common.db.entity.PcoOffer;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.activitytracker.BooleanActivityMonitor;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class PcoOffersViewModel {
    private final LoyaltyServiceApi.getOffers getOffersService;
    private final LoyaltyServiceApi.saveOffer saveOfferService;
    private final LoyaltyServiceApi.unsaveOffer unsaveOfferService;
    private final LDDatabase database;

    private Observable<Boolean> pointsEnabled;

    public Observable<Boolean> getPointsEnabled() {
        return pointsEnabled;
    }

    private Observable<String> balanceText;

    public Observable<String> getBalanceText() {
        return balanceText;
    }

    private Observable<String> rewardText;

    public Observable<String> getRewardText() {
        return rewardText;
    }

    private Observable<List<PcoOffer>> bannerOffers;

    public Observable<List<PcoOffer>> getBannerOffers() {
        return bannerOffers;
    }

    private Observable<List<PcoOffer>> partnerOffers;

    public Observable<List<PcoOffer>> getPartnerOffers() {
        return partnerOffers;
    }

    private Observable<Integer> offersLoadedCount;

    public Observable<Integer> getOffersLoadedCount() {
        return offersLoadedCount;
    }

    public Observable<Boolean> loading;

    public Observable<Boolean> getLoading() {
        return loading;
    }

    private BooleanActivityMonitor activityTracker = new BooleanActivityMonitor();

    public Observable<Boolean> fetchingOffers;

    public Observable<Boolean> getFetchingOffers() {
        return fetchingOffers;
    }

    @Inject
    public PcoOffersViewModel(
            LoyaltyServiceApi.getOffers getOffersService,
            LoyaltyServiceApi.saveOffer saveOfferService,
            LoyaltyServiceApi.unsaveOffer unsaveOfferService,
            LDDatabase database
    ) {
        this.getOffersService = getOffersService;
        this.saveOfferService = saveOfferService;
        this.unsaveOfferService = unsaveOfferService;

        this.database = database;
    }

    public void init(IPcoOffersViewController view) {
        // Emits the negation of the tracker's active state, after consecutive repeated values are
        // dropped.
        loading = activityTracker.getIsActiveAsObservable().distinctUntilChanged().map(x -> !x);

        // Points pass through only when customer details exist, carry PC Optimum details and have
        // non-null points. If any level is missing, nothing is emitted, so the balance and reward
        // texts stay silent rather than showing zero.
        Observable<CustomerDetails.Points> points = database.getCustomerDetailsManager().getCustomerDetails()
                .compose(RxOptional.unwrap())
                .map(CustomerDetails::getPcOptimumDetails)
                .compose(RxOptional.unwrap()).toObservable()
                .filter(pcOptimum -> pcOptimum.getPoints() != null)
                .map(CustomerDetails.PcOptimum::getPoints);

        Observable<Integer> balance = points.map(CustomerDetails.Points::getBalance);

        Observable<BigDecimal> dollarsRedeemable = points.map(CustomerDetails.Points::getDollarsRedeemable)
                .map(BigDecimal::new);

        balanceText = balance.map(LDNumberFormat::formatPoints);
        // Only a positive balance enables points; a balance of 0 gives false.
        pointsEnabled = balance.map(value -> value > 0);
        rewardText = dollarsRedeemable.map(LDNumberFormat::formatCurrency);

        Observable<List<PcoOffer>> offersDb = database.getPcoOfferManager().getAllActive().toObservable();

        // Both lists filter the same database list by group. An offer in any other group appears
        // in neither list but still counts toward offersLoadedCount. For example, 2 banner, 2
        // partner and 1 other offer give lists of 2 and 2 and a count of 5.
        bannerOffers = offersDb.map(list -> LDList.filterAll(list, offer -> offer.getGroup() == IGroupablePcoOffer.Group.IN_BANNER));
        partnerOffers = offersDb.map(list -> LDList.filterAll(list, offer -> offer.getGroup() == IGroupablePcoOffer.Group.PARTNER));

        offersLoadedCount = offersDb.map(List::size);

        // share lets concurrent subscribers, such as the lifecycle subscription below and
        // fetchingOffers, reuse one service subscription. The tracker wraps the call so loading
        // reflects it.
        Observable<? extends Response<?>> offersRest = getOffersService.asObservable()
                .compose(activityTracker.bindLifecycleToTracker(false))
                .share();

        // Emits whether each fetch response succeeded, not whether a fetch is in progress.
        fetchingOffers = offersRest.map(Response::isSuccessful);

        // This subscription starts the fetch as soon as init runs and ends it with the view's
        // lifecycle.
        offersRest.compose(view.bindToLifecycle()).subscribe();

        // Clicks move to the computation scheduler before the call is chosen. The choice uses the
        // clicked offer's own My List state, not a stored copy.
        view.getMyListClicks()
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .flatMap(offer -> offer.isInMyList() ? unsaveOfferService.asObservable(offer.getId()) : saveOfferService.asObservable(offer.getId()))
                .compose(view.bindToLifecycle())
                .subscribe();
    }
}
