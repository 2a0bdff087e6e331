/*
 * Wraps a billing address list; Lombok generates only a one-argument constructor, getters and
 * setters.
 */
package com.allelin.common.api.models.customer;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GetCustomerBillingAddressesResponse {
  private List<BillingAddressResponse> billingAddresses;
}
