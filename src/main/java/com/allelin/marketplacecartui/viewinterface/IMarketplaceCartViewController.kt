/*
 * Declares the Rx event streams a cart view exposes, so subscribers receive user actions such as
 * quantity edits, removals, clearing and checkout.
 */
package com.allelin.marketplacecartui.viewinterface

import io.reactivex.Observable

interface IMarketplaceCartViewController {

    /**
     * Each event pairs an entry id with a Float quantity.
     */
    val quantityChanged: Observable<QuantityChangeModification>
    val removeClicked: Observable<String>
    val instructionsClicked: Observable<String>
    val favouritesClicked: Observable<String>
    val clearCartClicked: Observable<Unit>
    val confirmClearCart: Observable<Boolean>
    val tileClicked: Observable<String>
    val cartDrawerOpened: Observable<Unit>
    val checkoutClicked: Observable<Unit>
    val addressChangedOnCheckout: Observable<Unit>
    val searchClicked: Observable<Unit>
}
