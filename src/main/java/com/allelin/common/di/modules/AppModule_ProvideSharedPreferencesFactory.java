package com.allelin.common.di.modules;

import android.content.Context;

import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<LDRxPreferences> {
  private final Provider<Context> applicationProvider;

  public AppModule_ProvideSharedPreferencesFactory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LDRxPreferences get() {
    return provideSharedPreferences(applicationProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(Provider<Context> applicationProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(applicationProvider);
  }

  public static LDRxPreferences provideSharedPreferences(Context application) {
    return Preconditions.checkNotNull(
        AppModule.provideSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
