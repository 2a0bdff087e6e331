/*
 * Converts a cart IBarcode into either the Hybris barcode model or the LDBarcode entity, copying
 * the same seven fields each way with no shared state.
 */
package com.allelin.hybriscart.extensions

import com.allelin.cart.IBarcode
import com.allelin.common.util.LDBarcode
import com.allelin.hybriscart.model.HybrisBarcode
import com.allelin.hybriscart.model.IHybrisBarcode

/**
 * POPO(IBarcode) to model(HybrisBarcode) map utility
 */
internal fun IBarcode.mapToHybris(): IHybrisBarcode = HybrisBarcode(
        code, locallyWeightedValue, isPriceEmbeddedValue, isWeightEmbeddedValue,
        plu, weight, price
)

/**
 * POPO(IBarcode) to entity(LDBarcode) map utility
 */
internal fun IBarcode.mapToEntity(): LDBarcode = LDBarcode().apply {
    // this@mapToEntity reads from the source barcode, because inside apply the bare names refer to
    // the new LDBarcode.
    code = this@mapToEntity.code
    locallyWeightedValue = this@mapToEntity.locallyWeightedValue
    isPriceEmbeddedValue = this@mapToEntity.isPriceEmbeddedValue
    isWeightEmbeddedValue = this@mapToEntity.isWeightEmbeddedValue
    weight = this@mapToEntity.weight
    plu = this@mapToEntity.plu
    price = this@mapToEntity.price
}
