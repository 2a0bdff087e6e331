package com.allelin.productdescription.viewmodels

/**
 * The static header row shown above the product's origin.
 */
class HeaderModel : ProductDescriptionItemViewModel()
