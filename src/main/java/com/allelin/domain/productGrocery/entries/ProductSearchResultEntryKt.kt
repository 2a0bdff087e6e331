/*
 * String constants that ProductSearchEntry compares against to derive its flags.
 */
@file:JvmName("ProductSearchResultEntryKt")

package com.allelin.domain.productGrocery.entries

const val PREVIOUSLY_PURCHASED = "PreviouslyPurchased"
const val SOLD_BY_EACH_PRICED_BY_WEIGHT = "SOLD_BY_EACH_PRICED_BY_WEIGHT"
