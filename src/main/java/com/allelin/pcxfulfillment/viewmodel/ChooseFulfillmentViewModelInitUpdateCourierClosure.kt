/*
 * Sends a courier modification to the online cart repository and reports progress through the view
 * model's shared loading and error subjects, emitting the updated cart on success.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.teldara.pcxcore.R
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.modifications.UpdateCourierModification
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ChooseFulfillmentViewModelInitUpdateCourierClosure(
    private val model: ChooseFulfillmentViewModel
) : Function<UpdateCourierModification, Observable<IOnlineCart>> {
    /**
     * The generic loading title is shown on subscribe and cleared on dispose, completion or error.
     * On error, the message, or an empty string if there is none, goes to the error subject before
     * loading is cleared.
     */
    override fun apply(modification: UpdateCourierModification): Observable<IOnlineCart> =
        model.onlineCartRepository.update(modification)
            .doOnLifecycle(
                { model.isLoadingSubject.onNext(Optional.Some(StringResourceAccessor(R.string.generic_loading_title))) },
                { model.isLoadingSubject.onNext(Optional.None) })
            .doOnComplete { model.isLoadingSubject.onNext(Optional.None) }
            .doOnError { model.errorSubject.onNext(it.message ?: "") }
            .doOnError { model.isLoadingSubject.onNext(Optional.None) }
            // Errors are reported through the subjects; the stream itself never terminates
            .onErrorResumeNext(Observable.never())
}
