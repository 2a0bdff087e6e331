/*
 * Base for checkout events that carry a ConfirmationSummary, shared by success and partial-success
 * events.
 */
package com.allelin.checkoutui.confirmation

import com.allelin.checkoutui.viewmodel.ConfirmationSummary

sealed class CheckoutConfirmationEvent(val confirmationSummary: ConfirmationSummary) : CheckoutEvent()
