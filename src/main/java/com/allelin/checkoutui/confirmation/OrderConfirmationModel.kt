/*
 * Sealed base of the confirmation list row models that the adapter switches on.
 */
package com.allelin.checkoutui.confirmation

sealed class OrderConfirmationModel
