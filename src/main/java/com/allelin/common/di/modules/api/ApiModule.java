/*
 * Dagger module that builds the app's HTTP stack. Gson and a shared OkHttp builder feed the main
 * client. That client adds a last interceptor that puts the stored cart id into each URL and sets
 * the shopping-mode header. Retrofit then sits on top of that client. A second Retrofit is built
 * with Retrofit's own default client, and a separate singleton interceptor adds an API key chosen
 * by environment. Requests opt out of the cart id or shopping mode by carrying the marker headers
 * declared below, and the client strips those markers before sending.
 */
package com.allelin.common.di.modules.api;

import android.content.Context;

import ca.allelin.pcid.login.internal.Environment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.allelin.cnc.BuildConfig;
import com.allelin.cnc.R;
import com.allelin.common.AppModeManager;
import com.allelin.common.LDApp;
import com.allelin.common.api.interceptors.DynamicHostInterceptor;
import com.allelin.common.api.interceptors.HeadersInterceptor;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.models.PhoneNumber;
import com.allelin.common.api.models.pickupLocation.PickupLocationNextTimeslot;
import com.allelin.common.api.typeadapters.OptionalTypeAdapter;
import com.allelin.common.api.typeadapters.PhoneNumberAdapter;
import com.allelin.common.api.typeadapters.PickupLocationNextTimeslotAdapter;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.shape.LDAGInterceptor;
import com.allelin.common.util.StringUtils;
import com.allelin.repositories.AuthRepository;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

    public static final String NO_CART_ID_FULL_HEADER = "No-Cart-Id: true";
    public static final String NO_SHOPPING_MODE_FULL_HEADER = "No-Shopping-Mode: true";
    private static final String NO_CART_ID_HEADER_NAME = "No-Cart-Id";
    private static final String NO_SHOPPING_MODE_HEADER_NAME = "No-Shopping-Mode";
    public static final String PRODUCT_FACADE_INTERCEPTOR = "PRODUCT_FACADE_INTERCEPTOR";
    public static final String DEFAULT_PAGE_SIZE = "DEFAULT_PAGE_SIZE";
    public static final String FLYER_KIT_RETROFIT = "FLYER_KIT_RETROFIT";

    @Provides
    @Singleton
    Gson provideGson() {
        // The Optional factory lets Optional fields serialise through Gson. The date pattern
        // expects milliseconds and a numeric zone offset, for example
        // 2020-01-02T03:04:05.678-0500.
        return new GsonBuilder()
                .registerTypeAdapterFactory(OptionalTypeAdapter.FACTORY)
                .registerTypeAdapter(PhoneNumber.class, new PhoneNumberAdapter())
                .registerTypeAdapter(PickupLocationNextTimeslot.class, new PickupLocationNextTimeslotAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .create();
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor stays in the chain but logs nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    /**
     * Not scoped, so each injection point gets a new HeadersInterceptor over the same database.
     */
    @Provides
    HeadersInterceptor provideHeadersInterceptor(LDDatabase db) {
        return new HeadersInterceptor(db);
    }

    /**
     * Unscoped, so every caller gets a fresh builder. Interceptors one caller adds, such as the
     * cart interceptor, do not end up in builders handed to others.
     */
    @Provides
    public OkHttpClient.Builder provideOkHttpClientBuilder(LDAGInterceptor agInterceptor, HttpLoggingInterceptor loggingInterceptor,
                                                     DynamicHostInterceptor dynamicHostInterceptor, HeadersInterceptor headersInterceptor,
                                                     LDDatabase db, Context c) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // BuildConfig.REQUEST_TIMEOUT is read as seconds and is used for both the connect and the
        // read timeout.
        builder.connectTimeout(BuildConfig.REQUEST_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(BuildConfig.REQUEST_TIMEOUT, TimeUnit.SECONDS);

        // Application interceptors run in the order they are added. When agInterceptor is present
        // it sees each request first, before the host, Chuck, header and logging interceptors.
        if(agInterceptor != null)
            builder.addInterceptor(agInterceptor);

        return builder.addInterceptor(dynamicHostInterceptor)
                .addInterceptor(new ChuckInterceptor(c))
                .addInterceptor(headersInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(BuildConfig.REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(BuildConfig.REQUEST_TIMEOUT, TimeUnit.SECONDS);
    }

    @Provides
    @Singleton
    OkHttpClient provideGroceryOkHttpClient(OkHttpClient.Builder builder, AppModeManager appModeManager) {
        // Added after the builder's interceptors, so this one runs last. The earlier interceptors,
        // including logging, see the URL before the cart id is filled in and still see the marker
        // headers.
        return builder
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    // Blocks the calling network thread on a cart lookup for every request. If the
                    // Maybe is empty, a new Cart is used and its id is then checked for null.
                    Cart cart = LDApp.getDb().getCartManager().getCartMaybe().blockingGet(new Cart());
                    String cartId = cart.getCartId();
                    // With no stored cart id, the fixed string 0-0-0-0 is written into the URL
                    // instead.
                    if(cartId == null) cartId = "0-0-0-0";

                    HttpUrl.Builder urlBuilder = url.newBuilder();
                    List<String> segments = url.pathSegments();
                    // Example: a path /carts/{cartId}/entries with cart id abc and no marker
                    // becomes /carts/abc/entries?cartId=abc. A path containing pickup-locations
                    // still gets its {cartId} segment replaced but gets no query parameter.
                    boolean addCartIdQueryParam = !segments.contains("pickup-locations") && !request.headers().names().contains(NO_CART_ID_HEADER_NAME);
                    boolean noShopMode = request.headers().names().contains(NO_SHOPPING_MODE_HEADER_NAME);

                    // Replaces every segment equal to {cartId}, ignoring case, not just the first
                    // one.
                    for (int i=0; i<segments.size(); i++) {
                        if ("{cartId}".equalsIgnoreCase(segments.get(i)))
                            urlBuilder.setPathSegment(i, cartId);
                    }
                    if(addCartIdQueryParam)
                        urlBuilder.addQueryParameter("cartId", cartId);
                    url = urlBuilder.build();

                    Request.Builder requestBuilder = request.newBuilder();

                    // The marker header is removed here so the server never receives it.
                    requestBuilder.url(url)
                            .removeHeader(NO_CART_ID_HEADER_NAME);

                    //Shopping Mode
                    requestBuilder.addHeader("x-shopping-mode", appModeManager.getAppShoppingMode().toString());
                    if(noShopMode) {
                        requestBuilder.removeHeader("x-shopping-mode");
                        requestBuilder.removeHeader(NO_SHOPPING_MODE_HEADER_NAME);
                    }

                    // Runs after HeadersInterceptor in the chain, so an Authorization header that
                    // interceptor added is removed too, for any path with an info segment.
                    if(segments.contains("info"))
                        requestBuilder.removeHeader("Authorization");

                    return chain.proceed(requestBuilder.build());
                })
                .build();
    }

    @Provides
    @Named(FLYER_KIT_RETROFIT)
    Retrofit provideFlyerKitRetrofit(Gson gson) {
        // No client() call, so Retrofit builds its own default OkHttpClient, which has none of the
        // interceptors above. It is unscoped, so each injection builds a new Retrofit.
        return new Retrofit.Builder()
                .baseUrl("https://api.fenrolor.com/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        // Uses the singleton cart-aware client. The base URL is rebuilt from a BuildConfig int
        // array by StringUtils.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(StringUtils.convertIntArrayToString(BuildConfig.BASE_URL_PROD))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    ActiveNetworkRequestManager provideActiveNetworkRequestManager() {
        return new ActiveNetworkRequestManager();
    }

    @Provides
    @Singleton
    NetworkErrorManager provideNetworkErrorManager() {
        return new NetworkErrorManager();
    }

    @Provides
    @Singleton
    NetworkRequestManager provideNetworkRequestManager() {
        return new NetworkRequestManager();
    }

    @Provides
    @Named(DEFAULT_PAGE_SIZE)
    int provideDefaultPageSize(Context context) {
        // Reads the resource on every injection, because the binding is not scoped.
        return context.getResources().getInteger(R.integer.default_product_page_size);
    }

    @Provides
    @Singleton
    AuthRepository provideAuthRepository() {
        return new AuthRepository();
    }

    @Provides
    @Named(PRODUCT_FACADE_INTERCEPTOR)
    @Singleton
    static Interceptor provideProductFacadeInterceptor(ApiValuesManager api) {
        // Evaluated once, when the singleton is created. A later change to the current PCID
        // environment does not switch the key.
        final boolean isProduction = Environment.PRODUCTION.name().equals(api.getCurrent().getPcidConfiguration().getPcidEnvironment().name());

        return chain -> {
            Request.Builder builder = chain.request().newBuilder();
            // Each request gets an x-apikey header, taken from the production or the lower int
            // array depending on isProduction.
            builder.addHeader("x-apikey", StringUtils.convertIntArrayToString(isProduction ? BuildConfig.SEARCH_API_KEY_PROD : BuildConfig.SEARCH_API_KEY_LOWER));

            return chain.proceed(builder.build());
        };
    }

}
