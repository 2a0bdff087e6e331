/*
 * Wraps a cart payment's single, non-null payment token.
 */
package com.allelin.pcx.models.api

data class CartPayment(val paymentToken: String)
