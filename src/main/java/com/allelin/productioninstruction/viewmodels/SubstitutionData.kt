/*
 * Mutable holder for a substitution-allowed flag and optional comment.
 */
package com.allelin.productioninstruction.viewmodels

import com.allelin.cart.ISubstitutionData

class SubstitutionData(
    override var substitutionAllowed: Boolean,
    override var comment: String?
) : ISubstitutionData
