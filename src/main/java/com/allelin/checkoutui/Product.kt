package com.allelin.checkoutui

/**
 * One product shown in a checkout product carousel: only its image is displayed.
 */
data class Product(val imageUrl: String)
