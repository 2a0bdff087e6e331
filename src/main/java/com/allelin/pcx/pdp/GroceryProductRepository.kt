/*
 * Builds grocery product-detail streams by combining product API responses, the online cart and
 * shopping-list favourite state, and passes cart updates and favourite toggles on to their owners.
 * getProduct picks a path by product kind: flyer items go straight to productByID, while other
 * products emit details built from the object in hand, merged with the API-backed result. Because
 * each detail stream is a combineLatest over the cart and favourites, it emits again whenever
 * either of them changes.
 */
package com.allelin.pcx.pdp

import com.allelin.cart.CartModification
import com.allelin.cart.ICart
import com.allelin.cart.IProduct
import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerProduct
import com.allelin.common.api.models.product.SearchProduct
import com.allelin.common.db.ShoppingListManager
import com.allelin.common.view.product.BaseProduct
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.modifications.OnlineCartModification
import com.allelin.pcxcore.optional
import com.allelin.pdp.interfaces.IGroceryProductDetails
import com.allelin.pdp.interfaces.IProductDetails
import com.allelin.pdp.interfaces.IRecommendedProductsDetails
import com.allelin.pdp.viewmodels.IGroceryProductRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class GroceryProductRepository(
        private val api: ProductApi,
        private val onlineCartRepository: IOnlineCartRepository,
        private val shoppingListManager: ShoppingListManager
) : IGroceryProductRepository {

    override fun getProduct(iProduct: IProduct): Observable<IGroceryProductDetails> {
        // Fenrolor flyer items carry no local detail, so they are always fetched by ID, with the SKU
        // preferred for the lookup when present.
        return when (iProduct) {
            is FenrolorFlyerProduct -> {
                // The cast is needed only because productByID returns the concrete
                // GroceryProductDetails, and a null id throws here.
                productByID(iProduct.id!!, iProduct.sku).map { it as IGroceryProductDetails }
            }

            is BaseProduct -> {
                // Details built from the product in hand are merged with a full API fetch, so a
                // subscriber may receive both versions. The cart entry is wrapped as optional so
                // that a product not yet in the cart still yields an emission.
                Observables
                        .combineLatest(
                                Observable.just(iProduct),
                                onlineCartRepository.cart().map { it.getEntry(iProduct.id!!).optional },
                                shoppingListManager.isInFavouriteList(iProduct.id)
                        ) { baseProduct, entry, favourite ->
                            when (baseProduct) {
                                is SearchProduct -> GroceryProductDetails.fromSearchProduct(baseProduct, entry.value, favourite)
                                is BaseProduct -> GroceryProductDetails.fromBaseProduct(baseProduct, entry.value, favourite)
                                else -> GroceryProductDetails.empty()
                            }
                        }.mergeWith(productByID(iProduct.id!!)).map { it as IGroceryProductDetails }
            }
            else -> Observable.empty()
        }
    }

    /**
     * A failed fetch still gives a one-element list holding the empty details, not an empty list.
     */
    override fun getProductByID(id: String): Observable<List<IProductDetails>> =
            productByID(id).map { listOf(it) }

    fun getCart(): Observable<ICart> = onlineCartRepository.cart().map { it as ICart }

    override fun update(modification: OnlineCartModification<IOnlineCart>): Observable<IOnlineCart> {
        return onlineCartRepository.update(modification as CartModification<IOnlineCart, IOnlineCart>)
    }

    override fun getFulfillmentType(): Observable<FulfillmentType> {
        // A cart with no grocery order yet, such as an empty one, gives pickup, the product
        // tiles' default.
        return onlineCartRepository.cart()
                .map { it.orders.firstOrNull { order -> order.isGrocery }?.fulfillment?.type ?: FulfillmentType.pickup }
    }

    /**
     * An unsuccessful response or a null recommendation list both come out as an empty list, not
     * as an error.
     */
    override fun getRecommendedProducts(id: String): Observable<List<IRecommendedProductsDetails>> =
            api.getRecommendedProducts(id)
                    .toObservable()
                    .map { if (it.isSuccessful) ((it.result.data.recommendedProducts ?: emptyList()) as? List<IRecommendedProductsDetails>) ?: emptyList() else emptyList() }

    override fun setProductFavorite(id: String, favourite: Boolean): Observable<Boolean> {
        return shoppingListManager.setProductFavorite(id, favourite)
    }

    /**
     * The SKU, when given, is used only for the API lookup. Favourites are keyed by id, and the
     * cart entry is found by the id in the response. A failed response emits empty details instead
     * of an error. The single API result is re-paired with each new cart or favourite value.
     */
    private fun productByID(id: String, sku: String? = null): Observable<GroceryProductDetails> {
        return Observables.combineLatest(
                api.get(sku ?: id).toObservable(),
                onlineCartRepository.cart(),
                shoppingListManager.isInFavouriteList(id)
        ) { res, cart, isInFavourites ->
            if (res.isSuccessful) {
                GroceryProductDetails.from(res.result, cart.getEntry(res.result.id!!), isInFavourites)
            } else GroceryProductDetails.empty()
        }
    }
}
