package com.allelin.checkoutui.viewmodel

/**
 * Sealed Data classes to represent different types of Row in Checkout RV
 */
sealed class CheckoutItemViewModel
