package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable

/**
 * Provides user actions on an open order (Cancel Order and Promo code)
 */
interface IOpenOrderDataSource {
    /**
     * Emits once the user confirms cancelling, separate from the menu click that starts the cancel
     * flow.
     */
    val confirmCancelOrder: Observable<Unit>

    /**
     * Emits on each Cancel Order menu tap, before any confirmation.
     */
    val getCancelOrderMenuItemClicked: Observable<Unit>

    /**
     * Provides the event that Promo Code was removed
     */
    val getPromoCodeRemoved: Observable<String>

    /**
     * Provides the event when Promo Code was submitted
     */
    val getPromoCodeSubmitted: Observable<String>
}
