/*
 * Supplies a TimeSlotNavigationViewModel from two dependencies, a
 * PickupLocationServiceApi.getTimeslots and an IOnlineCartRepository. get() resolves the
 * getTimeslots service first, then the cart repository, and passes both to the static
 * provideProvideTimeSlotNavigationViewModel. That method forwards to the AppModule method of the
 * same name and throws NullPointerException if it returns null.
 */
package com.allelin.common.di.modules;

import com.allelin.cnc.viewmodel.TimeSlotNavigationViewModel;
import com.allelin.common.api.PickupLocationServiceApi;
import com.allelin.onlinecart.IOnlineCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProvideTimeSlotNavigationViewModelFactory implements Factory<TimeSlotNavigationViewModel> {
  /**
   * Yields the getTimeslots type nested in PickupLocationServiceApi, which reaches the module
   * method as its service argument.
   */
  private final Provider<PickupLocationServiceApi.getTimeslots> serviceProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  public AppModule_ProvideProvideTimeSlotNavigationViewModelFactory(
      Provider<PickupLocationServiceApi.getTimeslots> serviceProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
  }

  @Override
  public TimeSlotNavigationViewModel get() {
    return provideProvideTimeSlotNavigationViewModel(serviceProvider.get(), onlineCartRepositoryProvider.get());
  }

  public static AppModule_ProvideProvideTimeSlotNavigationViewModelFactory create(
      Provider<PickupLocationServiceApi.getTimeslots> serviceProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    // Each call creates a new factory. Unlike the dependency-free factories, this one holds
    // providers and so has no shared instance.
    return new AppModule_ProvideProvideTimeSlotNavigationViewModelFactory(serviceProvider, onlineCartRepositoryProvider);
  }

  public static TimeSlotNavigationViewModel provideProvideTimeSlotNavigationViewModel(
      PickupLocationServiceApi.getTimeslots service, IOnlineCartRepository onlineCartRepository) {
    return Preconditions.checkNotNull(AppModule.provideProvideTimeSlotNavigationViewModel(service, onlineCartRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
