/*
 * Confirmation event for a successful checkout, passing its summary to the base class.
 */
package com.allelin.checkoutui.confirmation

import com.allelin.checkoutui.viewmodel.ConfirmationSummary

class CheckoutSuccessEvent(confirmationSummary: ConfirmationSummary) : CheckoutConfirmationEvent(confirmationSummary)
