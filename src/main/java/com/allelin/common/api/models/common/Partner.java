package com.allelin.common.api.models.common;

import com.allelin.common.api.models.cart.Logo;

import lombok.Data;

/**
 * The business running a pickup location on behalf of the store, with its logo.
 */
@Data
public class Partner {
    private String name;
    private Logo logo;
}
