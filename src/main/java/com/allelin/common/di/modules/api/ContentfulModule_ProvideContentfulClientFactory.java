/*
 * Exposes ContentfulModule.provideContentfulClient as an Observable<CDAClient> source. It resolves
 * LDRxPreferences and calls the module on each get(). The returned Observable emits a client for
 * each preference value, so subscribers receive new clients as that preference emits.
 */
package com.allelin.common.di.modules.api;

import com.contentful.java.cda.CDAClient;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ContentfulModule_ProvideContentfulClientFactory
    implements Factory<Observable<CDAClient>> {
  private final ContentfulModule module;

  private final Provider<LDRxPreferences> preferencesProvider;

  public ContentfulModule_ProvideContentfulClientFactory(
      ContentfulModule module, Provider<LDRxPreferences> preferencesProvider) {
    this.module = module;
    // The preferences provider is kept unresolved until get() is called.
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Observable<CDAClient> get() {
    // Each call builds a separate Observable from the module; this class does not share one
    // between callers.
    return provideContentfulClient(module, preferencesProvider.get());
  }

  public static ContentfulModule_ProvideContentfulClientFactory create(
      ContentfulModule module, Provider<LDRxPreferences> preferencesProvider) {
    return new ContentfulModule_ProvideContentfulClientFactory(module, preferencesProvider);
  }

  public static Observable<CDAClient> provideContentfulClient(
      ContentfulModule instance, LDRxPreferences prefs) {
    // A null Observable from the module causes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideContentfulClient(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
