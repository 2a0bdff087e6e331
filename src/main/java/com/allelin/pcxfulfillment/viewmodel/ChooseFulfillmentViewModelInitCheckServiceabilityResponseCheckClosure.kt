/*
 * Runs one serviceability check through the view model's fulfillment repository and mirrors its
 * progress into the view model's shared loading and error subjects.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityRequest
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityResponse

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ChooseFulfillmentViewModelInitCheckServiceabilityResponseCheckClosure(
    private val model: ChooseFulfillmentViewModel
) : Function<ServiceabilityRequest, Observable<ServiceabilityResponse>> {
    /**
     * Loading text is pushed on subscribe and cleared on dispose, completion and error, so the
     * indicator never stays up however the call ends. The error is then swallowed by switching to
     * a stream that never emits, so a failed check never reaches subscribers as an error.
     */
    override fun apply(request: ServiceabilityRequest): Observable<ServiceabilityResponse> =
        model.fulfillmentRepository.checkServiceability(request)
            .doOnLifecycle(
                { model.isLoadingSubject.onNext(Optional.Some(StringResourceAccessor(R.string.check_serviceability_loading_text))) },
                { model.isLoadingSubject.onNext(Optional.None) })
            .doOnError {
                // A throwable with no message is reported as an empty string.
                model.errorSubject.onNext(it.message ?: "")
                model.isLoadingSubject.onNext(Optional.None)
            }
            .doOnComplete { model.isLoadingSubject.onNext(Optional.None) }
            .onErrorResumeNext(Observable.never())
}
