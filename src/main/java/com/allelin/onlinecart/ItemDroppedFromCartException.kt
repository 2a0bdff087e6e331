/*
 * Cart error that carries a code and error text besides its message.
 */
package com.allelin.onlinecart

data class ItemDroppedFromCartException(

    override val message: String?,
    val code: String,
    val errorMessage: String
) : OnlineCartException(message)
