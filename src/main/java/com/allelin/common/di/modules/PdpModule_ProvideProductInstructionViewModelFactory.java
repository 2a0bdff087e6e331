/*
 * Adapts the PdpModule method that creates a ProductInstructionViewModel into a Factory. It draws
 * a grocery product repository and a PcxAnalyticsController from Providers and resolves both on
 * each get(). It hands them to the module in that order and uses Preconditions.checkNotNull to
 * turn a null result into an exception. create builds the factory, and the static method runs the
 * same module call without one.
 */
package com.allelin.common.di.modules;

import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pdp.viewmodels.IGroceryProductRepository;
import com.allelin.productioninstruction.viewmodels.ProductInstructionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpModule_ProvideProductInstructionViewModelFactory implements Factory<ProductInstructionViewModel> {
  private final PdpModule module;

  /**
   * Uses the same repository type that the grocery PDP view model factory consumes; whether both
   * receive one instance is set by the Provider's scope, not here.
   */
  private final Provider<IGroceryProductRepository> repositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  public PdpModule_ProvideProductInstructionViewModelFactory(PdpModule module,
      Provider<IGroceryProductRepository> repositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public ProductInstructionViewModel get() {
    return provideProductInstructionViewModel(module, repositoryProvider.get(), analyticsControllerProvider.get());
  }

  public static PdpModule_ProvideProductInstructionViewModelFactory create(PdpModule module,
      Provider<IGroceryProductRepository> repositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    return new PdpModule_ProvideProductInstructionViewModelFactory(module, repositoryProvider, analyticsControllerProvider);
  }

  public static ProductInstructionViewModel provideProductInstructionViewModel(PdpModule instance,
      IGroceryProductRepository productRepository, PcxAnalyticsController analyticsController) {
    return Preconditions.checkNotNull(instance.provideProductInstructionViewModel(productRepository, analyticsController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
