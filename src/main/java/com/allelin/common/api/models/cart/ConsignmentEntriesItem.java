package com.allelin.common.api.models.cart;

import java.math.BigDecimal;

import lombok.Data;

/**
 * One consignment of a cart entry as the server returns it: what was picked for that consignment,
 * its prices, weights and savings, the UPC that was scanned and the code of the product.
 */
@Data
public class ConsignmentEntriesItem {
    private BigDecimal price;
    private Integer quantity;
    private BigDecimal totalPrice;
    private BigDecimal weight;
    private BigDecimal totalWeight;
    private BigDecimal savings;
    private String upc;
    private String productCode;
}
