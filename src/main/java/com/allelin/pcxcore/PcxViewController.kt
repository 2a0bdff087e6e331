package com.allelin.pcxcore

import android.content.Context
import io.reactivex.Observable
import teldara.rx_and_view_controller.RxViewController

/**
 * Base of the PCX screens: an [RxViewController] whose streams are bound to the main thread and
 * to its lifecycle.
 */
abstract class PcxViewController(context: Context) : RxViewController(context) {

    /**
     * Runs [action] on the main thread for each item of [observable] until the completing
     * lifecycle event of the current state.
     */
    @JvmName("bindObservableOnMainThread")
    protected fun <T : Any> bindOnMainThread(observable: Observable<T>, action: (T) -> Unit): Observable<T> =
        observable.bindOnMainThread(action)
}
