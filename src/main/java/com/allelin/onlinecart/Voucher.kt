/*
 * Describes a voucher by description, code and name, holding its applied discount as a BigDecimal.
 */
package com.allelin.onlinecart

import java.math.BigDecimal

data class Voucher(
    val description: String,
    val code: String,
    val name: String,
    val appliedDiscount: BigDecimal,
) {
    /**
     * Empty, but it gives companion extension functions a place to attach.
     */
    companion object {}
}
