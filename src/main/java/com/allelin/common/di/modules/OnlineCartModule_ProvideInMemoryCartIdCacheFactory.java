/*
 * Supplies CartIdCache with no dependencies, so one factory object, held in InstanceHolder, serves
 * every create() call. Each get() still returns a new InMemoryCartIdCache from the module.
 */
package com.allelin.common.di.modules;

import com.allelin.cart.CartIdCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineCartModule_ProvideInMemoryCartIdCacheFactory implements Factory<CartIdCache> {
  @Override
  public CartIdCache get() {
    return provideInMemoryCartIdCache();
  }

  public static OnlineCartModule_ProvideInMemoryCartIdCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartIdCache provideInMemoryCartIdCache() {
    return Preconditions.checkNotNull(OnlineCartModule.provideInMemoryCartIdCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder class, and with it the shared instance, only on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final OnlineCartModule_ProvideInMemoryCartIdCacheFactory INSTANCE = new OnlineCartModule_ProvideInMemoryCartIdCacheFactory();
  }
}
