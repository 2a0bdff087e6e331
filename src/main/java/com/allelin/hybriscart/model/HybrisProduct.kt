/*
 * Carries a product's catalog, price and ordering fields, overriding the data-class equals,
 * hashCode and toString so that identity rests on id alone.
 */
package com.allelin.hybriscart.model

import com.allelin.cart.IProduct
import java.math.BigDecimal
import java.util.Arrays

data class HybrisProduct(
        override var id: String? = "",
        override var sellingType: IProduct.SellingType?,
        override var productTitleSizeDetail: String?,
        override var weighted: Boolean = false,
        override var primaryImage: String?,
        override var productName: String?,
        override var baseUnit: String?,
        override var articleNumber: String? = "",
        override var interval: Int?,
        override var maxOrderQuantity: BigDecimal?,
        override var minOrderQuantity: BigDecimal?,
        override var brand: String?,
        override var sellingUnit: String?,
        override var upcs: Array<String>?,
        override var catalogType: String?,
        override var price: BigDecimal?,
        override var wasPrice: BigDecimal?
    ) : IHybrisProduct {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            // Only id is compared, so products sharing an id are equal despite different prices or
            // names; a null other fails the class check above.
            id != (other as HybrisProduct).id -> false
            else -> true
        }
    }

    /**
     * A null id hashes to 0, giving 59, which stays consistent with equals treating two null ids
     * as equal.
     */
    override fun hashCode() = 59 + id.hashCode()

    override fun toString(): String {
        // Arrays.toString prints upcs element by element, such as [a, b], or null when upcs is
        // null.
        return "HybrisProduct(id=$id, sellingType=$sellingType, productTitleSizeDetail=$productTitleSizeDetail, weighted=$weighted, primaryImage=$primaryImage, productName=$productName, baseUnit=$baseUnit, articleNumber=$articleNumber, interval=$interval, maxOrderQuantity=$maxOrderQuantity, minOrderQuantity=$minOrderQuantity, brand=$brand, sellingUnit=$sellingUnit, upcs=${Arrays.toString(upcs)}, catalogType=$catalogType, price=$price, wasPrice=$wasPrice)"
    }
}
