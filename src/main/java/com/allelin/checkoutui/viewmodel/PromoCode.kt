/*
 * Holds a promo code together with its descriptive text.
 */
package com.allelin.checkoutui.viewmodel

data class PromoCode(val code: String, val description: String)
