/*
 * Factory for NetworkErrorManager. get() calls ApiModule through a static helper that throws on a
 * null result. The factory itself keeps no instance.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.managers.NetworkErrorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideNetworkErrorManagerFactory implements Factory<NetworkErrorManager> {
  private final ApiModule module;

  public ApiModule_ProvideNetworkErrorManagerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public NetworkErrorManager get() {
    // Each call reaches the module, which constructs a new manager.
    return provideNetworkErrorManager(module);
  }

  public static ApiModule_ProvideNetworkErrorManagerFactory create(ApiModule module) {
    return new ApiModule_ProvideNetworkErrorManagerFactory(module);
  }

  public static NetworkErrorManager provideNetworkErrorManager(ApiModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideNetworkErrorManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
