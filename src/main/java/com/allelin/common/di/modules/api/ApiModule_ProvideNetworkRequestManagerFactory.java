/*
 * Factory for NetworkRequestManager. get() delegates to a static helper that calls the module and
 * fails on null. That gives direct static callers the same guarantee as the factory object.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.managers.NetworkRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideNetworkRequestManagerFactory implements Factory<NetworkRequestManager> {
  private final ApiModule module;

  public ApiModule_ProvideNetworkRequestManagerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public NetworkRequestManager get() {
    // Keeps nothing between calls, so each call reaches the module afresh.
    return provideNetworkRequestManager(module);
  }

  public static ApiModule_ProvideNetworkRequestManagerFactory create(ApiModule module) {
    return new ApiModule_ProvideNetworkRequestManagerFactory(module);
  }

  public static NetworkRequestManager provideNetworkRequestManager(ApiModule instance) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideNetworkRequestManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
