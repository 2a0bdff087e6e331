/*
 * True only when substitution is allowed and no comment has been entered.
 */
@file:JvmName("ISubstitutionDataKt")

package com.allelin.cart

val ISubstitutionData.isDefault get() = substitutionAllowed && comment.isNullOrEmpty()
