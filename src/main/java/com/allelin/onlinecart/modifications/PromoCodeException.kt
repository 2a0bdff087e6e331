package com.allelin.onlinecart.modifications

/**
 * The server rejected the promo code being added or removed.
 */
class PromoCodeException : Exception()
