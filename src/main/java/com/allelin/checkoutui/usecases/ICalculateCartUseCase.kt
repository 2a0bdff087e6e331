package com.allelin.checkoutui.usecases

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.Observable

interface ICalculateCartUseCase {
    fun calculateCart(): Observable<IOnlineCart>
}
