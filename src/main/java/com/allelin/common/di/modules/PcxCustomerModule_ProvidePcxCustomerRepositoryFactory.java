/*
 * Supplies the PcxCustomerRepository by resolving a PcxCustomerService and passing it to the
 * static PcxCustomerModule.providePcxCustomerRepository, which wraps it in a new repository. Every
 * get call resolves the service again and makes a new module call.
 */
package com.allelin.common.di.modules;

import com.allelin.customer.repository.PcxCustomerRepository;
import com.allelin.customer.repository.PcxCustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PcxCustomerModule_ProvidePcxCustomerRepositoryFactory implements Factory<PcxCustomerRepository> {
  private final Provider<PcxCustomerService> serviceProvider;

  public PcxCustomerModule_ProvidePcxCustomerRepositoryFactory(
      Provider<PcxCustomerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PcxCustomerRepository get() {
    return providePcxCustomerRepository(serviceProvider.get());
  }

  public static PcxCustomerModule_ProvidePcxCustomerRepositoryFactory create(
      Provider<PcxCustomerService> serviceProvider) {
    return new PcxCustomerModule_ProvidePcxCustomerRepositoryFactory(serviceProvider);
  }

  public static PcxCustomerRepository providePcxCustomerRepository(PcxCustomerService service) {
    // A null repository from the module becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(PcxCustomerModule.providePcxCustomerRepository(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
