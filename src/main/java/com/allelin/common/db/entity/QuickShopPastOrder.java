/*
 * Copies a past-order API response into a Lombok data holder and adds a preview list. The static
 * factory reads each field through the response getters, then copies the first products into
 * trimmedProducts.
 */
package com.allelin.common.db.entity;

import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.api.models.quickshop.PastOrdersResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.NonNull;

@Data
public class QuickShopPastOrder {

    @NonNull
    private String orderNumber = "";
    private Date created;
    private String orderType;
    private List<SearchProduct> products;
    /**
     * Holds the same element objects as the start of products, in the same order, never more than
     * three.
     */
    private List<SearchProduct> trimmedProducts;
    private String storeName;

    public static QuickShopPastOrder from(PastOrdersResponse.QuickShopByPastOrder pastOrder) {
        QuickShopPastOrder quickShopPastOrder = new QuickShopPastOrder();
        quickShopPastOrder.setCreated(pastOrder.getCreated());
        // Assigned directly, so the null check Lombok adds to the setter of a NonNull field does
        // not run here.
        quickShopPastOrder.orderNumber = pastOrder.getOrderNumber();
        quickShopPastOrder.setOrderType(pastOrder.getOrderType());
        quickShopPastOrder.setProducts(pastOrder.getProducts());
        quickShopPastOrder.setStoreName(pastOrder.getStoreName());
        // Keep at most the first three products for the preview
        List<SearchProduct> trimmedProducts = new ArrayList<>();
        // Caps the loop at three: five products give three, two give two, and an empty list gives
        // none.
        int size = Math.min(3, pastOrder.getProducts().size());
        for (int i = 0; i < size; i++) {
            trimmedProducts.add(pastOrder.getProducts().get(i));
        }
        quickShopPastOrder.setTrimmedProducts(trimmedProducts);
        return quickShopPastOrder;
    }
}
