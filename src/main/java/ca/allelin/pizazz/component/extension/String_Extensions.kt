/*
 * Helpers for strings: capitalising each space-separated word, checking postal codes in
 * letter-digit-letter digit-letter-digit form, accepting partly typed codes, and inserting the
 * middle space.
 */
package ca.allelin.pizazz.component.extension

import android.text.TextUtils

fun String.toCamelCase(): String =
    if (TextUtils.isEmpty(this)) this else this.split(' ').joinToString(" ") { it.capitalize() }

fun String.isPostalCode(): Boolean {
    val postalCodeFormat = Regex("^[ABCEGHJKLMNPRSTVXY]\\d[ABCEGHJKLMNPRSTVWXYZ][ ]?\\d[ABCEGHJKLMNPRSTVWXYZ]\\d$")
    return postalCodeFormat.matches(this)
}

fun String.formattedPostalCode(): Boolean {
    // Each nested ($|...) lets the match end after any character, so prefixes such as "K1" or "K1A
    // " pass while a full code is still being typed.
    val postalCodeFormat = Regex("^([ABCEGHJKLMNPRSTVXY]($|\\d($|[ABCEGHJKLMNPRSTVWXYZ]($|[ ]?($|\\d($|[ABCEGHJKLMNPRSTVWXYZ]($|\\d$)))))))")
    return postalCodeFormat.matches(this)
}

/**
 * Inserts at index 3 only when no space exists, so "K1A0B1" becomes "K1A 0B1" and an already
 * spaced code is unchanged.
 */
fun String.formatPostalCode(): String =
    if (this.contains(" ")) this else StringBuilder(this).insert(3, " ").toString()
