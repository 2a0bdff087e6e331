/*
 * Dagger factory for SnSFaqViewModel, which needs no dependencies: create hands out one lazily
 * built shared factory, while get and newInstance build a fresh view model on every call.
 */
package com.allelin.cnc.viewmodel;

import dagger.internal.Factory;

public final class SnSFaqViewModel_Factory implements Factory<SnSFaqViewModel> {
  @Override
  public SnSFaqViewModel get() {
    return newInstance();
  }

  public static SnSFaqViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnSFaqViewModel newInstance() {
    return new SnSFaqViewModel();
  }

  private static final class InstanceHolder {
    private static final SnSFaqViewModel_Factory INSTANCE = new SnSFaqViewModel_Factory();
  }
}
