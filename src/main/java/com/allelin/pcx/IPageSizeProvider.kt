/*
 * Exposes separate page sizes for product category listings and for product search.
 */
package com.allelin.pcx

interface IPageSizeProvider {
    val productCategoryListingPageSize : Int
    val productSearchPageSize : Int
}
