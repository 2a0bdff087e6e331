/*
 * Declares streams for cancel and continue taps.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable

interface IPickupRestrictionsViewController {
    val getCancelClicked: Observable<Unit>

    val getContinueClicked: Observable<Unit>
}
