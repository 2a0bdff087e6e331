/*
 * Sends a phone string to the model's service as a profile update and returns its Boolean stream.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

class UpdateProfileWithPhone(
        private val model: CheckoutViewModel):
        Function<String, Observable<Boolean>> {
    /**
     * Loading turns true on subscribe and false on completion or error. The error still passes
     * through to the subscriber.
     */
    override fun apply(it: String) =
            model.service
                    .updateProfile(it)
                    .doOnSubscribe { model.isLoadingSubject.onNext(true) }
                    .doOnComplete { model.isLoadingSubject.onNext(false) }
                    .doOnError { model.isLoadingSubject.onNext(false) }
}
