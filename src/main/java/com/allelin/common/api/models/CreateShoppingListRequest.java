/*
 * Holds the name for a new shopping list; Lombok generates its accessors.
 */
package com.allelin.common.api.models;

import lombok.Data;

@Data
public class CreateShoppingListRequest {
    private String name;

    public CreateShoppingListRequest(String name) {
        this.name = name;
    }
}
