/*
 * List entry holding description text; the view model creates it only for non-empty text.
 */
package com.allelin.productdescription.viewmodels

data class ProductDescriptionModel(val description: String?) : ProductDescriptionItemViewModel()
