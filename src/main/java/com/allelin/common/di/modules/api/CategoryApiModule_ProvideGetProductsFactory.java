/*
 * Supplies CategoryServiceApi.search by resolving a banner manager, CategoryService, network
 * request manager and the page-size integer, then passing them to
 * CategoryApiModule.provideGetProducts. The providers are captured at construction and resolved
 * only in get(), once each per call. The returned function reads the banner only when it is
 * invoked, so the banner manager resolved here is the one whose later state matters.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CategoryServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CategoryService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryApiModule_ProvideGetProductsFactory implements Factory<CategoryServiceApi.search> {
  private final CategoryApiModule module;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<NetworkRequestManager> networkManagerProvider;

  /**
   * Page-size provider typed as Integer; its value is unboxed to int when passed to
   * provideGetProducts, so a null from it would throw NullPointerException inside get().
   */
  private final Provider<Integer> pageSizeProvider;

  public CategoryApiModule_ProvideGetProductsFactory(
      CategoryApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider,
      Provider<Integer> pageSizeProvider) {
    this.module = module;
    this.bannerManagerProvider = bannerManagerProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.pageSizeProvider = pageSizeProvider;
  }

  @Override
  public CategoryServiceApi.search get() {
    // The argument order (banner manager, service, network manager, page size) must match
    // provideGetProducts; reordering it would not compile, because the types differ.
    return provideGetProducts(
        module,
        bannerManagerProvider.get(),
        categoryServiceProvider.get(),
        networkManagerProvider.get(),
        pageSizeProvider.get());
  }

  public static CategoryApiModule_ProvideGetProductsFactory create(
      CategoryApiModule module,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<NetworkRequestManager> networkManagerProvider,
      Provider<Integer> pageSizeProvider) {
    // Only stores the providers, so building the factory causes no lookups.
    return new CategoryApiModule_ProvideGetProductsFactory(
        module,
        bannerManagerProvider,
        categoryServiceProvider,
        networkManagerProvider,
        pageSizeProvider);
  }

  public static CategoryServiceApi.search provideGetProducts(
      CategoryApiModule instance,
      IBannerManager bannerManager,
      CategoryService categoryService,
      NetworkRequestManager networkManager,
      int pageSize) {
    // checkNotNull guarantees a non-null search function or throws with this message.
    return Preconditions.checkNotNull(
        instance.provideGetProducts(
            bannerManager, categoryService, networkManager, pageSize),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
