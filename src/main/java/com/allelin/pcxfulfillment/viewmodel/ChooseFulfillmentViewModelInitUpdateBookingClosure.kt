/*
 * Applies a booking modification through the view model's cart repository and returns the
 * resulting cart stream. Loading and error reports go out through the view model's subjects.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.teldara.pcxcore.R
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.modifications.BookingModification
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ChooseFulfillmentViewModelInitUpdateBookingClosure(private val viewModel: ChooseFulfillmentViewModel) :
    Function<BookingModification, Observable<IOnlineCart>> {

    override fun apply(it: BookingModification): Observable<IOnlineCart> =
        viewModel.onlineCartRepository.update(it)
            .doOnLifecycle({
                viewModel.isLoadingSubject.onNext(Optional.Some(StringResourceAccessor(R.string.generic_loading_title)))
            }, {
                viewModel.isLoadingSubject.onNext(Optional.None)
            })
            .doOnComplete { viewModel.isLoadingSubject.onNext(Optional.None) }
            .doOnError { viewModel.errorSubject.onNext(it.message ?: "") }
            .doOnError { viewModel.isLoadingSubject.onNext(Optional.None) }
            .onErrorResumeNext(Observable.never())
}
