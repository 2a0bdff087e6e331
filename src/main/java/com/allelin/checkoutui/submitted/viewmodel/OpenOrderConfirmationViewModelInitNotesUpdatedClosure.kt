/*
 * Drops the updated cart and emits Unit, leaving only a signal that the notes update happened.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelInitNotesUpdatedClosure: Function<IOnlineCart, Unit> { override fun apply(input: IOnlineCart) = Unit }
