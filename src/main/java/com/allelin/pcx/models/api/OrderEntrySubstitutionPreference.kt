/*
 * States whether an order entry may be substituted, with a non-null comment.
 */
package com.allelin.pcx.models.api

data class OrderEntrySubstitutionPreference(
    val substitutionAllowed: Boolean,
    val comment: String
)
