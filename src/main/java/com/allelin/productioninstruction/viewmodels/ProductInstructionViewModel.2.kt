package com.allelin.productioninstruction.viewmodels

import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pdp.interfaces.IGroceryProductDetails
import com.allelin.productioninstruction.analytics.InstructionsAnalyticsKeys
import com.allelin.productioninstruction.analytics.InstructionsAnalyticsUerEvent
import com.allelin.productioninstruction.analytics.ProductAnalyticsKeys

/**
 * Builds the substitution page-view event: four instruction flags chosen by the case, then product
 * fields. Any other case sends product fields only, with no flags.
 */
internal fun getInstructionsEvent(
    product: IGroceryProductDetails,
    substitutionCase: SubstitutionCase
): PcxAnalyticsComponent {
    val map = HashMap<IAnalyticsKey, Any>()
    when (substitutionCase) {
        SubstitutionCase.NoteAdded -> {
            map[InstructionsAnalyticsKeys.SetSubstitution] = true
            map[InstructionsAnalyticsKeys.ResetSubstitution] = false
            map[InstructionsAnalyticsKeys.AddNote] = true
            map[InstructionsAnalyticsKeys.EditNote] = false
        }

        SubstitutionCase.NoteNotAdded -> {
            map[InstructionsAnalyticsKeys.SetSubstitution] = true
            map[InstructionsAnalyticsKeys.ResetSubstitution] = false
            map[InstructionsAnalyticsKeys.AddNote] = false
            map[InstructionsAnalyticsKeys.EditNote] = false
        }

        SubstitutionCase.SubstitutionReset -> {
            map[InstructionsAnalyticsKeys.SetSubstitution] = false
            map[InstructionsAnalyticsKeys.ResetSubstitution] = true
            map[InstructionsAnalyticsKeys.AddNote] = false
            // A reset reports EditNote as true while AddNote stays false, unlike the two set
            // cases.
            map[InstructionsAnalyticsKeys.EditNote] = true
        }

        else -> {}
    }
    // Product keys are added last, so they overwrite any instruction key with the same identity.
    map.putAll(getProductData(product))
    return PcxAnalyticsComponent.PageView(
        InstructionsAnalyticsUerEvent.Substitution,
        map,
        true
    )
}

private fun getProductData(product: IGroceryProductDetails): HashMap<IAnalyticsKey, Any> {
    val map = HashMap<IAnalyticsKey, Any>()
    map[ProductAnalyticsKeys.ProductName] = product.name
    map[ProductAnalyticsKeys.ProductBrand] = product.brand
    // The catalog is always reported as "grocery", whatever the product.
    map[ProductAnalyticsKeys.ProductCatalog] = "grocery"
    return map
}
