/*
 * Supplies ApiValuesManager to Dagger. get() resolves the context and preferences providers at
 * call time, hands both to AppModule.provideApiValuesManager and rejects a null result with a
 * NullPointerException carrying the message below.
 */
package com.allelin.common.di.modules;

import android.content.Context;

import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiValuesManagerFactory implements Factory<ApiValuesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  public AppModule_ProvideApiValuesManagerFactory(Provider<Context> contextProvider,
      Provider<LDRxPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Nothing is cached here: each call constructs a new ApiValuesManager.
   */
  @Override
  public ApiValuesManager get() {
    return provideApiValuesManager(contextProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideApiValuesManagerFactory create(
      Provider<Context> contextProvider, Provider<LDRxPreferences> preferencesProvider) {
    return new AppModule_ProvideApiValuesManagerFactory(contextProvider, preferencesProvider);
  }

  public static ApiValuesManager provideApiValuesManager(Context context,
      LDRxPreferences ldRxPreferences) {
    return Preconditions.checkNotNull(AppModule.provideApiValuesManager(context, ldRxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
