/*
 * Bridges a cart entry to the Hybris model and to the EntriesItem entity, and writes server
 * updates back onto it. Nested product, substitution data and barcode go through their own
 * mapToHybris or mapToEntity extensions, so null children stay null. applyHybrisUpdate changes the
 * receiver in place.
 */
package com.allelin.hybriscart.extensions

import com.allelin.cart.ICartEntry
import com.allelin.common.api.models.cart.EntriesItem
import com.allelin.hybriscart.model.HybrisOnlineCartEntry
import com.allelin.hybriscart.model.IHybrisOnlineCartEntry

/**
 * POPO(ICartEntry) to model(HybrisOnlineCartEntry) map utility
 */
internal fun ICartEntry.mapToHybris(): IHybrisOnlineCartEntry = HybrisOnlineCartEntry(
        entryNumber, modified, quantity, totalPrice,
        unitPrice, weight, numberOfItemsPerUnit, formattedDisplayUOM, product?.mapToHybris(),
        promoSavingsBadgesForCartEntry, substitutionData?.mapToHybris(), barcode?.mapToHybris(),
        numberOfItems, aisleCategoryCode
)

/**
 * POPO(ICartEntry) to entity(EntriesItem) map utility
 */
internal fun ICartEntry.mapToEntity(): EntriesItem = EntriesItem().apply {
    // The left-hand names resolve to the new EntriesItem inside apply, so dropping the
    // this@mapToEntity qualifier would copy each field onto itself.
    entryNumber = this@mapToEntity.entryNumber
    modified = this@mapToEntity.modified
    quantity = this@mapToEntity.quantity
    weight = this@mapToEntity.weight
    product = this@mapToEntity.product?.mapToEntity()
    barcode = this@mapToEntity.barcode?.mapToEntity()
    totalPrice = this@mapToEntity.totalPrice
    unitPrice = this@mapToEntity.unitPrice
    formattedDisplayUOM = this@mapToEntity.formattedDisplayUOM
    promoSavingsBadgesForCartEntry = this@mapToEntity.promoSavingsBadgesForCartEntry
    substitutionData = this@mapToEntity.substitutionData?.mapToEntity()
    numberOfItemsPerUnit = this@mapToEntity.numberOfItemsPerUnit
    numberOfItems = this@mapToEntity.numberOfItems
    aisleCategoryCode = this@mapToEntity.aisleCategoryCode
}

/**
 * Takes only quantity and modified from the Hybris entry, and every other field keeps its current
 * value.
 */
internal fun ICartEntry.applyHybrisUpdate(entry: IHybrisOnlineCartEntry) {
    quantity = entry.quantity
    modified = entry.modified
}
