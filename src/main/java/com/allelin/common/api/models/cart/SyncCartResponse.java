/*
 * Cart sync result: the updated cart plus any errors returned with it.
 */
package com.allelin.common.api.models.cart;

import com.allelin.common.api.errors.LDError;

import java.util.List;

import lombok.Data;

@Data
public class SyncCartResponse {
    private CartResponse cart;
    private List<LDError> errors;
}
