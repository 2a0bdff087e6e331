/*
 * Pairs each online cart error with its code string and looks errors up by that string.
 */
package com.allelin.onlinecart

enum class OnlineCartErrorCode(val code: String) {
    ShippingAddressNotFound("0016"),
    LockerCapacityExceeded("0022"),
    ProductNotFound("0015"),
    PickupLocationUpdateError("0004"),
    ItemInvalid("0014"),
    ItemOutOfStock("0018"),
    PaymentTokenCombinationFailed("0024"),
    ItemNotInWhiteList("0027"),
    PhoneNumberInvalid("0037"),
    DeliveryCapacityExceeded("0038"),
    PaymentAuthorizationFailed("0039"),
    Unhandled("-4242");

  /**
   * Prints the code string rather than the constant name, so ItemOutOfStock prints as "0018".
   */
  override fun toString(): String = if (code.isNotEmpty()) code else super.toString()

  companion object {
    // Scans all constants for an exact string match and returns null when none matches, not
    // Unhandled.
    fun fromCode(value: String) = values().find { it.code == value }
  }
}
