/*
 * Supplies ChooseFulfillmentViewModel by pulling each of six dependencies from its Provider on
 * every get() and passing them to the module's instance method. It keeps no result, so each get()
 * yields a new view model, which matches the unscoped binding. The static helper serves both get()
 * and callers that already hold concrete dependencies. It turns a null return from the module into
 * a NullPointerException that carries the given message.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxfulfillment.viewmodel.ChooseFulfillmentViewModel;
import com.allelin.pcxfulfillmentcore.repository.FulfillmentRepository;
import com.allelin.repositories.PickupLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FulfillmentModule_ProvideChooseFulfillmentViewModelFactory implements Factory<ChooseFulfillmentViewModel> {
  /**
   * Needed because provideChooseFulfillmentViewModel is an instance method on the module.
   */
  private final FulfillmentModule module;

  private final Provider<FulfillmentRepository> fulfillmentRepositoryProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  private final Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider;

  private final Provider<PickupLocationRepository> pickupLocationRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public FulfillmentModule_ProvideChooseFulfillmentViewModelFactory(FulfillmentModule module,
      Provider<FulfillmentRepository> fulfillmentRepositoryProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider,
      Provider<PickupLocationRepository> pickupLocationRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.module = module;
    this.fulfillmentRepositoryProvider = fulfillmentRepositoryProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.getCustomerPreferencesProvider = getCustomerPreferencesProvider;
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public ChooseFulfillmentViewModel get() {
    // Every provider's get() is called again on each call, in parameter order. Whether the
    // returned objects are shared depends on how those providers are scoped.
    return provideChooseFulfillmentViewModel(module, fulfillmentRepositoryProvider.get(), onlineCartRepositoryProvider.get(), analyticsControllerProvider.get(), getCustomerPreferencesProvider.get(), pickupLocationRepositoryProvider.get(), appInfoRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments.
   */
  public static FulfillmentModule_ProvideChooseFulfillmentViewModelFactory create(
      FulfillmentModule module,
      Provider<FulfillmentRepository> fulfillmentRepositoryProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<CustomerServiceApi.getCustomerPreferences> getCustomerPreferencesProvider,
      Provider<PickupLocationRepository> pickupLocationRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new FulfillmentModule_ProvideChooseFulfillmentViewModelFactory(module, fulfillmentRepositoryProvider, onlineCartRepositoryProvider, analyticsControllerProvider, getCustomerPreferencesProvider, pickupLocationRepositoryProvider, appInfoRepositoryProvider);
  }

  public static ChooseFulfillmentViewModel provideChooseFulfillmentViewModel(
      FulfillmentModule instance,
      FulfillmentRepository fulfillmentRepository,
      IOnlineCartRepository onlineCartRepository, PcxAnalyticsController analyticsController,
      CustomerServiceApi.getCustomerPreferences getCustomerPreferences,
      PickupLocationRepository pickupLocationRepository, AppInfoRepository appInfoRepository) {
    // A null from the module method raises NullPointerException with this message, rather than
    // passing null on to the view model's consumers.
    return Preconditions.checkNotNull(instance.provideChooseFulfillmentViewModel(fulfillmentRepository, onlineCartRepository, analyticsController, getCustomerPreferences, pickupLocationRepository, appInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
