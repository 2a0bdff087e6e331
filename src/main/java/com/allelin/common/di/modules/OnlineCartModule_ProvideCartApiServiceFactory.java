/*
 * Lets Dagger obtain CartService by taking an OkHttpClient.Builder from its provider on each get()
 * and passing it to OnlineCartModule.provideCartApiService. That method is static, so no module
 * instance is held.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.services.CartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OnlineCartModule_ProvideCartApiServiceFactory implements Factory<CartService> {
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public OnlineCartModule_ProvideCartApiServiceFactory(
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public CartService get() {
    return provideCartApiService(clientBuilderProvider.get());
  }

  public static OnlineCartModule_ProvideCartApiServiceFactory create(
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new OnlineCartModule_ProvideCartApiServiceFactory(clientBuilderProvider);
  }

  public static CartService provideCartApiService(OkHttpClient.Builder clientBuilder) {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of injecting null.
    return Preconditions.checkNotNull(OnlineCartModule.provideCartApiService(clientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
