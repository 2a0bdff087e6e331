package com.allelin.discovery.repository

/**
 * A cart item as the points calculation answers it.
 */
class CartItem
