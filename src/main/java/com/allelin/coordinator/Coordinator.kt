package com.allelin.coordinator

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Owns a flow: screens of the flow hand their events to the coordinator's launcher, either
 * directly or by composing their event streams with the coordinator.
 */
abstract class Coordinator<T : NavigationEvent> : ObservableTransformer<T, T> {
    abstract val launcher: Launcher<T>

    /** Hands each event of the stream to the launcher, then passes it on. */
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.doOnNext { launcher.handleEvent(it, this) }
}
