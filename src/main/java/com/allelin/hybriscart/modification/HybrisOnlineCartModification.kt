/*
 * Fixes a cart modification's input to IHybrisOnlineCart while leaving its result type R open.
 */
package com.allelin.hybriscart.modification

import com.allelin.cart.CartModification
import com.allelin.cart.ICart
import com.allelin.hybriscart.IHybrisOnlineCart

interface HybrisOnlineCartModification<R : ICart> : CartModification<IHybrisOnlineCart, R>
