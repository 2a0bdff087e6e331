package com.allelin.producttile.models

import com.allelin.onlinecart.FulfillmentType
import io.reactivex.Observable

/**
 * Implemented by the screen that hosts the tiles. Each tile model holds one through its service
 * property.
 */
interface ProductTileService {
    /**
     * An observable for the binding event
     */
    val bindingObservable: Observable<Any>

    /**
     * An observable for a boolean if this is the first item added to the cart when a tile's item is quantified
     */
    val isFirstCartEntry: Observable<Boolean>

    /**
     * A callback for when a product is quantified
     */
    fun setProductQuantity(id: String, quantity: Int, fulfillmentType: FulfillmentType)

    /**
     * A callback to set a product to favourite
     */
    fun setProductFavorite(id: String, favorite: Boolean)
}
