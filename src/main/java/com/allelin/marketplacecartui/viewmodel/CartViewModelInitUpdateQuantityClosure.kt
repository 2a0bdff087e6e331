package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.LockerCapacityExceeded
import com.allelin.onlinecart.analytics.ProductUpdate
import com.allelin.onlinecart.modifications.CartEntryQuantityModification

import io.reactivex.Observable
import io.reactivex.functions.Function

// Applies the quantity change; locker capacity errors are reported and the stream never errors out.
internal class CartViewModelInitUpdateQuantityClosure(private val viewModel: CartViewModel) : Function<Pair<CartEntryQuantityModification, ProductUpdate>, Observable<IOnlineCart>> {
    override fun apply(it: Pair<CartEntryQuantityModification, ProductUpdate>) =
        viewModel.repository.update(it.first)
            .doOnError {
                // Only locker capacity errors are published, with a null message sent as an empty
                // string; other errors are swallowed silently.
                when (it) {
                    is LockerCapacityExceeded -> viewModel.capacityExceededPublishSubject.onNext(it.message.orEmpty())
                }
            }
            .onErrorResumeNext(Observable.never())
}
