/*
 * Dagger module that binds the ShoppingListService Retrofit interface and wraps its calls in the
 * functional ShoppingListServiceApi types. Each wrapper is a lambda that, when invoked, reads the
 * current banner identifier, issues the service call with it, and applies the
 * NetworkRequestManager's networkChain transformer. The two product-editing wrappers also write
 * the returned list into the local database as each response arrives. Only the service itself is
 * @Singleton; each wrapper binding is unscoped.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.ShoppingListServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.ShoppingListService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.ShoppingList;
import com.allelin.common.ui.IBannerManager;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class ShoppingListApiModule {

	/**
	 * Scoped so the Retrofit proxy is created once per singleton component and reused by every
	 * injection of ShoppingListService.
	 */
	@Provides
	@Singleton
	ShoppingListService provideShoppingListService(Retrofit retrofit) {
		return retrofit.create(ShoppingListService.class);
	}

	@Provides
    ShoppingListServiceApi.getShoppingLists provideGetShoppingLists(IBannerManager bannerManager,
                                                                    ShoppingListService shoppingListService, NetworkRequestManager networkRequestManager) {
        // The banner is read inside the lambda at call time, not when the binding is provided, so
        // a banner change after injection shows up in later requests.
        return () -> shoppingListService.getShoppingLists(bannerManager.getBanner().getIdentifier())
                .compose(networkRequestManager.networkChain());
	}

	@Provides
    ShoppingListServiceApi.createShoppingList provideCreateShoppingList(IBannerManager bannerManager,
                                                                        ShoppingListService shoppingListService, NetworkRequestManager networkRequestManager) {
        return request -> shoppingListService.createShoppingList(bannerManager.getBanner().getIdentifier(), request)
                .compose(networkRequestManager.networkChain());
	}

	@Provides
    ShoppingListServiceApi.getShoppingListDetails provideGetShoppingListDetails(IBannerManager bannerManager,
                                                                                ShoppingListService shoppingListService, NetworkRequestManager networkRequestManager) {
        return shoppingListId -> shoppingListService.getShoppingListDetails(bannerManager.getBanner().getIdentifier(), shoppingListId)
                .compose(networkRequestManager.networkChain());
	}

	@Provides
	ShoppingListServiceApi.removeProductFromShoppingList provideRemoveProductFromShoppingList(IBannerManager bannerManager,
	                                                                                          ShoppingListService shoppingListService, NetworkRequestManager networkRequestManager,
	                                                                                          LDDatabase database) {
        // doOnNext comes before compose, so the database insert runs on each response before the
        // networkChain transformer is applied. ShoppingList.from converts the response into the
        // stored entity. An exception thrown by the insert ends the stream with an error.
        return (shoppingListId, productId) -> shoppingListService.removeProductFromShoppingList(bannerManager.getBanner()
                .getIdentifier(), shoppingListId, productId)
                .doOnNext(response -> database.getShoppingListDbManager().insert(ShoppingList.from(response)))
                .compose(networkRequestManager.networkChain());
	}

	@Provides
	ShoppingListServiceApi.addProductsToShoppingList provideAddProductToShoppingList(IBannerManager bannerManager,
	                                                                                 ShoppingListService shoppingListService, NetworkRequestManager networkRequestManager,
	                                                                                 LDDatabase db) {
        // Unlike the removal path, the response is inserted as it arrives, with no conversion
        // through ShoppingList.from.
        return (shoppingListId, body) -> shoppingListService.addProductsToShoppingList(bannerManager.getBanner()
                .getIdentifier(), shoppingListId, body)
                .doOnNext(r -> db.getShoppingListDbManager().insert(r))
                .compose(networkRequestManager.networkChain());
	}

}
