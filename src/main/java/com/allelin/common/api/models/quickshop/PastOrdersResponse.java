/*
 * Gson-mapped response holding a page of past orders, each with its store, order details and
 * products, plus pagination and a type string; Lombok @Data supplies the accessors.
 */
package com.allelin.common.api.models.quickshop;

import com.google.gson.annotations.SerializedName;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.api.models.product.SearchProduct;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class PastOrdersResponse {
    ProductSearchResults.Pagination pagination;
    /**
     * Gson fills this list from the JSON key quickShopData rather than pastOrders.
     */
    @SerializedName("quickShopData")
    List<QuickShopByPastOrder> pastOrders;
    String type;

    @Data
    public class QuickShopByPastOrder {
        Date created;
        Boolean nonShoppableProductsAvailable;
        String orderNumber;
        String orderType;
        List<SearchProduct> products;
        String storeName;

    }
}
