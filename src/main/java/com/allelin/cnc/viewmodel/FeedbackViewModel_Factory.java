/*
 * Dagger Factory that supplies FeedbackViewModel instances from five providers. get() asks every
 * provider for a value on each call and passes the values to newInstance, so each call builds a
 * new view model. create wraps the providers in a factory, while newInstance skips providers and
 * calls the constructor directly with already-resolved dependencies.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.AppModeManager;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  /**
   * Providers are stored rather than their values, so each dependency is resolved only when get()
   * runs.
   */
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<SiteInfoServiceApi.postFeedback> postFeedbackServiceProvider;

  private final Provider<AppModeManager> appModeManagerProvider;

  private final Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider;

  private final Provider<CartServiceApi.getCart> getCartProvider;

  public FeedbackViewModel_Factory(
      Provider<LDDatabase> databaseProvider,
      Provider<SiteInfoServiceApi.postFeedback> postFeedbackServiceProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider,
      Provider<CartServiceApi.getCart> getCartProvider) {
    this.databaseProvider = databaseProvider;
    this.postFeedbackServiceProvider = postFeedbackServiceProvider;
    this.appModeManagerProvider = appModeManagerProvider;
    this.getCustomerDetailsProvider = getCustomerDetailsProvider;
    this.getCartProvider = getCartProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Arguments follow the constructor order: database, feedback poster, app mode manager,
    // customer details, cart. The five types all differ, so a misordered call fails to compile.
    return newInstance(
        databaseProvider.get(),
        postFeedbackServiceProvider.get(),
        appModeManagerProvider.get(),
        getCustomerDetailsProvider.get(),
        getCartProvider.get());
  }

  /**
   * Static entry point that only stores the providers in a new factory; nothing is resolved until
   * get() is called.
   */
  public static FeedbackViewModel_Factory create(
      Provider<LDDatabase> databaseProvider,
      Provider<SiteInfoServiceApi.postFeedback> postFeedbackServiceProvider,
      Provider<AppModeManager> appModeManagerProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerDetailsProvider,
      Provider<CartServiceApi.getCart> getCartProvider) {
    return new FeedbackViewModel_Factory(
        databaseProvider,
        postFeedbackServiceProvider,
        appModeManagerProvider,
        getCustomerDetailsProvider,
        getCartProvider);
  }

  /**
   * Builds the view model from resolved dependencies; its init still has to be called before any
   * of its streams are read.
   */
  public static FeedbackViewModel newInstance(
      LDDatabase database,
      SiteInfoServiceApi.postFeedback postFeedbackService,
      AppModeManager appModeManager,
      CustomerServiceApi.getCustomerDetails getCustomerDetails,
      CartServiceApi.getCart getCart) {
    return new FeedbackViewModel(
        database, postFeedbackService, appModeManager, getCustomerDetails, getCart);
  }
}
