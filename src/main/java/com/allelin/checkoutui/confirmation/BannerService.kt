/*
 * Declares observable streams for bannerName (an Int), bannerUrl and bannerContactNumber values.
 */
package com.allelin.checkoutui.confirmation

import io.reactivex.Observable

interface BannerService {
    /**
     * The banner's logo resource id.
     */
    val bannerName: Observable<Int>
    val bannerUrl: Observable<String>
    val bannerContactNumber: Observable<String>
}
