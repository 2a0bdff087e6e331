package com.allelin.productdescription.viewmodels

/**
 * One row of the product description screen. Sealed, so the adapter's when over the rows stays
 * exhaustive.
 */
sealed class ProductDescriptionItemViewModel
