/*
 * Supplies GlobalLoadingSpinner by calling a held ViewModule's provideGlobalLoadingSpinner with a
 * Context taken from its provider. Each get() looks up the Context again and creates a spinner
 * through the module. The static helper does the same from a given module and Context.
 */
package com.allelin.common.di.modules;

import android.content.Context;

import com.allelin.common.view.GlobalLoadingSpinner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideGlobalLoadingSpinnerFactory implements Factory<GlobalLoadingSpinner> {
  private final ViewModule module;

  private final Provider<Context> contextProvider;

  public ViewModule_ProvideGlobalLoadingSpinnerFactory(ViewModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalLoadingSpinner get() {
    // A null spinner from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGlobalLoadingSpinner(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideGlobalLoadingSpinnerFactory create(ViewModule module,
      Provider<Context> contextProvider) {
    return new ViewModule_ProvideGlobalLoadingSpinnerFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already hold a ViewModule and a Context; no provider is
   * consulted.
   */
  public static GlobalLoadingSpinner provideGlobalLoadingSpinner(ViewModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideGlobalLoadingSpinner(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
