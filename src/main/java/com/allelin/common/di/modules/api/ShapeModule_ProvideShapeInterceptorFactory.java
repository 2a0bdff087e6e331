/*
 * Supplies the LDAGInterceptor binding by taking an IShapeManager from its provider and calling
 * the static ShapeModule.provideShapeInterceptor. Unlike the QuickShop factories, it holds no
 * module instance.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.shape.IShapeManager;
import com.allelin.common.shape.LDAGInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShapeModule_ProvideShapeInterceptorFactory implements Factory<LDAGInterceptor> {
  private final Provider<IShapeManager> shapeManagerProvider;

  public ShapeModule_ProvideShapeInterceptorFactory(Provider<IShapeManager> shapeManagerProvider) {
    this.shapeManagerProvider = shapeManagerProvider;
  }

  @Override
  public LDAGInterceptor get() {
    // This factory keeps nothing, so each get call builds a new interceptor from whatever manager
    // the provider returns.
    return provideShapeInterceptor(shapeManagerProvider.get());
  }

  public static ShapeModule_ProvideShapeInterceptorFactory create(
      Provider<IShapeManager> shapeManagerProvider) {
    return new ShapeModule_ProvideShapeInterceptorFactory(shapeManagerProvider);
  }

  public static LDAGInterceptor provideShapeInterceptor(IShapeManager shapeManager) {
    // A null interceptor from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(ShapeModule.provideShapeInterceptor(shapeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
