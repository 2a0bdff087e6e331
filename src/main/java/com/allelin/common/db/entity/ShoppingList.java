/*
 * Copies a shopping list API response into a Lombok data holder using the static factory. The name
 * is assigned directly, while the other fields go through setters.
 */
package com.allelin.common.db.entity;

import com.allelin.common.api.models.shoppingList.ShoppingListResponse;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.NonNull;

@Data
public class ShoppingList {
    @NonNull
    String name = "";
    String id, createdBy;
    Date creationDate;
    String description;
    Date lastModifiedDate;
    String lastAddedProductImage;
    Boolean defaultList;
    List<String> productIds;

    public static ShoppingList from(ShoppingListResponse shoppingListResponse) {
        ShoppingList shoppingList = new ShoppingList();
        shoppingList.setId(shoppingListResponse.getId());
        // Skips the setter, so the null check Lombok generates for the NonNull name is not applied
        // to the response value.
        shoppingList.name = shoppingListResponse.getName();
        shoppingList.setCreatedBy(shoppingListResponse.getCreatedBy());
        shoppingList.setCreationDate(shoppingListResponse.getCreationDate());
        shoppingList.setDescription(shoppingListResponse.getDescription());
        shoppingList.setLastModifiedDate(shoppingListResponse.getLastModifiedDate());
        shoppingList.setDefaultList(shoppingListResponse.getDefaultList());
        // Always starts empty here, whatever the response carries.
        shoppingList.setLastAddedProductImage("");
        shoppingList.setProductIds(shoppingListResponse.getProductIds());
        return shoppingList;
    }
}
