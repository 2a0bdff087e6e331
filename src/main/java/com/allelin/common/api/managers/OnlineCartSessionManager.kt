package com.allelin.common.api.managers

import com.allelin.cart.CartIdCache
import com.allelin.common.ui.IBannerManager
import io.reactivex.Observable

/**
 * Responsible for binding the session to OnlineCart
 */

class OnlineCartSessionManager(
    sessionManager: SessionManager,
    bannerManager: IBannerManager,
    private val cache: CartIdCache
) {
    /**
     * Emits true for every unauthenticated session state, with no de-duplication, so repeated
     * logged-out states clear the cache again.
     */
    private val loggedOut: Observable<Boolean> = sessionManager
        .getSessionStateAsObservable()
        .map { !it.isAuthed }
        .filter { it } // only forward the logout event

    // emits the banner identifier whenever the user switches to a different banner
    private val bannerChange: Observable<String> = bannerManager
        .getBannerAsObservable()
        .map { it.identifier }
        .distinctUntilChanged()

    /**
     * Nothing is cleared until the returned stream is subscribed. The first banner identifier
     * received also passes distinctUntilChanged, so it clears the cache too.
     */
    fun bind(): Observable<Any> = Observable.merge<Any>(loggedOut, bannerChange)
        .doOnNext {
            // clear when we sign out OR when we switch banners
            cache.clear()
        }
}
