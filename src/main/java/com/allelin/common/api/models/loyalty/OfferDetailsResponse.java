/*
 * Pairs a single offer with its related products. The product list starts empty rather than null,
 * so callers can iterate it directly.
 */
package com.allelin.common.api.models.loyalty;

import com.allelin.common.api.models.product.SearchProduct;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class OfferDetailsResponse {
    @Getter
    @Setter
    private OfferResponse offer;

    @Getter
    @Setter
    private List<SearchProduct> relatedProducts = new ArrayList<>();
}
