/*
 * Data a product page reads: an optional cart product, its specifications, its id and a stream of
 * instruction clicks.
 */
package com.allelin.pdp.viewmodels

import com.allelin.cart.IProduct
import com.allelin.pdp.interfaces.Specification

import io.reactivex.Observable

interface IPDPDataSource {
    val iProduct: IProduct?
    val productSpecifications: List<Specification>
    val productID: String
    val instructionsClicked: Observable<Unit>
}
