/*
 * Builds an AuthManager for Dagger by holding nine dependency providers and, on each get(),
 * resolving all of them and passing the values to AppModule.provideAuthManager. The constructor
 * and create() only store the providers, so no dependency is touched until get() runs. The static
 * provideAuthManager path takes values that are already resolved and skips the providers. Whatever
 * AppModule returns is checked for null, so a null result surfaces here as an exception rather
 * than later in code that uses the manager.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.onlinecart.IOnlineCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a javax.inject Provider, so this object can be handed to any consumer
 * that asks for a Provider<AuthManager>.
 */
public final class AppModule_ProvideAuthManagerFactory implements Factory<AuthManager> {
  /**
   * Each field keeps a Provider rather than a resolved value, and it is read only inside get().
   * Whether repeated calls yield the same object therefore depends on whoever supplies the
   * provider.
   */
  private final Provider<AuthServiceApi.auth> authProvider;

  private final Provider<AuthServiceApi.authCode> authCodeProvider;

  private final Provider<CustomerServiceApi.getCustomerDetails> customerDetailsProvider;

  private final Provider<LoyaltyServiceApi.updatePcoWithUserAccessDetails> updatePcoWithUserAccessDetailsProvider;

  private final Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider;

  private final Provider<CartServiceApi.getCart> cartProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  /**
   * Stores the nine providers without calling them. A null provider is accepted here and fails
   * with a NullPointerException only when get() dereferences it.
   */
  public AppModule_ProvideAuthManagerFactory(
      Provider<AuthServiceApi.auth> authProvider,
      Provider<AuthServiceApi.authCode> authCodeProvider,
      Provider<CustomerServiceApi.getCustomerDetails> customerDetailsProvider,
      Provider<LoyaltyServiceApi.updatePcoWithUserAccessDetails> updatePcoWithUserAccessDetailsProvider,
      Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider,
      Provider<CartServiceApi.getCart> cartProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    this.authProvider = authProvider;
    this.authCodeProvider = authCodeProvider;
    this.customerDetailsProvider = customerDetailsProvider;
    this.updatePcoWithUserAccessDetailsProvider = updatePcoWithUserAccessDetailsProvider;
    this.navigationInfoProvider = navigationInfoProvider;
    this.cartProvider = cartProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
  }

  @Override
  public AuthManager get() {
    // Java evaluates arguments left to right, so auth is resolved first and the online cart
    // repository last. If one provider throws, the providers after it are never asked.
    return provideAuthManager(
        authProvider.get(),
        authCodeProvider.get(),
        customerDetailsProvider.get(),
        updatePcoWithUserAccessDetailsProvider.get(),
        navigationInfoProvider.get(),
        cartProvider.get(),
        appInfoRepositoryProvider.get(),
        databaseProvider.get(),
        onlineCartRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on every call, unlike the
   * no-dependency factories that share one instance.
   */
  public static AppModule_ProvideAuthManagerFactory create(
      Provider<AuthServiceApi.auth> authProvider,
      Provider<AuthServiceApi.authCode> authCodeProvider,
      Provider<CustomerServiceApi.getCustomerDetails> customerDetailsProvider,
      Provider<LoyaltyServiceApi.updatePcoWithUserAccessDetails> updatePcoWithUserAccessDetailsProvider,
      Provider<SiteInfoServiceApi.getNavigationInfo> navigationInfoProvider,
      Provider<CartServiceApi.getCart> cartProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    return new AppModule_ProvideAuthManagerFactory(
        authProvider,
        authCodeProvider,
        customerDetailsProvider,
        updatePcoWithUserAccessDetailsProvider,
        navigationInfoProvider,
        cartProvider,
        appInfoRepositoryProvider,
        databaseProvider,
        onlineCartRepositoryProvider);
  }

  public static AuthManager provideAuthManager(AuthServiceApi.auth auth,
      AuthServiceApi.authCode authCode,
      CustomerServiceApi.getCustomerDetails customerDetails,
      LoyaltyServiceApi.updatePcoWithUserAccessDetails updatePcoWithUserAccessDetails,
      SiteInfoServiceApi.getNavigationInfo navigationInfo, CartServiceApi.getCart cart,
      AppInfoRepository appInfoRepository, LDDatabase database,
      IOnlineCartRepository onlineCartRepository) {
    // checkNotNull throws a NullPointerException with this message when AppModule returns null;
    // otherwise it returns the same reference unchanged.
    return Preconditions.checkNotNull(AppModule.provideAuthManager(auth, authCode, customerDetails, updatePcoWithUserAccessDetails, navigationInfo, cart, appInfoRepository, database, onlineCartRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
