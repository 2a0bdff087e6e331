/*
 * Supplies DebugProductTileLocationsViewModel to Dagger by passing the flag manager from its
 * provider to the held DebugModule instance on every get() call. checkNotNull rejects a null
 * result.
 */
package com.allelin.common.di.modules;

import com.allelin.cnc.viewcontroller.debug.DebugProductTileLocationsViewModel;
import com.allelin.common.util.IFlagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugModule_ProvideProductTileLocationsDebugViewModelFactory implements Factory<DebugProductTileLocationsViewModel> {
  private final DebugModule module;

  private final Provider<IFlagManager> flagManagerProvider;

  public DebugModule_ProvideProductTileLocationsDebugViewModelFactory(DebugModule module,
      Provider<IFlagManager> flagManagerProvider) {
    this.module = module;
    this.flagManagerProvider = flagManagerProvider;
  }

  @Override
  public DebugProductTileLocationsViewModel get() {
    // Because the module method has no scope annotation, every call here builds a separate view
    // model around the flag manager the provider returns at that moment.
    return provideProductTileLocationsDebugViewModel(module, flagManagerProvider.get());
  }

  public static DebugModule_ProvideProductTileLocationsDebugViewModelFactory create(
      DebugModule module, Provider<IFlagManager> flagManagerProvider) {
    return new DebugModule_ProvideProductTileLocationsDebugViewModelFactory(module, flagManagerProvider);
  }

  public static DebugProductTileLocationsViewModel provideProductTileLocationsDebugViewModel(
      DebugModule instance, IFlagManager flagManager) {
    return Preconditions.checkNotNull(instance.provideProductTileLocationsDebugViewModel(flagManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
