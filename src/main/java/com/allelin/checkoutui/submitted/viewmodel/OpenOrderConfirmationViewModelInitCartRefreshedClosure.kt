/*
 * Drops the refreshed cart and emits Unit, leaving only a signal that the refresh happened.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelInitCartRefreshedClosure : Function<IOnlineCart, Unit> { override fun apply(it: IOnlineCart) = Unit }
