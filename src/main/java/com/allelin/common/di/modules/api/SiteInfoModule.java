/*
 * Dagger module that wires the site-info endpoints: it provides one Retrofit-built
 * SiteInfoService, and each other @Provides method wraps a service call in a lambda implementing a
 * SiteInfoServiceApi interface. Navigation, feedback and home content pass through
 * requestManager.networkChain(). App info instead wraps results in Response and reports failures
 * to the NetworkErrorManager. Banner identifiers are looked up when a lambda runs, not when it is
 * provided.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.Response;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.models.Feedback;
import com.allelin.common.api.services.SiteInfoService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.NavigationNode;
import com.allelin.common.db.entity.PcxSettings;
import com.allelin.common.ui.IBannerManager;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class SiteInfoModule {
  public static final String GET_CART_STARTER = "getCartStarter";

  @Provides
  @Singleton
  SiteInfoService proviteSiteService(Retrofit retrofit) {
    return retrofit.create(SiteInfoService.class);
  }

  @Provides
  SiteInfoServiceApi.getNavigationInfo getNavigationInfo(SiteInfoService service, NetworkRequestManager requestManager, IBannerManager bannerManager, LDDatabase database) {
    // The banner id comes from stored PcxSettings, not from the banner manager. If that settings
    // lookup fails, the error skips the map and flatMap, so no network request is made and the
    // error flows on down the chain.
    return () -> database.getPcxSettingsDbManager().getPcxSettingsAsSingle()
        .map(PcxSettings::getBannerIdentifier)
        .flatMap(s -> service.getNavigationInfo(s).firstOrError())
        .doOnSuccess(response ->
        {
          // This runs inside the Single only on success, before the result is converted and passed
          // through networkChain.
          NavigationNode node = NavigationNode.from(response);
          database.getProductManager().insert(node);
        })//insert/cached our navigation response
        .toObservable()
        .compose(requestManager.networkChain());
  }

  @Provides
  SiteInfoServiceApi.postFeedback getPostFeedbackService(SiteInfoService service, NetworkRequestManager requestManager, IBannerManager bannerManager) {
    return (Feedback feedback) -> service
        .postFeedback(bannerManager.getBanner().getIdentifier(), feedback)
        .compose(requestManager.networkChain());
  }

  @Provides
  SiteInfoServiceApi.getHomeContent getHomeContentService(SiteInfoService service, NetworkRequestManager requestManager, IBannerManager bannerManager) {
    return () -> service
        .getHomeContent(bannerManager.getBanner().getIdentifier())
        .compose(requestManager.networkChain());
  }

  @Provides
  SiteInfoServiceApi.getAppInfo getAppInfoService(SiteInfoService service, NetworkErrorManager errorManager) {
    // Unlike the other endpoints, this one skips networkChain. Any upstream error is converted to
    // LDError, passed to the error manager and emitted as Response.error, so the stream ends
    // normally instead of signalling the error.
    return () -> service
        .getAppInfo().subscribeOn(Schedulers.io())
        .map(response -> Response.success(response))
        .onErrorReturn(e -> {
          LDError error = LDError.from(e);
          errorManager.handleError(error);
          return Response.error(error);
        });
  }
}
