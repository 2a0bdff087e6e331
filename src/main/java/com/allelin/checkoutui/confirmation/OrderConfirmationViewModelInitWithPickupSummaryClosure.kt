package com.allelin.checkoutui.confirmation

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Emits only the pickup summary entries of a confirmation list, in list order; an empty list or
 * one with none completes without emitting.
 */
internal object OrderConfirmationViewModelInitWithPickupSummaryClosure :
    Function<List<OrderConfirmationModel>, Observable<PickupSummaryModel>> {
    override fun apply(models: List<OrderConfirmationModel>): Observable<PickupSummaryModel> {
        return Observable.fromIterable(models)
            .filter { it is PickupSummaryModel }
            .map {
                // This cast should never throw a ClassCastException, as
                // this mapper is only being used after a filter.
                it as PickupSummaryModel
            }
    }
}
