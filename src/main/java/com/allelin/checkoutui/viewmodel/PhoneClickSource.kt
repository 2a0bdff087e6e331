package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Exposes a profile listener's phoneClicked stream of strings, so flatMap can merge each
 * listener's clicks.
 */
object PhoneClickSource:
        Function<IProfileUpdateListener, Observable<String>> {
    override fun apply(it: IProfileUpdateListener) =
            it.phoneClicked
}
