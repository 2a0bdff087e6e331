package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.CartShippingOption
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.ShippingCarrierOptionType
import com.allelin.onlinecart.deliveryEntriesAggregatedTotal
import com.allelin.pcxcore.formatStandardShippingFeeText

import io.reactivex.functions.BiFunction

import java.math.BigDecimal

// Builds the standard shipping fee text from the first standard carrier option, if any.
class CartViewModelInitInlinedCombineLatestShippingFeeTextClosure : BiFunction<IOnlineCart, List<CartShippingOption>, String> {
    override fun apply(cart: IOnlineCart, list: List<CartShippingOption>): String {
        // Only the first standard option counts; other standard options are ignored.
        val carrierOption = list.filter {
            it.shippingCarrierOption == ShippingCarrierOptionType.standard
        }.firstOrNull()
        val preCutOffShippingCost: BigDecimal?
        val postCutOffShippingCost: BigDecimal?
        val preCutOffProductCost = cart.deliveryEntriesAggregatedTotal()
        // With no standard option, the cutoff and both shipping costs stay null, and the formatter
        // receives nulls for them.
        val cutOffProductCost: BigDecimal? = carrierOption?.cutOffCost
        preCutOffShippingCost = carrierOption?.preCutOffShippingCost
        postCutOffShippingCost = carrierOption?.postCutOffShippingCost

        return preCutOffProductCost.formatStandardShippingFeeText(
            cutOffProductCost,
            preCutOffShippingCost,
            postCutOffShippingCost,
        )
    }
}
