package com.allelin.common.api.models.cart;

import java.math.BigDecimal;

import lombok.Data;

/**
 * One tax line of a cart: the rate, the tax charged and the product total it applies to.
 */
@Data
public class TaxEntriesItem {
    private BigDecimal rate;
    private BigDecimal tax;
    private BigDecimal totalProductPrice;
    private String taxType;
}
