/*
 * Adds grocery operations to the product-details repository, each returning an Rx Observable:
 * recommendations by id, details for a cart product, and setting a product's favourite flag.
 */
package com.allelin.pdp.viewmodels

import com.allelin.cart.IProduct
import com.allelin.pdp.interfaces.IGroceryProductDetails
import com.allelin.pdp.interfaces.IRecommendedProductsDetails

import io.reactivex.Observable

interface IGroceryProductRepository : IProductDetailsRepository {
    fun getRecommendedProducts(id: String): Observable<List<IRecommendedProductsDetails>>
    fun getProduct(product: IProduct): Observable<IGroceryProductDetails>
    fun setProductFavorite(id: String, favourite: Boolean): Observable<Boolean>
}
