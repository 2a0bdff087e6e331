package com.allelin.common.api;

import com.allelin.common.api.models.CreateShoppingListRequest;
import com.allelin.common.api.models.shoppingList.ShoppingListProductsBody;
import com.allelin.common.api.models.shoppingList.ShoppingListResponse;
import com.allelin.common.api.models.shoppingList.ShoppingListsResponse;
import com.allelin.common.db.entity.ShoppingList;

import io.reactivex.Observable;

/**
 * Shopping lists service API interface. Names are important
 */
public interface ShoppingListServiceApi {

    /**
     * This method will get all the shopping lists for a customer
     */
    interface getShoppingLists {
        Observable<Response<ShoppingListsResponse>> asObservable();
    }

    /**
     * This method will add a new shopping list
     */
    interface createShoppingList {
        Observable<Response<ShoppingListResponse>> asObservable(CreateShoppingListRequest request);
    }

    /**
     * This method will get the details of a single shopping list
     */
    interface getShoppingListDetails {
        Observable<Response<ShoppingListResponse>> asObservable(String listId);
    }

    /**
     * This method will remove a product from a shopping list
     */
    interface removeProductFromShoppingList {
        /**
         * Takes two ids; the list id comes first, then the sku to remove.
         */
        Observable<Response<ShoppingListResponse>> asObservable(String shoppingListId, String skuId);
    }

    /**
     * This method will add products to a shopping list
     */
    interface addProductsToShoppingList {
        /**
         * Emits the ShoppingList db entity directly, unlike the other calls, which emit response
         * models.
         */
        Observable<Response<ShoppingList>> asObservable(String shoppingListId, ShoppingListProductsBody body);
    }
}
