/*
 * Mutable product fields that the cart extensions read: the weighted flag and sellingType both
 * decide whether a product counts as weighted, and sellingUnit and baseUnit supply the unit text
 * added to quantity strings.
 */
package com.allelin.cart

import java.math.BigDecimal

/**
 * Product data needed by the cart UI.
 */
interface IProduct {
    var id: String?

    var productName: String?

    var brand: String?

    var articleNumber: String?

    var weighted: Boolean

    var price: BigDecimal?

    var wasPrice: BigDecimal?

    var productTitleSizeDetail: String?

    var upcs: Array<String>?

    var primaryImage: String?

    var minOrderQuantity: BigDecimal?

    var maxOrderQuantity: BigDecimal?

    var interval: Int?

    var sellingUnit: String?

    var baseUnit: String?

    var sellingType: SellingType?

    var catalogType: String?

    enum class SellingType {
        SOLD_BY_WEIGHT,
        SOLD_BY_EACH_PRICED_BY_WEIGHT,
        SOLD_BY_EACH
    }
}
