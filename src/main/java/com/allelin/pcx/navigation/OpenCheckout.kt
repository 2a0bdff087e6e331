/*
 * Event that makes CheckoutFlowPresenter present CheckoutViewController with the coordinator.
 */
package com.allelin.pcx.navigation

object OpenCheckout : CheckoutNavigationEvent()
