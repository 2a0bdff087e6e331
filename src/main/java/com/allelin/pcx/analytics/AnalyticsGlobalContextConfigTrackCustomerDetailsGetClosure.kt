/*
 * Unwraps the Optional with get and does no presence check of its own; the IsPresent predicate
 * tests this same type.
 */
package com.allelin.pcx.analytics

import com.allelin.cart.optionals.Optional
import com.allelin.common.db.entity.CustomerDetails

import io.reactivex.functions.Function

internal object AnalyticsGlobalContextConfigTrackCustomerDetailsGetClosure : Function<Optional<CustomerDetails>, CustomerDetails> {
    override fun apply(t: Optional<CustomerDetails>): CustomerDetails = t.get()
}
