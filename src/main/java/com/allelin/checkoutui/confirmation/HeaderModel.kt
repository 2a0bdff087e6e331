/*
 * Singleton model for the header row; the adapter matches it by equality.
 */
package com.allelin.checkoutui.confirmation

object HeaderModel : OrderConfirmationModel()
