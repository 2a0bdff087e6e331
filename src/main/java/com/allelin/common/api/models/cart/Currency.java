package com.allelin.common.api.models.cart;

/**
 * The currency of a voucher's value, as the server sends it; the app reads none of its fields.
 */
public class Currency {
}
