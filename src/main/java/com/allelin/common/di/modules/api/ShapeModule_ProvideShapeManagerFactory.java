/*
 * Supplies the IShapeManager binding. get fetches the Application from its provider and calls the
 * static ShapeModule.provideShapeManager, which constructs a ShapeManager. No module instance is
 * stored.
 */
package com.allelin.common.di.modules.api;

import android.app.Application;

import com.allelin.common.shape.IShapeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShapeModule_ProvideShapeManagerFactory implements Factory<IShapeManager> {
  private final Provider<Application> appProvider;

  public ShapeModule_ProvideShapeManagerFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public IShapeManager get() {
    // Each call constructs a new ShapeManager, because this factory caches nothing.
    return provideShapeManager(appProvider.get());
  }

  public static ShapeModule_ProvideShapeManagerFactory create(Provider<Application> appProvider) {
    return new ShapeModule_ProvideShapeManagerFactory(appProvider);
  }

  public static IShapeManager provideShapeManager(Application app) {
    // A null from the module method raises NullPointerException with this message instead of
    // returning.
    return Preconditions.checkNotNull(ShapeModule.provideShapeManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
