package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable

/**
 * Promo codes the user submits or removes on the checkout screen.
 */
interface IPromoCodeDataSource {
    val getPromoCodeSubmitted: Observable<String>
    val getPromoCodeRemoved: Observable<String>
}
