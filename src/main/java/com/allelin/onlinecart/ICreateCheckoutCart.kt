package com.allelin.onlinecart

/**
 * The cart a checkout was created for, with the errors the server reported alongside it.
 */
interface ICreateCheckoutCart {
    val cart: IOnlineCart
    val errors: List<OnlineCartError>
}
