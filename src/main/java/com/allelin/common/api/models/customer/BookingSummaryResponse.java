/*
 * Lombok @Data holder whose package-private fields are all wrapped in the project's own Optional
 * type.
 */
package com.allelin.common.api.models.customer;

import com.allelin.cart.optionals.Optional;

import java.util.Date;

import lombok.Data;

@Data
public class BookingSummaryResponse {
  Optional<String> name;
  Optional<Date> pickupEndDate;
  Optional<Date> pickupStartDate;
  Optional<String> storeId;
}
