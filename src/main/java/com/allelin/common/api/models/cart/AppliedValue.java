package com.allelin.common.api.models.cart;

/**
 * The value a voucher applied to the cart, as the server sends it; the app reads none of its fields.
 */
public class AppliedValue {
}
