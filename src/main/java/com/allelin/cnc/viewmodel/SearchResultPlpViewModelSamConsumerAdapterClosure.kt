package com.allelin.cnc.viewmodel

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava Consumer so a lambda can be passed where Consumer is
 * expected.
 */
internal class SearchResultPlpViewModelSamConsumerAdapterClosure<T>(
    private val function: (T) -> Unit
) :
    Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        function.invoke(t)
    }
}
