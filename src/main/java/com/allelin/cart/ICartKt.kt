/*
 * Null-safe accessor that defaults an ICart's minimum cart value to zero.
 */
@file:JvmName("ICartKt")

package com.allelin.cart

import java.math.BigDecimal

fun ICart.requireMinimumCartValue() = minimumCartValue ?: BigDecimal.ZERO
