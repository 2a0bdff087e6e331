/*
 * Supplies GlobalPaymentViewModel instances to the dagger graph. It holds one Provider for each of
 * the view model's five dependencies and passes their current values to the view model's
 * constructor.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.db.LDDatabase;
import com.allelin.common.shape.IShapeManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, so the graph can request GlobalPaymentViewModel instances through
 * get.
 */
public final class GlobalPaymentViewModel_Factory implements Factory<GlobalPaymentViewModel> {
  private final Provider<LDDatabase> databaseProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<PaymentCustomerRepository> paymentRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  private final Provider<IShapeManager> shapeManagerProvider;

  /**
   * The providers are only stored here; none is asked for a value until get is called.
   */
  public GlobalPaymentViewModel_Factory(Provider<LDDatabase> databaseProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<PaymentCustomerRepository> paymentRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<IShapeManager> shapeManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.shapeManagerProvider = shapeManagerProvider;
  }

  /**
   * Each call asks all five providers again and builds a new view model. Whether a dependency is
   * shared across calls depends on its provider.
   */
  @Override
  public GlobalPaymentViewModel get() {
    return newInstance(databaseProvider.get(), preferencesProvider.get(), paymentRepositoryProvider.get(), analyticsControllerProvider.get(), shapeManagerProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory.
   */
  public static GlobalPaymentViewModel_Factory create(Provider<LDDatabase> databaseProvider,
      Provider<LDRxPreferences> preferencesProvider,
      Provider<PaymentCustomerRepository> paymentRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider,
      Provider<IShapeManager> shapeManagerProvider) {
    return new GlobalPaymentViewModel_Factory(databaseProvider, preferencesProvider, paymentRepositoryProvider, analyticsControllerProvider, shapeManagerProvider);
  }

  /**
   * Builds a view model directly from already-resolved dependencies, in the same argument order as
   * its constructor.
   */
  public static GlobalPaymentViewModel newInstance(LDDatabase database,
      LDRxPreferences preferences, PaymentCustomerRepository repository,
      PcxAnalyticsController analyticsController, IShapeManager shapeManager) {
    return new GlobalPaymentViewModel(database, preferences, repository, analyticsController, shapeManager);
  }
}
