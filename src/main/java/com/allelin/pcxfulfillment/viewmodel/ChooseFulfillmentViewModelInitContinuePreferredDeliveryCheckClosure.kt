package com.allelin.pcxfulfillment.viewmodel

import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityRequest
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityResponse

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

/**
 * A class that will check serviceability and inform if delivery is unavailable for the given request
 *
 * @property model the model
 * @property serviceabilityStateSubject publish subject for sending state of serviceability notifications
 */
internal class ChooseFulfillmentViewModelInitContinuePreferredDeliveryCheckClosure(
    private val model: ChooseFulfillmentViewModel,
    private val serviceabilityStateSubject: PublishSubject<ServiceabilityData>
) : Function<ServiceabilityRequest, Observable<ServiceabilityData>> {

    /**
     * Check serviceability
     * If an error is triggered, it will return [Observable.never]
     *
     * @param request the serviceability request
     * @return Observable.never() or request the serviceability
     */
    override fun apply(request: ServiceabilityRequest): Observable<ServiceabilityData> {
        // An error from the repository becomes Observable.never(), so a failed check emits nothing
        // and never completes, rather than ending the outer stream.
        return model.fulfillmentRepository.checkServiceability(request)
            .onErrorResumeNext(Observable.never())
            .doOnNext(ResponseConsumer(request))
            .map(ResponseMapper(request))
    }

    /**
     * Map result from repository Response into [ServiceabilityData]
     *
     * @property request repository request
     */
    class ResponseMapper(private val request: ServiceabilityRequest): Function<ServiceabilityResponse, ServiceabilityData> {
        /**
         * Always reports Available; storeId is null when the response has no pickup
         * location.
         */
        override fun apply(it: ServiceabilityResponse): ServiceabilityData {
            return ServiceabilityData(
                state = ServiceabilityState.Available,
                postalCode = request.deliveryAddress.postalCode,
                storeId = it.fulfillmentPickupLocation?.id
            )
        }
    }

    /**
     * Class that mean to handle result of serviceability request from repository
     *
     * @property request the serviceability request
     */
    inner class ResponseConsumer(private val request: ServiceabilityRequest) : Consumer<ServiceabilityResponse> {
        /**
         * Inner class so it can reach serviceabilityStateSubject of the enclosing instance.
         */
        override fun accept(response: ServiceabilityResponse) {
            // A response with no pickup location is reported as Unavailable on the subject, yet
            // the mapper below still emits Available for it downstream.
            if (response.fulfillmentPickupLocation == null) {
                serviceabilityStateSubject.onNext(
                    ServiceabilityData(
                        state = ServiceabilityState.Unavailable,
                        postalCode = request.deliveryAddress.postalCode
                    )
                )
            }
        }
    }
}
