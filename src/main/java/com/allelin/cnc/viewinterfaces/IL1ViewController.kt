/*
 * Declares a stream of loading states and a default helper that mirrors that stream onto a loading
 * view.
 */
package com.allelin.cnc.viewinterfaces

import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import teldara.rx_and_view_controller.IRxViewController

interface IL1ViewController {

    /**
     * Maps true to VISIBLE and false to GONE, applies the value on the main thread, and ties the
     * subscription to the given controller's lifecycle.
     */
    fun bindLoadingView(loadingView: ViewGroup, view: IRxViewController) {
        loadingEvents.map { if (it) View.VISIBLE else View.GONE }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { loadingView.visibility = it }
                .compose(view.bindToLifecycle())
                .subscribe()
    }

    val loadingEvents: Observable<Boolean>


}
