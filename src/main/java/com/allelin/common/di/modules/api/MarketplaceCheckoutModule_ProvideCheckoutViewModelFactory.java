/*
 * Supplies CheckoutViewModel instances for Dagger. It holds one Provider per dependency and, on
 * each get(), pulls a value from all eleven providers. It hands those values, with the module, to
 * MarketplaceCheckoutModule.provideCheckoutViewModel, which does the actual construction. The
 * static create method builds the factory from providers. The static provideCheckoutViewModel
 * serves callers that already hold resolved dependencies, and both paths end in the same null
 * check.
 */
package com.allelin.common.di.modules.api;

import com.allelin.checkoutui.usecases.ICalculateCartUseCase;
import com.allelin.checkoutui.viewmodel.CheckoutViewModel;
import com.allelin.checkoutui.viewmodel.CheckoutViewModelFactory;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketplaceCheckoutModule_ProvideCheckoutViewModelFactory implements Factory<CheckoutViewModel> {
  /**
   * The module whose provideCheckoutViewModel builds the view model; this class only gathers the
   * arguments for that call.
   */
  private final MarketplaceCheckoutModule module;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider;

  private final Provider<CustomerServiceApi.saveCustomerPreferences> saveCustomerPreferencesProvider;

  private final Provider<LDDatabase> databaseProvider;

  private final Provider<CustomerServiceApi.updateProfile> updateProfileProvider;

  private final Provider<PaymentCustomerRepository> paymentRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  /**
   * The CheckoutViewModelFactory is resolved like every other dependency and handed to the module
   * as an argument; this class does not use it to build anything itself.
   */
  private final Provider<CheckoutViewModelFactory> checkoutViewModelFactoryProvider;

  private final Provider<ICalculateCartUseCase> calculateCartUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public MarketplaceCheckoutModule_ProvideCheckoutViewModelFactory(MarketplaceCheckoutModule module,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider,
      Provider<CustomerServiceApi.saveCustomerPreferences> saveCustomerPreferencesProvider,
      Provider<LDDatabase> databaseProvider, Provider<CustomerServiceApi.updateProfile> updateProfileProvider,
      Provider<PaymentCustomerRepository> paymentRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<CheckoutViewModelFactory> checkoutViewModelFactoryProvider,
      Provider<ICalculateCartUseCase> calculateCartUseCaseProvider) {
    this.module = module;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.getCustomerPreferencesProvider = getCustomerPreferencesProvider;
    this.saveCustomerPreferencesProvider = saveCustomerPreferencesProvider;
    this.databaseProvider = databaseProvider;
    this.updateProfileProvider = updateProfileProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.checkoutViewModelFactoryProvider = checkoutViewModelFactoryProvider;
    this.calculateCartUseCaseProvider = calculateCartUseCaseProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Java evaluates the arguments left to right, so each provider's get() runs in parameter order
    // and only then does the module method run. This class keeps no instance, so every call
    // reaches the module again. Whether callers see a new view model each time depends on the
    // providers and the module method, not on this factory.
    return provideCheckoutViewModel(module, onlineCartRepositoryProvider.get(), getCustomerPreferencesProvider.get(), saveCustomerPreferencesProvider.get(), databaseProvider.get(), updateProfileProvider.get(), paymentRepositoryProvider.get(), analyticsControllerProvider.get(), bannerManagerProvider.get(), appInfoRepositoryProvider.get(), checkoutViewModelFactoryProvider.get(), calculateCartUseCaseProvider.get());
  }

  public static MarketplaceCheckoutModule_ProvideCheckoutViewModelFactory create(
      MarketplaceCheckoutModule module, Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider,
      Provider<CustomerServiceApi.saveCustomerPreferences> saveCustomerPreferencesProvider,
      Provider<LDDatabase> databaseProvider, Provider<CustomerServiceApi.updateProfile> updateProfileProvider,
      Provider<PaymentCustomerRepository> paymentRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<CheckoutViewModelFactory> checkoutViewModelFactoryProvider,
      Provider<ICalculateCartUseCase> calculateCartUseCaseProvider) {
    // Does the same job as the constructor, giving a component a static way to build the factory
    // from its providers.
    return new MarketplaceCheckoutModule_ProvideCheckoutViewModelFactory(module, onlineCartRepositoryProvider, getCustomerPreferencesProvider, saveCustomerPreferencesProvider, databaseProvider, updateProfileProvider, paymentRepositoryProvider, analyticsControllerProvider, bannerManagerProvider, appInfoRepositoryProvider, checkoutViewModelFactoryProvider, calculateCartUseCaseProvider);
  }

  public static CheckoutViewModel provideCheckoutViewModel(MarketplaceCheckoutModule instance,
      IOnlineCartRepository onlineCartRepository, CustomerServiceApi.getCustomerPreferences getCustomerPreferences,
      CustomerServiceApi.saveCustomerPreferences saveCustomerPreferences, LDDatabase database,
      CustomerServiceApi.updateProfile updateProfile, PaymentCustomerRepository paymentRepository,
      PcxAnalyticsController analyticsController, IBannerManager bannerManager,
      AppInfoRepository appInfoRepository, CheckoutViewModelFactory checkoutViewModelFactory,
      ICalculateCartUseCase calculateCartUseCase) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message. A missing view model therefore fails at injection time instead of surfacing
    // later at its first use.
    return Preconditions.checkNotNull(instance.provideCheckoutViewModel(onlineCartRepository, getCustomerPreferences, saveCustomerPreferences, database, updateProfile, paymentRepository, analyticsController, bannerManager, appInfoRepository, checkoutViewModelFactory, calculateCartUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
