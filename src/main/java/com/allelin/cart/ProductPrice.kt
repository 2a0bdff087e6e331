package com.allelin.cart

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The price a product sells at, and the higher price it was before when it is on sale.
 */
data class ProductPrice(val price: BigDecimal, val wasPrice: BigDecimal?) {

    companion object {
        @JvmField
        val ROUNDING_MODE: RoundingMode = RoundingMode.HALF_UP

        /**
         * A sale price, when there is one, is the price, and the regular price becomes the was
         * price unless a was price is given.
         */
        @JvmStatic
        fun from(regularPrice: BigDecimal, wasPrice: BigDecimal?, salePrice: BigDecimal?): ProductPrice =
            if (salePrice != null) {
                ProductPrice(salePrice.setScale(2, ROUNDING_MODE), (wasPrice ?: regularPrice).setScale(2, ROUNDING_MODE))
            } else {
                ProductPrice(regularPrice.setScale(2, ROUNDING_MODE), wasPrice?.setScale(2, ROUNDING_MODE))
            }
    }
}
