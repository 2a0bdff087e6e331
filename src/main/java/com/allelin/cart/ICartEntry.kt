package com.allelin.cart

import java.math.BigDecimal

/**
 * One line of a cart: a product (or a scanned barcode) with its quantity, weight and prices.
 */
interface ICartEntry {
    var entryNumber: Int

    /** Set when the line changed locally and still has to be sent to the server. */
    var modified: Boolean?

    var quantity: Int?

    var totalPrice: BigDecimal?

    var unitPrice: BigDecimal?

    var weight: Double?

    var numberOfItemsPerUnit: Double?

    var formattedDisplayUOM: String?

    var product: IProduct?

    var promoSavingsBadgesForCartEntry: Array<String>?

    var substitutionData: ISubstitutionData?

    var barcode: IBarcode?

    var numberOfItems: Double?

    var aisleCategoryCode: String?
}
