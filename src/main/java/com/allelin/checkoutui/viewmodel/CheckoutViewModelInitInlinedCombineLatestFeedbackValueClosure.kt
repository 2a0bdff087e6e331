package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.Optional
import io.reactivex.functions.BiFunction

/**
 * Pairs a string id with an optional value into a FeedbackValue; an empty optional gives a null
 * first field.
 */
class CheckoutViewModelInitInlinedCombineLatestFeedbackValueClosure<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val optional = t2 as Optional<*>
        val locationId = t1 as String
        return FeedbackValue(optional.value as String?, locationId) as R
    }
}
