/*
 * Holds an ingredients name and value; Lombok generates accessors and equality.
 */
package com.allelin.common.api.models.product;

import lombok.Data;

@Data
public class Ingredients {
    private String name;
    private String value;
}
