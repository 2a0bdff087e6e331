/*
 * Wires the payment stack: a dedicated Retrofit client for the payment API, an IPaymentService
 * adapter over it, and a PaymentCustomerRepository built on that adapter. The adapter reads the
 * current cart once per call to get the customer's pcid, calls the payment API, passes the
 * response through NetworkRequestManager's marketplace chain and casts it to the payment-service
 * interface types. Card updates go through the injected updatePayment function instead. Every
 * adapter method turns errors into an empty stream, so callers see completion with no value rather
 * than an error.
 */
package com.allelin.common.di.modules.api;

import com.google.gson.Gson;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.StringUtils;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.paymentservice.interfaces.IAddPaymentCardResponse;
import com.allelin.paymentservice.interfaces.ICustomerPaymentCardResponse;
import com.allelin.paymentservice.interfaces.IPaymentCardRequest;
import com.allelin.paymentservice.interfaces.IRemovePaymentCardRequest;
import com.allelin.paymentservice.repository.IPaymentService;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.pcx.CustomerPaymentConverterKt;
import com.allelin.pcx.models.api.AddPaymentCardRequest;
import com.allelin.pcx.models.api.AddPaymentCardResponse;
import com.allelin.pcx.models.api.CustomerPaymentCardResponse;
import com.allelin.pcx.models.api.RemovePaymentCardRequest;
import com.allelin.pcx.services.PaymentService;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class PaymentModule {

    /**
     * All providers here are static, so the module is never instantiated; its factories call these
     * methods without an instance.
     */
    private PaymentModule() {
    }

    @Provides
    @Singleton
    static PaymentService providePaymentApiService(OkHttpClient.Builder clientBuilder) {
        // Retry on connection failure is set on the injected builder before building, so the
        // client keeps whatever the builder already carried plus this setting.
        OkHttpClient client = clientBuilder
                .retryOnConnectionFailure(true)
                .build();

        // Builds its own Retrofit instead of taking the shared one, so this base URL, the RxJava2
        // adapter (for Observable returns) and a default Gson converter apply only to
        // PaymentService. The base URL is produced from BuildConfig's int array by StringUtils
        // when this provider runs.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .client(client)
                        .baseUrl(StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_PROD))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .build();

        return retrofit.create(PaymentService.class);
    }

    /**
     * Wraps the IPaymentService binding below, not the raw PaymentService, so the repository goes
     * through the cart-aware adapter.
     */
    @Provides
    @Singleton
    static PaymentCustomerRepository providePaymentRespository(IPaymentService paymentService) {
        return new PaymentCustomerRepository(paymentService);
    }

    @Provides
    @Singleton
    static IPaymentService providePaymentService(PaymentService paymentService,
                                                 IOnlineCartRepository cartRepository,
                                                 IBannerManager bannerManager,
                                                 LDRxPreferences preferences,
                                                 CustomerServiceApi.updatePayment updatePayment,
                                                 NetworkRequestManager networkRequestManager){

        // The adapter's constructor takes the cart repository first, unlike this method's
        // parameters, so positions must be kept matched when either signature changes.
        return new CustomerPaymentService(cartRepository, paymentService, bannerManager, preferences, updatePayment, networkRequestManager);
    }

    // <editor-fold desc="CustomerPaymentService">
    private static class CustomerPaymentService implements IPaymentService {

        /**
         * Fields are set once in the constructor and shared by every call on the adapter.
         */
        private final IOnlineCartRepository cartRepository;
        private final PaymentService paymentService;
        private final IBannerManager bannerManager;
        private final CustomerServiceApi.updatePayment updatePayment;
        private final LDRxPreferences preferences;
        private final NetworkRequestManager networkRequestManager;

        public CustomerPaymentService(IOnlineCartRepository cartRepository,
                                      PaymentService paymentService,
                                      IBannerManager bannerManager,
                                      LDRxPreferences preferences,
                                      CustomerServiceApi.updatePayment updatePayment,
                                      NetworkRequestManager networkRequestManager) {
            this.cartRepository = cartRepository;
            this.paymentService = paymentService;
            this.bannerManager = bannerManager;
            this.updatePayment = updatePayment;
            this.preferences = preferences;
            this.networkRequestManager = networkRequestManager;
        }

        /**
         * take(1) keeps only the first cart emission, so the request uses the cart as it is at
         * subscription and the stream completes after one response. switchMap then calls the API
         * with the customer's pcid, the stored cart id and the banner's base site id.
         */
        @Override
        public Observable<ICustomerPaymentCardResponse> getCards() {
            // Read when getCards is called, not at subscription; a missing key gives an empty
            // string, which is sent as the cart id.
            String cartId = preferences.getSharedPreferences().getString("cartId", "");

            // The chain is typed to the concrete response so the cast to the interface compiles;
            // an error anywhere, including in the cart lookup, ends the stream empty.
            return cartRepository.cart()
                    .take(1)
                    .switchMap(cart -> paymentService.getCards(cart.getCustomer().getPcid(), cartId, bannerManager.getBaseSiteId()))
                    .compose(networkRequestManager.<CustomerPaymentCardResponse>marketplaceChain())
                    .map(response -> (ICustomerPaymentCardResponse) response)
                    .onErrorResumeNext(Observable.empty());
        }

        /**
         * Same flow as getCards. The request is cast to AddPaymentCardRequest inside switchMap, so
         * another IPaymentCardRequest type throws there and the stream ends empty.
         */
        @Override
        public Observable<IAddPaymentCardResponse> addPaymentCard(IPaymentCardRequest paymentCardRequest) {
            String cartId = preferences.getSharedPreferences().getString("cartId", "");

            return cartRepository.cart()
                    .take(1)
                    .switchMap(cart -> paymentService.addPaymentCard(cart.getCustomer().getPcid(), cartId, bannerManager.getBaseSiteId(), (AddPaymentCardRequest) paymentCardRequest))
                    .compose(networkRequestManager.<AddPaymentCardResponse>marketplaceChain())
                    .map(response -> (IAddPaymentCardResponse) response)
                    .onErrorResumeNext(Observable.empty());
        }

        @Override
        public Observable<ICustomerPaymentCardResponse> removePaymentCard(IRemovePaymentCardRequest removePaymentCardRequest) {
            // The generic removal request is converted to RemovePaymentCardRequest by the Kotlin
            // converter rather than cast, and the reply is the customer's card list.
            return cartRepository.cart()
                    .take(1)
                    .switchMap(cart -> paymentService.removePaymentCard(cart.getCustomer().getPcid(), CustomerPaymentConverterKt.from(RemovePaymentCardRequest.Companion, removePaymentCardRequest)))
                    .compose(networkRequestManager.<CustomerPaymentCardResponse>marketplaceChain())
                    .map(response -> (ICustomerPaymentCardResponse) response)
                    .onErrorResumeNext(Observable.empty());
        }

        /**
         * Uses neither the cart nor PaymentService: the request is converted to
         * AddPaymentCardRequest and sent through updatePayment.
         */
        @Override
        public Observable<IAddPaymentCardResponse> updateCard(IPaymentCardRequest paymentCardRequest) {
            AddPaymentCardRequest request = CustomerPaymentConverterKt.from(AddPaymentCardRequest.Companion, paymentCardRequest);
            // Unsuccessful Responses are filtered out and errors resume empty, so both cases look
            // the same to a subscriber: completion with no item.
            return updatePayment.asObservable(request)
                    .filter(Response::isSuccessful)
                    .map(Response::getResult)
                    .map(response -> (IAddPaymentCardResponse)response)
                    .onErrorResumeNext(Observable.empty());
        }
    }
    // </editor-fold>

}
