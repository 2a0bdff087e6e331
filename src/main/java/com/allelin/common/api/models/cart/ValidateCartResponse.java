/*
 * Cart validation result: the cart and the entries that are unavailable.
 */
package com.allelin.common.api.models.cart;

import java.util.List;

import lombok.Data;

@Data
public class ValidateCartResponse {
    private CartResponse cart;
    private List<EntriesItem> unavailableItems;
}
