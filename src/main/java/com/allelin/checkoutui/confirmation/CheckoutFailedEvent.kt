/*
 * Failed checkout event holding the OnlineCartError list; as a data class, equality compares those
 * errors.
 */
package com.allelin.checkoutui.confirmation

import com.allelin.onlinecart.OnlineCartError

data class CheckoutFailedEvent(val errors: List<OnlineCartError>) : CheckoutEvent()
