/*
 * Holds whether substitution is allowed, plus an optional comment.
 */
package com.allelin.hybriscart.model

data class HybrisSubstitutionData(
        override var substitutionAllowed: Boolean,
        override var comment: String?
    ) : IHybrisSubstitutionData
