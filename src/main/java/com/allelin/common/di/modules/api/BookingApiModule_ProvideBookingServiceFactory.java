/*
 * Wraps BookingApiModule.provideBookingService as a Dagger Factory. Each get() takes a Retrofit
 * from its provider and hands it, with the stored module, to the static provideBookingService. A
 * null from the module becomes a NullPointerException carrying the message shown.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.services.BookingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BookingApiModule_ProvideBookingServiceFactory
    implements Factory<BookingService> {
  private final BookingApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BookingApiModule_ProvideBookingServiceFactory(
      BookingApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingService get() {
    // The provider is asked for a Retrofit on every call; whether it returns one shared instance
    // depends on how that provider is scoped.
    return provideBookingService(module, retrofitProvider.get());
  }

  public static BookingApiModule_ProvideBookingServiceFactory create(
      BookingApiModule module, Provider<Retrofit> retrofitProvider) {
    return new BookingApiModule_ProvideBookingServiceFactory(module, retrofitProvider);
  }

  public static BookingService provideBookingService(BookingApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideBookingService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
