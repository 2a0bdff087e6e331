package com.allelin.common.api.models.cart;

/**
 * A cart entry a promotion consumed, as the server lists it; the app reads none of its fields.
 */
public class ConsumedEntriesItem {
}
