package com.allelin.pcx.services

/**
 * Body of a new marketplace cart: the banner the cart belongs to.
 */
data class CreateCartRequest(
    val bannerId: String
)
