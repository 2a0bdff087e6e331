package com.allelin.checkoutui.viewmodel

/**
 * PCO Group Item View Model Objects
 */
sealed class CheckoutPCOItemViewModel
