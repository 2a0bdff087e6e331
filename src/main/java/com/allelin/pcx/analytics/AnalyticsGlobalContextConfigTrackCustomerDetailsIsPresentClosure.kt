/*
 * Passes only Optionals holding CustomerDetails, so empty ones can be filtered out before the Get
 * closure unwraps them.
 */
package com.allelin.pcx.analytics

import com.allelin.cart.optionals.Optional
import com.allelin.common.db.entity.CustomerDetails

import io.reactivex.functions.Predicate

internal object AnalyticsGlobalContextConfigTrackCustomerDetailsIsPresentClosure : Predicate<Optional<CustomerDetails>> {
    override fun test(t: Optional<CustomerDetails>): Boolean = t.isPresent
}
