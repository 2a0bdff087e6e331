/*
 * Describes a product search request: a required term and page, plus optional sort and filter.
 */
package com.allelin.domain.productGrocery.models

import com.allelin.domain.productGrocery.ProductSearchSort

data class ProductSearchFilterModel(
  val term: String,
  val sort: ProductSearchSort?,
  val filter: FilterModel?,
  val page: Int,
)
