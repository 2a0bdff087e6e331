package com.allelin.checkoutui.viewmodel

/**
 * PCO Group Item View Model Objects
 */
internal sealed class CheckoutPCOItemViewModel
