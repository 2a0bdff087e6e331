/*
 * Supplies marketplace product details by pairing a product from the marketplace service with the
 * current online cart. Cart modifications are routed to the shared cart repository, and
 * fulfillment is fixed to delivery.
 */
package com.allelin.pcx.pdp

import com.allelin.cart.CartModification
import com.allelin.discovery.repository.MarketplaceProduct
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.modifications.OnlineCartModification
import com.allelin.pdp.interfaces.IProductDetails
import com.allelin.pdp.viewmodels.IProductDetailsRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class MarketplacePDPProductRepository(
        val api: MarketplaceProductService,
        private val repository: IOnlineCartRepository
) : IProductDetailsRepository {

    override fun getProductByID(id: String): Observable<List<IProductDetails>> {
        // Re-emits on every cart change.
        return Observables.combineLatest(api.getProduct(id), repository.cart())
        { product: MarketplaceProduct, cart: IOnlineCart ->
            product.run {
                MarketplaceProductDetails.from(product, cart)
            }
        }.map { it }
    }

    /**
     * Passes the modification straight to the cart repository, cast to the CartModification type
     * its update accepts.
     */
    override fun update(modification: OnlineCartModification<IOnlineCart>): Observable<IOnlineCart> {
        return repository.update(modification as CartModification<IOnlineCart, IOnlineCart>)
    }

    override fun getFulfillmentType(): Observable<FulfillmentType> {
        // Emits delivery once and then completes. Unlike the grocery repository, it does not
        // follow the cart's grocery order.
        return Observable.just(FulfillmentType.delivery)
    }
}
