/*
 * Pairs one scroll-change listener with the shimmer view registrations it serves.
 */
package com.allelin.shimmer.registration

import android.view.ViewTreeObserver

internal data class ParentScrollViewRegistrationData(
    val scrollListener: ViewTreeObserver.OnScrollChangedListener,
    val registeredViews: List<ShimmerViewRegistrationData>
)
