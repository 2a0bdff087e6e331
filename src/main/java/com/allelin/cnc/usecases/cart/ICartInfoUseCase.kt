/*
 * Contract for streaming summary info about the current shopping cart.
 */
package com.allelin.cnc.usecases.cart

import com.allelin.domain.productGrocery.models.CartInfoModel

import io.reactivex.Observable

interface ICartInfoUseCase {
    fun getCartInfo(): Observable<CartInfoModel>
}
