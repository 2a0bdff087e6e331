/*
 * Combines cart context with optional listing or search parameters into one request; any field not
 * given is null.
 */
package com.allelin.domain.productGrocery.models

import com.allelin.domain.productGrocery.ProductSearchSort

data class SearchRequestModel(
  val cartInfo: CartInfoModel,
  val categoryId: String? = null,
  val sort: ProductSearchSort? = null,
  val term: String? = null,
  val page: Int? = null,
  val filter: FilterModel? = null,
)
