/*
 * Returns the single constructor-supplied size for both category listing and search.
 */
package com.allelin.pcx

class PageSizeProvider(private val defaultPageSize: Int) : IPageSizeProvider {

    override val productCategoryListingPageSize = defaultPageSize
    override val productSearchPageSize = defaultPageSize
}
