/*
 * Dagger factory for PcxLocationPrimerViewModel, which takes no dependencies.
 */
package com.allelin.pcx.viewmodel;

import dagger.internal.Factory;

public final class PcxLocationPrimerViewModel_Factory implements Factory<PcxLocationPrimerViewModel> {
  @Override
  public PcxLocationPrimerViewModel get() {
    return newInstance();
  }

  public static PcxLocationPrimerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PcxLocationPrimerViewModel newInstance() {
    return new PcxLocationPrimerViewModel();
  }

  /**
   * The holder class gives one shared factory, created on first use of create. get still returns a
   * new view model on every call.
   */
  private static final class InstanceHolder {
    private static final PcxLocationPrimerViewModel_Factory INSTANCE = new PcxLocationPrimerViewModel_Factory();
  }
}
