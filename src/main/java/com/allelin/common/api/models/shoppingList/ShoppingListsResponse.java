/*
 * Response wrapping a list of ShoppingList database entities, with Lombok accessors.
 */
package com.allelin.common.api.models.shoppingList;

import com.allelin.common.db.entity.ShoppingList;

import java.util.List;

import lombok.Data;

@Data
public class ShoppingListsResponse {
    List<ShoppingList> lists;
}
