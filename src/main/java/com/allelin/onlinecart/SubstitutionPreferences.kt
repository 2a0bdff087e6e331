package com.allelin.onlinecart

import com.allelin.cart.ISubstitutionData

/**
 * Holds whether substitution is allowed, with an optional comment.
 */
data class SubstitutionPreferences(override var substitutionAllowed: Boolean,
                                   override var comment: String?): ISubstitutionData {

    /**
     * Empty companion still allows extension functions called as
     * SubstitutionPreferences.someName(), without an instance.
     */
    companion object {

    }
}
