package com.allelin.pdp.viewmodels

/**
 * One row of the product details page. Sealed, so the adapter's view-type mapping stays
 * exhaustive; rows are told apart by class and compared by their own equals.
 */
sealed class PDPItemViewModel(key: String? = null)
