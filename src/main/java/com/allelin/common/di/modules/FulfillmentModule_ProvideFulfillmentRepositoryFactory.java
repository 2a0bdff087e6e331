/*
 * Supplies FulfillmentRepository from a provided IFulfillmentDataService. Unlike the other
 * fulfillment factories, it keeps no module field, because the module's repository method is
 * static and is called on the class.
 */
package com.allelin.common.di.modules;

import com.allelin.pcxfulfillmentcore.repository.FulfillmentRepository;
import com.allelin.pcxfulfillmentcore.repository.IFulfillmentDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FulfillmentModule_ProvideFulfillmentRepositoryFactory implements Factory<FulfillmentRepository> {
  private final Provider<IFulfillmentDataService> serviceProvider;

  public FulfillmentModule_ProvideFulfillmentRepositoryFactory(
      Provider<IFulfillmentDataService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FulfillmentRepository get() {
    // The data service is fetched on every call, so each get() wraps whatever that provider
    // returns in a new repository.
    return provideFulfillmentRepository(serviceProvider.get());
  }

  public static FulfillmentModule_ProvideFulfillmentRepositoryFactory create(
      Provider<IFulfillmentDataService> serviceProvider) {
    return new FulfillmentModule_ProvideFulfillmentRepositoryFactory(serviceProvider);
  }

  public static FulfillmentRepository provideFulfillmentRepository(IFulfillmentDataService service) {
    // Calls the static method through the class name; a null result becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(FulfillmentModule.provideFulfillmentRepository(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
