/*
 * Supplies the NewsAndUpdatesRepository binding. get() takes the Observable<CDAClient> from its
 * provider and passes it to NewsModule.provideNewsAndUpdatesRepository, which wraps it in a
 * NewsAndUpdatesService.
 */
package com.allelin.common.di.modules.api;

import com.contentful.java.cda.CDAClient;
import com.allelin.newsandupdatesdomain.NewsAndUpdatesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsAndUpdatesRepositoryFactory implements Factory<NewsAndUpdatesRepository> {
  private final NewsModule module;

  private final Provider<Observable<CDAClient>> clientProvider;

  public NewsModule_ProvideNewsAndUpdatesRepositoryFactory(NewsModule module,
      Provider<Observable<CDAClient>> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public NewsAndUpdatesRepository get() {
    // Nothing is cached here. The single instance that @Singleton declares on the module method
    // comes from how the component wraps this factory.
    return provideNewsAndUpdatesRepository(module, clientProvider.get());
  }

  public static NewsModule_ProvideNewsAndUpdatesRepositoryFactory create(NewsModule module,
      Provider<Observable<CDAClient>> clientProvider) {
    return new NewsModule_ProvideNewsAndUpdatesRepositoryFactory(module, clientProvider);
  }

  public static NewsAndUpdatesRepository provideNewsAndUpdatesRepository(NewsModule instance,
      Observable<CDAClient> client) {
    // Rejects a null repository with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNewsAndUpdatesRepository(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
