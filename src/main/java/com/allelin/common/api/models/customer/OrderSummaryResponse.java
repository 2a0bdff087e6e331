/*
 * Lombok @Data holder summarising one cart: ids, shopping mode and status are plain fields, while
 * banner, booking and dates may be absent.
 */
package com.allelin.common.api.models.customer;

import com.allelin.cart.CartStatus;
import com.allelin.cart.ICart;
import com.allelin.cart.optionals.Optional;

import java.util.Date;

import lombok.Data;

@Data
public class OrderSummaryResponse {
  /**
   * Optional here is com.allelin.cart.optionals.Optional, not java.util.Optional.
   */
  Optional<String> banner;
  /**
   * Nests a BookingSummaryResponse whose fields are themselves all optional.
   */
  Optional<BookingSummaryResponse> booking;
  String cartId;
  Optional<Date> cutOffDate;
  Optional<Date> modifiedTime;
  String orderNumber;
  ICart.ShoppingMode shoppingMode;
  CartStatus status;
}
