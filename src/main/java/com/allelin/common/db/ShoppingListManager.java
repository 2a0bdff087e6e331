/*
 * Keeps the customer's shopping lists in the local database in step with the shopping list
 * service, and exposes the favourites list from that stored copy. The read methods build on the
 * database's stream of stored lists. The write methods call the service and then insert the list
 * it returns, so readers see each change through that stream. refresh reloads every list once the
 * session is logged in, and handleErrors runs it after any unsuccessful add or remove. Nothing
 * runs until a returned observable is subscribed.
 */
package com.allelin.common.db;

import com.allelin.common.api.Response;
import com.allelin.common.api.ShoppingListServiceApi;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.models.shoppingList.ShoppingListProductsBody;
import com.allelin.common.api.models.shoppingList.ShoppingListResponse;
import com.allelin.common.api.models.shoppingList.ShoppingListsResponse;
import com.allelin.common.db.entity.ShoppingList;
import com.allelin.pcxcore.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores the shopping lists for a customer
 */
@Singleton
public class ShoppingListManager {
    /**
     * These fields share names with private methods below; Java keeps fields and methods apart, so
     * calls such as getShoppingLists.asObservable() reach the field, not the method.
     */
    private final ShoppingListServiceApi.getShoppingLists getShoppingLists;
    private final ShoppingListServiceApi.createShoppingList createShoppingList;
    private final ShoppingListServiceApi.getShoppingListDetails getShoppingListDetails;
    private final ShoppingListServiceApi.removeProductFromShoppingList removeProductFromShoppingList;
    private final ShoppingListServiceApi.addProductsToShoppingList addProductsToShoppingList;
    private final LDDatabase database;
    private final SessionManager sessionManager;

    /**
     * Name that marks the favourites list; it is matched without regard to case and is checked
     * before any default list.
     */
    private static final String CNC_ANDROID_FAVOURITES = "_CnC_Android_Favourites_NODELETE";

    @Inject
    public ShoppingListManager(
            ShoppingListServiceApi.getShoppingLists getShoppingLists,
            ShoppingListServiceApi.createShoppingList createShoppingList,
            ShoppingListServiceApi.getShoppingListDetails getShoppingListDetails,
            ShoppingListServiceApi.removeProductFromShoppingList removeProductFromShoppingList,
            ShoppingListServiceApi.addProductsToShoppingList addProductsToShoppingList,
            LDDatabase database,
            SessionManager sessionManager
    ) {
        this.getShoppingLists = getShoppingLists;
        this.createShoppingList = createShoppingList;
        this.getShoppingListDetails = getShoppingListDetails;
        this.removeProductFromShoppingList = removeProductFromShoppingList;
        this.addProductsToShoppingList = addProductsToShoppingList;
        this.database = database;
        this.sessionManager = sessionManager;
    }

    /**
     * The result is always an Optional.Some, holding null when neither search matches, so callers
     * test getValue() for null. Example: given [A flagged default, B with this name in lower
     * case], the result is B, because the name search covers the whole list before the default
     * search starts.
     */
    public static Optional<ShoppingList> findFavouritesList(List<ShoppingList> lists) {
        ShoppingList favouritesList = filterAndroidFavouritesList(lists);

        if (favouritesList == null) {
            favouritesList = filterDefaultList(lists);
        }

        return new Optional.Some<>(favouritesList);
    }

    private static ShoppingList filterAndroidFavouritesList(List<ShoppingList> lists) {
        for (ShoppingList list : lists) {
            // equalsIgnoreCase is called on the constant, so a list with a null name is simply no
            // match.
            if (CNC_ANDROID_FAVOURITES.equalsIgnoreCase(list.getName())) {
                return list;
            }
        }

        return null;
    }

    private static ShoppingList filterDefaultList(List<ShoppingList> lists) {
        for (ShoppingList list : lists) {
            // A null flag counts as false; the null check stops a null Boolean from being unboxed.
            if (list.getDefaultList() != null && list.getDefaultList()) {
                return list;
            }
        }

        return null;
    }

    /**
     * Each LOGGED_IN emission fetches all lists and replaces the stored ones. clear runs before
     * insert in the same emission, so lists gone from the server also leave the database. Other
     * session states are dropped.
     */
    public Observable refresh() {
        return sessionManager.getSessionStateAsObservable()
                .filter(state -> state.equals(SessionManager.SessionState.LOGGED_IN))
                .flatMap(state -> getShoppingLists())
                .doOnNext(shoppingLists -> database.getShoppingListDbManager().clear())
                .doOnNext(shoppingLists -> database.getShoppingListDbManager().insert(shoppingLists));
    }

    private Observable<List<ShoppingList>> getShoppingLists() {
        // An unsuccessful response is filtered out rather than raised as an error, so a failed
        // fetch emits nothing and the stored lists stay as they were.
        return getShoppingLists.asObservable()
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .map(ShoppingListsResponse::getLists);
    }

    public Observable<Optional<ShoppingList>> getFavouritesList() {
        // The favourites list is worked out again on every emission of the stored lists, so
        // subscribers follow changes made by refresh, add and remove.
        return database.getShoppingListDbManager().getShoppingListsAsObservable()
                .map(ShoppingListManager::findFavouritesList);
    }

    public Observable<Boolean> isInFavouriteList(String productId) {
        // Emits again whenever the stored lists emit; use take(1) for a single answer, as
        // setProductFavorite does.
        return getShoppingListProductIds().map(ids -> ids.contains(productId));
    }

    public Observable<List<String>> getShoppingListProductIds() {
        return getFavouritesList().map(optional -> {
            ShoppingList shoppingList = optional.getValue();
            if (shoppingList != null) {
                return shoppingList.getProductIds();
            } else {
                // With no favourites list, membership checks get an empty list and answer false.
                return new ArrayList<>();
            }
        });
    }

    public Observable<String> getFavouriteListId() {
        return getFavouritesList().map(optional -> {
            ShoppingList value = optional.getValue();
            if (value != null) {
                return value.getId();
            }
            //TODO something to identify error.
            return "";
        });
    }

    public Observable<Response<ShoppingListResponse>> getFavouritesListDetails() {
        return getFavouriteListId()
                .switchMap(getShoppingListDetails::asObservable);
    }

    private Observable<Response<ShoppingListResponse>> removeProductFromShoppingList(String listId, String productId) {

        // handleErrors comes before the insert step, so a failed removal starts a refresh and
        // stores nothing; on success the response is converted with ShoppingList.from before it is
        // stored.
        return removeProductFromShoppingList.asObservable(listId, productId)
                .compose(handleErrors())
                .doOnNext(result -> {
                    if (result.isSuccessful()) {
                        ShoppingList shoppingList = ShoppingList.from(result.getResult());
                        database.getShoppingListDbManager().insert(shoppingList);
                    }
                });
    }

    public Observable<Response<ShoppingList>> addProductsToShoppingList(List<String> productIds) {
        return getFavouriteListId()
                .take(1)
                .flatMap(favouritesId -> addProductsToShoppingList(favouritesId, productIds));
    }


    public Observable<Boolean> setProductFavorite(String productId, Boolean isFavorite) {
        // take(1) stops later emissions of the stored lists, including those this write causes,
        // from sending more requests. An unsuccessful response emits nothing, so the caller sees
        // completion without a value. On success, membership is read back from the stored
        // favourites list.
        return getFavouriteListId()
                .take(1)
                .flatMap(favouriteId -> isFavorite
                        ? addProductToShoppingList(favouriteId, productId)
                        : removeProductFromShoppingList(favouriteId, productId)
                )
                .filter(Response::isSuccessful)
                .flatMap(response -> isInFavouriteList(productId)
                        .take(1));
    }

    private Observable<Response<ShoppingList>> addProductToShoppingList(String favouritesListId, String productId) {
        return addProductsToShoppingList(favouritesListId, Collections.singletonList(productId));
    }

    private Observable<Response<ShoppingList>> addProductsToShoppingList(String listString, List<String> productIds) {
        // The list in a successful response is stored as returned, unlike the remove path, which
        // converts it first.
        return addProductsToShoppingList.asObservable(listString, new ShoppingListProductsBody(productIds))
                .compose(handleErrors())
                .doOnNext(result -> {
                    if (result.isSuccessful()) {
                        ShoppingList shoppingList = result.getResult();
                        database.getShoppingListDbManager().insert(shoppingList);
                    }
                });
    }

    /**
     * Triggers a refresh of the stored lists whenever a response is unsuccessful.
     */
    private <T> ObservableTransformer<Response<T>, Response<T>> handleErrors() {
        // The response is passed on unchanged; the refresh is subscribed without keeping its
        // disposable, and it acts only once the session reports LOGGED_IN.
        return responseObservable -> responseObservable.doOnNext(response -> {
            if (!response.isSuccessful()) {
                refresh().subscribe();
            }
        });
    }


}
