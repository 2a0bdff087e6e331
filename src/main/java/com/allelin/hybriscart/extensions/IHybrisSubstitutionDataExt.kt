/*
 * Turns ISubstitutionData into either the Hybris model or the SubstitutionData entity, and each is
 * built from the same two values, substitutionAllowed and comment.
 */
package com.allelin.hybriscart.extensions

import com.allelin.cart.ISubstitutionData
import com.allelin.common.api.models.cart.SubstitutionData
import com.allelin.hybriscart.model.HybrisSubstitutionData
import com.allelin.hybriscart.model.IHybrisSubstitutionData

/**
 * POPO(ISubstitutionData) to model(HybrisSubstitutionData) map utility
 */
internal fun ISubstitutionData.mapToHybris(): IHybrisSubstitutionData {
    // The arguments are positional, so they must follow the constructor's parameter order.
    return HybrisSubstitutionData(substitutionAllowed, comment)
}

/**
 * POPO(ISubstitutionData) to entity(SubstitutionData) map utility
 */
internal fun ISubstitutionData.mapToEntity(): SubstitutionData {
    return SubstitutionData(substitutionAllowed, comment)
}
