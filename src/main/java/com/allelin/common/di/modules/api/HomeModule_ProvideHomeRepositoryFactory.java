/*
 * Dagger Factory for HomeRepository. get takes the Observable<CDAClient> from its provider and
 * calls the module's provideHomeRepository, which wraps it first in a HomeService and then in a
 * HomeRepository; null results are rejected.
 */
package com.allelin.common.di.modules.api;

import com.contentful.java.cda.CDAClient;
import com.allelin.homedomain.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final HomeModule module;

  private final Provider<Observable<CDAClient>> clientProvider;

  public HomeModule_ProvideHomeRepositoryFactory(HomeModule module,
      Provider<Observable<CDAClient>> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public HomeRepository get() {
    // This class builds a new repository on every get; the @Singleton sharing on the module method
    // is not enforced here.
    return provideHomeRepository(module, clientProvider.get());
  }

  public static HomeModule_ProvideHomeRepositoryFactory create(HomeModule module,
      Provider<Observable<CDAClient>> clientProvider) {
    return new HomeModule_ProvideHomeRepositoryFactory(module, clientProvider);
  }

  public static HomeRepository provideHomeRepository(HomeModule instance,
      Observable<CDAClient> client) {
    return Preconditions.checkNotNull(instance.provideHomeRepository(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
