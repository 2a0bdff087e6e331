/*
 * Declares two bindings for category access: a CategoryService built by Retrofit and kept as a
 * singleton, and a search function that calls it with the current banner's identifier and routes
 * the result through the network request chain.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CategoryServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CategoryService;
import com.allelin.common.ui.IBannerManager;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class CategoryApiModule
{
    @Provides
    @Singleton
    CategoryService provideCategoryService(Retrofit retrofit)
    {
        // Retrofit.create builds an implementation from the interface's annotations; @Singleton
        // makes the component reuse one instance.
        return retrofit.create(CategoryService.class);
    }

    @Provides
    CategoryServiceApi.search provideGetProducts(IBannerManager bannerManager,
                                                 CategoryService categoryService,
                                                 NetworkRequestManager networkRequestManager,
                                                 @Named("DEFAULT_PAGE_SIZE") int defaultPageSize)
    {
        // The banner identifier is read each time search is invoked, not when the function is
        // provided, so a banner change affects later searches. Both the caller's size and the
        // injected default page size are forwarded.
        return (categoryId, sort, page, size) -> categoryService.search(bannerManager.getBanner().getIdentifier(),
                categoryId,
                sort,
                page,
                size,
                defaultPageSize)
                .compose(networkRequestManager.networkChain());
    }
}
