/*
 * Maps the listing and search models onto SearchRequestModel, copying their shared fields and
 * attaching the given cart info.
 */
@file:JvmName("SearchRequestModelKt")

package com.allelin.domain.productGrocery.models

fun CategoryListingFilterModel.toSearchRequestModel(cartInfo: CartInfoModel) = SearchRequestModel(
  cartInfo = cartInfo,
  categoryId = this.categoryId,
  sort = this.sort,
  term = this.term,
  page = this.page,
)

/**
 * Leaves categoryId null, while the listing mapper above leaves filter null.
 */
fun ProductSearchFilterModel.toSearchRequestModel(cartInfo: CartInfoModel) = SearchRequestModel(
  cartInfo = cartInfo,
  sort = this.sort,
  term = this.term,
  page = this.page,
  filter = this.filter,
)
