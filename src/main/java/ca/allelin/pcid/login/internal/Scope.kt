/*
 * Two scope variants, ORIGINAL and EXTENDED, with no values or behavior.
 */
package ca.allelin.pcid.login.internal

internal enum class Scope {
    ORIGINAL,
    EXTENDED
}
