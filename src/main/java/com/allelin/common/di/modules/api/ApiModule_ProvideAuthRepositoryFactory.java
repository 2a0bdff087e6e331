/*
 * Factory for AuthRepository. get() calls ApiModule.provideAuthRepository through a static helper,
 * and a null result makes the helper throw.
 */
package com.allelin.common.di.modules.api;

import com.allelin.repositories.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Caches nothing, so each get() reaches the module again.
 */
public final class ApiModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final ApiModule module;

  public ApiModule_ProvideAuthRepositoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository(module);
  }

  public static ApiModule_ProvideAuthRepositoryFactory create(ApiModule module) {
    return new ApiModule_ProvideAuthRepositoryFactory(module);
  }

  public static AuthRepository provideAuthRepository(ApiModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAuthRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
