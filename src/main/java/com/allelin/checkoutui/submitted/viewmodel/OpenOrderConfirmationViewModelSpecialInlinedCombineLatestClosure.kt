/*
 * Turns one cart snapshot, an Optional payment card and a fallback phone number into the flat,
 * ordered list of confirmation items, returned as R. The inputs arrive as generic types and are
 * cast on entry, so a caller must pass an IOnlineCart, an Optional and a String in that order. The
 * list always has the same order: pickup order cards, courier order cards, one payment item, one
 * cost summary, call-us rows, then a single cancel row. Money and points come from the live order
 * aggregation, while promo codes, item counts and call-us rows look only at SUBMITTED orders.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.cart.CartStatus
import com.allelin.checkoutui.Product
import com.allelin.checkoutui.fullName
import com.allelin.checkoutui.formatAddress
import com.allelin.checkoutui.viewmodel.PromoCode
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OrderState
import com.allelin.paymentservice.interfaces.IPaymentCard
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.formatCurrency
import com.allelin.pcxcore.formatNumber
import com.allelin.pcxcore.ext.formatDateInMMMDD
import com.allelin.pcxcore.ext.formatTimeInHMMAA

import io.reactivex.functions.Function3

// Builds the confirmation screen items from the cart, the payment card and a fallback phone number.
class OpenOrderConfirmationViewModelSpecialInlinedCombineLatestClosure<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(
        onlineCart: T1,
        paymentCard: T2,
        phoneNumber: T3
    ): R {
        // Each cast throws ClassCastException if the arguments are not a String phone number, an
        // Optional card and an IOnlineCart.
        val phoneNumberLocal = phoneNumber as String
        val optionalCard = paymentCard as Optional<*>
        val onlineCartLocal = onlineCart as IOnlineCart

        // Pickup cards cover every pickup order whatever its status, unlike the payment, cost and
        // call-us items below, which only use SUBMITTED orders.
        val openOrdersPickUp: List<OpenOrderPickupDetailsViewModel> = onlineCartLocal.orders
            .filter { it.fulfillment.type == FulfillmentType.pickup }
            .map {
                // When booking fields are missing they fall back to empty strings, so the pickup
                // card never gets null text.
                val name: String = it.fulfillment.pickupBooking?.name ?: ""
                val startTime: String = it.fulfillment.pickupBooking?.pickupStartTime?.let { date ->
                    date.formatTimeInHMMAA()
                } ?: ""
                val endTime: String = it.fulfillment.pickupBooking?.pickupEndTime?.let { date ->
                    date.formatTimeInHMMAA()
                } ?: ""
                val endTimeDate: String = it.fulfillment.pickupBooking?.pickupEndTime?.let { date ->
                    date.formatDateInMMMDD()
                } ?: ""

                // With no booking all three parts are empty, so the slot reads " - , " rather than
                // being blank.
                val timeSlot = "$startTime - $endTime, $endTimeDate"

                val phoneNumber: String = it.fulfillment.pickupBooking?.phoneNumber ?: ""
                val id = it.orderId ?: ""
                // Only entries with a GroceryOffer give thumbnails; other offer types are dropped,
                // and a missing product image becomes an empty URL.
                val products = it.entries
                    .filter {
                        it.offer is GroceryOffer
                    }
                    .map {
                        it.offer as GroceryOffer
                    }
                    .map {
                        Product(imageUrl = it.product?.image ?: "")
                    }

                val bringOwnBags =
                    it.fulfillment.pickupInstructions?.bringOwnBags ?: false
                val comment = it.fulfillment.pickupInstructions?.comment ?: ""

                val cutOffDate = it.fulfillment.pickupBooking?.cutOffDate

                // The fifth and seventh arguments are fixed at true and false for every pickup
                // card.
                OpenOrderPickupDetailsViewModel(
                    id,
                    name,
                    timeSlot,
                    phoneNumber,
                    true,
                    products,
                    false,
                    bringOwnBags,
                    comment,
                    cutOffDate)
            }

        val openOrdersCourier: List<OpenOrderCourierDetailsViewModel> =
            onlineCartLocal.orders
                .filter { it.fulfillment.type == FulfillmentType.courier }
                .map {
                    val id = it.orderId ?: ""
                    val address =
                        it.fulfillment.courier?.deliveryAddress?.formatAddress()
                            ?: ""

                    // Unlike the address, the recipient name, the time window and the cut-off date
                    // stay nullable and are passed as null when the courier block is absent.
                    val recipientName =
                        it.fulfillment.courier?.deliveryAddress?.fullName()

                    val startTime = it.fulfillment.courier?.timeWindow?.startTime
                    val endTime = it.fulfillment.courier?.timeWindow?.endTime
                    val products = it.entries
                        .filter {
                            it.offer is GroceryOffer
                        }
                        .map {
                            it.offer as GroceryOffer
                        }
                        .map {
                            Product(imageUrl = it.product?.image ?: "")
                        }

                    val comment = it.fulfillment.courier?.comment ?: ""

                    val cutOffDate = it.fulfillment.courier?.timeWindow?.cutOffDate

                    OpenOrderCourierDetailsViewModel(
                        id,
                        address,
                        recipientName,
                        startTime,
                        endTime,
                        products,
                        comment,
                        cutOffDate
                    )
                }
        // Pickup cards always come before courier cards, whatever the order sequence in the cart.
        val openOrders = openOrdersPickUp + openOrdersCourier

        // An empty Optional gives a null card, which the payment item takes as is.
        val card = optionalCard.value as IPaymentCard?
        val openOrderPaymentCard =
            OpenOrderPaymentDetailsViewModel(
                card,
                (onlineCartLocal.orders.filter {
                    it.status == CartStatus.SUBMITTED
                }.flatMap {
                    it.vouchers
                }).distinctBy { it.code }
                    .map {
                        PromoCode(it.code, it.description)
                    })

        val openOrderDetails = openOrders + openOrderPaymentCard

        // When there is no live aggregation, null is passed to formatCurrency and formatNumber for
        // every money and points field.
        val orderAggregation = onlineCartLocal
            .orderAggregations[OrderState.live]

        val costAndItems = OpenOrderDetailsViewModel(
            fulfillmentType = onlineCartLocal.orders
                .filter {
                    it.status == CartStatus.SUBMITTED
                }
                .filter { it.entries.isNotEmpty() }
                .map {
                    it.fulfillment.type
                }.firstOrNull(),
            numberOfItems = onlineCartLocal.orders
                .filter {
                    it.status == CartStatus.SUBMITTED
                }.sumBy {
                    it.entries.size
                },
            subtotal = orderAggregation?.subTotal.formatCurrency,
            pickupFee = orderAggregation?.totalPickupFee.formatCurrency,
            courierFee = orderAggregation?.totalCourierFee.formatCurrency,
            shippingFee = orderAggregation?.totalShippingFee.formatCurrency,
            tax = orderAggregation?.totalTax.formatCurrency,
            promotionCodes = onlineCartLocal.orders.filter {
                it.status == CartStatus.SUBMITTED
            }.flatMap {
                it.vouchers
            }.distinctBy { it.code }
                .map {
                    PromoCode(it.code, it.description)
                },
            estimatedTotal = orderAggregation?.totalPrice.formatCurrency,
            pcoPoints = orderAggregation?.totalLoyaltyPoints.formatNumber
        )

        val openOrderCard = openOrderDetails + costAndItems

        // Each submitted pickup order adds its own call-us row, using the booking phone or else
        // the fallback number, which is not checked for emptiness here.
        val pickUpCallUs = onlineCartLocal.orders
            .filter {
                it.status == CartStatus.SUBMITTED
            }
            .filter {
                it.fulfillment.type == FulfillmentType.pickup

            }.map {
                val phoneNumber = it.fulfillment.pickupBooking?.phoneNumber ?: phoneNumberLocal
                OpenOrderConfirmationCallUsViewModel(phoneNumber)
            }

        // Courier orders have no phone of their own, so each submitted courier order gets a row
        // with the fallback number, and no row when that number is empty; two courier orders give
        // two identical rows.
        val courierCallUs = onlineCartLocal.orders
            .filter {
                it.status == CartStatus.SUBMITTED
            }
            .filter {
                it.fulfillment.type == FulfillmentType.courier
            }.map {
                phoneNumberLocal
            }.filter { it.isNotEmpty() }
            .map {
                OpenOrderConfirmationCallUsViewModel(it)
            }

        // The cast to R is unchecked, so the caller's R must accept this List of item view models.
        return (openOrderCard + pickUpCallUs + courierCallUs + listOf(
            OpenOrderConfirmationCancelOrderViewModel()
        )) as R
    }
}
