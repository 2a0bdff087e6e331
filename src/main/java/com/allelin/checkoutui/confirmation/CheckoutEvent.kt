/*
 * Sealed root type shared by the failed, success and partial-success checkout events.
 */
package com.allelin.checkoutui.confirmation

sealed class CheckoutEvent
