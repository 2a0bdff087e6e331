/*
 * List entry pairing a label string resource id with an optional product number.
 */
package com.allelin.productdescription.viewmodels

data class ProductNumberModel(val productNumberName: Int, val productNumber: String?) : ProductDescriptionItemViewModel()
