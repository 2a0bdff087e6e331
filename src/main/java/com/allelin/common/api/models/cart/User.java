package com.allelin.common.api.models.cart;

import lombok.Data;

/**
 * The customer a cart belongs to, as the cart answer names them.
 */
@Data
public class User {
    private String uid;
    private String placedOrderCount;
    private String name;
}
