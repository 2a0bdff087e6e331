/*
 * Implements ICreateCheckoutCart by holding a converted cart with its checkout errors; the empty
 * companion lets factory extensions attach.
 */
package com.allelin.common.di.modules

import com.allelin.onlinecart.ICreateCheckoutCart
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OnlineCartError

class CreateCheckoutCart(override val cart: IOnlineCart, override val errors: List<OnlineCartError>) : ICreateCheckoutCart {
    companion object
}
