/*
 * Request body carrying product ids; @Data generates a constructor for the final field.
 */
package com.allelin.common.api.models.shoppingList;

import java.util.List;

import lombok.Data;

@Data
public class ShoppingListProductsBody {

    public final List<String> productIds;
}
