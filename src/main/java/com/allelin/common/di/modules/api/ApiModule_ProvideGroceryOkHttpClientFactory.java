/*
 * Factory for the cart-aware OkHttpClient. get() pulls a fresh builder and the AppModeManager from
 * their providers. It hands them to the module, which adds the cart interceptor and builds the
 * client. A static helper rejects a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.AppModeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideGroceryOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * The builder comes from an unscoped binding, so every get() works on a new builder.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  public ApiModule_ProvideGroceryOkHttpClientFactory(
      ApiModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AppModeManager> appModeManagerProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.appModeManagerProvider = appModeManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved at call time, in the order builder first, then app-mode manager.
    return provideGroceryOkHttpClient(
        module, builderProvider.get(), appModeManagerProvider.get());
  }

  public static ApiModule_ProvideGroceryOkHttpClientFactory create(
      ApiModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AppModeManager> appModeManagerProvider) {
    return new ApiModule_ProvideGroceryOkHttpClientFactory(
        module, builderProvider, appModeManagerProvider);
  }

  public static OkHttpClient provideGroceryOkHttpClient(
      ApiModule instance, OkHttpClient.Builder builder, AppModeManager appModeManager) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGroceryOkHttpClient(builder, appModeManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
