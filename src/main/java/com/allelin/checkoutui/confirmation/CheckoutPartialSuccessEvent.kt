/*
 * Confirmation event for a partially successful checkout; it only forwards its summary to the base
 * class.
 */
package com.allelin.checkoutui.confirmation

import com.allelin.checkoutui.viewmodel.ConfirmationSummary

class CheckoutPartialSuccessEvent(confirmationSummary: ConfirmationSummary) :
    CheckoutConfirmationEvent(confirmationSummary)
