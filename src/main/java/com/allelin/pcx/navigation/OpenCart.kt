/*
 * Event that makes CheckoutFlowPresenter present MarketplaceCartViewController.
 */
package com.allelin.pcx.navigation

object OpenCart : CheckoutNavigationEvent()
