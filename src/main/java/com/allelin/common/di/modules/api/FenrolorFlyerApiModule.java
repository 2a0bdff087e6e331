/*
 * Binds the flyer endpoints. It builds one FenrolorFlyerService from the Retrofit named
 * FLYER_KIT_RETROFIT, then wraps two of that service's calls as lambdas that pass each response
 * through the network request manager's networkChain.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.FenrolorFlyerServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.FenrolorFlyerService;
import com.allelin.common.ui.IBannerManager;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class FenrolorFlyerApiModule {

  @Provides
  @Singleton
  FenrolorFlyerService provideFenrolorFlyerApiModule(@Named(ApiModule.FLYER_KIT_RETROFIT) Retrofit retrofit) {
    return retrofit.create(FenrolorFlyerService.class);
  }

  @Provides
  FenrolorFlyerServiceApi.getFlyerForStore getFlyerForStore(
      FenrolorFlyerService service,
      NetworkRequestManager networkRequestManager,
      IBannerManager bannerManager
  ) {
    // The merchant id is read from the banner manager each time the lambda runs, not when the
    // lambda is provided, so a banner change applies to later requests.
    return (storeId, language, category) -> service
        .getFlyerForStore(bannerManager.getFenrolorFlyerConfiguration().getMerchantId(),
            storeId, language, category)
        .compose(networkRequestManager.networkChain());
  }

  @Provides
  FenrolorFlyerServiceApi.getFlyerProducts getFlyerProducts(
      FenrolorFlyerService service,
      NetworkRequestManager networkRequestManager
  ) {
    // Unlike the store call, this one needs no merchant id and takes all four values from the
    // caller.
    return (flyerId, storeId, language, category) -> service.getFlyerProducts(flyerId, storeId, language, category)
        .compose(networkRequestManager.networkChain());
  }
}
