/*
 * Holds one cart line as mutable, mostly nullable fields behind IHybrisOnlineCartEntry, while
 * equals and hashCode look only at entryNumber.
 */
package com.allelin.hybriscart.model

import com.allelin.cart.IBarcode
import com.allelin.cart.IProduct
import com.allelin.cart.ISubstitutionData
import java.math.BigDecimal

class HybrisOnlineCartEntry(
        override var entryNumber: Int,
        override var modified: Boolean? = null,
        override var quantity: Int? = null,
        override var totalPrice: BigDecimal? = null,
        override var unitPrice: BigDecimal? = null,
        override var weight: Double? = null,
        override var numberOfItemsPerUnit: Double? = null,
        override var formattedDisplayUOM: String? = null,
        override var product: IProduct? = null,
        override var promoSavingsBadgesForCartEntry: Array<String>? = null,
        override var substitutionData: ISubstitutionData? = null,
        override var barcode: IBarcode? = null,
        override var numberOfItems: Double? = null,
        override var aisleCategoryCode: String? = null
    ) : IHybrisOnlineCartEntry {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || javaClass != other.javaClass -> false
            // Entries with the same entryNumber are equal even when quantity, prices or product
            // differ, so sets and map keys merge them.
            entryNumber != (other as HybrisOnlineCartEntry).entryNumber -> false
            else -> true
        }
    }

    /**
     * Hashes only entryNumber to match equals; entryNumber 3 gives 59 + 3 = 62.
     */
    override fun hashCode() = 59 + entryNumber.hashCode()
}
