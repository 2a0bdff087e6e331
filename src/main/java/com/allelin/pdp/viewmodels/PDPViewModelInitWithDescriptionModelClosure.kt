/*
 * Maps a product's details to the model shown on the description screen, and is used as the final
 * map step of productDescriptionClicked.
 */
package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IGroceryProductDetails
import com.allelin.pdp.interfaces.IMarketplaceProductDetails
import com.allelin.pdp.interfaces.IProductDetails
import com.allelin.productdescription.viewmodels.PDPDescriptionModel

import io.reactivex.functions.Function

internal object PDPViewModelInitWithDescriptionModelClosure : Function<IProductDetails, PDPDescriptionModel> {
    override fun apply(productDetails: IProductDetails): PDPDescriptionModel {
        // Marketplace products carry only their description, while grocery products also pass
        // their number, origin, safety list and health list; the marketplace branch is checked
        // first.
        return when (productDetails) {
            is IMarketplaceProductDetails -> PDPDescriptionModel(productDetails.description)
            is IGroceryProductDetails -> PDPDescriptionModel(productDetails.description, productDetails.number,
                productDetails.origin, productDetails.safetyList, productDetails.healthList)
            else -> TODO("FIX ME")
        }
    }
}
