/*
 * Exposes a stream of change-address taps, which GroceryDetailsViewModel implements.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable

interface IAddressChangeListener {
    val changeAddressClicked: Observable<Unit>
}
