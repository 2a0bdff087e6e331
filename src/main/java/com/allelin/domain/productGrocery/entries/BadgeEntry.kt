/*
 * Immutable value holding a badge's nullable type, text and expiry string.
 */
package com.allelin.domain.productGrocery.entries

data class BadgeEntry(val type: String?, val text: String?, val expiryDate: String?)
