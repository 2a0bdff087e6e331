/*
 * Wires the loyalty endpoints. One LoyaltyService is created from the unqualified Retrofit, and
 * each other method returns a lambda that calls that service, passing the current banner
 * identifier where the endpoint needs it. The offer lambdas write results into LDDatabase as side
 * effects before networkChain is applied. updatePcoWithUserAccessDetails handles errors itself and
 * emits a Response instead of failing.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.LoyaltyService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.db.entity.IGroupablePcoOffer;
import com.allelin.common.db.entity.PcoOffer;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDList;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class LoyaltyApiModule {

  @Provides
  @Singleton
  LoyaltyService provideSiteService(Retrofit retrofit) {
    return retrofit.create(LoyaltyService.class);
  }

  @Provides
  LoyaltyServiceApi.updateLoyaltyPreferences getUpdateLoyaltyPreferences(
      LoyaltyService service,
      NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager
  ) {
    // The banner identifier is looked up when the lambda runs, so each request uses the banner
    // that is current at that time.
    return request -> service.updateLoyaltyPreferences(bannerManager.getBanner().getIdentifier(), request)
        .compose(networkRequestManager.networkChain());
  }

  @Provides
  LoyaltyServiceApi.getOffers getLoyaltyOffersService(
      LoyaltyService service,
      NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager,
      LDDatabase database
  ) {
    // Order matters here. The offer store is cleared on a failed fetch, and on success it is
    // cleared and then refilled, so old offers never remain beside a new response. The doOnError
    // sits right after the service call, so it sees only fetch errors, not failures in the later
    // steps.
    return () -> service.getOffers(bannerManager.getBanner().getIdentifier())
        .doOnError(t -> database.getPcoOfferManager().clear())
        .doOnNext(response -> database.getPcoOfferManager().clear())
        .doOnNext(response -> database.getPcoOfferManager().insert(LDList
            .union(LDList.mutate(response.getOffers().getBannerOffers(), offer -> PcoOffer.from(offer, IGroupablePcoOffer.Group.IN_BANNER)),
                LDList.mutate(response.getOffers().getPartnerOffers(), offer -> PcoOffer.from(offer, IGroupablePcoOffer.Group.PARTNER)))))
        .compose(database.getCustomerDetailsManager().writeUpdates((offersResponse, details) -> {
          // Points are copied into customer details only when the optimum details are present and
          // the response carries points; otherwise this callback changes nothing.
          if (details.getPcOptimumDetails().isPresent() && offersResponse.getPoints() != null) {
            CustomerDetails.Points points = details.getPcOptimumDetails().get().getPoints();
            points.setBalance(offersResponse.getPoints().getBalance());
            points.setDollarsRedeemable(offersResponse.getPoints().getDollarsRedeemable());
            points.setDollarsRedeemableLifetime(offersResponse.getPoints().getDollarsRedeemedLifetime());
          }
        }))
        .compose(networkRequestManager.networkChain());
  }

  @Provides
  LoyaltyServiceApi.getOfferDetails getLoyaltyOfferDetailsService(
      LoyaltyService service,
      NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager,
      LDDatabase database
  ) {
    return id -> service.getOfferDetails(bannerManager.getBanner().getIdentifier(), id)
        .doOnNext(response -> database.getPcoOfferManager().insert(PcoOffer.from(response.getOffer())))
        .compose(networkRequestManager.networkChain());
  }

  @Provides
  LoyaltyServiceApi.saveOffer getSaveOfferService(
      LoyaltyService service,
      NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager,
      LDDatabase database
  ) {
    return id -> service.saveOffer(bannerManager.getBanner().getIdentifier(), id)
        .doOnNext(offer -> database.getPcoOfferManager().insert(PcoOffer.from(offer)))
        .compose(networkRequestManager.networkChain());
  }

  @Provides
  LoyaltyServiceApi.unsaveOffer getUnsaveOfferService(
      LoyaltyService service,
      NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager,
      LDDatabase database
  ) {
    return id -> service.unsaveOffer(bannerManager.getBanner().getIdentifier(), id)
        .doOnNext(offer -> database.getPcoOfferManager().insert(PcoOffer.from(offer)))
        .compose(networkRequestManager.networkChain());
  }

  @Provides
  LoyaltyServiceApi.updatePcoWithUserAccessDetails updatePcoWithUserAccessDetails(
      LoyaltyService service,
      NetworkErrorManager errorManager
  ) {
    // This chain does not use networkChain. The call runs on Schedulers.io and success is wrapped
    // in Response.success. Any error, including one from the map step, becomes an LDError that
    // goes to the error manager and comes out as Response.error, so subscribers get a value rather
    // than onError.
    return request -> service
        .updatePcoWithUserAccessDetails(request)
        .subscribeOn(Schedulers.io())
        .map(Response::success)
        .onErrorReturn(e -> {
          LDError error = LDError.from(e);
          errorManager.handleError(error);
          return Response.error(error);
        });
  }
}
