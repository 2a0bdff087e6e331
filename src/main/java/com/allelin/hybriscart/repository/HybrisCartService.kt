/*
 * Specializes the generic cart service contract to the Hybris online cart type.
 */
package com.allelin.hybriscart.repository

import com.allelin.cart.CartService
import com.allelin.hybriscart.IHybrisOnlineCart

interface HybrisCartService : CartService<IHybrisOnlineCart>
