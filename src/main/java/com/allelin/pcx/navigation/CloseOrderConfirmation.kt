/*
 * Event that makes CheckoutFlowPresenter dismiss the top screen, passing true.
 */
package com.allelin.pcx.navigation

object CloseOrderConfirmation : CheckoutNavigationEvent()
