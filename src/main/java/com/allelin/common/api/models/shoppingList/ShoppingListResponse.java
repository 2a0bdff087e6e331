/*
 * Shopping list response model with its products; Lombok @Data supplies the accessors.
 */
package com.allelin.common.api.models.shoppingList;

import com.allelin.common.api.models.product.SearchProduct;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class ShoppingListResponse {
    String id;
    String name;
    String createdBy;
    Date creationDate;
    String description;
    Date lastModifiedDate;
    Boolean defaultList;
    List<SearchProduct> products;

    /**
     * Builds a new list of each product's id in product order; duplicates are kept, and a null
     * products list throws NullPointerException.
     */
    public List<String> getProductIds() {
        List<String> result = new ArrayList<String>();
        for (SearchProduct product : products) {
            result.add(product.getId());
        }
        return result;
    }
}
