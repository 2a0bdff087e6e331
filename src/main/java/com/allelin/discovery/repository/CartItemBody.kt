package com.allelin.discovery.repository

/**
 * Request body of the points calculation for cart items.
 */
class CartItemBody
