/*
 * Gson model that maps the "customersAlsoViewedProducts" JSON object onto data, whose list holds
 * the recommended product details.
 */
package com.allelin.common.api.models.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class RecommendedProductsResult {
    @SerializedName("customersAlsoViewedProducts")
    public CustomersAlsoViewedProducts data;

    @Data
    public class CustomersAlsoViewedProducts {
        public List<ProductDetails> recommendedProducts;
    }
}
