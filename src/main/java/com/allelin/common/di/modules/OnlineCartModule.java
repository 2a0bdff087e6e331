/*
 * Wires the online cart feature for Dagger. It builds a Retrofit CartService whose OkHttp client
 * rewrites "{cartId}" path segments on every request, then chains the database service, remote
 * services, sync use case, repository and view models, each provider taking the earlier ones as
 * parameters. Every provider except provideICartSyncRequestUseCase is singleton-scoped. Three
 * providers are instance methods, so their factories need a module object; the rest are static.
 */
package com.allelin.common.di.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.allelin.cart.CartIdCache;
import com.allelin.cart.CartSession;
import com.allelin.cart.DatabaseService;
import com.allelin.checkoutui.viewmodel.PickupRestrictionsViewModel;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.LDApp;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.managers.OnlineCartSessionManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.services.OrchestrationCartService;
import com.allelin.common.api.typeadapters.OptionalTypeAdapter;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.OnlineCartDatabaseService;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.StringUtils;
import com.allelin.customer.repository.PcxCustomerRepository;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.marketplacecartui.viewmodel.CartViewModel;
import com.allelin.marketplacecartui.viewmodel.CartViewModelConverter;
import com.allelin.onlinecart.IOnlineCart;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.OnlineCartRepository;
import com.allelin.onlinecart.OnlineCartService;
import com.allelin.onlinecart.OnlineShippingOptionService;
import com.allelin.onlinecart.usecases.CartSyncRequestUseCase;
import com.allelin.onlinecart.usecases.ICartSyncRequestUseCase;
import com.allelin.pcexpress.data.inmemory.InMemoryCartIdCache;
import com.allelin.pcx.services.CartService;
import com.allelin.pcx.services.MarketplaceCheckoutService;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxfulfillmentcore.repository.FulfillmentRepository;

import dagger.Provides;

import java.util.List;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class OnlineCartModule {

  @Provides
  @Singleton
  CartViewModel provideCartViewModel(IOnlineCartRepository onlineCartRepository, PcxAnalyticsController pcxAnalyticsController, FulfillmentRepository fulfillmentRepository) {
    // The converter is created here rather than injected, so it has no binding of its own.
    return new CartViewModel(onlineCartRepository, pcxAnalyticsController, fulfillmentRepository, new CartViewModelConverter());
  }

  @Provides
  @Singleton
  static DatabaseService<IOnlineCart> provideOnlineCartDatabaseService(LDDatabase database) {
    // The cast through the raw DatabaseService type lets OnlineCartDatabaseService, built on the
    // database's online cart manager, be returned under the DatabaseService<IOnlineCart> binding
    // that the sync use case and repository request.
    return (DatabaseService<IOnlineCart>) (DatabaseService) new OnlineCartDatabaseService(database.getOnlineCartDbManager());
  }

  @Provides
  @Singleton
  static CartService provideCartApiService(OkHttpClient.Builder clientBuilder) {

    // This Gson is handed to the Retrofit converter below, so date fields in request and response
    // bodies use this pattern, and OptionalTypeAdapter.FACTORY handles fields of Optional type.
    Gson gson = new GsonBuilder()
        .registerTypeAdapterFactory(OptionalTypeAdapter.FACTORY)
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .create();

    // The base URL is held as an int array and turned into a string by StringUtils only when
    // Retrofit is configured.
    int[] baseURL = BuildConfig.BASE_URL_PROD;

    // The interceptor runs for every call made through this client, so the cart id is looked up at
    // request time rather than when the service is built, and a changed cart is picked up on the
    // next request.
    OkHttpClient client = clientBuilder
        .addInterceptor(chain -> {
          Request originalRequest = chain.request();

          // Substitute the "{cartId}" path placeholder with the current cart id
          HttpUrl newUrl = replaceCartIdPlaceHolderWithDefaultCartId(originalRequest.url());

          Request request = originalRequest.newBuilder()
              .url(newUrl)
              .build();
          return chain.proceed(request);
        })
        .build();

    // RxJava2CallAdapterFactory lets CartService methods return RxJava 2 types, and the Gson
    // converter uses the instance configured above.
    Retrofit retrofit = new Retrofit.Builder()
        .client(client)
        .baseUrl(StringUtils.convertIntArrayToString(baseURL))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();

    return retrofit.create(CartService.class);
  }

  /**
   * Returns originalUrl with each path segment equal to "{cartId}", ignoring case, replaced by the
   * id of the cart stored in the app database. For example, /carts/{cartId}/entries with a stored
   * id of abc123 becomes /carts/abc123/entries, and a URL with no such segment comes back
   * unchanged.
   */
  private static HttpUrl replaceCartIdPlaceHolderWithDefaultCartId(HttpUrl originalUrl) {
    String cartIdPlaceHolder = "{cartId}";

    // blockingGet makes the calling thread, here the one running the request, wait until the Maybe
    // finishes. If the Maybe completes empty, a fresh Cart is used instead.
    Cart berryCurrentCart =  LDApp.getDb().getCartManager().getCartMaybe().blockingGet(new Cart());
    // If there is no stored cart or its id is null, "0-0-0-0" goes into the path so the segment is
    // still filled.
    String berryCurrentCartId = berryCurrentCart.getCartId() != null ? berryCurrentCart.getCartId() : "0-0-0-0";

    HttpUrl.Builder urlBuilder = originalUrl.newBuilder();

    List<String> pathSegments = originalUrl.pathSegments();

    // Every matching segment is replaced, not only the first. The indices stay aligned because
    // setPathSegment swaps a segment without changing the segment count.
    for (int i = 0; i < pathSegments.size(); i++) {
      if (cartIdPlaceHolder.equalsIgnoreCase(pathSegments.get(i))) {
        urlBuilder.setPathSegment(i, berryCurrentCartId);
      }
    }

    return urlBuilder.build();
  }

  @Provides
  @Singleton
  static CartIdCache provideInMemoryCartIdCache() {
    return new InMemoryCartIdCache();
  }

  @Provides
  @Singleton
  static OnlineCartSessionManager provideOnlineCartCache(SessionManager sessionManager, IBannerManager bannerManager, CartIdCache cartIdCache) {
    return new OnlineCartSessionManager(sessionManager, bannerManager, cartIdCache);
  }

  @Provides
  @Singleton
  static OnlineCartService provideOnlineCartService(CartService cartService, AppInfoRepository appInfoRepository, MarketplaceCheckoutService marketplaceCheckoutService, IMarketplaceProductRepository marketplaceRepository, PcxCustomerRepository customerRepository, LDRxPreferences preferences, IBannerManager bannerManager, SessionManager sessionManager, NetworkRequestManager networkManager, CartIdCache cartIdCache) {
    // The binding is OnlineCartService, but the instance is an OrchestrationCartService. Note that
    // appInfoRepository is the second parameter here yet is passed ninth, and a new CartSession
    // wraps the singleton CartIdCache.
    return new OrchestrationCartService(cartService, marketplaceCheckoutService, marketplaceRepository, customerRepository, preferences, bannerManager, sessionManager, networkManager, appInfoRepository, new CartSession(cartIdCache));
  }

  /**
   * This provider is unscoped, so each injection point gets a new CartSyncRequestUseCase, all
   * backed by the same singleton database service.
   */
  @Provides
  public ICartSyncRequestUseCase provideICartSyncRequestUseCase(DatabaseService<IOnlineCart> databaseService) {
    return new CartSyncRequestUseCase(databaseService);
  }

  @Provides
  @Singleton
  public IOnlineCartRepository provideOnlineCartRepositoryInterface(DatabaseService<IOnlineCart> databaseService, OnlineCartService onlineCartService, OnlineShippingOptionService shippingOptionService, ICartSyncRequestUseCase cartSyncRequestUseCase) {
    // The single repository built here is the one passed to both provideCartViewModel and
    // providePickupRestrictionsViewModel.
    return new OnlineCartRepository(databaseService, onlineCartService, shippingOptionService, cartSyncRequestUseCase);
  }

  @Provides
  @Singleton
  static PickupRestrictionsViewModel providePickupRestrictionsViewModel(IOnlineCartRepository onlineCartRepository) {
    return new PickupRestrictionsViewModel(onlineCartRepository);
  }

}
