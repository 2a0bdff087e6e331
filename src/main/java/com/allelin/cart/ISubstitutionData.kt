package com.allelin.cart

/**
 * Describes the substitution options that the user enabled on cart items.
 */
interface ISubstitutionData {
    /**
     * Free-text note attached to the substitution choice; may be null.
     */
    var comment: String?
    var substitutionAllowed: Boolean
}
