/*
 * Describes a category listing request: a required category, plus optional sort, term and page.
 */
package com.allelin.domain.productGrocery.models

import com.allelin.domain.productGrocery.ProductSearchSort

data class CategoryListingFilterModel(
  val categoryId: String,
  val sort: ProductSearchSort?,
  val term: String?,
  val page: Int?,
)
