package com.allelin.checkoutui.confirmation

import io.reactivex.Observable

interface BannerService {
    /**
     * May emit null when no banner value is available.
     */
    val bannerName: Observable<Int?>
    val bannerUrl: Observable<String?>
    val bannerContactNumber: Observable<String?>
}
