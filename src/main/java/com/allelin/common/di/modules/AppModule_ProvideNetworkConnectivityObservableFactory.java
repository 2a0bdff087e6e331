/*
 * Supplies an Observable of NetworkInfo.State by feeding InternetObservingSettings from
 * settingsProvider into AppModule.provideNetworkConnectivityObservable. get() resolves the
 * settings first and then calls the static method. That method can also be called directly when
 * the settings are already at hand. Nothing here subscribes to the Observable, and the only check
 * is that it is not null.
 */
package com.allelin.common.di.modules;

import android.net.NetworkInfo;

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkConnectivityObservableFactory implements Factory<Observable<NetworkInfo.State>> {
  private final Provider<InternetObservingSettings> settingsProvider;

  public AppModule_ProvideNetworkConnectivityObservableFactory(
      Provider<InternetObservingSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Observable<NetworkInfo.State> get() {
    // Settings are resolved on every call, not once in the constructor, and the module method is
    // called again each time.
    return provideNetworkConnectivityObservable(settingsProvider.get());
  }

  public static AppModule_ProvideNetworkConnectivityObservableFactory create(
      Provider<InternetObservingSettings> settingsProvider) {
    return new AppModule_ProvideNetworkConnectivityObservableFactory(settingsProvider);
  }

  public static Observable<NetworkInfo.State> provideNetworkConnectivityObservable(
      InternetObservingSettings settings) {
    return Preconditions.checkNotNull(AppModule.provideNetworkConnectivityObservable(settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
