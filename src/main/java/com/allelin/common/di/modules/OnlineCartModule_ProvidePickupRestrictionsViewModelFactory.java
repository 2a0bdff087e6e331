/*
 * Supplies a PickupRestrictionsViewModel by taking an IOnlineCartRepository from its provider and
 * passing it to the static OnlineCartModule.providePickupRestrictionsViewModel. Each get call
 * resolves the repository again and asks the module for a new result, with nothing cached in the
 * factory.
 */
package com.allelin.common.di.modules;

import com.allelin.checkoutui.viewmodel.PickupRestrictionsViewModel;
import com.allelin.onlinecart.IOnlineCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCartModule_ProvidePickupRestrictionsViewModelFactory implements Factory<PickupRestrictionsViewModel> {
  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  public OnlineCartModule_ProvidePickupRestrictionsViewModelFactory(
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
  }

  @Override
  public PickupRestrictionsViewModel get() {
    return providePickupRestrictionsViewModel(onlineCartRepositoryProvider.get());
  }

  public static OnlineCartModule_ProvidePickupRestrictionsViewModelFactory create(
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider) {
    return new OnlineCartModule_ProvidePickupRestrictionsViewModelFactory(onlineCartRepositoryProvider);
  }

  public static PickupRestrictionsViewModel providePickupRestrictionsViewModel(
      IOnlineCartRepository onlineCartRepository) {
    // A null from the module method is turned into a NullPointerException with the given message
    // instead of being returned.
    return Preconditions.checkNotNull(OnlineCartModule.providePickupRestrictionsViewModel(onlineCartRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
