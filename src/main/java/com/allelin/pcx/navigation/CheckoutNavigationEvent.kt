/*
 * Closed set of checkout events that CheckoutFlowPresenter's when branches on.
 */
package com.allelin.pcx.navigation

import com.allelin.coordinator.NavigationEvent

sealed class CheckoutNavigationEvent : NavigationEvent
