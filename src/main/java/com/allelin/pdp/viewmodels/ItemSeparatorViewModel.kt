/*
 * Separator row with identity equality, so no two instances are ever equal.
 */
package com.allelin.pdp.viewmodels

class ItemSeparatorViewModel: PDPItemViewModel(null) {
    override fun equals(other: Any?) = this === other
    override fun hashCode() = System.identityHashCode(this)
}
