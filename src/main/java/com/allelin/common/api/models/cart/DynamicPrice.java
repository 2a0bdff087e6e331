package com.allelin.common.api.models.cart;

import lombok.Data;

/**
 * Prices of a cart entry that change with its quantity or weight, as display strings.
 */
@Data
public class DynamicPrice {
    private String regPrice;
    private String salePrice;
    private String secPrice;
    private String productUnit;
}
