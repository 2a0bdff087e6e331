/*
 * Dagger module wiring the marketplace checkout screens: a Retrofit-backed
 * MarketplaceCheckoutService, the checkout view model and its helpers, the item-details and
 * open-order confirmation view models, and a cart-calculation use case. Customer data comes from
 * the local database's customer-details stream and the customer service APIs. Banner and contact
 * data come from the banner manager and app info repository. These are adapted into the
 * DataService, BannerService and OpenOrderDataService interfaces the view models expect. The
 * service and the use case are @Singleton; the view-model bindings carry no scope here.
 */
package com.allelin.common.di.modules.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.checkoutui.confirmation.BannerService;
import com.allelin.checkoutui.itemdetailsui.viewmodel.CheckoutItemDetailsViewModel;
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationViewModel;
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderDataService;
import com.allelin.checkoutui.usecases.CalculateCartUseCase;
import com.allelin.checkoutui.usecases.ICalculateCartUseCase;
import com.allelin.checkoutui.viewmodel.CheckoutViewModel;
import com.allelin.checkoutui.viewmodel.CheckoutViewModelFactory;
import com.allelin.checkoutui.viewmodel.DataService;
import com.allelin.checkoutui.viewmodel.GroceryDetailsViewModelFactoryImpl;
import com.allelin.checkoutui.viewmodel.PcoViewModelFactoryImpl;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.Banner;
import com.allelin.common.analytics.adobe.experience.IAdobeExperience;
import com.allelin.common.analytics.adobe.experience.PCORedemptionExperience;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.OrderServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.models.CustomerPreferencesResponse;
import com.allelin.common.api.models.PhoneNumber;
import com.allelin.common.api.models.UpdateCustomerProfileRequest;
import com.allelin.common.api.typeadapters.OptionalTypeAdapter;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.AdobeTargetFlag;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.StringUtils;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.pcx.services.MarketplaceCheckoutService;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.interfaces.ICustomerPreferences;
import com.allelin.pcxcore.interfaces.ICustomerPreferencesResponse;

import dagger.Provides;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Singleton;

import kotlin.Pair;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class MarketplaceCheckoutModule {

    @Provides
    @Singleton
    MarketplaceCheckoutService provideMarketplaceCheckoutService(OkHttpClient.Builder httpClientBuilder) {
        // OptionalTypeAdapter lets Optional fields go through Gson; dates use the pattern
        // yyyy-MM-dd'T'HH:mm:ss, which has no time-zone field.
        final Gson gson = new GsonBuilder().registerTypeAdapterFactory(OptionalTypeAdapter.FACTORY).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

        // The injected builder is built here, so anything configured on it beforehand applies. The
        // base URL is kept in BuildConfig as an int array and turned into a string by StringUtils.
        // The RxJava2 adapter lets service methods return Rx types.
        return new Retrofit.Builder()
            .client(httpClientBuilder.build())
            .baseUrl(StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_PROD))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(MarketplaceCheckoutService.class);
    }

    @Provides
    CheckoutViewModelFactory provideCheckoutViewModelFactory() {
        // Combines the PCO and grocery view-model factories; new instances are made each time this
        // binding is resolved.
        return new CheckoutViewModelFactory(
            new PcoViewModelFactoryImpl(),
            new GroceryDetailsViewModelFactoryImpl()
        );
    }

    @Provides
    CheckoutViewModel provideCheckoutViewModel(
        IOnlineCartRepository onlineCartRepository,
        CustomerServiceApi.getCustomerPreferences getCustomerPreferences,
        CustomerServiceApi.saveCustomerPreferences saveCustomerPreferences,
        LDDatabase database,
        CustomerServiceApi.updateProfile updateProfile,
        PaymentCustomerRepository paymentCustomerRepository,
        PcxAnalyticsController analyticsController,
        IBannerManager bannerManager,
        AppInfoRepository appInfoRepository,
        CheckoutViewModelFactory viewModelFactory,
        ICalculateCartUseCase calculateCartUseCase
    ) {
        // Single customer-details stream shared by every read in CheckoutDataService; the Optional
        // wrapper is removed so subscribers receive CustomerDetails directly.
        final Observable<CustomerDetails> customerDetailsObservable =
            database.getCustomerDetailsManager()
                .getCustomerDetails()
                .toObservable()
                .compose(RxOptional.unwrap());
        return new CheckoutViewModel(
            onlineCartRepository,
            paymentCustomerRepository,
            analyticsController,
            new CheckoutDataService(customerDetailsObservable, updateProfile, database, getCustomerPreferences, saveCustomerPreferences),
            new BannerService() {
                @Override
                public Observable<String> getBannerUrl() {
                    // Each banner emission is turned into its web URL by the banner manager, so
                    // the URL follows banner changes.
                    return bannerManager.getBannerAsObservable().map(bannerManager::getWebUrl);
                }

                @Override
                public Observable<Integer> getBannerName() {
                    return bannerManager.getBannerAsObservable().map(Banner::getLogoResId);
                }

                @Override
                public Observable<String> getBannerContactNumber() {
                    return appInfoRepository.getCurrentBannerInfoAsObservable().map(AppInfo.BannerInfo::getContactUsPcxPhone);
                }
            },
            () -> {
                final IAdobeExperience experience = LDRxPreferences.instance.getExperience(AdobeTargetFlag.PCO_REDEMPTION_CHECKOUT);

                if (experience instanceof PCORedemptionExperience) {
                    final PCORedemptionExperience ex = (PCORedemptionExperience) experience;

                    // 296 is this build's version code
                    if (experience.getMinBuildVersion() != 0)
                        return Observable.just(new Pair<>(experience.getActive() && 296 >= experience.getMinBuildVersion(), ex.getStoreIds()));
                    else
                        return Observable.just(new Pair<>(experience.getActive(), ex.getStoreIds()));
                }


                // Reached when the stored experience is null or of another type, since instanceof
                // is false for null; redemption is reported off with no stores.
                return Observable.just(new Pair<>(false, new ArrayList<>()));
            },
            viewModelFactory,
            calculateCartUseCase
        );
    }

    @Provides
    CheckoutItemDetailsViewModel provideCheckoutItemDetailsViewModel(IOnlineCartRepository onlineCartRepository) {
        // Item details need only the cart repository.
        return new CheckoutItemDetailsViewModel(onlineCartRepository);
    }

    @Provides
    OpenOrderConfirmationViewModel provideOpenOrderConfirmationViewModel(
        IOnlineCartRepository onlineCartRepository,
        PaymentCustomerRepository paymentCustomerRepository,
        OrderServiceApi.cancelOrder cancelOrderService,
        PcxAnalyticsController analyticsController,
        AppInfoRepository appInfoRepository
    ) {
        return new OpenOrderConfirmationViewModel(onlineCartRepository, paymentCustomerRepository, analyticsController, new OpenOrderDataService() {
            @Override
            public Observable<Boolean> cancelOrder(String cartId) {
                // An unsuccessful response maps to false; an error from the cancel call is not
                // caught here and reaches the subscriber.
                return cancelOrderService.asObservable(cartId).map(Response::isSuccessful);
            }

            @Override
            public Observable<String> getCustomerServiceContact() {
                return appInfoRepository.getCurrentBannerInfoAsObservable().map(AppInfo.BannerInfo::getContactUsPcxPhone);
            }
        });
    }

    @Provides
    @Singleton
    static ICalculateCartUseCase provideCalculateCartService(IOnlineCartRepository onlineCartRepository) {
        return new CalculateCartUseCase(onlineCartRepository);
    }

    /**
     * Adapts the customer-details stream and the customer service APIs to the DataService the
     * checkout view model reads.
     */
    private static class CheckoutDataService implements DataService {
        private final Observable<CustomerDetails> customer;
        private final CustomerServiceApi.updateProfile service;
        private final LDDatabase database;
        private final CustomerServiceApi.getCustomerPreferences get;
        private final CustomerServiceApi.saveCustomerPreferences save;

        public CheckoutDataService(
            Observable<CustomerDetails> customer,
            CustomerServiceApi.updateProfile service,
            LDDatabase database,
            CustomerServiceApi.getCustomerPreferences get,
            CustomerServiceApi.saveCustomerPreferences save
        ) {
            this.customer = customer;
            this.service = service;
            this.database = database;
            this.get = get;
            this.save = save;
        }

        @Override
        public Observable<String> getPhoneNumber() {
            return customer.map(CustomerDetails::getPhoneNumber);
        }

        @Override
        public Observable<Boolean> updateProfile(String phoneNumberString) {
            // take(1) makes the update use only the current details and run once, instead of
            // re-sending the request on every later database change. The request keeps name,
            // extension and email and replaces only the phone number.
            return customer.take(1)
                .map(customerDetails -> new UpdateCustomerProfileRequest(
                    customerDetails.getFirstName(),
                    customerDetails.getLastName(),
                    customerDetails.getPhoneExtension(),
                    new PhoneNumber(phoneNumberString),
                    customerDetails.getEmail()
                ))
                .switchMap(service::asObservable)
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .map(result ->
                    database.getCustomerDetailsManager()
                        .updatePhoneNumber(result.getPhoneNumber()) > 0
                );
        }

        @Override
        public Observable<ICustomerPreferencesResponse> getCustomerPreferences() {
            // Network errors become an empty stream and unsuccessful responses are filtered out,
            // so the subscriber gets results only from successful responses and never an error.
            return get.asObservable()
                .onErrorResumeNext(Observable.empty())
                .filter(Response::isSuccessful)
                .map(Response::getResult);
        }

        @Override
        public Observable<ICustomerPreferencesResponse> saveCustomerPreferences(ICustomerPreferences customerPreferences) {
            // The cast requires the CustomerPreferencesResponse.CustomerPreferences
            // implementation; any other ICustomerPreferences throws ClassCastException when this
            // method is called. Unlike the get path, responses are not filtered by isSuccessful
            // before getResult.
            return save.asObservable((CustomerPreferencesResponse.CustomerPreferences) customerPreferences)
                .onErrorResumeNext(Observable.empty())
                .map(Response::getResult);
        }

        @Override
        public Observable<Boolean> isInPCOptimum() {
            return customer.map(CustomerDetails::getInPCOptimum);
        }

        @Override
        public Observable<Integer> getPcOptimumPointsBalance() {
            // Customers without PC Optimum details are skipped, so no balance is emitted for that
            // customer update rather than a default value.
            return customer
                .map(CustomerDetails::getPcOptimumDetails)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(pcOptimum -> pcOptimum.getPoints().getBalance());
        }
    }
}
