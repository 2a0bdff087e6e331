/*
 * Provides a singleton HomeRepository backed by a HomeService over an Observable of CDAClient, and
 * builds a new HomePageViewModel around that repository whenever one is requested.
 */
package com.allelin.common.di.modules.api;

import com.contentful.java.cda.CDAClient;
import com.allelin.contentful.home.HomeService;
import com.allelin.home.HomePageViewModel;
import com.allelin.homedomain.HomeRepository;

import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Singleton;

@dagger.Module
public class HomeModule {

  @Provides
  @Singleton
  HomeRepository provideHomeRepository(Observable<CDAClient> observable) {
    return new HomeRepository(new HomeService(observable));
  }

  @Provides
  HomePageViewModel provideHomePageViewModel(HomeRepository repository) {
    return new HomePageViewModel(repository);
  }
}
