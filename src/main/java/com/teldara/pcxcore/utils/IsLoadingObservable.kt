/*
 * Publishes loading flags: bind sends true when a stream is subscribed and false when it completes
 * or fails, and value drops repeated flags.
 */
package com.teldara.pcxcore.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class IsLoadingObservable {
    private val isLoadingSubject = PublishSubject.create<Boolean>()
    val value = isLoadingSubject
        .hide()
        .distinctUntilChanged()

    fun onNext(isLoading: Boolean) {
        isLoadingSubject.onNext(isLoading)
    }

    fun <T> bind(obs: Observable<T>): Observable<T> {
        return obs.doOnSubscribe { onNext(true) }
            .doOnComplete { onNext(false) }
            .doOnError { onNext(false) }
    }
}
