/*
 * Carries a cart's identity and shoppability, plus optional store and pickup details.
 */
package com.allelin.domain.productGrocery.models

data class CartInfoModel(
  val cartId: String,
  val isCartShoppable: Boolean,
  val bannerId: String?,
  val pcId: String?,
  val pickupType: String?,
  val storeId: String?,
)
