/*
 * Merges the updatedComments streams of every courier-details item in a list into one Observable
 * of String, using flatMap.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelInitCourierNotesUpdateClosure :
        Function<List<OpenOrderConfirmationItemViewModel>, Observable<String>> {
    override fun apply(it: List<OpenOrderConfirmationItemViewModel>): Observable<String> {
        // Other item types are filtered out. With no courier-details item, the result completes
        // empty.
        return Observable.fromIterable(it).filter { it is OpenOrderCourierDetailsViewModel }.map { it as OpenOrderCourierDetailsViewModel }.flatMap { it.updatedComments }
    }
}
