package com.allelin.cart

/**
 * Life cycle of a cart or order. Stored by ordinal and parsed from the server's upper-cased name,
 * so new states go at the end and keep the server's spelling.
 */
enum class CartStatus {
    OPEN,
    CALCULATED,
    SUBMITTED,
    READY_FOR_ACTION,
    READY_FOR_PICK_UP,
    NO_MORE_SUBSTITUTION_REJECTIONS,
    COMPLETED,
    CLOSED
}
