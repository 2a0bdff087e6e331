/*
 * Supplies ProductDescriptionViewModel by calling PdpModule with no arguments; the factory's only
 * state is the module instance, and each get() asks the module again and null-checks the result.
 */
package com.allelin.common.di.modules;

import com.allelin.productdescription.viewmodels.ProductDescriptionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdpModule_ProvideProductDescriptionDetailsViewModelFactory implements Factory<ProductDescriptionViewModel> {
  private final PdpModule module;

  public PdpModule_ProvideProductDescriptionDetailsViewModelFactory(PdpModule module) {
    this.module = module;
  }

  @Override
  public ProductDescriptionViewModel get() {
    // No Providers are involved, so whatever the module returns on each call is passed straight
    // through once it passes the null check.
    return provideProductDescriptionDetailsViewModel(module);
  }

  public static PdpModule_ProvideProductDescriptionDetailsViewModelFactory create(PdpModule module) {
    return new PdpModule_ProvideProductDescriptionDetailsViewModelFactory(module);
  }

  public static ProductDescriptionViewModel provideProductDescriptionDetailsViewModel(
      PdpModule instance) {
    return Preconditions.checkNotNull(instance.provideProductDescriptionDetailsViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
