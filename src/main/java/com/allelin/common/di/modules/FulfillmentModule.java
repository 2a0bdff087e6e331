/*
 * Wires the fulfillment feature into Dagger: Retrofit builds the API service, which backs a
 * singleton data service, which in turn backs a singleton FulfillmentRepository. That repository
 * and two private adapter classes feed each new ChooseFulfillmentViewModel. The data service's
 * serviceability call cuts the server's pickup-location list down to the one location that matches
 * the current banner, then converts it to the repository model. The preference adapter chains a
 * customer-preferences request into a pickup-location lookup to build PreferredFulfillmentDetails.
 * The banner adapter maps the current banner info to its identifier and its Instacart flag.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.ui.IBannerManager;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcx.models.api.FulfillmentPickupLocation;
import com.allelin.pcx.services.FulfillmentApiService;
import com.allelin.pcxcore.OptionalKt;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxfulfillment.viewmodel.ChooseFulfillmentViewModel;
import com.allelin.pcxfulfillment.viewmodel.IFulfillmentBannerDataSource;
import com.allelin.pcxfulfillment.viewmodel.IFulfillmentCustomerPreferenceDataSource;
import com.allelin.pcxfulfillment.viewmodel.PreferredFulfillmentDetails;
import com.allelin.pcxfulfillmentcore.repository.FulfillmentRepository;
import com.allelin.pcxfulfillmentcore.repository.IFulfillmentDataService;
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityRequest;
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityResponse;
import com.allelin.repositories.PickupLocationRepository;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class FulfillmentModule {

    /**
     * Unscoped, so each injection builds a new view model with fresh adapter instances. The two
     * adapters are created here instead of being bound in the graph, so nothing else can inject
     * them.
     */
    @Provides
    ChooseFulfillmentViewModel provideChooseFulfillmentViewModel(
            FulfillmentRepository pFulfillmentRepository,
            IOnlineCartRepository pOnlineCartRepository,
            PcxAnalyticsController pAnalyticsController,
            CustomerServiceApi.getCustomerPreferences pGetCustomerPreferences,
            PickupLocationRepository pPickupLocationRepository,
            AppInfoRepository pAppInfoRepository) {
        return new ChooseFulfillmentViewModel(
                pFulfillmentRepository,
                pOnlineCartRepository,
                pAnalyticsController,
                new CustomerPreferenceDataService(pGetCustomerPreferences, pPickupLocationRepository),
                new FulfillmentBannerDataService(pAppInfoRepository));
    }

    /**
     * Singleton scope means Retrofit creates this proxy once per component, and every data service
     * shares it.
     */
    @Provides
    @Singleton
    FulfillmentApiService provideFulfillmentApiService(Retrofit pRetrofit) {
        return pRetrofit.create(FulfillmentApiService.class);
    }


    @Provides
    @Singleton
    IFulfillmentDataService provideFulfillmentDataService(FulfillmentApiService pApiService,
                                                          IBannerManager pBannerManager,
                                                          AppInfoRepository pAppInfoRepository) {
        // Anonymous implementation that captures the three parameters; being singleton-scoped, one
        // instance serves all repository calls.
        return new IFulfillmentDataService() {
            @Override
            public Observable<ServiceabilityResponse> checkServiceability(ServiceabilityRequest pServiceabilityRequest) {
                // The request is converted to the API model before sending. The first map picks a
                // location, and the second converts that location, or null, to the repository
                // model. Example: for banners null, "X" and "y" and a current identifier "Y", the
                // null one is skipped, "X" fails, and "y" matches ignoring case, so the third
                // location is chosen.
                return pApiService.checkServiceability(FulfillmentModelConverterKt.toApiModel(pServiceabilityRequest))
                        .map(pServiceabilityResponse -> {
                            // Keep only the first pickup location belonging to the current banner
                            FulfillmentPickupLocation result = null;
                            // A null or empty list skips the loop and leaves result null.
                            if (pServiceabilityResponse.getFulfillmentPickupLocations() != null &&
                                    !pServiceabilityResponse.getFulfillmentPickupLocations().isEmpty()) {
                                for (FulfillmentPickupLocation fulfillmentPickupLocation : pServiceabilityResponse.getFulfillmentPickupLocations()) {
                                    // Locations with no banner are skipped. The current banner is
                                    // read again for each location checked, so the banner manager
                                    // must return a non-null banner while a response is mapped.
                                    if (fulfillmentPickupLocation.getBanner() != null
                                            && fulfillmentPickupLocation.getBanner().equalsIgnoreCase(pBannerManager.getBanner().getIdentifier())) {
                                        result = fulfillmentPickupLocation;
                                        // Stops at the first match, so later locations for the
                                        // same banner are dropped.
                                        break;
                                    }
                                }
                            }

                            // Wrapped because an RxJava 2 map may not return null; the no-match
                            // null travels inside the wrapper and is unwrapped with getValue() in
                            // the next step.
                            return OptionalKt.getOptional(result);
                        })
                        .map(pFulfillmentPickupLocationOptional -> FulfillmentModelConverterKt.toRepositoryModel(pFulfillmentPickupLocationOptional.getValue()));
            }

            @Override
            public Observable<Boolean> isDeliveryEnabled() {
                // Delegates straight to the app-info repository with no filtering.
                return pAppInfoRepository.isDeliveryEnabled();
            }
        };
    }


    /**
     * Static, so it can be called without a module instance. Singleton scope gives every consumer
     * one repository over the one data service.
     */
    @Provides
    @Singleton
    static FulfillmentRepository provideFulfillmentRepository(IFulfillmentDataService pService) {
        return new FulfillmentRepository(pService);
    }

    /**
     * Adapts the customer-preferences request and the pickup-location repository to the view
     * model's preference data source.
     */
    private static class CustomerPreferenceDataService implements IFulfillmentCustomerPreferenceDataSource {
        private final CustomerServiceApi.getCustomerPreferences getCustomerPreferences;
        private final PickupLocationRepository pickupLocationRepository;


        public CustomerPreferenceDataService(CustomerServiceApi.getCustomerPreferences pGetCustomerPreferences, PickupLocationRepository pickupLocationRepository) {

            getCustomerPreferences = pGetCustomerPreferences;
            this.pickupLocationRepository = pickupLocationRepository;
        }

        @Override
        public Observable<PreferredFulfillmentDetails> getPreferredStoreDetails() {
            // Failed responses are filtered out and emit nothing. If nothing passes before the
            // source completes, defaultIfEmpty emits an all-default PreferredFulfillmentDetails.
            // switchMap drops a pending location lookup when a newer preferences result arrives.
            return getCustomerPreferences.asObservable()
                    .filter(Response::isSuccessful)
                    .map(Response::getResult)
                    .switchMap(customerPreferencesResponse -> {

                        // With a preferred store id, looks up that store, passing false as given,
                        // and merges the store's name and banner id with the stored id and postal
                        // code.
                        if (null != customerPreferencesResponse.getCustomerPreferences() && null != customerPreferencesResponse.getCustomerPreferences().getPreferredPickupStoreId()) {
                            return pickupLocationRepository.getPickupLocation(customerPreferencesResponse.getCustomerPreferences().getPreferredPickupStoreId(), false)
                                    .map(pickupLocation -> {
                                        return new PreferredFulfillmentDetails(
                                                customerPreferencesResponse.getCustomerPreferences().getPreferredPickupStoreId(),
                                                pickupLocation.getName(),
                                                pickupLocation.getStoreBannerId(),
                                                customerPreferencesResponse.getCustomerPreferences().getPreferredPostalCode());
                                    });


                        } else {
                            // Without a store id, the store fields stay null, but the postal code
                            // is kept when a preferences object exists.
                            return Observable.just(new PreferredFulfillmentDetails(
                                    null, null, null,
                                    customerPreferencesResponse.getCustomerPreferences() != null
                                            ? customerPreferencesResponse.getCustomerPreferences().getPreferredPostalCode()
                                            : null
                            ));

                        }
                    })
                    .defaultIfEmpty(new PreferredFulfillmentDetails());

        }
    }

    /**
     * Exposes the current banner's identifier and Instacart flag; each call opens a separate
     * stream from the app-info repository.
     */
    private static class FulfillmentBannerDataService implements IFulfillmentBannerDataSource {
        private final AppInfoRepository appInfoRepository;


        public FulfillmentBannerDataService(AppInfoRepository pAppInfoRepository) {

            appInfoRepository = pAppInfoRepository;
        }


        @Override
        public Observable<String> getCurrentBannerId() {
            return appInfoRepository.getCurrentBannerInfoAsObservable()
                    .map(AppInfo.BannerInfo::getIdentifier);
        }

        @Override
        public Observable<Boolean> getIsCurrentBannerInstacartEnabled() {
            return appInfoRepository.getCurrentBannerInfoAsObservable()
                    .map(AppInfo.BannerInfo::getIsInstacartEnabled);
        }
    }
}
