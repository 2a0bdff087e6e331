/*
 * Rx predicate that lets an online cart through only when at least one of its orders is SUBMITTED;
 * a cart with no orders fails.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.cart.CartStatus
import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Predicate

internal object OpenOrderConfirmationViewModelSubmittedCartClosure : Predicate<IOnlineCart> {

    override fun test(it: IOnlineCart): Boolean =
        it.orders
            .filter { it.status == CartStatus.SUBMITTED }
            .isNotEmpty()
}
