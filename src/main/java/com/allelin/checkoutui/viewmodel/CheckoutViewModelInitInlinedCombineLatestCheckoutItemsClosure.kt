package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.Product
import com.allelin.checkoutui.R
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.CartShippingOption
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.OrderAggregation
import com.allelin.onlinecart.ShippingCarrierOptionType
import com.allelin.onlinecart.Voucher
import com.allelin.pcxcore.formatCurrencyFlipPositiveToNegative
import com.allelin.pcxcore.formatDisplayPriceForCart
import com.allelin.pcxcore.formatNumber
import com.allelin.pcxcore.interfaces.ICustomerPreferences
import io.reactivex.functions.Function6
import java.math.BigDecimal

/**
 * Combines six latest values into the ordered list of checkout screen models: pickup, courier,
 * delivery, payment, optional PCO details and the order summary last.
 */
class CheckoutViewModelInitInlinedCombineLatestCheckoutItemsClosure<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, R : Any>(
    internal val viewModel: CheckoutViewModel,
    internal val getString: CheckoutViewModelInitGetString
) : Function6<T1, T2, T3, T4, T5, T6, R> {

    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        t5: T5,
        t6: T6
    ): R {
        // Casts fix the source order: t1 cart, t2 phone number, t3 shipping options, t4
        // preferences, t5 card info, t6 PCO redemption; a mismatch fails with ClassCastException.
        val pcoRedemption = t6 as PCORedemption
        val cardInfo = t5 as String
        val customerPreferences = t4 as ICustomerPreferences
        val availableShippingOption = t3 as List<CartShippingOption>
        val phoneNumber = t2 as String
        val onlineCart = t1 as IOnlineCart

        val pickupViewModels = onlineCart.orders.filterPickupOrders().map {
            viewModel.modelFactory.buildGroceryDetailsViewModel(
                true,
                it,
                phoneNumber,
                customerPreferences,
                viewModel.itemDetailsClickedSubject,
                viewModel.commentsSubject,
                viewModel.timeslotSubject,
                viewModel.locationSubject
            ) as CheckoutItemViewModel
        }

        val courierViewModels = onlineCart.orders.filterCourierOrders().map {
            viewModel.modelFactory.buildGroceryDetailsViewModel(
                false,
                it,
                phoneNumber,
                customerPreferences,
                viewModel.itemDetailsClickedSubject,
                viewModel.commentsSubject,
                viewModel.timeslotSubject,
                viewModel.locationSubject
            ) as CheckoutItemViewModel
        }

        // Pickup models always come before courier models in the list.
        val orderViewModels = pickupViewModels + courierViewModels

        // At most one delivery section is built, from the first delivery order only.
        val deliveryViewModels = onlineCart.orders
            .filter { it.fulfillment.type == FulfillmentType.delivery }
            .take(1)
            .map { order ->
                // Null while the delivery info or its carrier option is not set yet: no option is
                // then selected and the carousel starts on the first one.
                val shippingOptionType = order.fulfillment.delivery?.shippingCarrierOption
                    ?.let { ShippingCarrierOptionType.valueOf(it.toString()) }

                val shippingOption = viewModel.getCheckoutShippingOptions(
                    onlineCart,
                    order,
                    availableShippingOption,
                    shippingOptionType,
                    CheckoutViewModelInitInlinedCombineLatestGetStringLambda(onlineCart, availableShippingOption, this)
                )

                // Gives -1 when the current carrier option is not among the returned options, and
                // null when no carrier option is set.
                val delivery = shippingOptionType?.let { type ->
                    shippingOption.indexOfFirst {
                        it.shippingCarrierOption == type
                    }
                }

                DeliveryDetailsViewModel(
                    order.fulfillment.delivery?.shippingAddress?.firstName ?: "",
                    order.fulfillment.delivery?.shippingAddress?.postalCode
                        ?: getString.invoke(R.string.mkpl_delivery_address_unavailable),
                    onlineCart.orders.fold(emptyList<Product>()) { products, cartOrder ->
                        products + cartOrder.entries
                            .filter { it.offer is MarketplaceOffer }
                            .map { it.offer as MarketplaceOffer }
                            .map {
                                val images = it.offer.media?.images ?: emptyList()
                                if (images.isNotEmpty()) images[0] else ""
                            }
                            .map { Product(it) }
                    },
                    viewModel.itemDetailsClickedSubject,
                    shippingOption,
                    delivery,
                    onlineCart.orders.filterCourierOrders().isNotEmpty(),
                    CheckoutViewModelInitInlinedCombineLatestAddShippingAddressLambda(onlineCart, availableShippingOption, this)
                )
            }

        val orderAndDeliveryViewModels = orderViewModels + deliveryViewModels

        val paymentViewModel = PaymentDetailsViewModel(
            cardInfo,
            promotionCodes = onlineCart.orders.fold(emptyList<Voucher>()) { vouchers, order -> vouchers + order.vouchers }
                .distinctBy { it.code }
                .map {
                    PromoCode(
                        it.code,
                        it.description
                    )
                }
        )

        val paymentAndInstructionViewModel = orderAndDeliveryViewModels + paymentViewModel

        // Only the first grocery order feeds the summary; any further grocery orders are ignored.
        val groceriesCartItems = onlineCart.orders
            .filter(Order::isGrocery)
            .map { order -> order.toOrderItemModel() }
            .firstOrNull()

        val deliveryCartItems = onlineCart.orders
            .filter { it.fulfillment.type == FulfillmentType.delivery }
            .map { order -> order.toOrderItemModel() }
            .firstOrNull()

        // Tax, total and points are summed over every order aggregation; an empty map gives zero.
        val tax = onlineCart
            .orderAggregations
            .values
            .map(OrderAggregation::totalTax)
            .fold(BigDecimal.ZERO, BigDecimal::add)
            .formatDisplayPriceForCart

        // Savings come from the first grocery order only, keep positive discounts, and show each
        // code once as a negative amount.
        val savingsList = onlineCart.orders
            .filter(Order::isGrocery)
            .map { it.vouchers }
            .firstOrNull()
            .orEmpty()
            .filter { it.appliedDiscount > BigDecimal.ZERO }
            .distinctBy { it.code }
            .map { Pair(it.code, it.appliedDiscount.formatCurrencyFlipPositiveToNegative) }

        val total = onlineCart
            .orderAggregations
            .values.map(OrderAggregation::totalPrice)
            .fold(BigDecimal.ZERO, BigDecimal::add)
            .formatDisplayPriceForCart

        val pcPoints = onlineCart.orderAggregations.values
            .map(OrderAggregation::totalLoyaltyPoints)
            .fold(BigDecimal.ZERO, BigDecimal::add)
            .formatNumber


        val result = (paymentAndInstructionViewModel +
                OrderDetailsViewModel(
                    groceriesCartItems,
                    deliveryCartItems,
                    tax,
                    savingsList,
                    total,
                    pcPoints
                ))
            .toMutableList()
        val pcoViewModel = viewModel.modelFactory.buildPcoViewModel(pcoRedemption, onlineCart)
        // The PCO details go right before the order summary, which is the last item
        pcoViewModel?.let { result.add(result.size - 1, it) }
        return result.toList() as R
    }
}

/**
 * The combiner as its lambdas see it: they only read its view model and string lookup.
 */
internal typealias InitCheckoutItemsCombiner = CheckoutViewModelInitInlinedCombineLatestCheckoutItemsClosure<*, *, *, *, *, *, *>
